/*
 * Binds a card layout holding four text views to the fields of UploadedItemRowBinding. VIEW_IDS
 * puts the views in slots 1 to 4 of a five-slot array, with the CardView root in slot 0. The
 * constructor hands the views to the parent, records the binding on the root and marks it dirty,
 * and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velravan.hr.R;

public class SampleCardBindingImpl extends UploadedItemRowBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.label1, 1);
        VIEW_IDS.put(R.id.labelSampleName, 2);
        VIEW_IDS.put(R.id.label2, 3);
        VIEW_IDS.put(R.id.labelSampleQuantity, 4);
    }
    /**
     * Root CardView, taken from slot 0.
     */
    public final CardView rootCard;
    public long dirtyFlags = -1L;

    public SampleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public SampleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is slot 3 (R.id.label2) and the third is slot 2
        // (R.id.labelSampleName). The parent's parameter order, not slot order, decides the
        // sequence.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings() true until the library runs executeBindings().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * Returns false because no observable field is tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
