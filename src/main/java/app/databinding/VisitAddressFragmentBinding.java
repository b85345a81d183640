/*
 * Typed holder for the views of visit_address_fragment. These include check-in, check-out and
 * details buttons, address and status labels, a RecyclerView, and two ShimmerFrameLayouts for the
 * check-in/out area and the address details. Four RelativeLayouts open the uploaded gift, image,
 * PPM and sample lists. The static inflate pair creates the layout and returns it typed as this
 * class. Each field is final and set once in the constructor.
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

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

/**
 * Holds 23 view references for visit_address_fragment. The argument a subclass passes alone
 * decides which view each field holds.
 */
public abstract class VisitAddressFragmentBinding extends ViewDataBinding {

    public final Button btnGoDcrDetails;
    public final Button btnHandleCheckIn;
    public final Button btnHandleCheckOut;
    public final ImageView imgViewUploadGift;
    public final ImageView imgViewUploadImage;
    /**
     * Declared as TextView, unlike the two ImageView fields above, so only TextView methods are
     * available on it without a cast.
     */
    public final TextView imgViewUploadPpm;
    /**
     * Also a TextView, matching imgViewUploadPpm.
     */
    public final TextView imgViewUploadSample;
    public final TextView labelDataStatusVisitAddress;
    public final TextView labelVisitingAddress;
    public final TextView labelVisitingAddressStatus;
    public final TextView labelVisitingAddressTime;
    public final TextView labelVisitingAddressTitle;
    public final LinearLayout llAddressActions;
    public final LinearLayout llDataStateAddressDetails;
    /**
     * The name is kept as spelled; any rename must change the field, the constructor parameter and
     * every caller together.
     */
    public final LinearLayout llTagColegue;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlCheckout;
    public final RelativeLayout rlNavigateToUploadedGiftList;
    public final RelativeLayout rlNavigateToUploadedImageList;
    public final RelativeLayout rlNavigateToUploadedPPMList;
    public final RelativeLayout rlNavigateToUploadedSampleList;
    /**
     * One of two shimmer views. The next field is the other, so code starting or stopping a
     * loading effect must pick the right one.
     */
    public final ShimmerFrameLayout shimmerCheckInOut;
    public final ShimmerFrameLayout shimmerAddressDetails;

    /**
     * Several same-typed runs could be reordered here without a compile error. Examples are the
     * three Buttons, the six TextViews, the three LinearLayouts, the five RelativeLayouts and the
     * two shimmer views. A changed order must be matched by whatever code calls this constructor.
     */
    public VisitAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnGoDcrDetails
        , Button btnHandleCheckIn
        , Button btnHandleCheckOut
        , ImageView imgViewUploadGift
        , ImageView imgViewUploadImage
        , TextView imgViewUploadPpm
        , TextView imgViewUploadSample
        , TextView labelDataStatusVisitAddress
        , TextView labelVisitingAddress
        , TextView labelVisitingAddressStatus
        , TextView labelVisitingAddressTime
        , TextView labelVisitingAddressTitle
        , LinearLayout llAddressActions
        , LinearLayout llDataStateAddressDetails
        , LinearLayout llTagColegue
        , RecyclerView recyclerView
        , RelativeLayout rlCheckout
        , RelativeLayout rlNavigateToUploadedGiftList
        , RelativeLayout rlNavigateToUploadedImageList
        , RelativeLayout rlNavigateToUploadedPPMList
        , RelativeLayout rlNavigateToUploadedSampleList
        , ShimmerFrameLayout shimmerCheckInOut
        , ShimmerFrameLayout shimmerAddressDetails
    ) {
        // ViewDataBinding takes the component, root and localFieldCount before the 23 fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnGoDcrDetails = btnGoDcrDetails;
        this.btnHandleCheckIn = btnHandleCheckIn;
        this.btnHandleCheckOut = btnHandleCheckOut;
        this.imgViewUploadGift = imgViewUploadGift;
        this.imgViewUploadImage = imgViewUploadImage;
        this.imgViewUploadPpm = imgViewUploadPpm;
        this.imgViewUploadSample = imgViewUploadSample;
        this.labelDataStatusVisitAddress = labelDataStatusVisitAddress;
        this.labelVisitingAddress = labelVisitingAddress;
        this.labelVisitingAddressStatus = labelVisitingAddressStatus;
        this.labelVisitingAddressTime = labelVisitingAddressTime;
        this.labelVisitingAddressTitle = labelVisitingAddressTitle;
        this.llAddressActions = llAddressActions;
        this.llDataStateAddressDetails = llDataStateAddressDetails;
        this.llTagColegue = llTagColegue;
        this.recyclerView = recyclerView;
        this.rlCheckout = rlCheckout;
        this.rlNavigateToUploadedGiftList = rlNavigateToUploadedGiftList;
        this.rlNavigateToUploadedImageList = rlNavigateToUploadedImageList;
        this.rlNavigateToUploadedPPMList = rlNavigateToUploadedPPMList;
        this.rlNavigateToUploadedSampleList = rlNavigateToUploadedSampleList;
        this.shimmerCheckInOut = shimmerCheckInOut;
        // Last of the 23 assignments; each field appears once, in the same order as the
        // parameters.
        this.shimmerAddressDetails = shimmerAddressDetails;
    }

    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    public static VisitAddressFragmentBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static VisitAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates visit_address_fragment against root, attaching it only when attachToRoot is
        // true, and returns the binding typed as this class, so callers reach all 23 fields
        // without a cast.
        return inflateInternal(inflater, R.layout.visit_address_fragment, root, attachToRoot, bindingComponent
        )
        ;
    }
}
