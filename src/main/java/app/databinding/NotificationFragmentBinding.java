/*
 * Declares the binding for the notification_fragment layout with one typed RecyclerView, and
 * inflates that layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

public abstract class NotificationFragmentBinding extends ViewDataBinding {
    /**
     * Final, and assigned once in the constructor from the view the subclass passes in.
     */
    public final RecyclerView recyclerView;

    public NotificationFragmentBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,RecyclerView recyclerView) {
        super(_bindingComponent, root_view, localFieldCount);

        this.recyclerView = recyclerView;
    }


    /**
     * Delegates with DataBindingUtil's default component; when attachToRoot is true, the result is
     * added to viewGroup.
     */
    public static NotificationFragmentBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed to inflateInternal decides which layout is inflated.
     */
    @Deprecated
    public static NotificationFragmentBinding inflateWithComponent(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot
            ,Object _bindingComponent) {
            return ViewDataBinding.inflateInternal(inflater
                    , R.layout.notification_fragment
                    ,viewGroup
                    ,attachToRoot
                    ,_bindingComponent);
    }
}
