/*
 * Holds references to the ten views of the course list layout and creates bindings by inflating
 * R.layout.fragment_course_list. inflate fills in the default binding component and delegates to
 * inflateWithComponent, which calls ViewDataBinding.inflateInternal. The concrete binding produced
 * there passes its found views through this class's constructor, which stores them in final fields
 * for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View Binding for course list fragment.
 */
public abstract class CourseListFragmentBinding extends ViewDataBinding {

    /**
     * Field order matches the constructor. The two RelativeLayouts share a type, and so do the two
     * TextViews; Button is also a TextView subclass. Swapped arguments among these compile and
     * cast without error and only misplace content on screen.
     */
    @NonNull
    public final LottieAnimationView courseAnimation;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar loadMoreProgress;
    @NonNull
    public final RelativeLayout dataStateLayout;
    @NonNull
    public final RelativeLayout emptyStateLayout;
    @NonNull
    public final RecyclerView courseRecyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView emptyStateMessageLabel;
    @NonNull
    public final TextView emptyStateTitleLabel;

    /**
     * Stores each argument in its same-named field with no null checks. _localFieldCount is passed
     * to ViewDataBinding as the number of observed local fields; CourseListFragmentBindingImpl
     * passes 0.
     */
    public CourseListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LottieAnimationView courseAnimation,
                                        Button retryButton,
                                        ProgressBar loadMoreProgress,
                                        RelativeLayout dataStateLayout,
                                        RelativeLayout emptyStateLayout,
                                        RecyclerView courseRecyclerView,
                                        ShimmerFrameLayout shimmerLayout,
                                        SwipeRefreshLayout swipeRefreshLayout,
                                        TextView emptyStateMessageLabel,
                                        TextView emptyStateTitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseAnimation = courseAnimation;
        this.retryButton = retryButton;
        this.loadMoreProgress = loadMoreProgress;
        this.dataStateLayout = dataStateLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.courseRecyclerView = courseRecyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyStateMessageLabel = emptyStateMessageLabel;
        this.emptyStateTitleLabel = emptyStateTitleLabel;
    }

    @NonNull
    public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // getDefaultComponent yields the component last set through
        // DataBindingUtil.setDefaultComponent, or null when none was set; either value is accepted
        // downstream.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseListFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attach,
                                                                 @Nullable Object component) {
        // Inflates the layout, attaching it to parent only when attach is true and parent is not
        // null, and returns the binding created for it.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_course_list,
                parent,
                attach,
                component
        );
    }
}
