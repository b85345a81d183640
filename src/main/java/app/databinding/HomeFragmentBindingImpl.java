/*
 * Builds HomeFragmentBinding from an inflated home_fragment tree. mapBindings fills 35 slots:
 * slots 5 to 34 by id through VIEWS_WITH_IDS, and slots 0 to 4, the pull-to-refresh root and four
 * shimmer placeholders, by binding tag. The second constructor casts each slot into the parent's
 * parameter order, clears the tags of the five tag-found views, attaches itself to the root and
 * leaves one rebind pending. dirtyFlags is read and written only under the lock on this and is the
 * only state that changes afterwards; executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {
    /**
     * Id-to-slot map shared by all instances. The static block fills it once, and afterwards
     * mapBindings only reads it.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Any nonzero value means a rebind is pending. markDirty sets it to 1 during construction.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots start at 5 because 0 to 4 belong to the tag-found views. Each slot from 5 to 34
        // has exactly one id.
        VIEWS_WITH_IDS.put(R.id.rlHomePageDataState, 5);
        // scrollViewHome here, and recyclerViewVisitingPlaces and
        // animationNoDataStateVisitingPlaces below, are ids whose parent fields have other names:
        // scrollView, recyclerView and animationView.
        VIEWS_WITH_IDS.put(R.id.scrollViewHome, 6);
        VIEWS_WITH_IDS.put(R.id.llHomePageInfo, 7);
        VIEWS_WITH_IDS.put(R.id.rlUserOnlineStatus, 8);
        VIEWS_WITH_IDS.put(R.id.rlUserOnlineState, 9);
        VIEWS_WITH_IDS.put(R.id.rlProfileImage, 10);
        VIEWS_WITH_IDS.put(R.id.imageViewUserProfile, 11);
        VIEWS_WITH_IDS.put(R.id.imageViewOnlineStatus, 12);
        VIEWS_WITH_IDS.put(R.id.tvUserProfileName, 13);
        VIEWS_WITH_IDS.put(R.id.tvUserOnLineStatus, 14);
        VIEWS_WITH_IDS.put(R.id.btnWorkingStatus, 15);
        VIEWS_WITH_IDS.put(R.id.llDashboardInfo, 16);
        VIEWS_WITH_IDS.put(R.id.llDataStateDashboard, 17);
        VIEWS_WITH_IDS.put(R.id.llDataStateDashboardOnlineInsight, 18);
        VIEWS_WITH_IDS.put(R.id.llDashboardEmployeeList, 19);
        VIEWS_WITH_IDS.put(R.id.tvColleagueCount, 20);
        VIEWS_WITH_IDS.put(R.id.llDashboardOnlineEmployees, 21);
        VIEWS_WITH_IDS.put(R.id.tvOnlineColleagueCount, 22);
        VIEWS_WITH_IDS.put(R.id.llDataStateDashboardDCPInsight, 23);
        VIEWS_WITH_IDS.put(R.id.llDashboardApproveDCP, 24);
        VIEWS_WITH_IDS.put(R.id.tvPendingDCPCount, 25);
        VIEWS_WITH_IDS.put(R.id.llDashboardDCR, 26);
        VIEWS_WITH_IDS.put(R.id.tvVisitedDCPCount, 27);
        VIEWS_WITH_IDS.put(R.id.textViewSectionHeader, 28);
        VIEWS_WITH_IDS.put(R.id.recyclerViewVisitingPlaces, 29);
        VIEWS_WITH_IDS.put(R.id.llNoDataStateVisitingPlaces, 30);
        VIEWS_WITH_IDS.put(R.id.animationNoDataStateVisitingPlaces, 31);
        VIEWS_WITH_IDS.put(R.id.textViewTitleNoDataStateVisitingPlaces, 32);
        VIEWS_WITH_IDS.put(R.id.textViewMsgNoDataStateVisitingPlaces, 33);
        VIEWS_WITH_IDS.put(R.id.btnNoDataStateVisitingAddresses, 34);
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 is one past the highest slot, 34. Adding a view with a new slot means changing this
        // count, VIEWS_WITH_IDS and the parent constructor together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, VIEWS_WITH_IDS));
    }
    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow HomeFragmentBinding's parameter order, not slot order. For example,
        // btnNoDataStateVisitingAddresses receives slot 34 and btnWorkingStatus slot 15, and the
        // first three shimmer layouts receive slots 3, 2 and 1.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            );
        // The five views in slots 0 to 4 were found by tag, and their tags are cleared once each
        // view is captured.
        this.shimmerUserOnlineStatus.setTag(null);
        this.shimmerOnlineInsight.setTag(null);
        this.shimmerDcpInsight.setTag(null);
        this.shimmerVisitingPlaces.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind.
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; with no variables or expressions, no view is written.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings, and again after markDirty or
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Not an override; it takes the same steps as invalidateAll.
     */
    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so no change can mark the binding dirty.
        return false;
    }
}
