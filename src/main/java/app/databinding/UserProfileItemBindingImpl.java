/*
 * Builds an OnlineMapEmployeeRowBinding from a row view with six slots. The root LinearLayout is
 * found by tag in slot 0, and by id come the profile image container, profile image, online-status
 * image, and name and place labels in slots 1 to 5. The root is kept in rootLayout here.
 * dirtyFlags, guarded by the lock on this, is 1 from construction until executeBindings clears it;
 * a rebind updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class UserProfileItemBindingImpl extends OnlineMapEmployeeRowBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Holds the root from slot 0; the parent constructor has no parameter for it.
     */
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 cover every id-mapped view; slot 0 is left to the tag lookup.
        VIEWS_WITH_IDS.put(R.id.rlProfileImage, 1);
        VIEWS_WITH_IDS.put(R.id.imageViewUserProfile, 2);
        VIEWS_WITH_IDS.put(R.id.imageViewOnlineStatus, 3);
        VIEWS_WITH_IDS.put(R.id.tvUserName, 4);
        VIEWS_WITH_IDS.put(R.id.tvUserPlace, 5);
    }

    public UserProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 6 slots, numbered 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    public UserProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 2, 1, 4, 5: the online-status image first, then the
        // profile image, the container, the name and the place.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root, and setRootTag then attaches this binding.
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                // Any nonzero value means a rebind is pending.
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
