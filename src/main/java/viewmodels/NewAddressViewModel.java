package viewmodels;

import androidx.lifecycle.ViewModel;

/** The new-address form keeps no state beyond its fragment. */
public class NewAddressViewModel extends ViewModel {
}
