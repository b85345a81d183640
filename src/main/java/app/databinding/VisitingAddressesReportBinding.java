/*
 * Declares typed references for a visiting addresses report screen. These cover a swipe-to-refresh
 * layout, a data-state layout with a list and a load-more progress bar, a shimmer placeholder, and
 * a no-data state with an animation, two labels and a retry button. Subclass constructors supply
 * every view in the declared parameter order. The static methods inflate
 * fragment_visiting_addresses_report through ViewDataBinding.inflateInternal, with
 * DataBindingUtil's default component or one the caller gives.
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

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class VisitingAddressesReportBinding extends ViewDataBinding {
    /**
     * All fields are final and assigned once in the constructor, so a binding instance always
     * refers to the views it was built with.
     */
    public final Button retryButton;
    public final TextView labelDataStatusVisitingAddressReport;
    public final TextView labelMsgDataStatusVisitingAddressReport;
    public final LinearLayout noDataLayout;
    public final LottieAnimationView lottieAnimation;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout dataStateLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments are positional. labelDataStatusVisitingAddressReport and
     * labelMsgDataStatusVisitingAddressReport are both TextView, so swapping them compiles and
     * binds the wrong views.
     */
    public VisitingAddressesReportBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,Button retryButton
                                       ,TextView labelDataStatusVisitingAddressReport
                                       ,TextView labelMsgDataStatusVisitingAddressReport
                                       ,LinearLayout noDataLayout
                                       ,LottieAnimationView lottieAnimation
                                       ,ProgressBar progressBar
                                       ,RecyclerView recyclerView
                                       ,RelativeLayout dataStateLayout
                                       ,ShimmerFrameLayout shimmerLayout
                                       ,SwipeRefreshLayout swipeRefreshLayout) {
        // Passes localFieldCount to the base class, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, root_view, localFieldCount);

        this.retryButton = retryButton;
        this.labelDataStatusVisitingAddressReport = labelDataStatusVisitingAddressReport;
        this.labelMsgDataStatusVisitingAddressReport = labelMsgDataStatusVisitingAddressReport;
        this.noDataLayout = noDataLayout;
        this.lottieAnimation = lottieAnimation;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.dataStateLayout = dataStateLayout;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }


    /**
     * Shorthand for inflateWithComponent with the default component.
     */
    public static VisitingAddressesReportBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is typed as this class. With attachToRoot false, the caller has to add the root
     * view to a parent itself.
     */
    @Deprecated
    public static VisitingAddressesReportBinding inflateWithComponent(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot
            ,Object _bindingComponent) {
            return ViewDataBinding.inflateInternal(inflater
                    , R.layout.fragment_visiting_addresses_report
                    ,viewGroup
                    ,attachToRoot
                    ,_bindingComponent);
    }
}
