/*
 * Declares the view fields of an employee list row (three image views, a relative layout and three
 * text views) and the inflate methods that build a binding for R.layout.list_each_row_employee.
 * Subclasses pass the views they find to the constructor, which stores each one in a public final
 * field.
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

public abstract class ListEachRowEmployeeBinding extends ViewDataBinding {

    public final ImageView onlineStatusView ;

    public final ImageView userProfileView ;

    public final ImageView nextIconView ;

    public final RelativeLayout profileImageLayout ;

    public final TextView dcpLabel ;

    public final TextView userNameLabel ;

    public final TextView userPlaceLabel ;

    /**
     * The parameter order is fixed, and subclasses must supply views in this order.
     * localFieldCount is handed to ViewDataBinding unchanged.
     */
    public ListEachRowEmployeeBinding(Object bindingComponent, View root, int localFieldCount, ImageView onlineStatusView, ImageView userProfileView, ImageView nextIconView, RelativeLayout profileImageLayout, TextView dcpLabel, TextView userNameLabel, TextView userPlaceLabel) {
        super(bindingComponent, root, localFieldCount);
        this.onlineStatusView = onlineStatusView;
        this.userProfileView = userProfileView;
        this.nextIconView = nextIconView;
        this.profileImageLayout = profileImageLayout;
        this.dcpLabel = dcpLabel;
        this.userNameLabel = userNameLabel;
        this.userPlaceLabel = userPlaceLabel;
    }

    public static ListEachRowEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListEachRowEmployeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the row layout through the library and returns the binding it creates, typed as
        // this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_employee, root, attachToRoot, component);
    }

}
