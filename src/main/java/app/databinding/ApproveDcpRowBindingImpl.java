/*
 * Builds the concrete binding for the approve row. mapBindings walks the inflated tree into a
 * twelve-slot array, and the second constructor casts each slot into the parent's view fields. The
 * dirty flag then records whether a rebind is owed. The layout has no variables or observables, so
 * executeBindings only clears the flag, and setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class ApproveDcpRowBindingImpl extends ApproveDcpRowBinding {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root. Slot 1 has no id entry, so
     * mapBindings fills it from a tag on the view, and the constructor casts it to
     * ShimmerFrameLayout.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.rlDataState,2);
        viewIdIndexes.put(R.id.imgViewIconVisitAddress,3);
        viewIdIndexes.put(R.id.tvAddressStatus,4);
        viewIdIndexes.put(R.id.tvAddressTitle,5);
        viewIdIndexes.put(R.id.tvAddress,6);
        viewIdIndexes.put(R.id.tvAddressVisitingTime,7);
        viewIdIndexes.put(R.id.tvErrorState,8);
        viewIdIndexes.put(R.id.llActions,9);
        viewIdIndexes.put(R.id.btnCancelDCP,10);
        viewIdIndexes.put(R.id.btnApproveDCP,11);
    }
    /**
     * Starts with every bit set. The constructor's markAllDirty cuts it to 1, and only
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;
    public ApproveDcpRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root) {
        // The slot count 12 must stay one above the highest index used, 11 for btnApproveDCP, or
        // that view would have no slot in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12
        , null, viewIdIndexes));
    }
    public ApproveDcpRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root
    , Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked, which matches onFieldChange.
        // Slots are read in the parent constructor's parameter order, not index order: for
        // example, btnApproveDcp takes slot 11 before btnCancelDcp takes slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the plain tags mapBindings used to locate the root and the shimmer view, leaving
        // setTag free for other code.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it from
        // the view later.
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind pass only zeroes the flag, under the same lock
        // the flag setters use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after invalidateAll, until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind so the scheduled pass finds work pending.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }
}
