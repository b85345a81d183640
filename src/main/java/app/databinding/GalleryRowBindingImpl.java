/*
 * Concrete binding for a gallery row. mapBindings fills a two-slot array: slot 1 by the thumbnail
 * id, and slot 0, the ConstraintLayout root, by its tag. The thumbnail goes to GalleryRowBinding,
 * while the root is kept in this class's own rootLayout field. As the layout declares no
 * variables, the dirty flag only tracks whether executeBindings has run since markDirty or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class GalleryRowBindingImpl extends GalleryRowBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.thumbnail, 1);
    }

    // holder fields assigned within the constructor
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public GalleryRowBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: the highest index, 1, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }

    public GalleryRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ImageView) bindings[1]);
        // Slot 0 must be a ConstraintLayout, or this cast throws ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag by which mapBindings found the root.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Leaves a pass pending, so hasPendingBindings reports true until executeBindings clears
        // the flag.
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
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
