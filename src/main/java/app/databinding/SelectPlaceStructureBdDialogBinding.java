/*
 * Holds typed references to the twelve views of dialog_select_place_structure_bd. These cover
 * three Spinners with a submit button, a close image, a shimmer view, a data-state layout, and a
 * no-data group with a Lottie animation, two labels and a try-again button. The static inflate
 * pair builds the layout and returns it as this abstract type. The argument order a subclass
 * passes decides which inflated view each field receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class SelectPlaceStructureBdDialogBinding extends ViewDataBinding {

    public final Button btnSubmitThana;
    public final Button btnTryAgainSelectPlace;
    public final ImageView closeDialogImage;
    public final TextView labelMessageNoDataText;
    public final TextView labelTitleNoDataText;
    public final LinearLayout noDataStateLayout;
    public final LottieAnimationView lottieNoDataState;
    public final RelativeLayout dataStateLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final Spinner districtSpinner;
    public final Spinner divisionSpinner;
    public final Spinner thanaSpinner;

    /**
     * The three Spinners and the two label TextViews share types, so a swapped pair compiles and
     * runs but drives the wrong view. For example, districtSpinner might end up holding the
     * division spinner.
     */
    public SelectPlaceStructureBdDialogBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnSubmitThana
        , Button btnTryAgainSelectPlace
        , ImageView closeDialogImage
        , TextView labelMessageNoDataText
        , TextView labelTitleNoDataText
        , LinearLayout noDataStateLayout
        , LottieAnimationView lottieNoDataState
        , RelativeLayout dataStateLayout
        , ShimmerFrameLayout shimmerLayout
        , Spinner districtSpinner
        , Spinner divisionSpinner
        , Spinner thanaSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmitThana = btnSubmitThana;
        this.btnTryAgainSelectPlace = btnTryAgainSelectPlace;
        this.closeDialogImage = closeDialogImage;
        this.labelMessageNoDataText = labelMessageNoDataText;
        this.labelTitleNoDataText = labelTitleNoDataText;
        this.noDataStateLayout = noDataStateLayout;
        this.lottieNoDataState = lottieNoDataState;
        this.dataStateLayout = dataStateLayout;
        this.shimmerLayout = shimmerLayout;
        this.districtSpinner = districtSpinner;
        this.divisionSpinner = divisionSpinner;
        this.thanaSpinner = thanaSpinner;
    }

    /**
     * Fills in the default binding component and defers to the four-argument overload.
     */
    public static SelectPlaceStructureBdDialogBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static SelectPlaceStructureBdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates dialog_select_place_structure_bd and returns it typed as this class, so callers
        // reach the twelve fields without a cast.
        return inflateInternal(inflater, R.layout.dialog_select_place_structure_bd, root, attachToRoot, bindingComponent
        )
        ;
    }
}
