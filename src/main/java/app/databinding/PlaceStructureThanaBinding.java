/*
 * Exposes the one thanaNameText view of its layout. With no static inflate here, instances come
 * only through a subclass constructor such as PlaceStructureThanaBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceStructureThanaBinding extends ViewDataBinding {

    public final TextView thanaNameText;

    public PlaceStructureThanaBinding(Object bindingComponent, View root, int localFieldCount
        , TextView thanaNameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thanaNameText = thanaNameText;
    }
}
