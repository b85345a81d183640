/*
 * Declares the views of a visiting-places list row (a divider, two images, four text labels and a
 * header layout) plus the inflate methods for R.layout.list_each_row_visiting_places. The
 * constructor stores the views a subclass passes in. The three-argument inflate fills in the
 * default component and defers to ViewDataBinding.inflateInternal.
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

public abstract class ListEachRowVisitingPlacesBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View dividerView ;

    public final ImageView goToNextIcon ;

    public final ImageView visitAddressIcon ;

    public final TextView addressLabel ;

    public final TextView addressTimeLabel ;

    public final TextView addressTitleLabel ;

    public final TextView statusLabel ;

    public final RelativeLayout headerLayout ;

    /**
     * Subclasses must pass views in this order. The fields are final, so a view cannot be replaced
     * after construction.
     */
    public ListEachRowVisitingPlacesBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, ImageView goToNextIcon, ImageView visitAddressIcon, TextView addressLabel, TextView addressTimeLabel, TextView addressTitleLabel, TextView statusLabel, RelativeLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.goToNextIcon = goToNextIcon;
        this.visitAddressIcon = visitAddressIcon;
        this.addressLabel = addressLabel;
        this.addressTimeLabel = addressTimeLabel;
        this.addressTitleLabel = addressTitleLabel;
        this.statusLabel = statusLabel;
        this.headerLayout = headerLayout;
    }

    public static ListEachRowVisitingPlacesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListEachRowVisitingPlacesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component argument is typed Object and is passed through to the library unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_visiting_places, root, attachToRoot, component);
    }

}
