/*
 * Builds a PlaceStructureDistrictHeaderBinding from an inflated row through a four-slot array.
 * Slot 0 is the root LinearLayout, and slots 1 to 3 are the toggle, name and divider, found by id.
 * The array constructor reorders those into the base's divider, toggle, name order, clears the
 * root's tag, registers the binding on the root and marks it dirty. With no variables, the
 * remaining methods only move mDirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class PlaceStructureDistrictHeaderBindingImpl extends PlaceStructureDistrictHeaderBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.imgBtnTogglePlace, 1);
        VIEWS_WITH_IDS.put(R.id.tvPlaceStructureDistrictName, 2);
        VIEWS_WITH_IDS.put(R.id.dividerPlaceStructureDistrict, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public PlaceStructureDistrictHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    public PlaceStructureDistrictHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the base constructor takes the divider before the toggle and
        // the name.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Writes 1 rather than all bits, replacing the initial -1 with the single flag this binding
     * uses.
     */
    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        return false;
    }
}
