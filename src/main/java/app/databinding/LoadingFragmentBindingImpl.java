/*
 * Concrete binding for the loading layout. viewIdMap puts seven view ids in slots 1 through 7,
 * mapBindings fills an eight-slot array, and the constructor casts those slots into
 * LoadingFragmentBinding's parameters. Only slot 0, the RelativeLayout root, is found by tag, and
 * it is kept in this class's rootLayout field. With no variables or observed fields,
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velravan.hr.R;

public class LoadingFragmentBindingImpl extends LoadingFragmentBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is mapped by id here, so the root in slot 0 is the only view that relies on a
        // layout tag.
        viewIdMap.put(R.id.rlLoading, 1);
        viewIdMap.put(R.id.appIcon, 2);
        viewIdMap.put(R.id.llDataStatusLoadingPage, 3);
        viewIdMap.put(R.id.lottieAnimationLoadingPage, 4);
        viewIdMap.put(R.id.labelLoadingPageDataStatusTitle, 5);
        viewIdMap.put(R.id.labelLoadingPageDataStatusMessage, 6);
        viewIdMap.put(R.id.btnHandleDataStatusLoadingPage, 7);
    }

    // holder fields assigned within the constructor
    @NonNull
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public LoadingFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the highest index, 7, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    public LoadingFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view found in that slot. For example, slot 1 (rlLoading) must
        // be a RelativeLayout and slot 4 a LottieAnimationView.
        super(bindingComponent, view, 0,
                (ImageView) bindings[2], (Button) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5], (LinearLayout) bindings[3], (LottieAnimationView) bindings[4],
                (RelativeLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        // setRootTag ties this binding to the root view, so DataBindingUtil.getBinding can return
        // it.
        setRootTag(view);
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
        // 1 marks everything for rebinding. executeBindings() later resets it to 0.
        synchronized (this) {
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
