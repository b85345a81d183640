/*
 * Gives typed, final references to 29 views of R.layout.address_details_fragment, so callers reach
 * them as fields instead of looking them up. The static inflate methods hand the layout to
 * ViewDataBinding.inflateInternal, which builds the generated binding for it. The
 * AddressDetailsFragmentBindingImpl subclass fills a 29-slot array from the view tree and passes
 * the slots to this constructor by position. The fields cover a shimmer placeholder, a data-state
 * layout, doctor detail and address texts, an image, a map container, a list, and a no-data layout
 * with an animation, two labels and a retry button. Nothing here switches between these views.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class AddressDetailsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnTryAgain;
    @NonNull
    public final ImageView visitingCardImage;
    @NonNull
    public final TextView labelMessageNoData;
    @NonNull
    public final TextView labelTitleNoData;
    @NonNull
    public final LinearLayout noDataStateLayout;
    @NonNull
    public final LottieAnimationView lottieNoDataState;
    @NonNull
    public final FragmentContainerView mapContainer;
    @NonNull
    public final RecyclerView brandRecyclerView;
    @NonNull
    public final RelativeLayout dataStateLayout;
    /**
     * rootLayout comes from slot 0 of the Impl's array, the view that is also the binding's root,
     * and shimmerLayout comes from slot 1. Both are found by layout tag rather than by id.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressDistrict;
    @NonNull
    public final TextView tvAddressDoctorDateOfBirth;
    @NonNull
    public final TextView tvAddressDoctorDegree;
    @NonNull
    public final TextView tvAddressDoctorDesignation;
    @NonNull
    public final TextView tvAddressDoctorEmail;
    @NonNull
    public final TextView tvAddressDoctorGender;
    @NonNull
    public final TextView tvAddressDoctorMonthlyPracticingDay;
    @NonNull
    public final TextView tvAddressDoctorName;
    @NonNull
    public final TextView tvAddressDoctorPatientPerDay;
    @NonNull
    public final TextView tvAddressDoctorPhoneNumber;
    @NonNull
    public final TextView tvAddressDoctorReligion;
    @NonNull
    public final TextView tvAddressDoctorRemarks;
    @NonNull
    public final TextView tvAddressDoctorSpeciality;
    @NonNull
    public final TextView tvAddressThana;
    @NonNull
    public final TextView tvPhyId4P;
    @NonNull
    public final TextView tvPhyIdChamber;
    @NonNull
    public final TextView tvPhyIdMaster;

    /**
     * Views arrive strictly by position: the Impl casts array slots into these parameters in this
     * order. Since 20 of them are TextView, swapping two would still compile yet bind a field to
     * the wrong view. _localFieldCount is the number of observable fields the binding watches, and
     * the Impl passes 0.
     */
    public AddressDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btnTryAgain, ImageView visitingCardImage, TextView labelMessageNoData, TextView labelTitleNoData, LinearLayout noDataStateLayout,
                                         LottieAnimationView lottieNoDataState, FragmentContainerView mapContainer, RecyclerView brandRecyclerView,
                                         RelativeLayout dataStateLayout, RelativeLayout rootLayout, ShimmerFrameLayout shimmerLayout,
                                         TextView tvAddress, TextView tvAddressDistrict, TextView tvAddressDoctorDateOfBirth,
                                         TextView tvAddressDoctorDegree, TextView tvAddressDoctorDesignation, TextView tvAddressDoctorEmail,
                                         TextView tvAddressDoctorGender, TextView tvAddressDoctorMonthlyPracticingDay,
                                         TextView tvAddressDoctorName, TextView tvAddressDoctorPatientPerDay,
                                         TextView tvAddressDoctorPhoneNumber, TextView tvAddressDoctorReligion,
                                         TextView tvAddressDoctorRemarks, TextView tvAddressDoctorSpeciality, TextView tvAddressThana,
                                         TextView tvPhyId4P, TextView tvPhyIdChamber, TextView tvPhyIdMaster) {
        // The base class keeps the root view, which getRoot() later returns, together with the
        // component and the observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.visitingCardImage = visitingCardImage;
        this.labelMessageNoData = labelMessageNoData;
        this.labelTitleNoData = labelTitleNoData;
        this.noDataStateLayout = noDataStateLayout;
        this.lottieNoDataState = lottieNoDataState;
        this.mapContainer = mapContainer;
        this.brandRecyclerView = brandRecyclerView;
        this.dataStateLayout = dataStateLayout;
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.tvAddress = tvAddress;
        this.tvAddressDistrict = tvAddressDistrict;
        this.tvAddressDoctorDateOfBirth = tvAddressDoctorDateOfBirth;
        this.tvAddressDoctorDegree = tvAddressDoctorDegree;
        this.tvAddressDoctorDesignation = tvAddressDoctorDesignation;
        this.tvAddressDoctorEmail = tvAddressDoctorEmail;
        this.tvAddressDoctorGender = tvAddressDoctorGender;
        this.tvAddressDoctorMonthlyPracticingDay = tvAddressDoctorMonthlyPracticingDay;
        this.tvAddressDoctorName = tvAddressDoctorName;
        this.tvAddressDoctorPatientPerDay = tvAddressDoctorPatientPerDay;
        this.tvAddressDoctorPhoneNumber = tvAddressDoctorPhoneNumber;
        this.tvAddressDoctorReligion = tvAddressDoctorReligion;
        this.tvAddressDoctorRemarks = tvAddressDoctorRemarks;
        this.tvAddressDoctorSpeciality = tvAddressDoctorSpeciality;
        this.tvAddressThana = tvAddressThana;
        this.tvPhyId4P = tvPhyId4P;
        this.tvPhyIdChamber = tvPhyIdChamber;
        this.tvPhyIdMaster = tvPhyIdMaster;
    }

    /**
     * Fetches the default component set through DataBindingUtil and delegates to the overload
     * below with the same parent and attach flag. With attachToRoot false, the returned root is
     * not added to root, which then only supplies layout parameters.
     */
    @NonNull
    public static AddressDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes the binding component directly instead of the global default.
     */
    @NonNull
    @Deprecated
    public static AddressDetailsFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // inflateInternal inflates the layout under the given parent and attach flag and returns
        // its generated binding, cast to this type. The component is only passed along, so null is
        // accepted, as the annotation allows.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.address_details_fragment,
                root,
                attachToRoot,
                component
        );
    }
}
