package viewmodels;

import androidx.lifecycle.ViewModel;

/** The address screens keep no state beyond their fragments. */
public class AddressViewModel extends ViewModel {
}
