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

/**
 * DataBinding class for layout edit_address_fragment.xml
 */
public abstract class EditAddressFragmentBinding extends ViewDataBinding {

    /**
     * Try-again and save are the first two constructor arguments, in that order.
     */
    @NonNull
    public final Button btnTryAgainEditAddress;

    @NonNull
    public final Button saveButton;

    /**
     * Eleven EditTexts are passed back to back, so swapping two compiles and binds the wrong
     * field.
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

    /**
     * The three physician code inputs have no RelativeLayout wrapper field.
     */
    @NonNull
    public final EditText etDoctorAddressPhy4P;

    @NonNull
    public final EditText etDoctorAddressPhyCHM;

    @NonNull
    public final EditText etDoctorAddressPhyCodeMaster;

    /**
     * The visiting card, speciality and thana images are adjacent ImageView arguments in this
     * order.
     */
    @NonNull
    public final ImageView imgViewDoctorVisitingCard;

    @NonNull
    public final ImageView imgViewIconDoctorSpeciality;

    @NonNull
    public final ImageView imgViewIconDoctorThana;

    /**
     * The no-data message and title are the only TextViews passed before the layout groups. The
     * thirteen other TextViews come later.
     */
    @NonNull
    public final TextView labelMessageNoDataStateEditAddress;

    @NonNull
    public final TextView labelTitleNoDataStateEditAddress;

    /**
     * The error and no-data layouts are passed as a pair, error first.
     */
    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final LinearLayout llNoDataStateEditAddress;

    /**
     * The Lottie view, progress bar and selected brands list sit between the containers and the
     * field wrappers in the constructor.
     */
    @NonNull
    public final LottieAnimationView lottieNoDataStateEditAddress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerViewSelectedBrands;

    /**
     * Nine wrapper layouts: the data state, the submit row and the seven select rows.
     */
    @NonNull
    public final RelativeLayout rlDataStateEditAddress;

    @NonNull
    public final RelativeLayout rlEditAddressSubmit;

    @NonNull
    public final RelativeLayout rlSelectDateOfBirth;

    @NonNull
    public final RelativeLayout rlSelectGender;

    @NonNull
    public final RelativeLayout rlSelectPlace;

    @NonNull
    public final RelativeLayout rlSelectReligion;

    @NonNull
    public final RelativeLayout rlSelectRemarks;

    @NonNull
    public final RelativeLayout rlSelectSpeciality;

    @NonNull
    public final RelativeLayout rlUploadVisitingCard;

    /**
     * The shimmer layout and scroll view are passed between the wrappers and the labels.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The thirteen TextViews follow, in the order of their ids.
     */
    @NonNull
    public final TextView tvAddressDoctorDateOfBirth;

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
    public final TextView tvLabelDoctorRemarks;

    @NonNull
    public final TextView tvLabelDoctorSpeciality;

    @NonNull
    public final TextView tvLabelDoctorThana;

    @NonNull
    public final TextView tvSelectRemarks;

    @NonNull
    public final TextView tvVisitingCard;

