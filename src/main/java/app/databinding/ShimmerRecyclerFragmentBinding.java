/*
 * Holds final references to a RecyclerView and a ShimmerFrameLayout, set once by the constructor
 * in that order. The class has no inflate helpers; ColleaguesFragmentBindingImpl extends it and
 * supplies both views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerRecyclerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ShimmerFrameLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

}
