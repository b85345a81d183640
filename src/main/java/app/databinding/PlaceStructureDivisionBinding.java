/*
 * Holds final references to a division row's toggle ImageView, its RecyclerView, its
 * RelativeLayout and its name TextView. The constructor only assigns the four views it is given,
 * in that order. There are no inflate helpers, so instances come from a subclass that finds the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaceStructureDivisionBinding extends ViewDataBinding {

    public final ImageView toggleButton;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlDivision;
    public final TextView divisionName;

    public PlaceStructureDivisionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView toggleButton
        , RecyclerView recyclerView
        , RelativeLayout rlDivision
        , TextView divisionName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleButton = toggleButton;
        this.recyclerView = recyclerView;
        this.rlDivision = rlDivision;
        this.divisionName = divisionName;
    }

}
