/*
 * Declares the typed binding for the fragment_course_material layout, exposing its progress bar.
 * It inflates that layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class CourseMaterialFragmentBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public CourseMaterialFragmentBinding(Object _bindingComponent, View root_view, int localFieldCount
                                       ,ProgressBar progressBar) {
        super(_bindingComponent, root_view, localFieldCount);

        this.progressBar = progressBar;
    }


    /**
     * Uses DataBindingUtil's default component. attachToRoot true adds the inflated view to
     * viewGroup.
     */
    public static CourseMaterialFragmentBinding inflate(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot) {
            return inflateWithComponent(inflater, viewGroup, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets callers pass their own component object. The layout id handed to inflateInternal
     * decides which layout is inflated.
     */
    @Deprecated
    public static CourseMaterialFragmentBinding inflateWithComponent(LayoutInflater inflater
            ,ViewGroup viewGroup
            ,boolean attachToRoot
            ,Object _bindingComponent) {
            return ViewDataBinding.inflateInternal(inflater
                    , R.layout.fragment_course_material
                    ,viewGroup
                    ,attachToRoot
                    ,_bindingComponent);
    }
}
