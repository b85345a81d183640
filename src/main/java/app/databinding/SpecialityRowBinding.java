/*
 * Holds final references to the state icon and name text of the speciality row layout and inflates
 * that layout into a binding. The three-argument inflate() supplies the default binding component
 * and delegates to the four-argument form. That form hands the layout id to inflateInternal and
 * returns the subclass the library builds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class SpecialityRowBinding extends ViewDataBinding{
    @NonNull
    public final ImageView imgViewIconStateSpeciality;
    @NonNull
    public final TextView tvSpecialityName;
    /**
     * A subclass passes the ImageView first and the TextView second. Because neither type extends
     * the other, a swap fails at the subclass's cast.
     */
    public SpecialityRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgViewIconStateSpeciality
        , TextView tvSpecialityName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgViewIconStateSpeciality = imgViewIconStateSpeciality;
        this.tvSpecialityName = tvSpecialityName;
    }

    @NonNull
    public static SpecialityRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SpecialityRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_speciality, root, attachToRoot, component);
    }
}
