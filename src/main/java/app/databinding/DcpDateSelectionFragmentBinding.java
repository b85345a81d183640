/*
 * Holds final references to the views of dcp_date_selection_fragment: the date list, its shimmer
 * placeholder and pull-to-refresh container, and a no-data block with its animation, two labels
 * and a retry button. The inflate methods load the layout and return the concrete binding, whose
 * constructor passes the views in the order the constructor here declares and which stores them
 * once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class DcpDateSelectionFragmentBinding extends ViewDataBinding {

    /**
     * This is animationNoDataStateDateSelection.
     */
    public final LottieAnimationView animationView;
    
    /**
     * Filled from slot 8, the view with id btnTryAgainDateList.
     */
    public final Button btnTryAgainDateList;
    
    public final LinearLayout llNoDataStateDateSelection;
    
    /**
     * Holds the view with id recyclerViewDateList, slot 3.
     */
    public final RecyclerView recyclerView;
    
    /**
     * Slot 1 has no id entry, so shimmerLayout is found by binding tag.
     */
    public final ShimmerFrameLayout shimmerLayout;
    
    /**
     * Holds swipeRefreshDateList, slot 2. It is not the root, which the subclass keeps separately
     * from slot 0.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * titleView receives slot 6, textViewTitleNoDataStateDateSelection, and messageView receives
     * slot 7, textViewMsgNoDataStateDateSelection.
     */
    public final TextView titleView;
    
    public final TextView messageView;
    

    /**
     * The two TextViews come last, title before message. Swapping them at the call site would
     * still compile and would quietly exchange the two labels.
     */
    public DcpDateSelectionFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView animationView, Button btnTryAgainDateList,
            LinearLayout llNoDataStateDateSelection, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
            SwipeRefreshLayout swipeRefreshLayout, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.btnTryAgainDateList = btnTryAgainDateList;
        this.llNoDataStateDateSelection = llNoDataStateDateSelection;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static DcpDateSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DcpDateSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passes the binding component to inflateInternal, which inflates
        // dcp_date_selection_fragment and returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dcp_date_selection_fragment, root, attachToRoot, bindingComponent);
    }

    
}
