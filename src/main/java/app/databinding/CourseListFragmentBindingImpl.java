/*
 * Builds the concrete binding for the course list layout and records whether a rebind is pending.
 * mapBindings gathers ten views into an array, with slot 0 holding the root SwipeRefreshLayout,
 * and the array constructor casts each slot into the base constructor's parameter order. One flag
 * field, guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class CourseListFragmentBindingImpl extends CourseListFragmentBinding {

    /**
     * Lists slots 2 to 9 by view id. Slot 0, the root SwipeRefreshLayout, and slot 1, the shimmer
     * view, are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks everything dirty from the start; the constructor's invalidateAll then narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rlDataStateCourseList, 2);
        sViewsWithIds.put(R.id.rvCourseList, 3);
        sViewsWithIds.put(R.id.progressLoadMoreCourses, 4);
        sViewsWithIds.put(R.id.rlNoDataStateCourseList, 5);
        sViewsWithIds.put(R.id.animationCourseList, 6);
        sViewsWithIds.put(R.id.tvTitleNoDataStateCourseList, 7);
        sViewsWithIds.put(R.id.tvMsgNoDataStateCourseList, 8);
        sViewsWithIds.put(R.id.btnTryAgainCourseList, 9);
    }

    public CourseListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public CourseListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order. The two RelativeLayouts (2 and 5)
        // and the two TextViews (8 and 7) must stay in this order, because the casts would not
        // catch a swap.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[6]
                , (Button) bindings[9]
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.shimmerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);

        // Requests a rebind right after construction, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
