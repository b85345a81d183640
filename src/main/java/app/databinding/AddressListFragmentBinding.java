/*
 * Holds references to the nine views of the address list layout and creates bindings by inflating
 * that layout. Callers use inflate, which passes the default binding component to
 * inflateWithComponent. That method hands R.layout.address_list_fragment to
 * ViewDataBinding.inflateInternal, which builds the concrete binding, and that binding's
 * constructor fills these fields through this class's constructor. Every field is final and set
 * only there, so a binding's views stay the same for its whole lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binding class for the views of the address list fragment layout.
 */
public abstract class AddressListFragmentBinding extends ViewDataBinding {

    /**
     * The first five fields form the empty-state group: a button, two labels, their container and
     * an animation. The message and title labels share a type, and Button is a TextView subclass,
     * so arguments swapped among these three still compile and cast. The only sign of the mix-up
     * is text in the wrong view.
     */
    @NonNull
    public final Button emptyStateButton;
    @NonNull
    public final TextView emptyStateMessageLabel;
    @NonNull
    public final TextView emptyStateTitleLabel;
    @NonNull
    public final LinearLayout emptyStateLayout;
    @NonNull
    public final LottieAnimationView emptyStateAnimation;
    @NonNull
    public final ProgressBar loadMoreProgressBar;
    @NonNull
    public final RecyclerView addressRecyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Copies each view argument into the field of the same name without null checks, so the caller
     * alone decides which view lands where. _localFieldCount goes to ViewDataBinding as the number
     * of observed local fields; AddressListFragmentBindingImpl passes 0.
     */
    public AddressListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button emptyStateButton,
                                         TextView emptyStateMessageLabel,
                                         TextView emptyStateTitleLabel,
                                         LinearLayout emptyStateLayout,
                                         LottieAnimationView emptyStateAnimation,
                                         ProgressBar loadMoreProgressBar,
                                         RecyclerView addressRecyclerView,
                                         ShimmerFrameLayout shimmerLayout,
                                         SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateButton = emptyStateButton;
        this.emptyStateMessageLabel = emptyStateMessageLabel;
        this.emptyStateTitleLabel = emptyStateTitleLabel;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateAnimation = emptyStateAnimation;
        this.loadMoreProgressBar = loadMoreProgressBar;
        this.addressRecyclerView = addressRecyclerView;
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
    public static AddressListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attach) {
        // getDefaultComponent returns the component last set through
        // DataBindingUtil.setDefaultComponent, or null if none was set, and inflation proceeds
        // either way.
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressListFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attach,
                                                                  @Nullable Object component) {
        // inflateInternal inflates the layout and attaches it to parent only when attach is true
        // and parent is not null. It returns the binding built for that layout, typed as this
        // class.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.address_list_fragment,
                parent,
                attach,
                component
        );
    }
}
