/*
 * Builds the concrete binding for the uploaded item list. mapBindings fills eleven slots: the
 * CoordinatorLayout root at 0, a tag-found shimmer view at 1 and nine ids at 2 to 10. The second
 * constructor hands them to the parent in its parameter order and keeps the root locally. The
 * dirty flag then only records that a rebind is pending, since the layout binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class UploadedItemListFragmentBindingImpl extends UploadedItemListFragmentBinding {

    /**
     * Ids fill slots 2 to 10. Slot 1 has no entry, so mapBindings fills it from a tag, and the
     * constructor casts it to ShimmerFrameLayout.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.swipeRefreshUploadedItemList,2);
        viewIdIndexes.put(R.id.rlDataStateUploadedItemList,3);
        viewIdIndexes.put(R.id.recyclerViewUploadedSample,4);
        viewIdIndexes.put(R.id.llNoDataStateUploadedItemList,5);
        viewIdIndexes.put(R.id.lottieAnimationUploadedItemList,6);
        viewIdIndexes.put(R.id.labelTitleNoDataStateUploadedItemList,7);
        viewIdIndexes.put(R.id.labelMessageNoDataStateUploadedItemList,8);
        viewIdIndexes.put(R.id.btnTryAgainUploadedItemList,9);
        viewIdIndexes.put(R.id.fabNavigateToItemList,10);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set; markAllDirty in the constructor sets it to 1, and executeBindings
     * sets it to 0.
     */
    public long mDirtyFlags = -1L;
    public UploadedItemListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root) {
        // Eleven slots, one above the highest index 10 used for fabNavigateToItemList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11
        , null, viewIdIndexes));
    }
    public UploadedItemListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root
    , Object[] bindings) {
        // Slots follow the parent's parameter order. For example, slot 9 for the try-again button
        // comes first, and the message label (slot 8) precedes the title label (slot 7), matching
        // the parent's labelMessageNoDataText then labelTitleNoDataText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Kept only in this class; callers holding the parent type need a cast to reach it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag that located the shimmer view, as was done for the root.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first scheduled rebind sees a complete binding.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only resets the flag.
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
            // Same value as markAllDirty, so the two calls are interchangeable.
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
        // Always false, so field changes never trigger a rebind.
        return false;
    }
}
