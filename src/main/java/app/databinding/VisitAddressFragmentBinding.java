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
 * Holds 23 view references for visit_address_fragment. The field names are positional, so the
 * argument a subclass passes alone decides which view each field holds.
 */
public abstract class VisitAddressFragmentBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout firstRootLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final RelativeLayout fourthRelativeLayout;
    public final RelativeLayout fifthRelativeLayout;
    public final ShimmerFrameLayout firstShimmerLayout;
    public final ShimmerFrameLayout secondShimmerLayout;

    /**
     * There are seven TextView, five RelativeLayout and three each of Button and LinearLayout
     * parameters. An argument in the wrong position within one type still compiles and runs, and
     * only the field contents change, so keep parameter and argument order in step.
     */
    public VisitAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , Button primaryButton
        , Button secondaryButton
        , Button tertiaryButton
        , ImageView firstImage
        , ImageView secondImage
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , RecyclerView recyclerView
        , RelativeLayout firstRootLayout
        , RelativeLayout secondRelativeLayout
        , RelativeLayout thirdRelativeLayout
        , RelativeLayout fourthRelativeLayout
        , RelativeLayout fifthRelativeLayout
        , ShimmerFrameLayout firstShimmerLayout
        , ShimmerFrameLayout secondShimmerLayout
    ) {
        // Every field is final and is assigned only here, so the references never change after
        // construction.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.recyclerView = recyclerView;
        this.firstRootLayout = firstRootLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.fourthRelativeLayout = fourthRelativeLayout;
        this.fifthRelativeLayout = fifthRelativeLayout;
        this.firstShimmerLayout = firstShimmerLayout;
        this.secondShimmerLayout = secondShimmerLayout;
    }

    /**
     * Uses DataBindingUtil's default component. The overload below does the inflation.
     */
    public static VisitAddressFragmentBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    /**
     * Inflates visit_address_fragment and casts the result. The layout must yield this binding
     * type, or the cast fails.
     */
    @Deprecated
    public static VisitAddressFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (VisitAddressFragmentBinding)inflateInternal(inflater, R.layout.visit_address_fragment, root, attachToRoot, bindingComponent
        )
        ;
    }
}
