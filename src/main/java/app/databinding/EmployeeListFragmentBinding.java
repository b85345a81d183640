/*
 * Gives typed, final references to ten views of R.layout.employee_list_fragment: a
 * swipe-to-refresh wrapper, a shimmer placeholder, a data-state layout, a list, a load-more
 * progress bar, and a no-data layout with an animation, two labels and a retry button. inflate
 * goes through ViewDataBinding.inflateInternal, which builds the generated binding for the layout.
 * EmployeeListFragmentBindingImpl casts its mapped array slots into the constructor's parameters
 * in order.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class EmployeeListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnTryAgain;
    @NonNull
    public final TextView labelDataStatus;
    @NonNull
    public final TextView labelMsgDataStatus;
    @NonNull
    public final LinearLayout noDataStateLayout;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final ProgressBar progressBarLoadMore;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout dataStateLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * This is a positional contract with EmployeeListFragmentBindingImpl, which passes slot 9
     * first, then 7, 8, 5, 6, 4, 3, 2, 1 and 0. Reordering the two TextView parameters would
     * compile yet swap labelDataStatus and labelMsgDataStatus.
     */
    public EmployeeListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnTryAgain, TextView labelDataStatus, TextView labelMsgDataStatus, LinearLayout noDataStateLayout,
            LottieAnimationView lottieAnimation, ProgressBar progressBarLoadMore, RecyclerView recyclerView,
            RelativeLayout dataStateLayout, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.labelDataStatus = labelDataStatus;
        this.labelMsgDataStatus = labelMsgDataStatus;
        this.noDataStateLayout = noDataStateLayout;
        this.lottieAnimation = lottieAnimation;
        this.progressBarLoadMore = progressBarLoadMore;
        this.recyclerView = recyclerView;
        this.dataStateLayout = dataStateLayout;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static EmployeeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the overload below with
        // the same parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmployeeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes the component directly. The component is only passed on to
        // inflateInternal, which inflates employee_list_fragment and casts the result to this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.employee_list_fragment, root, attachToRoot, component);
    }
}
