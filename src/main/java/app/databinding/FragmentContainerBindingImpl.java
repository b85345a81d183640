package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binds a layout whose root is itself the FragmentContainerView. mapBindings fills one slot, and
 * the constructor passes it to FragmentContainerBinding, clears its tag and registers the binding.
 * The dirty word only tracks whether a pass is pending.
 */
public class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Null because no view is looked up by id; the only slot is the root.
     */
    public static final SparseIntArray viewIndexById = null;

    public long dirtyFlags = -1;

    public FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        // One slot, index 0, which holds the root.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 1, null, viewIndexById));
    }

    public FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the layout root is not a FragmentContainerView.
        super(_bindingComponent, root, 0
                ,(FragmentContainerView) bindings[0]
        );

        this.fragmentContainer.setTag(null);

        setRootTag(root);
        // Runs after the field is set and its tag is cleared, then requests the first pass.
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
