/*
 * Holds final references to a district header row's divider View, toggle ImageView and name
 * TextView, set once by the constructor. The class has no inflate helpers, so instances come only
 * from a concrete subclass that supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceStructureDistrictHeaderBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView toggleButton;
    public final TextView districtName;

    public PlaceStructureDistrictHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView toggleButton
        , TextView districtName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.toggleButton = toggleButton;
        this.districtName = districtName;
    }

}
