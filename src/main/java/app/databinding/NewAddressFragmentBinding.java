/*
 * Holds references to the views of the new address form layout and creates bindings by inflating
 * R.layout.new_address_fragment. The views include text inputs, selector rows, labels, and loading
 * and no-data views. inflate passes the default binding component to inflateWithComponent, which
 * delegates to ViewDataBinding.inflateInternal. The concrete binding built there passes the found
 * views to this class's constructor, which copies each into the final field of the same name. The
 * views a binding refers to are therefore fixed once it is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

/**
 * Binding class for the views of the new address fragment layout.
 */
public abstract class NewAddressFragmentBinding extends ViewDataBinding {

    /**
     * Two Buttons open the field list, in constructor order. Button extends TextView, so either
     * one would also pass a cast into any of the TextView parameters further down.
     */
    @NonNull
    public final Button btnTryAgainNewAddress;
    @NonNull
    public final Button btnUpdateAddress;
    /**
     * The nine EditTexts run from etAddressDoctorDegree to etDoctorAddressPhy4P, in the same order
     * as their parameters. They are TextView subclasses too, which widens the set of views that
     * fit a TextView slot.
     */
    @NonNull
    public final EditText etAddressDoctorDegree;
    @NonNull
    public final EditText etAddressDoctorDesignation;
    @NonNull
    public final EditText etAddressDoctorEmail;
    @NonNull
    public final EditText etAddressDoctorMonthlyPracticingDay;
    @NonNull
    public final EditText etAddressDoctorName;
    @NonNull
    public final EditText etAddressDoctorPhone;
    @NonNull
    public final EditText etAddressDoctorPtsPerDay;
    @NonNull
    public final EditText etDoctorAddress;
    @NonNull
    public final EditText etDoctorAddressPhy4P;
    /**
     * LottieAnimationView is an ImageView subclass. The animation view below would therefore pass
     * a cast into any of these three ImageView parameters, and a swap with one of them would not
     * fail at construction.
     */
    @NonNull
    public final ImageView imgViewDoctorVisitingCard;
    @NonNull
    public final ImageView imgViewIconDoctorSpeciality;
    @NonNull
    public final ImageView imgViewIconDoctorThana;
    /**
     * These two TextViews stand apart from the thirteen further down: in the constructor they come
     * between the ImageViews and the LinearLayouts. A TextView argument therefore has fifteen
     * possible positions, not thirteen.
     */
    @NonNull
    public final TextView labelMessageNoDataStateNewAddress;
    @NonNull
    public final TextView labelTitleNoDataStateNewAddress;
    /**
     * Three LinearLayouts; only their order ties each argument to llError, llNoDataStateNewAddress
     * or llPlace.
     */
    @NonNull
    public final LinearLayout llError;
    @NonNull
    public final LinearLayout llNoDataStateNewAddress;
    @NonNull
    public final LinearLayout llPlace;
    /**
     * progressBar and recyclerView have types found nowhere else in the list and unrelated to the
     * other parameter types, so a misplaced argument for either fails the caller's cast.
     * animationView does not get that protection, as noted for the ImageViews.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nine RelativeLayouts follow. ShimmerFrameLayout and NestedScrollView are FrameLayout
     * subclasses rather than RelativeLayouts, so neither can slip into one of these slots
     * unnoticed; only a swap among the nine themselves goes unchecked.
     */
    @NonNull
    public final RelativeLayout rlDataStateNewAddress;
    @NonNull
    public final RelativeLayout rlNewAddressSubmit;
    @NonNull
    public final RelativeLayout rlSelectDateOfBirth;
    @NonNull
    public final RelativeLayout rlSelectGender;
    @NonNull
    public final RelativeLayout rlSelectPlace;
    @NonNull
    public final RelativeLayout rlSelectReligion;
    @NonNull
    public final RelativeLayout rlSelectSpeciality;
    @NonNull
    public final RelativeLayout rlSelectTerritory;
    @NonNull
    public final RelativeLayout rlUploadVisitingCard;
    /**
     * shimmerLayout and scrollView descend from FrameLayout through separate classes, so neither
     * passes a cast to the other's type and a swap between them fails at construction.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Thirteen TextViews follow. As with the containers, a reordering here would compile and
     * bind the wrong label.
     */
    @NonNull
    public final TextView tvAddressDoctorDateOfBirth;
    /**
     * Together with tvAddressDoctorDateOfBirth above, five tvAddressDoctor fields lead the run.
     * tvErrorDoctorEdit, five tvLabel fields, tvSelectPlace and tvVisitingCard follow, and the
     * constructor's last parameters keep this same sequence.
     */
    @NonNull
    public final TextView tvAddressDoctorGender;
    @NonNull
    public final TextView tvAddressDoctorPlace;
    @NonNull
    public final TextView tvAddressDoctorReligion;
    @NonNull
    public final TextView tvAddressDoctorSpeciality;
    @NonNull
    public final TextView tvErrorDoctorEdit;
    @NonNull
    public final TextView tvLabelDoctorGender;
    @NonNull
    public final TextView tvLabelDoctorReligion;
    @NonNull
    public final TextView tvLabelDoctorSpeciality;
    @NonNull
    public final TextView tvLabelDoctorThana;
    @NonNull
    public final TextView tvLabelTerritory;
    @NonNull
    public final TextView tvSelectPlace;
    @NonNull
    public final TextView tvVisitingCard;

