/*
 * Maps the notice board layout into NoticeBoardFragmentBinding. mapBindings fills ten slots: the
 * RelativeLayout root at 0, the shimmer view at 1 and the id-table views at 2 to 9. The
 * constructor passes these to the parent in its parameter order, keeps the root separately, clears
 * the two tags and registers the binding. No expressions are bound, so the dirty word only marks a
 * pending pass.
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

public class NoticeBoardFragmentBindingImpl extends NoticeBoardFragmentBinding {

    /**
     * Slot 9, which the constructor passes as the retry Button, comes from the
     * labelNoDataStateBtnNoticeBoard id. The view with that id must be a Button or the cast fails.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.swipeRefreshNoticeBoard, 2);
        viewIndexById.put(R.id.recyclerViewNoticeBoard, 3);
        viewIndexById.put(R.id.progressBarLoadMoreNoticeBoard, 4);
        viewIndexById.put(R.id.llNoDataStateNoticeBoard, 5);
        viewIndexById.put(R.id.lottieAnimationNoticeBoard, 6);
        viewIndexById.put(R.id.labelNoDataStateTitleNoticeBoard, 7);
        viewIndexById.put(R.id.labelNoDataStateMessageNoticeBoard, 8);
        viewIndexById.put(R.id.labelNoDataStateBtnNoticeBoard, 9);
    }
    public final RelativeLayout rootLayout;

    /**
     * -1 marks a pass as pending from creation; it is read and written only under
     * synchronized(this).
     */
    public long dirtyFlags = -1;

    public NoticeBoardFragmentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View view) {
        this(_bindingComponent, view, ViewDataBinding.mapBindings(_bindingComponent, view, 10, null, viewIndexById));
    }

    public NoticeBoardFragmentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slots are not in ascending order here: 9, 8, 7, 5, 6, 4, 3, 1, 2 follows the parent
        // parameters. Slot 8 (the message id) goes to messageLabel and slot 7 (the title id) to
        // titleLabel.
        super(_bindingComponent, root, 0
                ,(Button) bindings[9]
                ,(TextView) bindings[8]
                ,(TextView) bindings[7]
                ,(LinearLayout) bindings[5]
                ,(LottieAnimationView) bindings[6]
                ,(ProgressBar) bindings[4]
                ,(RecyclerView) bindings[3]
                ,(ShimmerFrameLayout) bindings[1]
                ,(SwipeRefreshLayout) bindings[2]
        );

        // The root is a RelativeLayout here, and the SwipeRefreshLayout sits below it in slot 2;
        // the cast fails for any other root type.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);

        setRootTag(root);
        // Last step, so the pending pass starts on a fully built binding.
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
