/*
 * Holds final references to the nine views of the uploaded_image_list_fragment layout. These are a
 * swipe-refresh container, a shimmer placeholder, a RecyclerView, an add FloatingActionButton, and
 * a no-data LinearLayout with a Lottie animation, two labels and a try-again button. The
 * constructor only stores what it receives, and a subclass finds the views. inflate uses
 * DataBindingUtil's default component and forwards to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal with R.layout.uploaded_image_list_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velravan.hr.R;

public abstract class UploadedImageListFragmentBinding extends ViewDataBinding {

    /**
     * The fields are public and final, so callers read views directly and no view can be replaced
     * after construction.
     */
    public final LottieAnimationView lottieAnimation;
    public final Button btnTryAgain;
    public final FloatingActionButton fabAdd;
    public final TextView labelMsgNoDataStateUploadedImages;
    public final TextView labelNoDataStateUploadedImages;
    public final LinearLayout llNoData;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Here lottieAnimation comes first; keep callers to this order.
     * labelMsgNoDataStateUploadedImages and labelNoDataStateUploadedImages are both TextViews, so
     * a swap would compile.
     */
    public UploadedImageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieAnimation
        , Button btnTryAgain
        , FloatingActionButton fabAdd
        , TextView labelMsgNoDataStateUploadedImages
        , TextView labelNoDataStateUploadedImages
        , LinearLayout llNoData
        , RecyclerView recyclerView
        , ShimmerFrameLayout shimmerLayout
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        // The base constructor runs first, so the view fields are assigned only after
        // ViewDataBinding has taken the root and the field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.btnTryAgain = btnTryAgain;
        this.fabAdd = fabAdd;
        this.labelMsgNoDataStateUploadedImages = labelMsgNoDataStateUploadedImages;
        this.labelNoDataStateUploadedImages = labelNoDataStateUploadedImages;
        this.llNoData = llNoData;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the returned binding's
     * root view is unattached.
     */
    public static UploadedImageListFragmentBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and reaches inflateInternal unchanged; inflate fills it with
     * the default component.
     */
    @Deprecated
    public static UploadedImageListFragmentBinding inflateWithComponent(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uploaded_image_list_fragment, root, attachToRoot, component);
    }

}
