/*
 * Builds the binding for the brand selection dialog, typed as DialogProductBrandBinding.
 * mapBindings places eight views by id into slots 1 to 8 and the RelativeLayout root into slot 0.
 * The second constructor then casts them into the parent's parameters. The root is kept in this
 * class's own rootLayout field. The dirty flag only records that a rebind is owed, since the
 * layout binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class SelectBrandDialogBindingImpl extends DialogProductBrandBinding {

    /**
     * An id listed here that is missing from the inflated layout leaves its slot null, and the
     * constructor then passes null for that view.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvHeaderSelectBrand,1);
        viewIdIndexes.put(R.id.imgBtnCloseDialog,2);
        viewIdIndexes.put(R.id.etSearchBrand,3);
        viewIdIndexes.put(R.id.imgViewIconSearch,4);
        viewIdIndexes.put(R.id.recyclerViewProductBrand,5);
        viewIdIndexes.put(R.id.progressBarBrand,6);
        viewIdIndexes.put(R.id.progressBarLoadMoreBrand,7);
        viewIdIndexes.put(R.id.btnSubmitProductBrand,8);
    }
    public final android.widget.RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;
    public SelectBrandDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8. The count must stay one above the
        // highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9
        , null, viewIdIndexes));
    }
    public SelectBrandDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root
    , Object[] bindings) {
        // Slots are read in the parent's parameter order, so they appear out of sequence. For
        // example, the Button from slot 8 is passed first and the header TextView from slot 1
        // last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag mapBindings read from the root before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass only zeroes the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value markAllDirty writes, so either call leaves one pending rebind.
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
        // Always false, so changes never trigger a rebind.
        return false;
    }
}
