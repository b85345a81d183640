/*
 * Binds a row with a LinearLayout root, a TextView and an ImageView to the
 * ListEachRowPlaceStructureBinding base. mapBindings fills three slots: 0 for the root, 1 for
 * R.id.tvPlaceStructure and 2 for R.id.imgIconNext, and the base constructor receives slot 2
 * before slot 1. No variables exist, so markAllDirty and invalidateAll set mDirtyFlags to 1 and
 * request a rebind. executeBindings clears the flag and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class PlaceStructureItemBindingImpl extends ListEachRowPlaceStructureBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.tvPlaceStructure, 1);
        VIEWS_WITH_IDS.put(R.id.imgIconNext, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public PlaceStructureItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }
    public PlaceStructureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can return it
        // later for the same row.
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

    /**
     * Returns false because nothing is observed, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
