/*
 * Maps the views of an approve-plan list screen into ApprovePlanFragmentBinding: a
 * swipe-to-refresh root, a shimmer placeholder, a list with a load-more progress bar and a no-data
 * state with a retry button. mapBindings fills a 10-slot array, and the constructor passes the
 * slots to the parent in its parameter order. It then clears the tags of the two views missing
 * from the id table and registers the binding. No expressions are bound, so executeBindings only
 * clears the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class ApprovePlanAddressesBindingImpl extends ApprovePlanFragmentBinding {

    /**
     * Slots 0 and 1 are not in this table: they hold the SwipeRefreshLayout root and the shimmer
     * view, whose tags the constructor resets.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.rlDataStateApprovePlanAddresses, 2);
        viewIndexById.put(R.id.recyclerViewApprovePlanAddresses, 3);
        viewIndexById.put(R.id.progressBarLoadMoreApprovePlanAddresses, 4);
        viewIndexById.put(R.id.llNoDataStateApprovePlanAddresses, 5);
        viewIndexById.put(R.id.lottieAnimationApprovePlanAddresses, 6);
        viewIndexById.put(R.id.labelTitleDataStatusApprovePlanAddresses, 7);
        viewIndexById.put(R.id.labelMsgDataStatusApprovePlanAddresses, 8);
        viewIndexById.put(R.id.btnTryAgainApprovePlanAddresses, 9);
    }

    /**
     * Starts at -1 (all bits set), so a pass counts as pending from creation; all access is under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public ApprovePlanAddressesBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        // 10 slots cover indices 0 to 9; the highest, 9, is the retry button.
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 10, null, viewIndexById));
    }

    public ApprovePlanAddressesBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The root itself (slot 0) goes to the parent as a SwipeRefreshLayout, so no separate root
        // field is kept; the cast throws ClassCastException if the layout root is another type.
        // Slots 7 and 8 are both TextView, so their order cannot be checked by the compiler.
        super(_bindingComponent, root, 0
                ,(Button) bindings[9]
                ,(TextView) bindings[7]
                ,(TextView) bindings[8]
                ,(LinearLayout) bindings[5]
                ,(LottieAnimationView) bindings[6]
                ,(ProgressBar) bindings[4]
                ,(RecyclerView) bindings[3]
                ,(RelativeLayout) bindings[2]
                ,(ShimmerFrameLayout) bindings[1]
                ,(SwipeRefreshLayout) bindings[0]
        );

        this.shimmerLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);

        setRootTag(root);
        // Runs last, so the first requested pass sees every field set.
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

    /**
     * Called by the constructor; it has the same effect as invalidateAll().
     */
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
