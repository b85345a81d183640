/*
 * Typed holder for nine view references from dialog_select_place_structure. They mix list, loading
 * and animation views with a close image, a try-again button and two labels. Static inflate
 * creates the layout and returns it as this abstract type. Field assignment follows the
 * constructor's parameter order, which a subclass fills from the inflated tree.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class SelectPlaceStructureDialogBinding extends ViewDataBinding {

    public final Button btnTryAgainSelectPlace;
    public final ImageView imgBtnCloseDialog;
    public final TextView labelMessageNoDataStateSelectPlace;
    public final TextView labelTitleNoDataStateSelectPlace;
    public final LinearLayout llNoDataStateSelectPlace;
    public final LottieAnimationView lottieAnimation;
    /**
     * The only list view in this layout. This class never sets its adapter or layout manager, so
     * callers must do so before it shows rows.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout rlDataStateSelectPlace;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The labelMessageNoDataStateSelectPlace and labelTitleNoDataStateSelectPlace parameters are
     * adjacent TextViews. Swapping their arguments would compile and run, but each label would
     * show the other's text.
     */
    public SelectPlaceStructureDialogBinding(Object bindingComponent, View root, int localFieldCount
        , Button btnTryAgainSelectPlace
        , ImageView imgBtnCloseDialog
        , TextView labelMessageNoDataStateSelectPlace
        , TextView labelTitleNoDataStateSelectPlace
        , LinearLayout llNoDataStateSelectPlace
        , LottieAnimationView lottieAnimation
        , RecyclerView recyclerView
        , RelativeLayout rlDataStateSelectPlace
        , ShimmerFrameLayout shimmerLayout
    ) {
        // ViewDataBinding takes the component and root; localFieldCount sets how many observables
        // it can track.
        super(bindingComponent, root, localFieldCount);
        this.btnTryAgainSelectPlace = btnTryAgainSelectPlace;
        this.imgBtnCloseDialog = imgBtnCloseDialog;
        this.labelMessageNoDataStateSelectPlace = labelMessageNoDataStateSelectPlace;
        this.labelTitleNoDataStateSelectPlace = labelTitleNoDataStateSelectPlace;
        this.llNoDataStateSelectPlace = llNoDataStateSelectPlace;
        this.lottieAnimation = lottieAnimation;
        this.recyclerView = recyclerView;
        this.rlDataStateSelectPlace = rlDataStateSelectPlace;
        // Set last, as in each constructor here; the assignment order has no effect because every
        // field is final and set once.
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    public static SelectPlaceStructureDialogBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static SelectPlaceStructureDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates dialog_select_place_structure into root, attaching it only when attachToRoot is
        // true, and returns the binding typed as this class.
        return inflateInternal(inflater, R.layout.dialog_select_place_structure, root, attachToRoot, bindingComponent
        )
        ;
    }
}
