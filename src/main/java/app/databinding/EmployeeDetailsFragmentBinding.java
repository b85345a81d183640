/*
 * Declares the typed view fields for the employee_details_fragment layout and the static inflate
 * methods that create a binding for it. A concrete subclass finds the views and hands them to the
 * constructor, which stores each one in a public final field. Callers normally use the
 * three-argument inflate, which supplies the library's default component and passes on to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velravan.hr.R;

public abstract class EmployeeDetailsFragmentBinding extends ViewDataBinding {

    public final ImageView onlineStatusView ;

    public final ImageView userProfileView ;

    public final ImageView approveDcpIcon ;

    public final ImageView approveDcpNextIcon ;

    public final ImageView attendanceIcon ;

    public final ImageView attendanceNextIcon ;

    public final ImageView dcrIcon ;

    public final ImageView dcrNextIcon ;

    public final ImageView trackingIcon ;

    public final ImageView trackingNextIcon ;

    /**
     * A FragmentContainerView, which hosts a fragment inside this layout rather than acting as a
     * plain view.
     */
    public final FragmentContainerView mapFragment ;

    public final RelativeLayout approveDcpLayout ;

    public final RelativeLayout profileImageLayout ;

    public final RelativeLayout trackingLayout ;

    public final TextView userNameLabel ;

    public final TextView userPlaceLabel ;

    /**
     * Subclasses must pass views in exactly this parameter order. localFieldCount goes to
     * ViewDataBinding as the number of observable fields it tracks. Each view is stored as given,
     * so a null argument becomes a null field.
     */
    public EmployeeDetailsFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView onlineStatusView, ImageView userProfileView, ImageView approveDcpIcon, ImageView approveDcpNextIcon, ImageView attendanceIcon, ImageView attendanceNextIcon, ImageView dcrIcon, ImageView dcrNextIcon, ImageView trackingIcon, ImageView trackingNextIcon, FragmentContainerView mapFragment, RelativeLayout approveDcpLayout, RelativeLayout profileImageLayout, RelativeLayout trackingLayout, TextView userNameLabel, TextView userPlaceLabel) {
        super(bindingComponent, root, localFieldCount);
        this.onlineStatusView = onlineStatusView;
        this.userProfileView = userProfileView;
        this.approveDcpIcon = approveDcpIcon;
        this.approveDcpNextIcon = approveDcpNextIcon;
        this.attendanceIcon = attendanceIcon;
        this.attendanceNextIcon = attendanceNextIcon;
        this.dcrIcon = dcrIcon;
        this.dcrNextIcon = dcrNextIcon;
        this.trackingIcon = trackingIcon;
        this.trackingNextIcon = trackingNextIcon;
        this.mapFragment = mapFragment;
        this.approveDcpLayout = approveDcpLayout;
        this.profileImageLayout = profileImageLayout;
        this.trackingLayout = trackingLayout;
        this.userNameLabel = userNameLabel;
        this.userPlaceLabel = userPlaceLabel;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() as the component; attachToRoot decides whether
     * the inflated views are added to root.
     */
    public static EmployeeDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmployeeDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The library inflates R.layout.employee_details_fragment and returns the binding it
        // creates for that layout, typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.employee_details_fragment, root, attachToRoot, component);
    }

}
