/*
 * Holds the single ImageView and single TextView of the list_each_row_place_structure row layout.
 * The inflate methods load the layout and return its binding, whose constructor stores both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class ListEachRowPlaceStructureBinding extends ViewDataBinding {

    public final ImageView imageView;
    
    public final TextView textView;
    

    /**
     * imageView comes before textView. Their types differ, so a swapped call fails to compile.
     */
    public ListEachRowPlaceStructureBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static ListEachRowPlaceStructureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListEachRowPlaceStructureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Returns the binding for the inflated row. When attachToRoot is true, the row is also
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_place_structure, root, attachToRoot, bindingComponent);
    }

    
}
