/*
 * Holds final references to the thirteen views of one list_each_row_address_list row. These are a
 * visit status icon, label and time, an address title and text, code fields in their own
 * RelativeLayout, region, area and territory texts, and a divider View. The class stores only what
 * its constructor is given, and a subclass finds the views and supplies them. inflate uses
 * DataBindingUtil's default component and goes through inflateWithComponent to
 * ViewDataBinding.inflateInternal with R.layout.list_each_row_address_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velravan.hr.R;

public abstract class ListEachRowAddressListBinding extends ViewDataBinding {

    public final ImageView imgViewIconVisitAddress;
    public final TextView labelVisitingAddressTime;
    public final TextView labelVisitingStatus;
    public final RelativeLayout rlAddressCode;
    public final RelativeLayout rlVisitStatus;
    public final TextView tvAddress;
    public final TextView tvAddressCode;
    public final TextView tvAddressPlaceArea;
    public final TextView tvAddressPlaceRegion;
    public final TextView tvAddressPlaceTerritory;
    public final TextView tvAddressTitle;
    public final TextView tvFourPCode;
    public final View viewDivider;

    /**
     * Nine parameters are TextViews and two are RelativeLayouts, so the compiler cannot catch a
     * reordering among them; callers must keep this alphabetical order.
     */
    public ListEachRowAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgViewIconVisitAddress
        , TextView labelVisitingAddressTime
        , TextView labelVisitingStatus
        , RelativeLayout rlAddressCode
        , RelativeLayout rlVisitStatus
        , TextView tvAddress
        , TextView tvAddressCode
        , TextView tvAddressPlaceArea
        , TextView tvAddressPlaceRegion
        , TextView tvAddressPlaceTerritory
        , TextView tvAddressTitle
        , TextView tvFourPCode
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgViewIconVisitAddress = imgViewIconVisitAddress;
        this.labelVisitingAddressTime = labelVisitingAddressTime;
        this.labelVisitingStatus = labelVisitingStatus;
        this.rlAddressCode = rlAddressCode;
        this.rlVisitStatus = rlVisitStatus;
        this.tvAddress = tvAddress;
        this.tvAddressCode = tvAddressCode;
        this.tvAddressPlaceArea = tvAddressPlaceArea;
        this.tvAddressPlaceRegion = tvAddressPlaceRegion;
        this.tvAddressPlaceTerritory = tvAddressPlaceTerritory;
        this.tvAddressTitle = tvAddressTitle;
        this.tvFourPCode = tvFourPCode;
        this.viewDivider = viewDivider;
    }

    /**
     * With attachToRoot false, the row view is returned unattached and root only contributes
     * layout parameters; callers reach the view through getRoot().
     */
    public static ListEachRowAddressListBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListEachRowAddressListBinding inflateWithComponent(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_each_row_address_list, root, attachToRoot, component);
    }

}
