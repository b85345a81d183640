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
 * One final reference per view of home_fragment, set only by the constructor. Numbered names do
 * not follow layout order; the mappings below come from the implementation's super call.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    /**
     * This is animationNoDataStateVisitingPlaces.
     */
    public final LottieAnimationView animationView;
    
    /**
     * button1 is btnNoDataStateVisitingAddresses and button2 is btnWorkingStatus.
     */
    public final Button button1;
    
    public final Button button2;
    
    /**
     * imageView1 is imageViewOnlineStatus and imageView2 is imageViewUserProfile.
     */
    public final ImageView imageView1;
    
    public final ImageView imageView2;
    
    /**
     * linearLayout1 to 10 are, in order: llDashboardApproveDCP, llDashboardDCR,
     * llDashboardEmployeeList, llDashboardInfo, llDashboardOnlineEmployees, llDataStateDashboard,
     * llDataStateDashboardDCPInsight, llDataStateDashboardOnlineInsight, llHomePageInfo,
     * llNoDataStateVisitingPlaces.
     */
    public final LinearLayout linearLayout1;
    
    public final LinearLayout linearLayout2;
    
    public final LinearLayout linearLayout3;
    
    public final LinearLayout linearLayout4;
    
    public final LinearLayout linearLayout5;
    
    public final LinearLayout linearLayout6;
    
    public final LinearLayout linearLayout7;
    
    public final LinearLayout linearLayout8;
    
    public final LinearLayout linearLayout9;
    
    public final LinearLayout linearLayout10;
    
    public final RecyclerView recyclerView;
    
    /**
     * relativeLayout1 is rlHomePageDataState, 2 is rlProfileImage, 3 is rlUserOnlineState and 4 is
     * rlUserOnlineStatus.
     */
    public final RelativeLayout relativeLayout1;
    
    public final RelativeLayout relativeLayout2;
    
    public final RelativeLayout relativeLayout3;
    
    public final RelativeLayout relativeLayout4;
    
    public final NestedScrollView scrollView;
    
    /**
     * The shimmer layouts have no ids. shimmerLayout1 to 4 take tag slots 3, 2, 1 and 4.
     */
    public final ShimmerFrameLayout shimmerLayout1;
    
    public final ShimmerFrameLayout shimmerLayout2;
    
    public final ShimmerFrameLayout shimmerLayout3;
    
    public final ShimmerFrameLayout shimmerLayout4;
    
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    /**
     * textView1 to 9 are, in order: textViewMsgNoDataStateVisitingPlaces, textViewSectionHeader,
     * textViewTitleNoDataStateVisitingPlaces, tvColleagueCount, tvOnlineColleagueCount,
     * tvPendingDCPCount, tvUserOnLineStatus, tvUserProfileName, tvVisitedDCPCount.
     */
    public final TextView textView1;
    
    public final TextView textView2;
    
    public final TextView textView3;
    
    public final TextView textView4;
    
    public final TextView textView5;
    
    public final TextView textView6;
    
    public final TextView textView7;
    
    public final TextView textView8;
    
    public final TextView textView9;
    

    /**
     * The implementation passes 35 views by position. Reordering parameters of a type already
     * present shifts views without a compile error.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, Button button1, Button button2, ImageView imageView1,
            ImageView imageView2, LinearLayout linearLayout1, LinearLayout linearLayout2,
            LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
            LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
            LinearLayout linearLayout9, LinearLayout linearLayout10, RecyclerView recyclerView,
            RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
            NestedScrollView scrollView, ShimmerFrameLayout shimmerLayout1,
            ShimmerFrameLayout shimmerLayout2, ShimmerFrameLayout shimmerLayout3,
            ShimmerFrameLayout shimmerLayout4, SwipeRefreshLayout swipeRefreshLayout,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.button1 = button1;
        this.button2 = button2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.recyclerView = recyclerView;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.scrollView = scrollView;
        this.shimmerLayout1 = shimmerLayout1;
        this.shimmerLayout2 = shimmerLayout2;
        this.shimmerLayout3 = shimmerLayout3;
        this.shimmerLayout4 = shimmerLayout4;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    
    /**
     * Inflates R.layout.home_fragment with the default binding component.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    
}
