package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

/**
 * Holds four views of list_each_row_course_list. Fields are assigned only in the constructor.
 */
public abstract class CourseListRowBinding extends ViewDataBinding{
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout linearLayout7;
    @NonNull
    public final RelativeLayout rlState;
    @NonNull
    public final TextView textView3;
    /**
     * Parameter order is iconImage, linearLayout7, rlState, textView3. A subclass must pass views
     * in exactly this order.
     */
    public CourseListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout linearLayout7
        , RelativeLayout rlState
        , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.linearLayout7 = linearLayout7;
        this.rlState = rlState;
        this.textView3 = textView3;
    }

    @NonNull
    public static CourseListRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseListRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot is ignored and the row comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_course_list, root, attachToRoot, component);
    }
}
