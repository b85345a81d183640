package visitaddress;

import androidx.lifecycle.v_2;

/**
 * Declares no state or behaviour of its own; everything comes from v_2.
 */
public class VisitAddressViewModel extends v_2 { }
