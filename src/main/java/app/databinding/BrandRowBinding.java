/*
 * Gives typed access to the icon and two text views of the list_each_row_brand row. The static
 * inflate pair builds the layout. The argument order a subclass passes to the constructor decides
 * which inflated view fills each field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class BrandRowBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextViews, so passing them swapped compiles but shows
     * each text in the other view.
     */
    public BrandRowBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , TextView titleText
        , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Fills in the default binding component; the four-argument overload does the inflation.
     */
    public static BrandRowBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static BrandRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the inflated list_each_row_brand binding typed as this class; the row joins root
        // only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.list_each_row_brand, root, attachToRoot, bindingComponent
        )
        ;
    }
}
