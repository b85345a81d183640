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
import com.velravan.hr.R;

/**
 * Binding class for the views of the new address fragment layout.
 */
public abstract class NewAddressFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    /**
     * Nine EditTexts are declared in a row. Because they share a type, only the constructor order
     * maps each input to its field.
     */
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText addressLine1Input;
    @NonNull
    public final EditText addressLine2Input;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText stateInput;
    @NonNull
    public final EditText postalCodeInput;
    @NonNull
    public final EditText countryInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText emailInput;
    /**
     * Three ImageViews are told apart only by their position in the constructor.
     */
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Nine RelativeLayouts are held here. They share a type, so their constructor order must stay
     * aligned with the subclass that supplies them.
     */
    @NonNull
    public final RelativeLayout containerOne;
    @NonNull
    public final RelativeLayout containerTwo;
    @NonNull
    public final RelativeLayout containerThree;
    @NonNull
    public final RelativeLayout containerFour;
    @NonNull
    public final RelativeLayout containerFive;
    @NonNull
    public final RelativeLayout containerSix;
    @NonNull
    public final RelativeLayout containerSeven;
    @NonNull
    public final RelativeLayout containerEight;
    @NonNull
    public final RelativeLayout containerNine;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Thirteen title TextViews follow. As with the containers, a reordering here would compile and
     * bind the wrong label.
     */
    @NonNull
    public final TextView labelOneTitle;
    @NonNull
    public final TextView labelTwoTitle;
    @NonNull
    public final TextView labelThreeTitle;
    @NonNull
    public final TextView labelFourTitle;
    @NonNull
    public final TextView labelFiveTitle;
    @NonNull
    public final TextView labelSixTitle;
    @NonNull
    public final TextView labelSevenTitle;
    @NonNull
    public final TextView labelEightTitle;
    @NonNull
    public final TextView labelNineTitle;
    @NonNull
    public final TextView labelTenTitle;
    @NonNull
    public final TextView labelElevenTitle;
    @NonNull
    public final TextView labelTwelveTitle;
    @NonNull
    public final TextView labelThirteenTitle;

    /**
     * All 45 views are bound by position. Runs of the same type (nine EditTexts, nine
     * RelativeLayouts, thirteen title TextViews) mean a misordered argument is not caught by the
     * compiler or by a cast. Add a view by inserting it at the same position here, in the field
     * list, and in whatever calls this.
     */
    public NewAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button saveButton,
                                         Button cancelButton,
                                         EditText nameInput,
                                         EditText addressLine1Input,
                                         EditText addressLine2Input,
                                         EditText cityInput,
                                         EditText stateInput,
                                         EditText postalCodeInput,
                                         EditText countryInput,
                                         EditText phoneInput,
                                         EditText emailInput,
                                         ImageView iconOne,
                                         ImageView iconTwo,
                                         ImageView iconThree,
                                         TextView labelOne,
                                         TextView labelTwo,
                                         LinearLayout layoutOne,
                                         LinearLayout layoutTwo,
                                         LinearLayout layoutThree,
                                         LottieAnimationView animationView,
                                         ProgressBar progressBar,
                                         RecyclerView recyclerView,
                                         RelativeLayout containerOne,
                                         RelativeLayout containerTwo,
                                         RelativeLayout containerThree,
                                         RelativeLayout containerFour,
                                         RelativeLayout containerFive,
                                         RelativeLayout containerSix,
                                         RelativeLayout containerSeven,
                                         RelativeLayout containerEight,
                                         RelativeLayout containerNine,
                                         ShimmerFrameLayout shimmerLayout,
                                         NestedScrollView scrollView,
                                         TextView labelOneTitle,
                                         TextView labelTwoTitle,
                                         TextView labelThreeTitle,
                                         TextView labelFourTitle,
                                         TextView labelFiveTitle,
                                         TextView labelSixTitle,
                                         TextView labelSevenTitle,
                                         TextView labelEightTitle,
                                         TextView labelNineTitle,
                                         TextView labelTenTitle,
                                         TextView labelElevenTitle,
                                         TextView labelTwelveTitle,
                                         TextView labelThirteenTitle) {
        // The super call must come first, so none of these fields is set while ViewDataBinding
        // constructs.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.addressLine1Input = addressLine1Input;
        this.addressLine2Input = addressLine2Input;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.postalCodeInput = postalCodeInput;
        this.countryInput = countryInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.animationView = animationView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.containerFour = containerFour;
        this.containerFive = containerFive;
        this.containerSix = containerSix;
        this.containerSeven = containerSeven;
        this.containerEight = containerEight;
        this.containerNine = containerNine;
        this.shimmerLayout = shimmerLayout;
        this.scrollView = scrollView;
        this.labelOneTitle = labelOneTitle;
        this.labelTwoTitle = labelTwoTitle;
        this.labelThreeTitle = labelThreeTitle;
        this.labelFourTitle = labelFourTitle;
        this.labelFiveTitle = labelFiveTitle;
        this.labelSixTitle = labelSixTitle;
        this.labelSevenTitle = labelSevenTitle;
        this.labelEightTitle = labelEightTitle;
        this.labelNineTitle = labelNineTitle;
        this.labelTenTitle = labelTenTitle;
        this.labelElevenTitle = labelElevenTitle;
        this.labelTwelveTitle = labelTwelveTitle;
        this.labelThirteenTitle = labelThirteenTitle;
    }

    /**
     * Inflate a binding with given fragment metadata
     *
     * @param inflater The LayoutInflater object
     * @param parent   The parent view group
     * @return The inflated binding
     */
    @NonNull
    public static NewAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attach) {
        // attach is not in the javadoc above. When true and parent is not null, the root is added
        // to parent; with a null parent it is ignored.
        return inflateWithComponent(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.new_address_fragment. Both parent and component may be null.
     */
    @NonNull
    @Deprecated
    public static NewAddressFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attach,
                                                                  @Nullable Object component) {
        // The result is cast to NewAddressFragmentBinding. Any other binding type for this layout
        // fails with ClassCastException.
        return (NewAddressFragmentBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.new_address_fragment,
                parent,
                attach,
                component
        );
    }
}
