/*
 * Gives typed access to the twelve views of the list_each_row_approve_dcp row. These include
 * approve and cancel ImageButtons, a shimmer placeholder and the address, status and time
 * TextViews. The static inflate pair creates the layout through ViewDataBinding and returns it as
 * this abstract type. The subclass fed by mapBindings decides which inflated view reaches each
 * field. Each field is final and set once in the constructor, so a binding keeps pointing at the
 * views of the row it was built for.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;

public abstract class ApproveDcpRowBinding extends ViewDataBinding {

    public final ImageButton btnApproveDcp;
    public final ImageButton btnCancelDcp;
    public final ImageView visitAddressIcon;
    public final LinearLayout actionsLayout;
    public final LinearLayout rootLayout;
    public final RelativeLayout dataStateLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView addressText;
    public final TextView addressStatusText;
    public final TextView addressTitleText;
    public final TextView visitingTimeText;
    public final TextView errorStateText;

    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then stores the views
     * in parameter order. The five TextView parameters share a type, so passing two of them
     * swapped still compiles and only shows up as text in the wrong view.
     */
    public ApproveDcpRowBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton btnApproveDcp
        , ImageButton btnCancelDcp
        , ImageView visitAddressIcon
        , LinearLayout actionsLayout
        , LinearLayout rootLayout
        , RelativeLayout dataStateLayout
        , ShimmerFrameLayout shimmerLayout
        , TextView addressText
        , TextView addressStatusText
        , TextView addressTitleText
        , TextView visitingTimeText
        , TextView errorStateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnApproveDcp = btnApproveDcp;
        this.btnCancelDcp = btnCancelDcp;
        this.visitAddressIcon = visitAddressIcon;
        this.actionsLayout = actionsLayout;
        this.rootLayout = rootLayout;
        this.dataStateLayout = dataStateLayout;
        this.shimmerLayout = shimmerLayout;
        this.addressText = addressText;
        this.addressStatusText = addressStatusText;
        this.addressTitleText = addressTitleText;
        this.visitingTimeText = visitingTimeText;
        this.errorStateText = errorStateText;
    }

    /**
     * Supplies the library's default binding component and otherwise behaves like the
     * four-argument overload, which does the inflation.
     */
    public static ApproveDcpRowBinding inflate(LayoutInflater inflater
    , ViewGroup root, boolean attachToRoot
     ) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static ApproveDcpRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates list_each_row_approve_dcp against root and returns the binding
        // typed as this class. As with LayoutInflater, the row is added to root only when
        // attachToRoot is true; otherwise root only supplies layout parameters.
        return inflateInternal(inflater, R.layout.list_each_row_approve_dcp, root, attachToRoot, bindingComponent
        )
        ;
    }
}
