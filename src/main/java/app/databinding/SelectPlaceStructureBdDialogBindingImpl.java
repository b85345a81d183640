/*
 * Builds the Bangladesh place-picker dialog binding. mapBindings fills thirteen slots: the root at
 * 0, a tag-found view at 1 and eleven ids at 2 to 12. The second constructor passes them to the
 * parent in its parameter order, and the RelativeLayout root is kept locally. Construction ends
 * with markAllDirty. Since the layout binds nothing, each later rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class SelectPlaceStructureBdDialogBindingImpl extends SelectPlaceStructureBdDialogBinding {

    /**
     * Ids fill slots 2 to 12. Slot 1 has no entry, so mapBindings takes it from a view tag, and
     * the constructor casts it to ShimmerFrameLayout.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.rlDataStateSelectPlace,2);
        viewIdIndexes.put(R.id.imgBtnCloseDialog,3);
        viewIdIndexes.put(R.id.spinnerDivision,4);
        viewIdIndexes.put(R.id.spinnerDistrict,5);
        viewIdIndexes.put(R.id.spinnerThana,6);
        viewIdIndexes.put(R.id.btnSubmitThana,7);
        viewIdIndexes.put(R.id.llNoDataStateSelectPlace,8);
        viewIdIndexes.put(R.id.lottieNoDataStateSelectPlace,9);
        viewIdIndexes.put(R.id.labelTitleNoDataStateSelectPlace,10);
        viewIdIndexes.put(R.id.labelMessageNoDataStateSelectPlace,11);
        viewIdIndexes.put(R.id.btnTryAgainSelectPlace,12);
    }
    public final android.widget.RelativeLayout rootLayout;
    /**
     * All bits set at first; markAllDirty in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public SelectPlaceStructureBdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root) {
        // Thirteen slots, one above the highest index 12 used for btnTryAgainSelectPlace.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
        , null, viewIdIndexes));
    }
    public SelectPlaceStructureBdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
    , View root
    , Object[] bindings) {
        // spinnerDivision sits in slot 4 and spinnerDistrict in slot 5. The parent takes
        // districtSpinner first, so slot 5 is passed before slot 4. This pairing must be kept if
        // either id moves.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[6]
            );
        // Kept only here, so code holding the parent type cannot reach the root through a field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The shimmer view was located by its tag rather than an id, so that tag is cleared like
        // the root's.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled rebind starts from a fully built
        // binding.
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only resets the flag.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same value as markAllDirty, so the two calls have the same effect.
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
        // Always false; no observable is registered.
        return false;
    }
}
