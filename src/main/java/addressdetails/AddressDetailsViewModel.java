package addressdetails;

import androidx.lifecycle.ViewModel;

/** The address details screen keeps no state beyond its fragment. */
public class AddressDetailsViewModel extends ViewModel {
}
