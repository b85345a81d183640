/*
 * Builds VisitingAddressesReportBinding from an inflated report layout with ten slots. The root
 * pull-to-refresh layout (slot 0) and a shimmer placeholder (slot 1) are found by binding tag. By
 * id come, in slots 2 to 9, the data-state container, the report list, a load-more progress bar,
 * and a no-data block with its animation, two labels and a retry button. dirtyFlags, guarded by
 * the lock on this, is 1 from construction until executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class VisitingAddressReportBindingImpl extends VisitingAddressesReportBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // These follow the same order as slots 5 to 12 of the address selection binding, shifted
        // down by 3.
        VIEWS_WITH_IDS.put(R.id.rlDataStateVisitingAddressReport, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerViewVisitingAddressReport, 3);
        VIEWS_WITH_IDS.put(R.id.progressBarLoadMoreVisitingAddressReport, 4);
        VIEWS_WITH_IDS.put(R.id.llNoDataStateVisitingAddressReport, 5);
        VIEWS_WITH_IDS.put(R.id.lottieAnimationVisitingAddressReport, 6);
        VIEWS_WITH_IDS.put(R.id.labelDataStatusVisitingAddressReport, 7);
        VIEWS_WITH_IDS.put(R.id.labelMsgDataStatusVisitingAddressReport, 8);
        VIEWS_WITH_IDS.put(R.id.btnTryAgainVisitingAddressReport, 9);
    }

    public VisitingAddressReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 10 slots, numbered 0 to 9, and every one is passed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }
    public VisitingAddressReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the parent's order: retry button 9, labels 7 and 8, no-data block 5,
        // animation 6, progress bar 4, list 3, container 2, shimmer 1 and root 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tags of the two tag-found views, slots 1 and 0; the next lines attach this
        // binding to root and leave a rebind pending.
        this.shimmerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Sets the same single bit as markDirty.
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
