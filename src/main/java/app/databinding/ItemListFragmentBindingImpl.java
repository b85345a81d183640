/*
 * Builds an ItemListFragmentBinding from an inflated view tree by mapping views into a ten-slot
 * array and handing the slots to the base constructor. Eight views are looked up by id into slots
 * 2 to 9; slot 0 is the root SwipeRefreshLayout and slot 1 the ShimmerFrameLayout. The layout has
 * no variables, so binding work is only flag bookkeeping. markAllDirty and invalidateAll set
 * mDirtyFlags and request a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class ItemListFragmentBindingImpl extends ItemListFragmentBinding {

    /**
     * Keys are the layout's view ids and values are slot indexes. The id names differ from the
     * field names: for example, R.id.btnTryAgainItem lands in slot 9 and becomes btnTryAgain.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.rlDataStateItem, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerViewItem, 3);
        VIEWS_WITH_IDS.put(R.id.progressBarLoadMoreItem, 4);
        VIEWS_WITH_IDS.put(R.id.llNoDataStatusItem, 5);
        VIEWS_WITH_IDS.put(R.id.lottieAnimationItemList, 6);
        VIEWS_WITH_IDS.put(R.id.labelTitleNoDataStateItemList, 7);
        VIEWS_WITH_IDS.put(R.id.labelMsgDataStatusItem, 8);
        VIEWS_WITH_IDS.put(R.id.btnTryAgainItem, 9);
    }
    public long mDirtyFlags = -1L;

    public ItemListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }
    public ItemListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter order must match the base constructor: slot 9 goes first as
        // btnTryAgain, and slot 0 goes last as swipeRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Only the two views outside VIEWS_WITH_IDS get their tags cleared.
        this.shimmerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

    public void markAllDirty() {
        synchronized(this) {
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
