/*
 * Builds DcpDateSelectionFragmentBinding from an inflated tree. mapBindings fills 9 slots: slots 2
 * to 8 by id from VIEWS_WITH_IDS, and slots 0 (the root RelativeLayout) and 1 (the shimmer layout)
 * by binding tag. The root is kept in rootLayout, a field the parent lacks. dirtyFlags, guarded by
 * the lock on this, becomes 1 on construction and returns to 0 when executeBindings runs; no view
 * is changed by a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class DcpDateSelectionFragmentBindingImpl extends DcpDateSelectionFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Holds the root view from slot 0, kept only here because the parent has no field for it.
     */
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1L but is set to 1L by markDirty before the constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.swipeRefreshDateList, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerViewDateList, 3);
        VIEWS_WITH_IDS.put(R.id.llNoDataStateDateSelection, 4);
        VIEWS_WITH_IDS.put(R.id.animationNoDataStateDateSelection, 5);
        VIEWS_WITH_IDS.put(R.id.textViewTitleNoDataStateDateSelection, 6);
        VIEWS_WITH_IDS.put(R.id.textViewMsgNoDataStateDateSelection, 7);
        VIEWS_WITH_IDS.put(R.id.btnTryAgainDateList, 8);
    }

    public DcpDateSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 9 slots, numbered 0 to 8, with null meaning there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }
    public DcpDateSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is read after super returns, because Java allows no assignment to this class's
        // fields before the parent constructor runs.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags by which slots 0 and 1 were found.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending.
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag only; there is nothing to write to the views.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, and again after each
            // markDirty or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as markDirty; no other bit is used.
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
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
