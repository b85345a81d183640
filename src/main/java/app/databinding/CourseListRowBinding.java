/*
 * Holds final references to the icon, info container, banner and title views of the course list
 * row, and inflates that layout into a binding. The three-argument inflate() supplies the default
 * binding component and delegates to the four-argument form. That form passes the layout id to
 * inflateInternal and returns the binding the library creates for it, and that subclass fills the
 * fields through the constructor.
 */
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

public abstract class CourseListRowBinding extends ViewDataBinding{
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout llCourseInfo;
    @NonNull
    public final RelativeLayout rlCourseBanner;
    @NonNull
    public final TextView tvCourseTitle;
    /**
     * Parameter order is iconImage, llCourseInfo, rlCourseBanner, tvCourseTitle. A subclass must
     * pass views in exactly this order.
     */
    public CourseListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout llCourseInfo
        , RelativeLayout rlCourseBanner
        , TextView tvCourseTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.llCourseInfo = llCourseInfo;
        this.rlCourseBanner = rlCourseBanner;
        this.tvCourseTitle = tvCourseTitle;
    }

    @NonNull
    public static CourseListRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseListRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides what inflateInternal inflates and binds, so it must
        // name the layout whose views match the four fields.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_course_list, root, attachToRoot, component);
    }
}
