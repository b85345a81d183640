/*
 * Builds the speciality row binding from an inflated LinearLayout root. mapBindings returns a
 * three-slot array with the root in slot 0, the icon in slot 1 and the name in slot 2. The second
 * constructor casts the two views into the superclass, clears the root's tag and tags the root
 * with this binding. The layout has no variables, so each binding pass only resets mDirtyFlags,
 * and hasPendingBindings() stays true after initialize() or invalidateAll() until
 * executeBindings() runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class SpecialityRowBindingImpl extends SpecialityRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 passed to mapBindings is the highest slot here plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgViewIconStateSpeciality, 1);
        sViewsWithIds.put(R.id.tvSpecialityName, 2);
    }
    // views
    public final LinearLayout rootView;

    public SpecialityRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public SpecialityRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
     * This is called at the end of the constructor, so both views are set before requestRebind()
     * runs.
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
