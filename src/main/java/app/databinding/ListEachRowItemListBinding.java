/*
 * Holds the two TextViews of R.layout.list_each_row_item_list, primaryText and secondaryText, and
 * inflates that layout through ViewDataBinding.inflateInternal. The generated subclass it returns
 * must pass the two views in that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class ListEachRowItemListBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Both parameters are TextView, so a subclass that swapped them would still compile and bind
     * each field to the other view.
     */
    public ListEachRowItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ListEachRowItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent parameter plays the same role as root in the overload below, to which this
        // delegates with the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListEachRowItemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_item_list, root, attachToRoot, component);
    }
}