    /**
     * All 45 views are bound by position. Runs of the same type (nine EditTexts, nine
     * RelativeLayouts, thirteen TextViews) mean a misordered argument is not caught by the
     * compiler or by a cast. Add a view by inserting it at the same position here, in the field
     * list, and in whatever calls this.
     */
    public NewAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btnTryAgainNewAddress,
                                         Button btnUpdateAddress,
                                         EditText etAddressDoctorDegree,
                                         EditText etAddressDoctorDesignation,
                                         EditText etAddressDoctorEmail,
                                         EditText etAddressDoctorMonthlyPracticingDay,
                                         EditText etAddressDoctorName,
                                         EditText etAddressDoctorPhone,
                                         EditText etAddressDoctorPtsPerDay,
                                         EditText etDoctorAddress,
                                         EditText etDoctorAddressPhy4P,
                                         ImageView imgViewDoctorVisitingCard,
                                         ImageView imgViewIconDoctorSpeciality,
                                         ImageView imgViewIconDoctorThana,
                                         TextView labelMessageNoDataStateNewAddress,
                                         TextView labelTitleNoDataStateNewAddress,
                                         LinearLayout llError,
                                         LinearLayout llNoDataStateNewAddress,
                                         LinearLayout llPlace,
                                         LottieAnimationView animationView,
                                         ProgressBar progressBar,
                                         RecyclerView recyclerView,
                                         RelativeLayout rlDataStateNewAddress,
                                         RelativeLayout rlNewAddressSubmit,
                                         RelativeLayout rlSelectDateOfBirth,
                                         RelativeLayout rlSelectGender,
                                         RelativeLayout rlSelectPlace,
                                         RelativeLayout rlSelectReligion,
                                         RelativeLayout rlSelectSpeciality,
                                         RelativeLayout rlSelectTerritory,
                                         RelativeLayout rlUploadVisitingCard,
                                         ShimmerFrameLayout shimmerLayout,
                                         NestedScrollView scrollView,
                                         TextView tvAddressDoctorDateOfBirth,
                                         TextView tvAddressDoctorGender,
                                         TextView tvAddressDoctorPlace,
                                         TextView tvAddressDoctorReligion,
                                         TextView tvAddressDoctorSpeciality,
                                         TextView tvErrorDoctorEdit,
                                         TextView tvLabelDoctorGender,
                                         TextView tvLabelDoctorReligion,
                                         TextView tvLabelDoctorSpeciality,
                                         TextView tvLabelDoctorThana,
                                         TextView tvLabelTerritory,
                                         TextView tvSelectPlace,
                                         TextView tvVisitingCard) {
        // super must run first, as Java requires. Every assignment after it fills a final field:
        // leaving one out fails to compile, but wiring a parameter to the wrong field of the same
        // type does not.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgainNewAddress = btnTryAgainNewAddress;
        this.btnUpdateAddress = btnUpdateAddress;
        // The EditText assignments, like all those below, keep the parameter order, so a skipped
        // or crossed assignment shows up when read against the signature.
        this.etAddressDoctorDegree = etAddressDoctorDegree;
        this.etAddressDoctorDesignation = etAddressDoctorDesignation;
        this.etAddressDoctorEmail = etAddressDoctorEmail;
        this.etAddressDoctorMonthlyPracticingDay = etAddressDoctorMonthlyPracticingDay;
        this.etAddressDoctorName = etAddressDoctorName;
        this.etAddressDoctorPhone = etAddressDoctorPhone;
        this.etAddressDoctorPtsPerDay = etAddressDoctorPtsPerDay;
        this.etDoctorAddress = etDoctorAddress;
        this.etDoctorAddressPhy4P = etDoctorAddressPhy4P;
        this.imgViewDoctorVisitingCard = imgViewDoctorVisitingCard;
        this.imgViewIconDoctorSpeciality = imgViewIconDoctorSpeciality;
        this.imgViewIconDoctorThana = imgViewIconDoctorThana;
        // The message label comes before the title label, both here and in the parameters. A
        // caller passing title then message would put each text in the other view.
        this.labelMessageNoDataStateNewAddress = labelMessageNoDataStateNewAddress;
        this.labelTitleNoDataStateNewAddress = labelTitleNoDataStateNewAddress;
        this.llError = llError;
        this.llNoDataStateNewAddress = llNoDataStateNewAddress;
        this.llPlace = llPlace;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlDataStateNewAddress = rlDataStateNewAddress;
        this.rlNewAddressSubmit = rlNewAddressSubmit;
        this.rlSelectDateOfBirth = rlSelectDateOfBirth;
        this.rlSelectGender = rlSelectGender;
        this.rlSelectPlace = rlSelectPlace;
        this.rlSelectReligion = rlSelectReligion;
        this.rlSelectSpeciality = rlSelectSpeciality;
        this.rlSelectTerritory = rlSelectTerritory;
        this.rlUploadVisitingCard = rlUploadVisitingCard;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        // From here to the end, the assignments map the thirteen trailing TextView parameters one
        // to one, in declaration order.
        this.tvAddressDoctorDateOfBirth = tvAddressDoctorDateOfBirth;
        this.tvAddressDoctorGender = tvAddressDoctorGender;
        this.tvAddressDoctorPlace = tvAddressDoctorPlace;
        this.tvAddressDoctorReligion = tvAddressDoctorReligion;
        this.tvAddressDoctorSpeciality = tvAddressDoctorSpeciality;
        this.tvErrorDoctorEdit = tvErrorDoctorEdit;
        this.tvLabelDoctorGender = tvLabelDoctorGender;
        this.tvLabelDoctorReligion = tvLabelDoctorReligion;
        this.tvLabelDoctorSpeciality = tvLabelDoctorSpeciality;
        this.tvLabelDoctorThana = tvLabelDoctorThana;
        this.tvLabelTerritory = tvLabelTerritory;
        this.tvSelectPlace = tvSelectPlace;
        this.tvVisitingCard = tvVisitingCard;
    }

    /**
     * Inflate a binding with given fragment metadata
     *
     * @param inflater The LayoutInflater object
     * @param parent   The parent view group
     * @return The inflated binding
     */
    @NonNull
    public static NewAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attach) {
        // getDefaultComponent returns the component last set with
        // DataBindingUtil.setDefaultComponent, or null when none was set; inflation proceeds
        // either way.
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewAddressFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attach,
                                                                  @Nullable Object component) {
        // Inflates the layout into parent, attaching it only when attach is true and parent is not
        // null. It returns the binding created for that layout, typed as this class.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.new_address_fragment,
                parent,
                attach,
                component
        );
    }
}
