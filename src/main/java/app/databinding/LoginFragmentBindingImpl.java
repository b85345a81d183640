/*
 * Builds the concrete binding for the login layout and tracks a pending-rebind flag. mapBindings
 * gathers fifteen views, and the array constructor hands slots 1 to 14 to the base constructor in
 * its parameter order. The root RelativeLayout at slot 0 is kept in a field of its own. The flag
 * is read and written only under the instance lock, and executeBindings just clears it because the
 * layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.velravan.hr.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    /**
     * Every slot from 1 to 14 is assigned by view id; only slot 0, the root RelativeLayout, is
     * found by tag through mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewLogin, 1);
        sViewsWithIds.put(R.id.llPhoneEntry, 2);
        sViewsWithIds.put(R.id.etPhoneNumberForPin, 3);
        sViewsWithIds.put(R.id.btnAskForPinNumber, 4);
        sViewsWithIds.put(R.id.tvErrorMessagePhoneEntry, 5);
        sViewsWithIds.put(R.id.llPinEntry, 6);
        sViewsWithIds.put(R.id.etPinForLogin, 7);
        sViewsWithIds.put(R.id.tvResendCode, 8);
        sViewsWithIds.put(R.id.progressBarResendPinStatus, 9);
        sViewsWithIds.put(R.id.btnSendAgain, 10);
        sViewsWithIds.put(R.id.progressBarResendPin, 11);
        sViewsWithIds.put(R.id.btnSubmitForPinNumber, 12);
        sViewsWithIds.put(R.id.tvErrorMessagePinEntry, 13);
        sViewsWithIds.put(R.id.progressBarLogin, 14);
    }
    // views
    public final RelativeLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 is the first
        // Button and slot 10 the second. The three ProgressBars (14, 11, 9) and the three
        // TextViews (5, 13, 8) could trade slots without a cast failing.
        super(bindingComponent, root, 0, (Button) bindings[4]
                , (Button) bindings[10]
                , (Button) bindings[12]
                , (EditText) bindings[3]
                , (EditText) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[14]
                , (ProgressBar) bindings[11]
                , (ProgressBar) bindings[9]
                , (NestedScrollView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings matched on the root; setRootTag then stores this binding on
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Requests a rebind; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Clears all flags under the lock, so hasPendingBindings() returns false afterwards.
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
