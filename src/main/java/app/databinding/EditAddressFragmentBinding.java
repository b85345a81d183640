package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * DataBinding class for layout edit_address_fragment.xml
 */
public abstract class EditAddressFragmentBinding extends ViewDataBinding {

    /**
     * Cancel and save are the first two constructor arguments, in that order.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    /**
     * Eleven EditTexts are passed back to back, so swapping two compiles and binds the wrong
     * field.
     */
    @NonNull
    public final EditText streetEditText;

    @NonNull
    public final EditText cityEditText;

    @NonNull
    public final EditText stateEditText;

    @NonNull
    public final EditText zipEditText;

    @NonNull
    public final EditText countryEditText;

    @NonNull
    public final EditText landmarkEditText;

    @NonNull
    public final EditText houseNumberEditText;

    @NonNull
    public final EditText floorEditText;

    /**
     * The name and phone inputs have an EditText and a label, but no RelativeLayout wrapper field.
     */
    @NonNull
    public final EditText areaEditText;

    @NonNull
    public final EditText nameEditText;

    @NonNull
    public final EditText phoneEditText;

    /**
     * The location, close and clear icons are adjacent ImageView arguments in this order.
     */
    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView clearIcon;

    /**
     * The title and subtitle are the only TextViews passed before the layout groups. The thirteen
     * labels come later.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The form and actions containers are passed as a pair, form first.
     */
    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    /**
     * The Lottie view, progress bar and suggestions list sit between the containers and the field
     * wrappers in the constructor.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView suggestionsList;

    /**
     * Nine wrapper layouts, one each for street through area. Their order matches the EditText and
     * label order.
     */
    @NonNull
    public final RelativeLayout streetLayout;

    @NonNull
    public final RelativeLayout cityLayout;

    @NonNull
    public final RelativeLayout stateLayout;

    @NonNull
    public final RelativeLayout zipLayout;

    @NonNull
    public final RelativeLayout countryLayout;

    @NonNull
    public final RelativeLayout landmarkLayout;

    @NonNull
    public final RelativeLayout houseLayout;

    @NonNull
    public final RelativeLayout floorLayout;

    @NonNull
    public final RelativeLayout areaLayout;

    /**
     * The shimmer layout and scroll view are passed between the wrappers and the labels.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Labels follow the same street-to-phone order as the EditTexts, then the helper and error
     * texts.
     */
    @NonNull
    public final TextView streetLabel;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final TextView zipLabel;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView landmarkLabel;

    @NonNull
    public final TextView houseLabel;

    @NonNull
    public final TextView floorLabel;

    @NonNull
    public final TextView areaLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView errorText;

    public EditAddressFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        Button cancelButton, Button saveButton, EditText streetEditText, EditText cityEditText, 
        EditText stateEditText, EditText zipEditText, EditText countryEditText, 
        EditText landmarkEditText, EditText houseNumberEditText, EditText floorEditText, 
        EditText areaEditText, EditText nameEditText, EditText phoneEditText, ImageView locationIcon, 
        ImageView closeIcon, ImageView clearIcon, TextView titleText, TextView subtitleText, 
        LinearLayout formLayout, LinearLayout actionsLayout, LottieAnimationView loadingAnimation, 
        ProgressBar progressBar, RecyclerView suggestionsList, RelativeLayout streetLayout, 
        RelativeLayout cityLayout, RelativeLayout stateLayout, RelativeLayout zipLayout, 
        RelativeLayout countryLayout, RelativeLayout landmarkLayout, RelativeLayout houseLayout, 
        RelativeLayout floorLayout, RelativeLayout areaLayout, ShimmerFrameLayout shimmerLayout, 
        NestedScrollView scrollView, TextView streetLabel, TextView cityLabel, TextView stateLabel, 
        TextView zipLabel, TextView countryLabel, TextView landmarkLabel, TextView houseLabel, 
        TextView floorLabel, TextView areaLabel, TextView nameLabel, TextView phoneLabel, 
        TextView helperText, TextView errorText) {
        // The super call must come first. All fields are final and are set only below.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.streetEditText = streetEditText;
        this.cityEditText = cityEditText;
        this.stateEditText = stateEditText;
        this.zipEditText = zipEditText;
        this.countryEditText = countryEditText;
        this.landmarkEditText = landmarkEditText;
        this.houseNumberEditText = houseNumberEditText;
        this.floorEditText = floorEditText;
        this.areaEditText = areaEditText;
        this.nameEditText = nameEditText;
        this.phoneEditText = phoneEditText;
        this.locationIcon = locationIcon;
        this.closeIcon = closeIcon;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.formLayout = formLayout;
        this.actionsLayout = actionsLayout;
        this.loadingAnimation = loadingAnimation;
        this.progressBar = progressBar;
        this.suggestionsList = suggestionsList;
        this.streetLayout = streetLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.landmarkLayout = landmarkLayout;
        this.houseLayout = houseLayout;
        this.floorLayout = floorLayout;
        this.areaLayout = areaLayout;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        this.streetLabel = streetLabel;
        this.cityLabel = cityLabel;
        this.stateLabel = stateLabel;
        this.zipLabel = zipLabel;
        this.countryLabel = countryLabel;
        this.landmarkLabel = landmarkLabel;
        this.houseLabel = houseLabel;
        this.floorLabel = floorLabel;
        this.areaLabel = areaLabel;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    /**
     * This method will return an Instance to this DataBinding class and should be used when dynamically inflating the layout
     * @param inflater,root,attachToRoot    are used to inflate the root view of the layout as well as to bind with our inflated root view.
     * @return  an instance to this DataBinding class
     */
    @NonNull
    public static EditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method will return an Instance to this DataBinding class and should be used when dynamically inflating the layout
     * @param inflater,root,attachToRoot    are used to inflate the root view of the layout as well as to bind with our inflated root view.
     * @return  an instance to this DataBinding class
     */
    @Deprecated
    @NonNull
    public static EditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // R is not imported in this file, so the layout is named with its full package.
        return (EditAddressFragmentBinding)ViewDataBinding
            .inflateInternal(inflater, com.velravan.hr.R.layout.edit_address_fragment, root, attachToRoot, bindingComponent);
    }
}
