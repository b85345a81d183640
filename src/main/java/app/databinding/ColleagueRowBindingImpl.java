/*
 * Builds the colleague row binding from an inflated view. mapBindings fills an eight-slot array
 * using the id-to-slot map, with the LinearLayout root in slot 0. The second constructor casts the
 * slots into the superclass constructor, clears the root's tag, tags the root with this binding
 * and calls initialize(). The layout has no variables, so executeBindings() only clears
 * mDirtyFlags, and hasPendingBindings() reports true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public class ColleagueRowBindingImpl extends ColleagueRowBinding  {

    /**
     * Seven ids take slots 1 to 7, and the array size of 8 passed to mapBindings is the highest
     * slot plus one. Adding a view therefore means adding an entry here and raising that size.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlColleagueThumbnail, 1);
        sViewsWithIds.put(R.id.imageViewColleagueThumbnail, 2);
        sViewsWithIds.put(R.id.imageViewColleagueOnlineState, 3);
        sViewsWithIds.put(R.id.tvColleagueName, 4);
        sViewsWithIds.put(R.id.tvColleagueTagState, 5);
        sViewsWithIds.put(R.id.imgViewIconTagState, 6);
        sViewsWithIds.put(R.id.dividerColleagueList, 7);
    }
    // views
    public final LinearLayout rootView;

    public ColleagueRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ColleagueRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, slot
        // 7, the divider, comes first, and slot 1, the thumbnail RelativeLayout, comes fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
