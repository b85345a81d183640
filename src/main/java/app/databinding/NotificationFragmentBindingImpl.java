/*
 * Builds NotificationFragmentBinding from an inflated tree with two slots: the notification list,
 * found by id in slot 1, and the root pull-to-refresh layout, found by tag in slot 0 and kept in a
 * field of this class. dirtyFlags, guarded by the lock on this, is set to 1 at construction and
 * cleared by executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velravan.hr.R;

public class NotificationFragmentBindingImpl extends NotificationFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final SwipeRefreshLayout swipeRefreshLayout;

    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerViewNotification, 1);
    }

    public NotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 2 slots: 0 for the root and 1 for recyclerViewNotification.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }
    public NotificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is assigned after super because the parent constructor takes only the list.
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        // Removes the tag by which slot 0 was found; setRootTag then links this binding to root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the starting -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 1L;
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
        // Always false, because nothing is observed.
        return false;
    }
}
