/*
 * Concrete binding for the employee list layout. viewIdMap puts eight view ids in slots 2 through
 * 9, mapBindings fills a 10-slot array, and the second constructor casts the slots into
 * EmployeeListFragmentBinding's parameters. Slot 0 is the SwipeRefreshLayout that forms the root,
 * and slot 1 is the shimmer layout; both are found by tag. With no variables or observed fields,
 * the dirty flag only records whether executeBindings has run since the last markDirty or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class EmployeeListFragmentBindingImpl extends EmployeeListFragmentBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlDataStateEmployeeList, 2);
        viewIdMap.put(R.id.recyclerViewEmployeeList, 3);
        viewIdMap.put(R.id.progressBarLoadMoreEmployees, 4);
        viewIdMap.put(R.id.llNoDataStateEmployeeList, 5);
        viewIdMap.put(R.id.lottieAnimationEmployeeList, 6);
        viewIdMap.put(R.id.labelDataStatusEmployeeList, 7);
        viewIdMap.put(R.id.labelMsgDataStatusEmployeeList, 8);
        viewIdMap.put(R.id.btnTryAgainEmployeeList, 9);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings()
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public EmployeeListFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is the highest slot in viewIdMap, 9, plus one, so a new id needs this count raised
        // with it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    public EmployeeListFragmentBindingImpl(
            DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A wrong cast fails here with ClassCastException. For example, slot 4 must hold a
        // ProgressBar and slot 0 a SwipeRefreshLayout.
        super(
                bindingComponent,
                view,
                0,
                (Button) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (LinearLayout) bindings[5],
                (LottieAnimationView) bindings[6],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[3],
                (RelativeLayout) bindings[2],
                (ShimmerFrameLayout) bindings[1],
                (SwipeRefreshLayout) bindings[0]
        );

        // These two views were located by their binding tags. Setting the tags to null removes
        // those markers now that the references are held.
        this.shimmerLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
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
        // The flag is written under the lock, while requestRebind runs outside it.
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
