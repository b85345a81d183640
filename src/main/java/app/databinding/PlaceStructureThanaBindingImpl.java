/*
 * Builds the thana binding from an inflated tree. mapBindings fills a two-slot array: slot 1 by
 * id, and slot 0 with the root LinearLayout. The root is kept in this class's own field, since the
 * parent declares none. The dirty flag only records a pending rebind, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class PlaceStructureThanaBindingImpl extends PlaceStructureThanaBinding {

    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvPlaceStructureThanaName,1);
    }
    /**
     * Declared here rather than in the parent, so code holding only a PlaceStructureThanaBinding
     * reference cannot reach it without a cast.
     */
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public PlaceStructureThanaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root) {
        // Two slots: 0 for the root and 1 for tvPlaceStructureThanaName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
        , null, viewIdIndexes));
    }
    public PlaceStructureThanaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root
    , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag mapBindings read from the root; setRootTag below then stores the
        // binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a pass, so hasPendingBindings reports true until that
        // pass reaches executeBindings.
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
            // 0x1L is the same value markAllDirty writes, so the two methods are interchangeable.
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
        // Always false; with localFieldCount 0, no observable is registered that could report a
        // change.
        return false;
    }
}
