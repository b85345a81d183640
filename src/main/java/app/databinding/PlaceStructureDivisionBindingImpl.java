/*
 * Builds a PlaceStructureDivisionBinding from an inflated row through a five-slot array. Slot 0 is
 * the root LinearLayout, kept in rootLayout, and slots 1 to 4 are the division RelativeLayout,
 * toggle, name and nested RecyclerView, all found by id. The constructor passes them in the base
 * order of toggle, RecyclerView, RelativeLayout, name, then clears the root's tag, registers the
 * binding and marks it dirty. With no variables, the other methods only handle mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class PlaceStructureDivisionBindingImpl extends PlaceStructureDivisionBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.rlPlaceStructureDivision, 1);
        VIEWS_WITH_IDS.put(R.id.imgBtnTogglePlace, 2);
        VIEWS_WITH_IDS.put(R.id.tvPlaceStructureDivisionName, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerViewPlaceStructureDistrict, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public PlaceStructureDivisionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four ids in VIEWS_WITH_IDS, whose highest index is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    public PlaceStructureDivisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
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

    /**
     * The flag is read under the same lock the setters use, so a flag set on another thread is
     * seen here.
     */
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
