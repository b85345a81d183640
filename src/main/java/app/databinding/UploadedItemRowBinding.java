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

/**
 * Holds the four text cells of list_each_row_uploaded_item.
 */
public abstract class UploadedItemRowBinding extends ViewDataBinding{
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    /**
     * The order is tvFirst, tvFourth, tvSecond, tvThird, which is name order and not numeric.
     * Passing cells as first, second, third, fourth would put the second cell in tvFourth.
     */
    public UploadedItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvFirst
        , TextView tvFourth
        , TextView tvSecond
        , TextView tvThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvFourth = tvFourth;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    @NonNull
    public static UploadedItemRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UploadedItemRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root leaves the row unattached regardless of attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_uploaded_item, root, attachToRoot, component);
    }
}
