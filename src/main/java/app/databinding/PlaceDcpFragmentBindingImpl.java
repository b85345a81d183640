/*
 * Builds a PlaceDcpFragmentBinding from an inflated view tree through an eleven-slot array. Nine
 * views are found by id into slots 2 to 10; slot 0 is the root RelativeLayout that becomes
 * rlDcpList, and slot 1 is the ShimmerFrameLayout. After reordering the slots for the base
 * constructor, the constructor clears those two views' tags, registers the binding on the root and
 * marks it dirty. With no variables, the binding methods only set, clear and test mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class PlaceDcpFragmentBindingImpl extends PlaceDcpFragmentBinding {

    /**
     * View ids carry a PlaceDCP suffix that the fields lack. For example,
     * R.id.llNoDataStatePlaceDCP maps to slot 6 and becomes llNoDataState.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.rlDataStatePlaceDCP, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerViewDCPAddresses, 3);
        VIEWS_WITH_IDS.put(R.id.cardViewCreateDCP, 4);
        VIEWS_WITH_IDS.put(R.id.btnCreateNewDcp, 5);
        VIEWS_WITH_IDS.put(R.id.llNoDataStatePlaceDCP, 6);
        VIEWS_WITH_IDS.put(R.id.lottieAnimationPlaceDCP, 7);
        VIEWS_WITH_IDS.put(R.id.labelNoDataStatePlaceDCP, 8);
        VIEWS_WITH_IDS.put(R.id.labelMsgDataStatePlaceDCP, 9);
        VIEWS_WITH_IDS.put(R.id.btnTryAgainPlaceDCP, 10);
    }
    public long mDirtyFlags = -1L;

    public PlaceDcpFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }
    public PlaceDcpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the base's rlDcpList argument, so this class needs no
        // separate rootLayout field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.rlDcpList.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * There is nothing to write to the views, so this only clears the flag, after which
     * hasPendingBindings returns false.
     */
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
