package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

/**
 * Abstract binding for list_each_row_online_map_employee.
 */
public abstract class OnlineMapEmployeeRowBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView timeView;
    public final RelativeLayout rowLayout;

    /**
     * The parameter order (avatar, icon, row layout, name, time) differs from the field
     * declaration order, and subclasses must follow the parameters. avatarView and iconView are
     * both ImageView, so a swap compiles unnoticed.
     */
    public OnlineMapEmployeeRowBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,ImageView avatarView
                                       ,ImageView iconView
                                       ,RelativeLayout rowLayout
                                       ,TextView nameView
                                       ,TextView timeView) {
        super(_bindingComponent, root_view, localFieldCount);

        this.avatarView = avatarView;
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.nameView = nameView;
        this.timeView = timeView;
    }


    /**
     * Uses the default component. With attachToRoot true, the row is added to viewGroup.
     */
    public static OnlineMapEmployeeRowBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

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
