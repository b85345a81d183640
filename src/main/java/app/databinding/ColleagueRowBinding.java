/*
 * Holds final references to the seven views of the colleague row layout and inflates that layout
 * into a binding. The three-argument inflate() fills in the default binding component and defers
 * to the four-argument form. That form hands the layout id to inflateInternal and returns whatever
 * subclass the binding library builds. That subclass then calls this constructor with the views
 * already looked up, and each field is assigned once there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class ColleagueRowBinding extends ViewDataBinding{
    @NonNull
    public final View dividerColleagueList;
    @NonNull
    public final ImageView imageViewColleagueOnlineState;
    @NonNull
    public final ImageView imageViewColleagueThumbnail;
    @NonNull
    public final ImageView imgViewIconTagState;
    @NonNull
    public final RelativeLayout rlColleagueThumbnail;
    @NonNull
    public final TextView tvColleagueName;
    @NonNull
    public final TextView tvColleagueTagState;
    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout. A subclass must therefore map each slot to its matching parameter. The three
     * ImageView parameters share a type, as do the two TextView ones, so crossing two of them
     * would fail no cast and go unnoticed.
     */
    public ColleagueRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerColleagueList
        , ImageView imageViewColleagueOnlineState
        , ImageView imageViewColleagueThumbnail
        , ImageView imgViewIconTagState
        , RelativeLayout rlColleagueThumbnail
        , TextView tvColleagueName
        , TextView tvColleagueTagState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerColleagueList = dividerColleagueList;
        this.imageViewColleagueOnlineState = imageViewColleagueOnlineState;
        this.imageViewColleagueThumbnail = imageViewColleagueThumbnail;
        this.imgViewIconTagState = imgViewIconTagState;
        this.rlColleagueThumbnail = rlColleagueThumbnail;
        this.tvColleagueName = tvColleagueName;
        this.tvColleagueTagState = tvColleagueTagState;
    }

    @NonNull
    public static ColleagueRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ColleagueRowBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_colleague, root, attachToRoot, component);
    }
}
