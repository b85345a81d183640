/*
 * Maps the course material layout into CourseMaterialFragmentBinding using a two-slot array: the
 * root RelativeLayout is at 0 and the progress bar, found by its id, is at 1. No expressions are
 * bound. The dirty word only records whether a pass is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class CourseMaterialFragmentBindingImpl extends CourseMaterialFragmentBinding {

    /**
     * Only the progress bar needs an id entry; the root fills slot 0 without one.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.progressBarCourseMaterial, 1);
    }
    public final RelativeLayout rootLayout;

    /**
     * -1 marks a pass as pending from creation; it is guarded by synchronized(this).
     */
    public long dirtyFlags = -1;

    public CourseMaterialFragmentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        // 2 slots: the root at 0 and the progress bar at 1.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 2, null, viewIndexById));
    }

    public CourseMaterialFragmentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
                ,(ProgressBar) bindings[1]
        );

        // The cast requires the layout root to be a RelativeLayout. Only the root's tag is reset
        // here; the progress bar is found through the id table.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, so the requested pass sees every field set.
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Same effect as invalidateAll(); the constructor uses this one.
     */
    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }
}
