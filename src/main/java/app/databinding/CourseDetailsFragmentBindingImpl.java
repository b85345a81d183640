/*
 * Builds the concrete binding for the course details layout and tracks whether a rebind is
 * pending. The two-argument constructor has mapBindings gather fifteen views into an array, with
 * slot 0 holding the root SwipeRefreshLayout. The array constructor then casts each slot for the
 * base class constructor. A single dirty-flag field, touched only inside synchronized blocks,
 * records pending work; the layout declares no variables, so executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class CourseDetailsFragmentBindingImpl extends CourseDetailsFragmentBinding {

    /**
     * Assigns slots 2 to 14 by view id. Slots 0 and 1, the swipe-refresh root and the shimmer
     * view, are not listed and are filled from their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rlDataStateCourseDetails, 2);
        sViewsWithIds.put(R.id.imgViewCourseBanner, 3);
        sViewsWithIds.put(R.id.tvCourseTitle, 4);
        sViewsWithIds.put(R.id.tvCourseDescription, 5);
        sViewsWithIds.put(R.id.rvCourseMaterials, 6);
        sViewsWithIds.put(R.id.tvNoDataStateCourseMaterial, 7);
        sViewsWithIds.put(R.id.cardCourseVideos, 8);
        sViewsWithIds.put(R.id.btnCourseVideos, 9);
        sViewsWithIds.put(R.id.rlNoDataStateCourseList, 10);
        sViewsWithIds.put(R.id.animationCourseDetails, 11);
        sViewsWithIds.put(R.id.tvTitleNoDataStateCourseDetails, 12);
        sViewsWithIds.put(R.id.tvMsgNoDataStateCourseDetails, 13);
        sViewsWithIds.put(R.id.btnTryAgainCourseDetails, 14);
    }

    public CourseDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public CourseDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of numeric order to match the base constructor's parameters. The two
        // Buttons at 9 and 14 and the five TextViews at 5, 4, 13, 7 and 12 could trade slots
        // without any cast failing.
        super(bindingComponent, root, 0, (LottieAnimationView)bindings[11]
                , (Button)bindings[9]
                , (Button)bindings[14]
                , (CardView)bindings[8]
                , (ImageView)bindings[3]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[10]
                , (RecyclerView) bindings[6]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[12]);
        this.shimmerLayout.setTag(null);
        // Clears the tags on the two views found by tag; setRootTag then stores this binding on
        // the root so it can be looked up from that view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears every flag, so hasPendingBindings() returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Sets just bit 0. hasPendingBindings treats any nonzero value as pending, so both this value
     * and the initial -1 mean dirty.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
