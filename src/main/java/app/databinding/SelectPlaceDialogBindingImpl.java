/*
 * Binds the select-place dialog layout through SelectPlaceStructureDialogBinding. The layout has a
 * RelativeLayout root, a shimmer layout, a data-state container with a close button and list, and
 * a no-data state with an animation, title, message and retry button. mapBindings fills a ten-slot
 * array. The second constructor casts the slots into the superclass in its parameter order, clears
 * the tags of the root and shimmer layout, tags the root with this binding and calls initialize().
 * executeBindings() only clears the dirty flags, because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class SelectPlaceDialogBindingImpl extends SelectPlaceStructureDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill only slots 2 to 9, so slot 1, the ShimmerFrameLayout passed from bindings[1],
        // is not found through this map. The constructor clears that view's tag as it does the
        // root's. The size 10 below is one past slot 9.
        sViewsWithIds.put(R.id.rlDataStateSelectPlace, 2);
        sViewsWithIds.put(R.id.imgBtnCloseDialog, 3);
        sViewsWithIds.put(R.id.recyclerViewPlaceStructure, 4);
        sViewsWithIds.put(R.id.llNoDataStateSelectPlace, 5);
        sViewsWithIds.put(R.id.lottieNoDataStateSelectPlace, 6);
        sViewsWithIds.put(R.id.labelTitleNoDataStateSelectPlace, 7);
        sViewsWithIds.put(R.id.labelMessageNoDataStateSelectPlace, 8);
        sViewsWithIds.put(R.id.btnTryAgainSelectPlace, 9);
    }
    // views
    public final RelativeLayout rootView;

    public SelectPlaceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public SelectPlaceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the superclass's parameter order, so the two TextViews go in as slot 8
        // and then slot 7, message before title. Swapping those two would raise no cast error
        // because both are TextViews, so their order has to be checked by hand.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        initialize();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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

    public void initialize() {
        // This replaces the all-ones initial value with 1 before requestRebind() runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }
}
