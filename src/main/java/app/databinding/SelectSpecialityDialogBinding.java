/*
 * Holds final references to the nine views of the select-speciality dialog layout and inflates
 * that layout into a binding. The views are a retry button, a close button, no-data message and
 * title texts, the no-data container with its Lottie animation, the speciality list, the
 * data-state container and a shimmer layout. The three-argument inflate() fills in the default
 * binding component and calls the four-argument form, which passes the dialog layout id to
 * inflateInternal. The subclass the library returns then assigns every field once through the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class SelectSpecialityDialogBinding extends ViewDataBinding{
    @NonNull
    public final Button btnTryAgainSelectSpeciality;
    @NonNull
    public final ImageView imgBtnCloseDialog;
    @NonNull
    public final TextView labelMessageNoDataStateSelectSpeciality;
    @NonNull
    public final TextView labelTitleNoDataStateSelectSpeciality;
    @NonNull
    public final LinearLayout llNoDataStateSelectSpeciality;
    @NonNull
    public final LottieAnimationView lottieNoDataStateSelectSpeciality;
    @NonNull
    public final RecyclerView recyclerViewSpecialities;
    @NonNull
    public final RelativeLayout rlDataStateSelectSpeciality;
    @NonNull
    public final ShimmerFrameLayout shimmerLayoutSpeciality;
    /**
     * Parameters are in alphabetical order of the field names, and a subclass must pass its slots
     * in that same order. The two TextView parameters, message then title, can be swapped without
     * any cast failing, so their order has to be checked by hand.
     */
    public SelectSpecialityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnTryAgainSelectSpeciality
        , ImageView imgBtnCloseDialog
        , TextView labelMessageNoDataStateSelectSpeciality
        , TextView labelTitleNoDataStateSelectSpeciality
        , LinearLayout llNoDataStateSelectSpeciality
        , LottieAnimationView lottieNoDataStateSelectSpeciality
        , RecyclerView recyclerViewSpecialities
        , RelativeLayout rlDataStateSelectSpeciality
        , ShimmerFrameLayout shimmerLayoutSpeciality
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgainSelectSpeciality = btnTryAgainSelectSpeciality;
        this.imgBtnCloseDialog = imgBtnCloseDialog;
        this.labelMessageNoDataStateSelectSpeciality = labelMessageNoDataStateSelectSpeciality;
        this.labelTitleNoDataStateSelectSpeciality = labelTitleNoDataStateSelectSpeciality;
        this.llNoDataStateSelectSpeciality = llNoDataStateSelectSpeciality;
        this.lottieNoDataStateSelectSpeciality = lottieNoDataStateSelectSpeciality;
        this.recyclerViewSpecialities = recyclerViewSpecialities;
        this.rlDataStateSelectSpeciality = rlDataStateSelectSpeciality;
        this.shimmerLayoutSpeciality = shimmerLayoutSpeciality;
    }

    @NonNull
    public static SelectSpecialityDialogBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This form is marked deprecated, yet the three-argument form still routes through it, passing
     * the default component.
     */
    @NonNull
    @Deprecated
    public static SelectSpecialityDialogBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_speciality, root, attachToRoot, component);
    }
}
