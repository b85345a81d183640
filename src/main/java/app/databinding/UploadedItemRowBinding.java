/*
 * Holds final references to four TextViews of the uploaded item row layout and inflates that
 * layout into a binding. The three-argument inflate() supplies the default binding component and
 * delegates to the four-argument form, which passes the layout id to inflateInternal. The subclass
 * returned then assigns each field once through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class UploadedItemRowBinding extends ViewDataBinding{
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView labelSampleName;
    @NonNull
    public final TextView labelSampleQuantity;
    /**
     * The order is label1, label2, labelSampleName, labelSampleQuantity, which is name order and
     * not row order. Passing the cells in row order would put labelSampleName's view in label2.
     */
    public UploadedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label1
        , TextView label2
        , TextView labelSampleName
        , TextView labelSampleQuantity
    ) {
        // All four parameters share the TextView type, so neither a cast nor the compiler catches
        // them being passed out of order.
        super(_bindingComponent, _root, _localFieldCount);
        this.label1 = label1;
        this.label2 = label2;
        this.labelSampleName = labelSampleName;
        this.labelSampleQuantity = labelSampleQuantity;
    }

    @NonNull
    public static UploadedItemRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UploadedItemRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This form is marked deprecated, yet the three-argument form still calls it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_uploaded_item, root, attachToRoot, component);
    }
}
