/*
 * Holds the image and three text views of one notice board list row, and creates the row by
 * inflating R.layout.list_each_row_notice_board. inflate supplies the default binding component,
 * and inflateWithComponent delegates to ViewDataBinding.inflateInternal. The concrete binding
 * created there fills the final fields through the constructor.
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

/**
 * Binding for each row of the notice board list.
 */
public abstract class NoticeBoardRowBinding extends ViewDataBinding {

    /**
     * itemImage is the only ImageView here, so a view of an unrelated type passed in its place
     * fails the caller's cast.
     */
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView tvMessageNoticeBoard;
    @NonNull
    public final TextView tvTimeStampsNoticeBoard;
    @NonNull
    public final TextView tvTitleNoticeBoard;

    /**
     * Three TextViews arrive in a row: message, time stamps, title. Their order is the only thing
     * tying each one to its field.
     */
    public NoticeBoardRowBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView itemImage,
                                    TextView tvMessageNoticeBoard,
                                    TextView tvTimeStampsNoticeBoard,
                                    TextView tvTitleNoticeBoard) {
        // localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
        // storage from it.
        super(bindingComponent, root, localFieldCount);
        this.itemImage = itemImage;
        this.tvMessageNoticeBoard = tvMessageNoticeBoard;
        this.tvTimeStampsNoticeBoard = tvTimeStampsNoticeBoard;
        this.tvTitleNoticeBoard = tvTitleNoticeBoard;
    }

    @NonNull
    public static NoticeBoardRowBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // A null parent is allowed; the row is then inflated standalone and attachToParent has no
        // effect.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoticeBoardRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attach,
                                                             @Nullable Object component) {
        // Returns the binding created for the row layout, attached to parent only when attach is
        // true.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.list_each_row_notice_board,
                parent,
                attach,
                component);
    }
}
