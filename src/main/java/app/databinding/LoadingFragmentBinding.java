/*
 * Gives typed, final references to seven views of R.layout.loading_fragment: a loading layout, an
 * app icon, a data-status layout, a Lottie animation, title and message labels, and a button. The
 * inflate methods go through ViewDataBinding.inflateInternal. LoadingFragmentBindingImpl supplies
 * these views by position and keeps the root view in a field of its own. Nothing here changes
 * visibility or text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velravan.hr.R;

public abstract class LoadingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final Button btnHandleDataStatus;
    @NonNull
    public final TextView labelDataStatusMessage;
    @NonNull
    public final TextView labelDataStatusTitle;
    @NonNull
    public final LinearLayout dataStatusLayout;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final RelativeLayout loadingLayout;

    /**
     * The order is positional: LoadingFragmentBindingImpl passes slots 2, 7, 6, 5, 3, 4 and 1 in
     * turn. Exchanging the two TextView parameters would compile yet swap labelDataStatusMessage
     * and labelDataStatusTitle.
     */
    public LoadingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView appIcon, Button btnHandleDataStatus, TextView labelDataStatusMessage, TextView labelDataStatusTitle,
                                  LinearLayout dataStatusLayout, LottieAnimationView lottieAnimation,
                                  RelativeLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.btnHandleDataStatus = btnHandleDataStatus;
        this.labelDataStatusMessage = labelDataStatusMessage;
        this.labelDataStatusTitle = labelDataStatusTitle;
        this.dataStatusLayout = dataStatusLayout;
        this.lottieAnimation = lottieAnimation;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates loading_fragment under root, attaches it only if attachToRoot
        // is true, and casts the generated binding to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.loading_fragment, root, attachToRoot, component);
    }
}
