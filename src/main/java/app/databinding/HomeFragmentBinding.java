/*
 * Gives typed access to the views of home_fragment: a profile block with an image, an
 * online-status image, a name and a working-status button; dashboard blocks whose TextViews carry
 * counts; and a visiting-places list with its own no-data block. Four shimmer placeholders, a
 * scroll view and a pull-to-refresh container sit around those sections. The inflate methods load
 * home_fragment, and the concrete binding passes 35 views into the constructor, which stores each
 * one once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

/**
 * One final reference per view of home_fragment, set only by the constructor.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * Holds the animation in the visiting-places no-data block, slot 31, whose id is
     * animationNoDataStateVisitingPlaces.
     */
    public final LottieAnimationView animationView;
    
    /**
     * btnNoDataStateVisitingAddresses is slot 34 and btnWorkingStatus is slot 15. Both are
     * Buttons, so the compiler cannot catch them being swapped.
     */
    public final Button btnNoDataStateVisitingAddresses;
    
    public final Button btnWorkingStatus;
    
    /**
     * imageViewOnlineStatus is slot 12 and imageViewUserProfile is slot 11. They are passed in
     * that order even though their slots run the other way.
     */
    public final ImageView imageViewOnlineStatus;
    
    public final ImageView imageViewUserProfile;
    
    /**
     * The ten LinearLayouts are declared in name order, not layout order. In declaration order
     * their slots are 24, 26, 19, 16, 21, 17, 23, 18, 7 and 30.
     */
    public final LinearLayout llDashboardApproveDCP;
    
    public final LinearLayout llDashboardDCR;
    
    public final LinearLayout llDashboardEmployeeList;
    
    public final LinearLayout llDashboardInfo;
    
    public final LinearLayout llDashboardOnlineEmployees;
    
    public final LinearLayout llDataStateDashboard;
    
    public final LinearLayout llDataStateDashboardDCPInsight;
    
    public final LinearLayout llDataStateDashboardOnlineInsight;
    
    public final LinearLayout llHomePageInfo;
    
    public final LinearLayout llNoDataStateVisitingPlaces;
    
    /**
     * Holds the view with id recyclerViewVisitingPlaces, slot 29. The field name differs from the
     * id.
     */
    public final RecyclerView recyclerView;
    
    /**
     * In declaration order the four RelativeLayouts take slots 5, 10, 9 and 8. rlUserOnlineState
     * and rlUserOnlineStatus differ by one word and are easy to mix up.
     */
    public final RelativeLayout rlHomePageDataState;
    
    public final RelativeLayout rlProfileImage;
    
    public final RelativeLayout rlUserOnlineState;
    
    public final RelativeLayout rlUserOnlineStatus;
    
    /**
     * Holds scrollViewHome, slot 6. The field name differs from the id.
     */
    public final NestedScrollView scrollView;
    
    /**
     * The shimmer layouts have no ids. In the order below they take tag slots 3, 2, 1 and 4.
     */
    public final ShimmerFrameLayout shimmerUserOnlineStatus;
    
    public final ShimmerFrameLayout shimmerOnlineInsight;
    
    public final ShimmerFrameLayout shimmerDcpInsight;
    
    public final ShimmerFrameLayout shimmerVisitingPlaces;
    
    /**
     * Slot 0 is found by tag rather than by id, like the shimmer layouts.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * In declaration order the nine TextViews take slots 33, 28, 32, 20, 22, 25, 14, 13 and 27.
     */
    public final TextView textViewMsgNoDataStateVisitingPlaces;
    
    public final TextView textViewSectionHeader;
    
    public final TextView textViewTitleNoDataStateVisitingPlaces;
    
    /**
     * Each count label takes the slot right after its dashboard LinearLayout: for example,
     * llDashboardEmployeeList is 19 and tvColleagueCount is 20, and llDashboardDCR is 26 and
     * tvVisitedDCPCount is 27.
     */
    public final TextView tvColleagueCount;
    
    public final TextView tvOnlineColleagueCount;
    
    public final TextView tvPendingDCPCount;
    
    public final TextView tvUserOnLineStatus;
    
    public final TextView tvUserProfileName;
    
    public final TextView tvVisitedDCPCount;
    

    /**
     * Arguments must arrive in this exact order. With nine TextViews and ten LinearLayouts side by
     * side, a misplaced argument still compiles and shows up only as the wrong view at run time.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, Button btnNoDataStateVisitingAddresses, Button btnWorkingStatus, ImageView imageViewOnlineStatus,
            ImageView imageViewUserProfile, LinearLayout llDashboardApproveDCP, LinearLayout llDashboardDCR,
            LinearLayout llDashboardEmployeeList, LinearLayout llDashboardInfo, LinearLayout llDashboardOnlineEmployees,
            LinearLayout llDataStateDashboard, LinearLayout llDataStateDashboardDCPInsight, LinearLayout llDataStateDashboardOnlineInsight,
            LinearLayout llHomePageInfo, LinearLayout llNoDataStateVisitingPlaces, RecyclerView recyclerView,
            RelativeLayout rlHomePageDataState, RelativeLayout rlProfileImage,
            RelativeLayout rlUserOnlineState, RelativeLayout rlUserOnlineStatus,
            NestedScrollView scrollView, ShimmerFrameLayout shimmerUserOnlineStatus,
            ShimmerFrameLayout shimmerOnlineInsight, ShimmerFrameLayout shimmerDcpInsight,
            ShimmerFrameLayout shimmerVisitingPlaces, SwipeRefreshLayout swipeRefreshLayout,
            TextView textViewMsgNoDataStateVisitingPlaces, TextView textViewSectionHeader, TextView textViewTitleNoDataStateVisitingPlaces, TextView tvColleagueCount,
            TextView tvOnlineColleagueCount, TextView tvPendingDCPCount, TextView tvUserOnLineStatus, TextView tvUserProfileName,
            TextView tvVisitedDCPCount) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.btnNoDataStateVisitingAddresses = btnNoDataStateVisitingAddresses;
        this.btnWorkingStatus = btnWorkingStatus;
        this.imageViewOnlineStatus = imageViewOnlineStatus;
        this.imageViewUserProfile = imageViewUserProfile;
        this.llDashboardApproveDCP = llDashboardApproveDCP;
        this.llDashboardDCR = llDashboardDCR;
        this.llDashboardEmployeeList = llDashboardEmployeeList;
        this.llDashboardInfo = llDashboardInfo;
        this.llDashboardOnlineEmployees = llDashboardOnlineEmployees;
        this.llDataStateDashboard = llDataStateDashboard;
        this.llDataStateDashboardDCPInsight = llDataStateDashboardDCPInsight;
        this.llDataStateDashboardOnlineInsight = llDataStateDashboardOnlineInsight;
        this.llHomePageInfo = llHomePageInfo;
        this.llNoDataStateVisitingPlaces = llNoDataStateVisitingPlaces;
        this.recyclerView = recyclerView;
        this.rlHomePageDataState = rlHomePageDataState;
        this.rlProfileImage = rlProfileImage;
        this.rlUserOnlineState = rlUserOnlineState;
        this.rlUserOnlineStatus = rlUserOnlineStatus;
        this.scrollView = scrollView;
        this.shimmerUserOnlineStatus = shimmerUserOnlineStatus;
        this.shimmerOnlineInsight = shimmerOnlineInsight;
        this.shimmerDcpInsight = shimmerDcpInsight;
        this.shimmerVisitingPlaces = shimmerVisitingPlaces;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewMsgNoDataStateVisitingPlaces = textViewMsgNoDataStateVisitingPlaces;
        this.textViewSectionHeader = textViewSectionHeader;
        this.textViewTitleNoDataStateVisitingPlaces = textViewTitleNoDataStateVisitingPlaces;
        this.tvColleagueCount = tvColleagueCount;
        this.tvOnlineColleagueCount = tvOnlineColleagueCount;
        this.tvPendingDCPCount = tvPendingDCPCount;
        this.tvUserOnLineStatus = tvUserOnLineStatus;
        this.tvUserProfileName = tvUserProfileName;
        this.tvVisitedDCPCount = tvVisitedDCPCount;
    }

    
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates home_fragment and returns its binding. attachToRoot decides whether the
        // inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    
}
