/*
 * Builds the concrete binding for the address list layout and tracks whether a rebind is pending.
 * The two-argument constructor runs mapBindings to collect the layout's views into a ten-slot
 * array, and the array constructor casts each slot to the type the base constructor expects.
 * Pending state is one flag field, read and written under the instance lock: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings tests it. The layout has no variables, so
 * executeBindings writes nothing to the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public class AddressListFragmentBindingImpl extends AddressListFragmentBinding {

    /**
     * Maps view ids to slots 2 through 9 of the bindings array. Slot 0 is the root and slot 1 is
     * the shimmer view; neither is listed, so mapBindings finds those two by their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshAddressList, 2);
        sViewsWithIds.put(R.id.recyclerViewAddressList, 3);
        sViewsWithIds.put(R.id.progressBarLoadMoreAddressList, 4);
        sViewsWithIds.put(R.id.llNoDataStateAddressList, 5);
        sViewsWithIds.put(R.id.lottieAnimationAddressList, 6);
        sViewsWithIds.put(R.id.labelNoDataStateTitleAddressList, 7);
        sViewsWithIds.put(R.id.labelNoDataStateMessageAddressList, 8);
        sViewsWithIds.put(R.id.labelNoDataStateBtnAddressList, 9);
    }
    // views
    public final RelativeLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AddressListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public AddressListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the base constructor's parameter order. The TextViews at 8 and 7 would
        // accept each other's slot, or the Button's, without a cast error.
        super(bindingComponent, root, 0, (Button) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (LottieAnimationView) bindings[6]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[3]
                , (ShimmerFrameLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to find these two views; setRootTag then tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the flags to 0, so hasPendingBindings() reports false.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the same lock used by invalidateAll and executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
