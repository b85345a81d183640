/*
 * Maps the inflated visiting-places row onto the fields of ListEachRowVisitingPlacesBinding. Eight
 * view ids take slots 1 to 8 of a nine-slot array filled by mapBindings, with the LinearLayout
 * root in slot 0. The constructor passes the slots to the parent, records this binding on the root
 * and marks it dirty. executeBindings then clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velravan.hr.R;

public class ListEachRowVisitingPlacesBindingImpl extends ListEachRowVisitingPlacesBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlHeader, 1);
        VIEW_IDS.put(R.id.imgViewIconVisitAddress, 2);
        VIEW_IDS.put(R.id.labelVisitingStatus, 3);
        VIEW_IDS.put(R.id.labelVisitingAddressTitle, 4);
        VIEW_IDS.put(R.id.labelVisitingAddress, 5);
        VIEW_IDS.put(R.id.labelVisitingAddressTime, 6);
        VIEW_IDS.put(R.id.imgViewIconGoToNextPage, 7);
        VIEW_IDS.put(R.id.dividerVisitingAddresses, 8);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ListEachRowVisitingPlacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // R.id.dividerVisitingAddresses holds the highest slot, 8, so the array needs 9 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }
    public ListEachRowVisitingPlacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dividerView takes slot 8 and headerLayout takes slot 1, the reverse of slot order,
        // because the casts follow the parent's parameters.
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag before the binding is stored on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; all flag bits are reset, so hasPendingBindings() turns false.
            dirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings() clears the flags.
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock; requestRebind() is called afterwards and leads to a
            // later executeBindings().
            dirtyFlags = 1L;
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
        // No fields are observed, so no change ever causes a rebind.
        return false;
    }
}
