/*
 * Gives typed, final references to 15 views of R.layout.fragment_course_details, from a Lottie
 * animation and a swipe-to-refresh wrapper to the texts of the no-data state. The inflate methods
 * hand the layout to ViewDataBinding.inflateInternal, which returns the generated subclass. That
 * subclass must pass the views to the constructor by position. Nothing here shows, hides or fills
 * any view; that is left to the code holding the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

/**
 * Binding for R.layout.fragment_course_details: two buttons, two layouts, five texts, a card, an
 * image, a list, a shimmer, and a refresh wrapper.
 */
public abstract class CourseDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCourseVideos;
    @NonNull
    public final Button btnTryAgainCourseDetails;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rlDataStateCourseDetails;
    @NonNull
    public final RelativeLayout rlNoDataStateCourseList;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvCourseDescription;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvMsgNoDataStateCourseDetails;
    @NonNull
    public final TextView tvNoDataStateCourseMaterial;
    @NonNull
    public final TextView tvTitleNoDataStateCourseDetails;
    @NonNull
    public final LottieAnimationView lottieAnimation;

    /**
     * The parameter order differs from the field order: lottieAnimation comes first here, though
     * it is declared last. A subclass passing views positionally must follow this order. Swapping
     * the two Buttons, the two RelativeLayouts or the five TextViews among themselves would
     * compile without error yet bind fields to the wrong views.
     */
    public CourseDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LottieAnimationView lottieAnimation, Button btnCourseVideos, Button btnTryAgainCourseDetails,
                                        CardView cardView, ImageView imageView, RelativeLayout rlDataStateCourseDetails, RelativeLayout rlNoDataStateCourseList,
                                        RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout swipeRefresh,
                                        TextView tvCourseDescription, TextView tvCourseTitle, TextView tvMsgNoDataStateCourseDetails, TextView tvNoDataStateCourseMaterial, TextView tvTitleNoDataStateCourseDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.btnCourseVideos = btnCourseVideos;
        this.btnTryAgainCourseDetails = btnTryAgainCourseDetails;
        this.cardView = cardView;
        this.imageView = imageView;
        this.rlDataStateCourseDetails = rlDataStateCourseDetails;
        this.rlNoDataStateCourseList = rlNoDataStateCourseList;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
        this.tvCourseDescription = tvCourseDescription;
        this.tvCourseTitle = tvCourseTitle;
        this.tvMsgNoDataStateCourseDetails = tvMsgNoDataStateCourseDetails;
        this.tvNoDataStateCourseMaterial = tvNoDataStateCourseMaterial;
        this.tvTitleNoDataStateCourseDetails = tvTitleNoDataStateCourseDetails;
    }

    @NonNull
    public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default binding component through DataBindingUtil and delegates to the
        // four-argument overload, so both paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated form that takes the component directly. inflateInternal inflates the layout
        // under root, attaches it only when attachToRoot is true, and casts the generated binding
        // to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_details, root, attachToRoot, component);
    }
}
