/*
 * Holds final references to the eight views of the dialog_product_brand layout: an add button, a
 * search field, close and search icons, two progress bars, a brand RecyclerView and a title. The
 * abstract class only stores what its constructor receives, and a concrete subclass finds the
 * views and passes them in. inflate supplies DataBindingUtil's default component and forwards to
 * inflateWithComponent. That method has ViewDataBinding.inflateInternal inflate
 * R.layout.dialog_product_brand and return the binding built for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

public abstract class DialogProductBrandBinding extends ViewDataBinding {

    public final Button btnAdd;
    public final EditText editSearch;
    public final ImageView imgClose;
    public final ImageView imgSearch;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarLoadMore;
    public final RecyclerView recyclerViewBrands;
    public final TextView tvTitle;

    /**
     * Arguments are assigned by position, and the two ProgressBars share a type, so swapping
     * progressBar and progressBarLoadMore would still compile.
     */
    public DialogProductBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAdd
        , EditText editSearch
        , ImageView imgClose
        , ImageView imgSearch
        , ProgressBar progressBar
        , ProgressBar progressBarLoadMore
        , RecyclerView recyclerViewBrands
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.editSearch = editSearch;
        this.imgClose = imgClose;
        this.imgSearch = imgSearch;
        this.progressBar = progressBar;
        this.progressBarLoadMore = progressBarLoadMore;
        this.recyclerViewBrands = recyclerViewBrands;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is returned
     * unattached.
     */
    public static DialogProductBrandBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogProductBrandBinding inflateWithComponent(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_brand, root, attachToRoot, component);
    }

}
