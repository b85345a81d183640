/*
 * Fills DcpAddressSelectionFragmentBinding from an inflated view tree. The two-argument
 * constructor asks ViewDataBinding.mapBindings to collect 15 views into an array, with slots 2 to
 * 14 found by id through VIEWS_WITH_IDS and slots 0 and 1 found by binding tag, and then hands the
 * array to the second constructor. That constructor casts each slot to the parent's field type,
 * clears the tags it used, attaches itself to the root and marks itself dirty. dirtyFlags is the
 * only state that changes later; every read and write of it holds the lock on this, and
 * executeBindings only clears it, because there are no bound values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class DcpAddressSelectionFragmentBindingImpl extends DcpAddressSelectionFragmentBinding {
    /**
     * Maps a view id to its slot in the bindings array. If an id is absent from the inflated tree,
     * its slot stays null and the cast in the constructor yields a null field.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at -1L, all bits set, but the constructor's markDirty replaces it with 1L before the
     * constructor returns.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.llPlaceSelection, 2);
        VIEWS_WITH_IDS.put(R.id.rlSelectTerritory, 3);
        VIEWS_WITH_IDS.put(R.id.tvSelectPlace, 4);
        VIEWS_WITH_IDS.put(R.id.rlDataStateDCPAddresses, 5);
        VIEWS_WITH_IDS.put(R.id.recyclerViewAddressList, 6);
        VIEWS_WITH_IDS.put(R.id.progressBarLoadMoreAddressList, 7);
        VIEWS_WITH_IDS.put(R.id.llNoDataStateAddressSelection, 8);
        VIEWS_WITH_IDS.put(R.id.lottieAnimationAddressList, 9);
        VIEWS_WITH_IDS.put(R.id.labelDataStatusAddressList, 10);
        VIEWS_WITH_IDS.put(R.id.labelMsgDataStatusAddressList, 11);
        VIEWS_WITH_IDS.put(R.id.btnTryAgainAddressList, 12);
        VIEWS_WITH_IDS.put(R.id.cardNavigateToPlaceDcp, 13);
        VIEWS_WITH_IDS.put(R.id.btnNavigateToPlaceDcp, 14);
    }

    public DcpAddressSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot, 14. The null argument means the layout has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEWS_WITH_IDS));
    }
    /**
     * A worked case of the slot mapping: cardView takes slot 13 and recyclerView takes slot 6.
     */
    public DcpAddressSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // btnNavigateToPlaceDcp gets slot 14 and btnTryAgainAddressList gets slot 12.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 1 and 0 were found by tag, so their tags are cleared here. setRootTag then links
        // this binding to the root view so DataBindingUtil.getBinding can find it.
        this.shimmerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind; no view is changed.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has the same effect as invalidateAll. requestRebind runs after the lock is released.
     */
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
        // Always false, because the constructor registers 0 local fields, so no field change can
        // trigger a rebind.
        return false;
    }
}
