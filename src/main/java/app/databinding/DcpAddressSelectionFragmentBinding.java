/*
 * Gives typed access to the views of the dcp_address_selection_fragment layout: the
 * place-selection header, the address list with its load-more progress bar and shimmer
 * placeholder, a no-data block with animation, two labels and a retry button, and a card holding a
 * navigate button. The inflate methods load that layout through ViewDataBinding.inflateInternal
 * and return its binding. The subclass constructor passes each view in, and the constructor here
 * only stores it. Every field is final, so each holds the same view for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class DcpAddressSelectionFragmentBinding extends ViewDataBinding {

    /**
     * cardView is cardNavigateToPlaceDcp.
     */
    public final Button btnNavigateToPlaceDcp;
    
    /**
     * Filled from slot 12, the view with id btnTryAgainAddressList.
     */
    public final Button btnTryAgainAddressList;
    
    public final CardView cardView;
    
    /**
     * titleView and messageView hold the views with ids labelDataStatusAddressList and
     * labelMsgDataStatusAddressList, slots 10 and 11, so the field names differ from the ids.
     */
    public final TextView titleView;
    
    public final TextView messageView;
    
    public final LinearLayout llNoDataStateAddressSelection;
    
    public final LinearLayout llPlaceSelection;
    
    public final LottieAnimationView animationView;
    
    public final ProgressBar progressBar;
    
    /**
     * Holds the view with id recyclerViewAddressList, slot 6, and progressBar holds
     * progressBarLoadMoreAddressList, slot 7.
     */
    public final RecyclerView recyclerView;
    
    public final RelativeLayout rlDataStateDCPAddresses;
    
    public final RelativeLayout rlSelectTerritory;
    
    /**
     * shimmerLayout (slot 1) and swipeRefreshLayout (slot 0) have no entry in the subclass's id
     * map, so mapBindings finds them by binding tag instead of by id.
     */
    public final ShimmerFrameLayout shimmerLayout;
    
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    public final TextView tvSelectPlace;
    

    /**
     * The subclass must pass views in exactly this parameter order. The types catch some mistakes,
     * but the two Buttons, the two TextViews and the two RelativeLayouts could each be swapped
     * without a compile error.
     */
    public DcpAddressSelectionFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnNavigateToPlaceDcp, Button btnTryAgainAddressList, CardView cardView,
            TextView titleView, TextView messageView, LinearLayout llNoDataStateAddressSelection,
            LinearLayout llPlaceSelection, LottieAnimationView animationView, ProgressBar progressBar,
            RecyclerView recyclerView, RelativeLayout rlDataStateDCPAddresses, RelativeLayout rlSelectTerritory,
            ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefreshLayout,
            TextView tvSelectPlace) {
        // The subclass passes 0 for _localFieldCount because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNavigateToPlaceDcp = btnNavigateToPlaceDcp;
        this.btnTryAgainAddressList = btnTryAgainAddressList;
        this.cardView = cardView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.llNoDataStateAddressSelection = llNoDataStateAddressSelection;
        this.llPlaceSelection = llPlaceSelection;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlDataStateDCPAddresses = rlDataStateDCPAddresses;
        this.rlSelectTerritory = rlSelectTerritory;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSelectPlace = tvSelectPlace;
    }

    
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static DcpAddressSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DcpAddressSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout and returns the binding for it. When attachToRoot is true, the
        // inflated view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dcp_address_selection_fragment, root, attachToRoot, bindingComponent);
    }

    
}
