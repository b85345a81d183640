/*
 * Builds the concrete binding for a two-label list row whose root is a CardView, and tracks a
 * pending-rebind flag under the instance lock. mapBindings collects three views: the two TextViews
 * by id and the root by tag. The array constructor then passes the labels to the base constructor
 * in slot order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.velravan.hr.R;

public class SampleItemRowBindingImpl extends ListEachRowItemListBinding {

    /**
     * Only slots 1 and 2 are assigned by id; slot 0, the root, is found by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;

    static {
        sViewsWithIds.put(R.id.labelItemType, 1);
        sViewsWithIds.put(R.id.labelSampleName, 2);
    }

    public SampleItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public SampleItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both arguments are TextViews, so the order of slot 1 then slot 2 is all that pairs each
        // label with its base parameter.
        super(bindingComponent, root, 0, (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        mboundView0 = (CardView) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings resets the flag to 0.
        invalidateAll();
    }

    /**
     * Resets the flags to 0, so hasPendingBindings() reports nothing pending.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
