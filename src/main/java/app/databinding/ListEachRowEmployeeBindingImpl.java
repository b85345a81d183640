/*
 * Fills ListEachRowEmployeeBinding's fields from an inflated employee row. VIEW_IDS gives seven
 * view ids slots 1 to 7, mapBindings returns an eight-slot array, and slot 0 is the LinearLayout
 * root. The constructor unpacks the slots, registers the binding on the root and marks it dirty.
 * executeBindings has no values to set and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velravan.hr.R;

public class ListEachRowEmployeeBindingImpl extends ListEachRowEmployeeBinding  {

    /**
     * Some ids, such as R.id.imageViewUserProfile, also appear in the employee details table, but
     * slots are per layout. Here that view is slot 2; in the details layout it is slot 3.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlProfileImage, 1);
        VIEW_IDS.put(R.id.imageViewUserProfile, 2);
        VIEW_IDS.put(R.id.imageViewOnlineStatus, 3);
        VIEW_IDS.put(R.id.tvUserName, 4);
        VIEW_IDS.put(R.id.tvUserPlace, 5);
        VIEW_IDS.put(R.id.tvDCP, 6);
        VIEW_IDS.put(R.id.imgViewIconNext, 7);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ListEachRowEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    public ListEachRowEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // onlineStatusView gets slot 3 (R.id.imageViewOnlineStatus) and dcpLabel gets slot 6
        // (R.id.tvDCP), matching the parent's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag(root) then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the -1L initializer, through the constructor's 1L, until
            // executeBindings() writes 0L.
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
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
        // Always false; there are no observable fields to report changes.
        return false;
    }
}
