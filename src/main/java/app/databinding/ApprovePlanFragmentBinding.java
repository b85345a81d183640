/*
 * Holds references to the ten views of the approve plan layout and creates bindings by inflating
 * R.layout.approve_plan_fragment. inflate supplies the default binding component to
 * inflateWithComponent, which delegates to ViewDataBinding.inflateInternal. The concrete binding
 * built there passes the found views through this class's constructor into the final fields. Those
 * fields keep the same views for the binding's lifetime.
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

/**
 * Binding class for the views of the approve plan fragment layout.
 */
public abstract class ApprovePlanFragmentBinding extends ViewDataBinding {

    /**
     * Fields follow the constructor's parameter order. titleLabel and messageLabel share a type,
     * and Button is a TextView subclass, so a slot mix-up among these three passes the caller's
     * casts. It only shows up as wrong text or a wrong click target on screen.
     */
    @NonNull
    public final Button btnTryAgainApprovePlanAddresses;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView messageLabel;
    @NonNull
    public final LinearLayout llNoDataStateApprovePlanAddresses;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlDataStateApprovePlanAddresses;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigns each argument to the field of the same name with no checks. _localFieldCount is
     * handed to ViewDataBinding as the count of observed local fields, and ViewDataBinding sizes
     * its per-field observer storage from it.
     */
    public ApprovePlanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btnTryAgainApprovePlanAddresses,
                                         TextView titleLabel,
                                         TextView messageLabel,
                                         LinearLayout llNoDataStateApprovePlanAddresses,
                                         LottieAnimationView animationView,
                                         ProgressBar progressBar,
                                         RecyclerView recyclerView,
                                         RelativeLayout rlDataStateApprovePlanAddresses,
                                         ShimmerFrameLayout shimmerLayout,
                                         SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgainApprovePlanAddresses = btnTryAgainApprovePlanAddresses;
        this.titleLabel = titleLabel;
        this.messageLabel = messageLabel;
        this.llNoDataStateApprovePlanAddresses = llNoDataStateApprovePlanAddresses;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlDataStateApprovePlanAddresses = rlDataStateApprovePlanAddresses;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Inflate a binding with given fragment metadata
     *
     * @param inflater The LayoutInflater object
     * @param parent   The parent view group
     * @return The inflated binding
     */
    @NonNull
    public static ApprovePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attach) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, and it may be null; inflation does not depend on it
        // being set.
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ApprovePlanFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attach,
                                                                  @Nullable Object component) {
        // Inflates the layout into parent, attaching it only when attach is true, and returns the
        // binding created for that layout. With a null parent the view is created standalone and
        // attach has no effect.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.approve_plan_fragment,
                parent,
                attach,
                component
        );
    }
}
