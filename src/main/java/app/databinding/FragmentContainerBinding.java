/*
 * Holds a typed reference to a single FragmentContainerView, supplied by a subclass constructor,
 * and declares no inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,FragmentContainerView fragmentContainer) {
        super(_bindingComponent, root_view, localFieldCount);

        this.fragmentContainer = fragmentContainer;
    }


}
