/*
 * Declares typed references for one employee row of an online map list: the online status and
 * profile images, the layout around the profile image, a name and a place. A subclass constructor
 * supplies each view. The static methods inflate list_each_row_online_map_employee through
 * ViewDataBinding.inflateInternal, with the default component or one the caller gives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class OnlineMapEmployeeRowBinding extends ViewDataBinding {
    /**
     * Final fields, each assigned once in the constructor.
     */
    public final ImageView imageViewOnlineStatus;
    public final ImageView imageViewUserProfile;
    public final TextView nameView;
    public final TextView tvUserPlace;
    public final RelativeLayout rlProfileImage;

    /**
     * The parameter order (online status, user profile, profile image layout, name, place)
     * differs from the field declaration order, and subclasses must follow the parameters.
     * imageViewOnlineStatus and imageViewUserProfile are both ImageView, so a swap compiles
     * unnoticed.
     */
    public OnlineMapEmployeeRowBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,ImageView imageViewOnlineStatus
                                       ,ImageView imageViewUserProfile
                                       ,RelativeLayout rlProfileImage
                                       ,TextView nameView
                                       ,TextView tvUserPlace) {
        // localFieldCount tells the base class how many observed fields to track for this binding.
        super(_bindingComponent, root_view, localFieldCount);

        this.imageViewOnlineStatus = imageViewOnlineStatus;
        this.imageViewUserProfile = imageViewUserProfile;
        this.rlProfileImage = rlProfileImage;
        this.nameView = nameView;
        this.tvUserPlace = tvUserPlace;
    }


    /**
     * Delegates using DataBindingUtil's default component.
     */
    public static OnlineMapEmployeeRowBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id to inflateInternal. With attachToRoot true, the inflated row is added
     * to viewGroup.
     */
    @Deprecated
    public static OnlineMapEmployeeRowBinding inflateWithComponent(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot
            ,Object _bindingComponent) {
            return ViewDataBinding.inflateInternal(inflater
                    , R.layout.list_each_row_online_map_employee
                    ,viewGroup
                    ,attachToRoot
                    ,_bindingComponent);
    }
}
