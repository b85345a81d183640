/*
 * Builds a binding, typed as UploadedImageListFragmentBinding, for a layout with a swipe-refresh
 * list, a no-data group and an add button. mapBindings fills ten slots, and the second constructor
 * casts them in the parent's parameter order. The CoordinatorLayout root is kept in this class.
 * The dirty flag only records a pending rebind, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class UploadedImagesBindingImpl extends UploadedImageListFragmentBinding {

    /**
     * Ids fill slots 2 to 9. Slot 1 has no id entry and is taken from a view tag, then cast to
     * ShimmerFrameLayout in the constructor.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.swipeRefreshUploadedImages,2);
        viewIdIndexes.put(R.id.recyclerViewUploadedImages,3);
        viewIdIndexes.put(R.id.llNoDataStateUploadedImages,4);
        viewIdIndexes.put(R.id.animationNoDataStateUploadedImages,5);
        viewIdIndexes.put(R.id.labelNoDataStateUploadedImages,6);
        viewIdIndexes.put(R.id.labelMsgNoDataStateUploadedImages,7);
        viewIdIndexes.put(R.id.btnTryAgainUploadedImages,8);
        viewIdIndexes.put(R.id.fabAddImage,9);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * All bits set until the constructor's markAllDirty sets it to 1; executeBindings brings it to
     * 0.
     */
    public long mDirtyFlags = -1L;
    public UploadedImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root) {
        // Ten slots: root at 0, the shimmer view at 1 and the ids at 2 to 9, so the count stays
        // one above index 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10
        , null, viewIdIndexes));
    }
    public UploadedImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root
    , Object[] bindings) {
        // Parameter order differs from slot order. The Lottie view from slot 5 comes first, and
        // the two label TextViews go in as slot 7 then slot 6. Any reordering of the parent's
        // parameters must be matched here.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag mapBindings used on the root.
        this.rootLayout.setTag(null);
        // The shimmer view was found by tag, not id, so its tag is cleared too.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind after all fields are set, leaving hasPendingBindings true
        // until it runs.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes the same value as markAllDirty, so both calls behave alike.
            mDirtyFlags = 0x1L;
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
        // Always false; with localFieldCount 0 nothing observable can report a change.
        return false;
    }
}
