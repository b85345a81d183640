/*
 * Binds the visit address layout, whose CoordinatorLayout root holds two shimmer layouts, an
 * address details section with status, title, address and time texts, check-in and check-out
 * buttons, four navigation rows, a colleague list and a details button. mapBindings fills a
 * 24-slot array from the id map. The second constructor casts the slots into
 * VisitAddressFragmentBinding's constructor, clears the tags of the root and both shimmer layouts,
 * and tags the root with this binding. The layout has no variables or observed fields, so each
 * pass only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class VisitAddressBindingImpl extends VisitAddressFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 23, while slots 1 and 2 hold the two ShimmerFrameLayouts, which this
        // map does not list and whose tags the constructor clears. The size 24 passed to
        // mapBindings is one past slot 23, so a new id needs slot 24 and a size of 25.
        sViewsWithIds.put(R.id.llDataStateAddressDetails, 3);
        sViewsWithIds.put(R.id.labelVisitingAddressStatus, 4);
        sViewsWithIds.put(R.id.labelVisitingAddressTitle, 5);
        sViewsWithIds.put(R.id.labelVisitingAddress, 6);
        sViewsWithIds.put(R.id.labelVisitingAddressTime, 7);
        sViewsWithIds.put(R.id.labelDataStatusVisitAddress, 8);
        sViewsWithIds.put(R.id.btnHandleCheckIn, 9);
        sViewsWithIds.put(R.id.rlCheckout, 10);
        sViewsWithIds.put(R.id.llAddressActions, 11);
        sViewsWithIds.put(R.id.rlNavigateToUploadedImageList, 12);
        sViewsWithIds.put(R.id.imgViewUploadImage, 13);
        sViewsWithIds.put(R.id.rlNavigateToUploadedSampleList, 14);
        sViewsWithIds.put(R.id.imgViewUploadSample, 15);
        sViewsWithIds.put(R.id.rlNavigateToUploadedPPMList, 16);
        sViewsWithIds.put(R.id.imgViewUploadPpm, 17);
        sViewsWithIds.put(R.id.rlNavigateToUploadedGiftList, 18);
        sViewsWithIds.put(R.id.imgViewUploadGift, 19);
        sViewsWithIds.put(R.id.llTagColegue, 20);
        sViewsWithIds.put(R.id.recyclerViewColleagues, 21);
        sViewsWithIds.put(R.id.btnHandleCheckOut, 22);
        sViewsWithIds.put(R.id.btnGoDcrDetails, 23);
    }
    // views
    public final CoordinatorLayout rootView;

    public VisitAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    public VisitAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Slot 23 goes first,
        // then slots 9 and 22 for the other two Buttons, and the shimmer slots 2 and 1 come last.
        // Many adjacent arguments share a type, such as the seven TextView casts running from slot
        // 17 to slot 5. A reordering among them would compile and run while handing each view to
        // the wrong parameter.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        // shimmerCheckInOut and shimmerAddressDetails are superclass fields, and they are read
        // here only after super() has returned.
        this.shimmerCheckInOut.setTag(null);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.shimmerAddressDetails.setTag(null);
        setRootTag(root);
        // This comes last so that requestRebind() sees every field assigned.
        initialize();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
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

    public void initialize() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
