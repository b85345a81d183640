/*
 * Holds final references to the eleven views of the place_dcp_fragment layout. These are a
 * RelativeLayout list container with a shimmer placeholder and a RecyclerView of addresses, a
 * CardView with a create button, and a data-state panel with a Lottie animation, two labels and a
 * try-again button. The constructor only stores what it receives, leaving view lookup to a
 * subclass. inflate forwards DataBindingUtil's default component to inflateWithComponent, which
 * asks ViewDataBinding.inflateInternal for a binding of R.layout.place_dcp_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class PlaceDcpFragmentBinding extends ViewDataBinding {

    public final Button btnCreateNewDcp;
    public final Button btnTryAgain;
    public final CardView cardViewCreateDcp;
    public final TextView labelMsgDataState;
    public final TextView labelNoDataState;
    public final LinearLayout llNoDataState;
    public final LottieAnimationView lottieAnimation;
    public final RecyclerView recyclerViewDcpAddresses;
    public final RelativeLayout rlDataState;
    public final RelativeLayout rlDcpList;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Parameters are in alphabetical order of field name. The two Buttons, two TextViews and two
     * RelativeLayouts share types pairwise, so swapping the members of any pair still compiles.
     */
    public PlaceDcpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCreateNewDcp
        , Button btnTryAgain
        , CardView cardViewCreateDcp
        , TextView labelMsgDataState
        , TextView labelNoDataState
        , LinearLayout llNoDataState
        , LottieAnimationView lottieAnimation
        , RecyclerView recyclerViewDcpAddresses
        , RelativeLayout rlDataState
        , RelativeLayout rlDcpList
        , ShimmerFrameLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateNewDcp = btnCreateNewDcp;
        this.btnTryAgain = btnTryAgain;
        this.cardViewCreateDcp = cardViewCreateDcp;
        this.labelMsgDataState = labelMsgDataState;
        this.labelNoDataState = labelNoDataState;
        this.llNoDataState = llNoDataState;
        this.lottieAnimation = lottieAnimation;
        this.recyclerViewDcpAddresses = recyclerViewDcpAddresses;
        this.rlDataState = rlDataState;
        this.rlDcpList = rlDcpList;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * With attachToRoot false, the view is returned unattached and root is used only for its
     * layout parameters.
     */
    public static PlaceDcpFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and is passed to inflateInternal as is.
     */
    @Deprecated
    public static PlaceDcpFragmentBinding inflateWithComponent(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.place_dcp_fragment, root, attachToRoot, component);
    }

}
