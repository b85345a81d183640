/*
 * Declares typed references for one notification list row (icon, title, subject, message and
 * timestamp) and inflates list_each_row_notification through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class NotificationRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView subjectView;
    public final TextView timeStampView;
    public final TextView titleView;

    /**
     * Arguments are positional. After the icon come four TextViews in the order message, subject,
     * timestamp, title, and the types cannot catch a swap among them.
     */
    public NotificationRowBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,ImageView iconView
                                       ,TextView messageView
                                       ,TextView subjectView
                                       ,TextView timeStampView
                                       ,TextView titleView) {
        super(_bindingComponent, root_view, localFieldCount);

        this.iconView = iconView;
        this.messageView = messageView;
        this.subjectView = subjectView;
        this.timeStampView = timeStampView;
        this.titleView = titleView;
    }


    /**
     * Same as inflateWithComponent with DataBindingUtil's default component.
     */
    public static NotificationRowBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed to inflateInternal ties this binding to list_each_row_notification.
     */
    @Deprecated
    public static NotificationRowBinding inflateWithComponent(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot
            ,Object _bindingComponent) {
            return ViewDataBinding.inflateInternal(inflater
                    , R.layout.list_each_row_notification
                    ,viewGroup
                    ,attachToRoot
                    ,_bindingComponent);
    }
}
