/*
 * Maps one notice board list row into NoticeBoardRowBinding. The LinearLayout root is at slot 0,
 * and title, timestamp and message text views plus an image view are found by id at slots 1 to 4.
 * The slots go to the parent constructor in reverse order, from 4 down to 1. No expressions are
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

public class NoticeBoardRowBindingImpl extends NoticeBoardRowBinding {

    /**
     * Four ids map to slots 1 to 4; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.tvTitleNoticeBoard, 1);
        viewIndexById.put(R.id.tvTimeStampsNoticeBoard, 2);
        viewIndexById.put(R.id.tvMessageNoticeBoard, 3);
        viewIndexById.put(R.id.imgViewNoticeBoard, 4);
    }
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public NoticeBoardRowBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        // 5 slots: the root plus four id entries, the highest at index 4.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 5, null, viewIndexById));
    }

    public NoticeBoardRowBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The three TextView arguments are slots 3 (message id), 2 (timestamp id) and 1 (title
        // id), in that order. Reordering them compiles but changes which view each parent
        // parameter receives.
        super(_bindingComponent, root, 0
                ,(ImageView) bindings[4]
                ,(TextView) bindings[3]
                ,(TextView) bindings[2]
                ,(TextView) bindings[1]
        );

        // The cast requires the row root to be a LinearLayout.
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
