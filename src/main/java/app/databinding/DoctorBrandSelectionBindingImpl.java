/*
 * Binds a layout holding a brand selection title, a select row, a brand name text and an icon,
 * exposing them through SelectedBrandRowBinding. The first constructor builds a five-slot array
 * from the id map, with the LinearLayout root at slot 0. The second casts slots 4, 2, 1 and 3, in
 * that order, into the superclass constructor, clears the root's tag, tags the root with this
 * binding and schedules a first pass through initialize(). The layout has no variables or observed
 * fields, so a pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class DoctorBrandSelectionBindingImpl extends SelectedBrandRowBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the four named views, and the size 5 passed to mapBindings is one past
        // the highest slot.
        sViewsWithIds.put(R.id.tvBrandSelectionTitle, 1);
        sViewsWithIds.put(R.id.rlSelectBrandOne, 2);
        sViewsWithIds.put(R.id.tvDoctorAddressBrandName, 3);
        sViewsWithIds.put(R.id.imgViewIconDoctorBrand, 4);
    }
    // views
    public final LinearLayout rootView;

    public DoctorBrandSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DoctorBrandSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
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
            // Any nonzero bit counts as pending. executeBindings() is the only method here that sets
            // the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
