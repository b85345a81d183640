/*
 * Holds final references to the ten views of the item_list_fragment layout: a swipe-refresh
 * container, a shimmer placeholder, a RecyclerView with a load-more ProgressBar, and a no-data
 * panel with a Lottie animation, two labels and a try-again button. The constructor only stores
 * the views it is given, in order, so a subclass decides which view fills each field. inflate and
 * inflateWithComponent build the binding by passing R.layout.item_list_fragment to
 * ViewDataBinding.inflateInternal. inflate uses DataBindingUtil's default component.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class ItemListFragmentBinding extends ViewDataBinding {

    public final Button btnTryAgain;
    public final TextView labelMsgDataStatus;
    public final TextView labelTitleNoDataState;
    public final LinearLayout llNoDataStatus;
    public final LottieAnimationView lottieAnimation;
    public final ProgressBar progressBarLoadMore;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlDataState;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters follow the field names alphabetically, not screen order. labelMsgDataStatus and
     * labelTitleNoDataState are both TextViews, so mixing them up compiles and puts text in the
     * wrong label.
     */
    public ItemListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnTryAgain
        , TextView labelMsgDataStatus
        , TextView labelTitleNoDataState
        , LinearLayout llNoDataStatus
        , LottieAnimationView lottieAnimation
        , ProgressBar progressBarLoadMore
        , RecyclerView recyclerView
        , RelativeLayout rlDataState
        , ShimmerFrameLayout shimmerLayout
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.labelMsgDataStatus = labelMsgDataStatus;
        this.labelTitleNoDataState = labelTitleNoDataState;
        this.llNoDataStatus = llNoDataStatus;
        this.lottieAnimation = lottieAnimation;
        this.progressBarLoadMore = progressBarLoadMore;
        this.recyclerView = recyclerView;
        this.rlDataState = rlDataState;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static ItemListFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is typed Object and goes to inflateInternal unchanged; inflate fills
     * it with the default component.
     */
    @Deprecated
    public static ItemListFragmentBinding inflateWithComponent(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_fragment, root, attachToRoot, component);
    }

}
