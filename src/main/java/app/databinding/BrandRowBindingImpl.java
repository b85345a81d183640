/*
 * Binds the brand row layout, whose LinearLayout root fills slot 0 and whose image and two text
 * views fill slots 1 to 3. The first constructor asks mapBindings for a four-slot array. The
 * second casts each slot into the superclass constructor, clears the root's tag, tags the root
 * with this binding and calls initialize() to schedule a first pass. The layout has no variables
 * or observed fields, so every binding pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class BrandRowBindingImpl extends BrandRowBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the highest slot here, 3, gives the array size of 4 passed below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgViewIconStateProductBrand, 1);
        sViewsWithIds.put(R.id.tvBrandCode, 2);
        sViewsWithIds.put(R.id.tvBrandName, 3);
    }
    // views
    public final LinearLayout rootView;

    public BrandRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public BrandRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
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

    /**
     * This runs last in the constructor, so every view field is set before requestRebind() runs.
     * The field initializer sets all ones after the super constructor returns, and this call then
     * sets the flags to exactly 1.
     */
    public void initialize() {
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
