/*
 * Holds references to the fourteen views of the login layout and creates bindings by inflating
 * R.layout.login_fragment. The views make up two entry groups, one for the phone number and one
 * for the pin, plus buttons, progress bars and error labels. inflate supplies the default binding
 * component to inflateWithComponent, which delegates to ViewDataBinding.inflateInternal. The
 * concrete binding built there stores the found views through this class's constructor in final
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

/**
 * Binding class for Login fragment layout.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {

    /**
     * Three Buttons come first. Their order, like that of every group below, must match the
     * constructor's parameters, since same-typed views can trade places without a cast error.
     */
    @NonNull
    public final Button askPinButton;
    @NonNull
    public final Button sendAgainButton;
    @NonNull
    public final Button submitPinButton;
    /**
     * Both inputs are EditTexts. Like the Buttons, they are TextView subclasses, so they would
     * also pass a cast to the TextView parameters further down.
     */
    @NonNull
    public final EditText phoneNumberInput;
    @NonNull
    public final EditText pinInput;
    @NonNull
    public final LinearLayout phoneEntryLayout;
    @NonNull
    public final LinearLayout pinEntryLayout;
    /**
     * Three ProgressBars in a row: login, resend pin and resend pin status. A swap among them
     * passes every cast and would drive the wrong bar.
     */
    @NonNull
    public final ProgressBar loginProgressBar;
    @NonNull
    public final ProgressBar resendPinProgressBar;
    @NonNull
    public final ProgressBar resendPinStatusProgressBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView phoneErrorLabel;
    @NonNull
    public final TextView pinErrorLabel;
    @NonNull
    public final TextView resendCodeLabel;

    /**
     * Copies each argument into its field without checks. _localFieldCount goes to
     * ViewDataBinding, and LoginFragmentBindingImpl passes 0.
     */
    public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button askPinButton,
                                   Button sendAgainButton,
                                   Button submitPinButton,
                                   EditText phoneNumberInput,
                                   EditText pinInput,
                                   LinearLayout phoneEntryLayout,
                                   LinearLayout pinEntryLayout,
                                   ProgressBar loginProgressBar,
                                   ProgressBar resendPinProgressBar,
                                   ProgressBar resendPinStatusProgressBar,
                                   NestedScrollView scrollView,
                                   TextView phoneErrorLabel,
                                   TextView pinErrorLabel,
                                   TextView resendCodeLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.askPinButton = askPinButton;
        this.sendAgainButton = sendAgainButton;
        this.submitPinButton = submitPinButton;
        this.phoneNumberInput = phoneNumberInput;
        this.pinInput = pinInput;
        this.phoneEntryLayout = phoneEntryLayout;
        this.pinEntryLayout = pinEntryLayout;
        this.loginProgressBar = loginProgressBar;
        this.resendPinProgressBar = resendPinProgressBar;
        this.resendPinStatusProgressBar = resendPinStatusProgressBar;
        this.scrollView = scrollView;
        this.phoneErrorLabel = phoneErrorLabel;
        this.pinErrorLabel = pinErrorLabel;
        this.resendCodeLabel = resendCodeLabel;
    }

    /**
     * Inflate a binding for login fragment.
     *
     * @param inflater the layout inflater
     * @param parent   the parent view group
     * @param attach   {@code true} if inflated layout should be attached to the parent
     *                 {@code false} otherwise
     * @return a new instance of {@link LoginFragmentBinding}
     */
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attach) {
        // getDefaultComponent returns the component last set with
        // DataBindingUtil.setDefaultComponent, or null when none was set, and inflation works with
        // either.
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attach,
                                                            @Nullable Object component) {
        // Inflates the layout into parent, attaching it only when attach is true, and returns the
        // binding created for that layout, typed as this class.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.login_fragment,
                parent,
                attach,
                component
        );
    }
}
