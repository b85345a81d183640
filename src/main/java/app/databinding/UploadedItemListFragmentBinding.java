/*
 * Typed holder for the ten views of uploaded_item_list_fragment. These are a swipe-refresh
 * container with a RecyclerView, a shimmer view, a data-state layout, a no-data group with a
 * Lottie animation, two labels and a try-again button, and a floating action button. The static
 * inflate pair builds the layout and returns it as this abstract type. A subclass fills the fields
 * in the constructor's parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velravan.hr.R;

public abstract class UploadedItemListFragmentBinding extends ViewDataBinding {

    public final Button btnTryAgainButton;
    public final FloatingActionButton fabNavigateToItemList;
    public final TextView labelMessageNoDataText;
    public final TextView labelTitleNoDataText;
    public final LinearLayout noDataStateLayout;
    public final LottieAnimationView lottieAnimation;
    public final RecyclerView recyclerView;
    public final RelativeLayout dataStateLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The two label TextViews are adjacent and share a type. Passing them swapped compiles and
     * runs but puts the title and message in each other's view.
     */
    public UploadedItemListFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnTryAgainButton
        , FloatingActionButton fabNavigateToItemList
        , TextView labelMessageNoDataText
        , TextView labelTitleNoDataText
        , LinearLayout noDataStateLayout
        , LottieAnimationView lottieAnimation
        , RecyclerView recyclerView
        , RelativeLayout dataStateLayout
        , ShimmerFrameLayout shimmerLayout
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        // ViewDataBinding keeps the component and root; each field below is final and assigned
        // only here.
        super(bindingComponent, root, localFieldCount);
        this.btnTryAgainButton = btnTryAgainButton;
        this.fabNavigateToItemList = fabNavigateToItemList;
        this.labelMessageNoDataText = labelMessageNoDataText;
        this.labelTitleNoDataText = labelTitleNoDataText;
        this.noDataStateLayout = noDataStateLayout;
        this.lottieAnimation = lottieAnimation;
        this.recyclerView = recyclerView;
        this.dataStateLayout = dataStateLayout;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Uses the default binding component and defers to the four-argument overload.
     */
    public static UploadedItemListFragmentBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static UploadedItemListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates uploaded_item_list_fragment against root, attaching it only when attachToRoot
        // is true, and returns the binding typed as this class.
        return inflateInternal(inflater, R.layout.uploaded_item_list_fragment, root, attachToRoot, bindingComponent
        )
        ;
    }
}
