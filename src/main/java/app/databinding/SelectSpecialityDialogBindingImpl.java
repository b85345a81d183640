/*
 * Builds the select-speciality dialog binding from its inflated RelativeLayout root. The first
 * constructor asks mapBindings for a ten-slot array built from the id map. The second casts the
 * slots into SelectSpecialityDialogBinding's constructor, clears the tags of the root and the
 * shimmer layout, tags the root with this binding and calls initialize() last, once every field is
 * set. The layout has no variables, so executeBindings() only resets mDirtyFlags, and
 * invalidateAll() just sets one bit and asks for another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class SelectSpecialityDialogBindingImpl extends SelectSpecialityDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids cover slots 2 to 9, so the shimmer layout in slot 1 is not found through this map.
        // Its tag is cleared in the constructor, as the root's is. The size 10 below is one past
        // slot 9.
        sViewsWithIds.put(R.id.rlDataStateSelectSpeciality, 2);
        sViewsWithIds.put(R.id.imgBtnCloseDialog, 3);
        sViewsWithIds.put(R.id.recyclerViewSpecialities, 4);
        sViewsWithIds.put(R.id.llNoDataStateSelectSpeciality, 5);
        sViewsWithIds.put(R.id.lottieNoDataStateSelectSpeciality, 6);
        sViewsWithIds.put(R.id.labelTitleNoDataStateSelectSpeciality, 7);
        sViewsWithIds.put(R.id.labelMessageNoDataStateSelectSpeciality, 8);
        sViewsWithIds.put(R.id.btnTryAgainSelectSpeciality, 9);
    }
    // views
    public final RelativeLayout rootView;

    public SelectSpecialityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public SelectSpecialityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As a worked order, slot 9 (the retry button) is the first view argument and slot 1 (the
        // shimmer layout) is the last. This matches the superclass's alphabetical parameters
        // rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.shimmerLayoutSpeciality.setTag(null);
        setRootTag(root);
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
        // This sets a single bit, so hasPendingBindings() returns true until executeBindings()
        // clears it.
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
