/*
 * Builds a ListEachRowAddressListBinding for an inflated row by mapping its views into a
 * fourteen-slot array. Slots 1 to 13 are found by view id through VIEWS_WITH_IDS, and slot 0 holds
 * the root LinearLayout, kept in rootLayout. The array constructor reorders the slots into the
 * base class's parameter order. It then clears the root's tag, registers the binding on the root
 * and marks everything dirty. With no variables, binding only moves mDirtyFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class ListEachRowAddressListBindingImpl extends ListEachRowAddressListBinding {

    /**
     * Every child view is reached by id. For example, R.id.tvAddressCode maps to slot 9, which the
     * constructor passes as the seventh view argument, tvAddressCode.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.rlVisitStatus, 1);
        VIEWS_WITH_IDS.put(R.id.imgViewIconVisitAddress, 2);
        VIEWS_WITH_IDS.put(R.id.labelVisitingStatus, 3);
        VIEWS_WITH_IDS.put(R.id.viewDivider, 4);
        VIEWS_WITH_IDS.put(R.id.labelVisitingAddressTime, 5);
        VIEWS_WITH_IDS.put(R.id.tvAddressTitle, 6);
        VIEWS_WITH_IDS.put(R.id.tvAddress, 7);
        VIEWS_WITH_IDS.put(R.id.rlAddressCode, 8);
        VIEWS_WITH_IDS.put(R.id.tvAddressCode, 9);
        VIEWS_WITH_IDS.put(R.id.tvFourPCode, 10);
        VIEWS_WITH_IDS.put(R.id.tvAddressPlaceRegion, 11);
        VIEWS_WITH_IDS.put(R.id.tvAddressPlaceArea, 12);
        VIEWS_WITH_IDS.put(R.id.tvAddressPlaceTerritory, 13);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ListEachRowAddressListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot index, 13, so the array covers the root plus every
        // listed view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }
    public ListEachRowAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow VIEWS_WITH_IDS, while parameters follow the base class's
        // alphabetical order, hence jumps such as slot 5 coming before slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings returns true until executeBindings runs.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
