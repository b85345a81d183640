/*
 * Maps one notification row into NotificationRowBinding. mapBindings fills six slots, with the
 * LinearLayout root at 0 and the id-table views at 1 to 5. The constructor passes these in the
 * parent's parameter order, clears the root tag and registers the binding. No expressions are
 * bound, so the dirty word only marks a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class NotificationRowBindingImpl extends NotificationRowBinding {

    /**
     * Slots 1 to 5 hold the icon, subject, timestamp, title and message ids; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.imgViewIcon, 1);
        viewIndexById.put(R.id.tvNotificationSubject, 2);
        viewIndexById.put(R.id.tvNotificationTimeStamp, 3);
        viewIndexById.put(R.id.tvNotificationTitle, 4);
        viewIndexById.put(R.id.tvNotificationMessage, 5);
    }
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public NotificationRowBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        // 6 slots, indices 0 to 5.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 6, null, viewIndexById));
    }

    public NotificationRowBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table, not the parent parameters: slot 5 (message id) goes to
        // messageView, 2 (subject) to subjectView, 3 (timestamp) to timeStampView and 4 (title) to
        // titleView.
        super(_bindingComponent, root, 0
                ,(ImageView) bindings[1]
                ,(TextView) bindings[5]
                ,(TextView) bindings[2]
                ,(TextView) bindings[3]
                ,(TextView) bindings[4]
        );

        // Requires the row root to be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after every field is set; it requests the first pass.
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
