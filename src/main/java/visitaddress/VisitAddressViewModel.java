package visitaddress;

import androidx.lifecycle.ViewModel;

/**
 * Declares no state or behaviour of its own; everything comes from ViewModel.
 */
public class VisitAddressViewModel extends ViewModel { }
