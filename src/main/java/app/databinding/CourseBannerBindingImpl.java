/*
 * Binding for a banner row whose four views (an image, a linear layout, a relative layout and a
 * text view) are exposed through the parent binding's fields. VIEW_IDS places them in slots 1 to 4
 * of a five-slot array, with the root in slot 0. The constructor unpacks the slots, registers the
 * binding on the root and marks it dirty, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velravan.hr.R;

public class CourseBannerBindingImpl extends CourseListRowBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlCourseBanner, 1);
        VIEW_IDS.put(R.id.imgViewCourseBanner, 2);
        VIEW_IDS.put(R.id.llCourseInfo, 3);
        VIEW_IDS.put(R.id.tvCourseTitle, 4);
    }
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public CourseBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 5 slots, one more than the highest index in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public CourseBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slot 2 (the ImageView) is passed
        // before slot 1 (the RelativeLayout).
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is updated.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