    public EditAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        Button btnTryAgainEditAddress, Button saveButton, EditText etAddressDoctorDegree, EditText etAddressDoctorDesignation, 
        EditText etAddressDoctorEmail, EditText etAddressDoctorMonthlyPracticingDay, EditText etAddressDoctorName, 
        EditText etAddressDoctorPhone, EditText etAddressDoctorPtsPerDay, EditText etDoctorAddress, 
        EditText etDoctorAddressPhy4P, EditText etDoctorAddressPhyCHM, EditText etDoctorAddressPhyCodeMaster, ImageView imgViewDoctorVisitingCard, 
        ImageView imgViewIconDoctorSpeciality, ImageView imgViewIconDoctorThana, TextView labelMessageNoDataStateEditAddress, TextView labelTitleNoDataStateEditAddress, 
        LinearLayout llError, LinearLayout llNoDataStateEditAddress, LottieAnimationView lottieNoDataStateEditAddress, 
        ProgressBar progressBar, RecyclerView recyclerViewSelectedBrands, RelativeLayout rlDataStateEditAddress, 
        RelativeLayout rlEditAddressSubmit, RelativeLayout rlSelectDateOfBirth, RelativeLayout rlSelectGender, 
        RelativeLayout rlSelectPlace, RelativeLayout rlSelectReligion, RelativeLayout rlSelectRemarks, 
        RelativeLayout rlSelectSpeciality, RelativeLayout rlUploadVisitingCard, ShimmerFrameLayout shimmerLayout, 
        NestedScrollView scrollView, TextView tvAddressDoctorDateOfBirth, TextView tvAddressDoctorGender, TextView tvAddressDoctorPlace, 
        TextView tvAddressDoctorReligion, TextView tvAddressDoctorSpeciality, TextView tvErrorDoctorEdit, TextView tvLabelDoctorGender, 
        TextView tvLabelDoctorReligion, TextView tvLabelDoctorRemarks, TextView tvLabelDoctorSpeciality, TextView tvLabelDoctorThana, 
        TextView tvSelectRemarks, TextView tvVisitingCard) {
        // The super call must come first. All fields are final and are set only below.
        super(bindingComponent, root, localFieldCount);
        this.btnTryAgainEditAddress = btnTryAgainEditAddress;
        this.saveButton = saveButton;
        this.etAddressDoctorDegree = etAddressDoctorDegree;
        this.etAddressDoctorDesignation = etAddressDoctorDesignation;
        this.etAddressDoctorEmail = etAddressDoctorEmail;
        this.etAddressDoctorMonthlyPracticingDay = etAddressDoctorMonthlyPracticingDay;
        this.etAddressDoctorName = etAddressDoctorName;
        this.etAddressDoctorPhone = etAddressDoctorPhone;
        this.etAddressDoctorPtsPerDay = etAddressDoctorPtsPerDay;
        this.etDoctorAddress = etDoctorAddress;
        this.etDoctorAddressPhy4P = etDoctorAddressPhy4P;
        this.etDoctorAddressPhyCHM = etDoctorAddressPhyCHM;
        this.etDoctorAddressPhyCodeMaster = etDoctorAddressPhyCodeMaster;
        this.imgViewDoctorVisitingCard = imgViewDoctorVisitingCard;
        this.imgViewIconDoctorSpeciality = imgViewIconDoctorSpeciality;
        this.imgViewIconDoctorThana = imgViewIconDoctorThana;
        this.labelMessageNoDataStateEditAddress = labelMessageNoDataStateEditAddress;
        this.labelTitleNoDataStateEditAddress = labelTitleNoDataStateEditAddress;
        this.llError = llError;
        this.llNoDataStateEditAddress = llNoDataStateEditAddress;
        this.lottieNoDataStateEditAddress = lottieNoDataStateEditAddress;
        this.progressBar = progressBar;
        this.recyclerViewSelectedBrands = recyclerViewSelectedBrands;
        this.rlDataStateEditAddress = rlDataStateEditAddress;
        this.rlEditAddressSubmit = rlEditAddressSubmit;
        this.rlSelectDateOfBirth = rlSelectDateOfBirth;
        this.rlSelectGender = rlSelectGender;
        this.rlSelectPlace = rlSelectPlace;
        this.rlSelectReligion = rlSelectReligion;
        this.rlSelectRemarks = rlSelectRemarks;
        this.rlSelectSpeciality = rlSelectSpeciality;
        this.rlUploadVisitingCard = rlUploadVisitingCard;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        this.tvAddressDoctorDateOfBirth = tvAddressDoctorDateOfBirth;
        this.tvAddressDoctorGender = tvAddressDoctorGender;
        this.tvAddressDoctorPlace = tvAddressDoctorPlace;
        this.tvAddressDoctorReligion = tvAddressDoctorReligion;
        this.tvAddressDoctorSpeciality = tvAddressDoctorSpeciality;
        this.tvErrorDoctorEdit = tvErrorDoctorEdit;
        this.tvLabelDoctorGender = tvLabelDoctorGender;
        this.tvLabelDoctorReligion = tvLabelDoctorReligion;
        this.tvLabelDoctorRemarks = tvLabelDoctorRemarks;
        this.tvLabelDoctorSpeciality = tvLabelDoctorSpeciality;
        this.tvLabelDoctorThana = tvLabelDoctorThana;
        this.tvSelectRemarks = tvSelectRemarks;
        this.tvVisitingCard = tvVisitingCard;
    }

    /**
     * This method will return an Instance to this DataBinding class and should be used when dynamically inflating the layout
     * @param inflater,root,attachToRoot    are used to inflate the root view of the layout as well as to bind with our inflated root view.
     * @return  an instance to this DataBinding class
     */
    @NonNull
    public static EditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method will return an Instance to this DataBinding class and should be used when dynamically inflating the layout
     * @param inflater,root,attachToRoot    are used to inflate the root view of the layout as well as to bind with our inflated root view.
     * @return  an instance to this DataBinding class
     */
    @Deprecated
    @NonNull
    public static EditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // R is not imported in this file, so the layout is named with its full package.
        return ViewDataBinding
            .inflateInternal(inflater, com.velravan.hr.R.layout.edit_address_fragment, root, attachToRoot, bindingComponent);
    }
}
