/*
 * Holds the single RecyclerView of online_map_fragment. The inflate methods load that layout and
 * return its binding, whose constructor only stores the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

public abstract class OnlineMapFragmentBinding extends ViewDataBinding {

    /**
     * The only view kept; no other view of the layout is reachable through this binding.
     */
    public final RecyclerView recyclerView;
    

    public OnlineMapFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static OnlineMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OnlineMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates online_map_fragment and returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.online_map_fragment, root, attachToRoot, bindingComponent);
    }

    
}
