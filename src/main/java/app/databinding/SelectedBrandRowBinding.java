/*
 * Typed access to the four views of a selected brand row, created by the static inflate pair. The
 * order in which a subclass passes views to the constructor decides what each field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

/**
 * Like BrandRowBinding, but it also exposes the rlSelectBrandOne RelativeLayout and inflates
 * list_each_row_selected_brand. The two types share no parent besides ViewDataBinding, so one
 * cannot stand in for the other.
 */
public abstract class SelectedBrandRowBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final RelativeLayout rlSelectBrandOne;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * rlSelectBrandOne comes second, between the ImageView and the two TextViews. A subclass must
     * follow exactly this order, and the two TextViews in particular can be swapped without a
     * compile error.
     */
    public SelectedBrandRowBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , RelativeLayout rlSelectBrandOne
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rlSelectBrandOne = rlSelectBrandOne;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Supplies the default binding component; inflation happens in the overload below.
     */
    public static SelectedBrandRowBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static SelectedBrandRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates list_each_row_selected_brand and returns it typed as this class, not as
        // BrandRowBinding.
        return inflateInternal(inflater, R.layout.list_each_row_selected_brand, root, attachToRoot, bindingComponent
        )
        ;
    }
}
