/*
 * Connects the employee details layout's views to the fields declared by
 * EmployeeDetailsFragmentBinding. VIEW_IDS gives each of 16 view ids a slot from 1 to 16, and
 * mapBindings fills a 17-slot array from the root. The constructor passes the slots to the parent
 * in its parameter order and keeps slot 0 as the CoordinatorLayout root. The binding is then
 * marked dirty, and executeBindings only clears the flag because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.velravan.hr.R;

public class EmployeeDetailsFragmentBindingImpl extends EmployeeDetailsFragmentBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.mapEmployee, 1);
        VIEW_IDS.put(R.id.rlProfileImage, 2);
        VIEW_IDS.put(R.id.imageViewUserProfile, 3);
        VIEW_IDS.put(R.id.imageViewOnlineStatus, 4);
        VIEW_IDS.put(R.id.tvUserName, 5);
        VIEW_IDS.put(R.id.tvUserPlace, 6);
        VIEW_IDS.put(R.id.rlApproveDCP, 7);
        VIEW_IDS.put(R.id.imgViewIconApproveDCP, 8);
        VIEW_IDS.put(R.id.imgViewIconApproveDCPNext, 9);
        VIEW_IDS.put(R.id.imgViewIconDCR, 10);
        VIEW_IDS.put(R.id.imgViewIconDCRNext, 11);
        VIEW_IDS.put(R.id.imgViewIconAttendance, 12);
        VIEW_IDS.put(R.id.imgViewIconAttendanceNext, 13);
        VIEW_IDS.put(R.id.rlTrackingTimeline, 14);
        VIEW_IDS.put(R.id.imgViewIconTrackingTimeLine, 15);
        VIEW_IDS.put(R.id.imgViewIconTrackingTimeLineNext, 16);
    }
    /**
     * Root of the layout from slot 0, held here rather than in the parent.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Dirty bits: -1L until the constructor's invalidateAll() sets 1L, then 0L after
     * executeBindings().
     */
    public long dirtyFlags = -1L;

    public EmployeeDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }
    public EmployeeDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: the first parameter, onlineStatusView, receives slot 4, which VIEW_IDS
        // assigns to R.id.imageViewOnlineStatus. The map fragment comes from slot 1,
        // R.id.mapEmployee. Reordering these casts would put views into the wrong fields or fail a
        // cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (FragmentContainerView) bindings[1]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's plain tag before setRootTag(root) records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the library runs executeBindings().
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
            return dirtyFlags != 0L;
        }
    }

    /**
     * Sets a single bit rather than all bits; any nonzero value still counts as pending.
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
        // No observable fields are registered (local field count 0), so there is no change to
        // handle.
        return false;
    }
}
