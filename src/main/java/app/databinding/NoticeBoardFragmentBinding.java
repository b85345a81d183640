/*
 * Declares typed references for a notice board screen: a swipe-to-refresh list with a load-more
 * progress bar, a shimmer placeholder and a no-data state with an animation, title, message and
 * retry button. A subclass constructor supplies every view. The static methods inflate the
 * notice_board_fragment layout through ViewDataBinding.inflateInternal, with the default component
 * or one the caller gives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class NoticeBoardFragmentBinding extends ViewDataBinding {
    /**
     * All fields are final and set once in the constructor, so each binding instance keeps the
     * views it was built with.
     */
    public final Button retryButton;
    public final TextView messageLabel;
    public final TextView titleLabel;
    public final LinearLayout noDataLayout;
    public final LottieAnimationView lottieAnimation;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are positional. messageLabel and titleLabel are both TextView, so a subclass that
     * swaps them still compiles and binds the wrong views.
     */
    public NoticeBoardFragmentBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,Button retryButton
                                       ,TextView messageLabel
                                       ,TextView titleLabel
                                       ,LinearLayout noDataLayout
                                       ,LottieAnimationView lottieAnimation
                                       ,ProgressBar progressBar
                                       ,RecyclerView recyclerView
                                       ,ShimmerFrameLayout shimmerLayout
                                       ,SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, root_view, localFieldCount);

        this.retryButton = retryButton;
        this.messageLabel = messageLabel;
        this.titleLabel = titleLabel;
        this.noDataLayout = noDataLayout;
        this.lottieAnimation = lottieAnimation;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }


    /**
     * Delegates with DataBindingUtil's default component. attachToRoot decides whether the
     * inflated view is added to viewGroup, and viewGroup also supplies the layout params for the
     * root.
     */
    public static NoticeBoardFragmentBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed to inflateInternal decides which layout is inflated; the component
     * object goes to the binding that is created.
     */
    @Deprecated
    public static NoticeBoardFragmentBinding inflateWithComponent(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot
            ,Object _bindingComponent) {
            return ViewDataBinding.inflateInternal(inflater
                    , R.layout.notice_board_fragment
                    ,viewGroup
                    ,attachToRoot
                    ,_bindingComponent);
    }
}
