/*
 * Holds the one bound view of R.layout.list_each_row_gallery, an ImageView named thumbnail. The
 * inflate overloads go through ViewDataBinding.inflateInternal, which builds the generated
 * binding. GalleryRowBindingImpl supplies slot 1 as thumbnail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class GalleryRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;

    public GalleryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
    }

    @NonNull
    public static GalleryRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GalleryRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        // The component is only passed on. inflateInternal inflates the row under root, attaching
        // it only if attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_gallery, root, attachToRoot, component);
    }
}
