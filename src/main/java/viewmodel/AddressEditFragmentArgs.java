/*
 * Reads the address id from a navigation argument Bundle and fails fast when it is absent.
 */
package viewmodel;

import android.os.Bundle;

/** The edit screen's argument, as AddressDetailsFragmentDirections.actionAddressDetailsToAddressEdit puts it. */
public class AddressEditFragmentArgs {

    private int addressId;

    public static AddressEditFragmentArgs fromBundle(Bundle bundle) {
        // Without this check, getInt would return 0 for a missing key, and 0 looks like a real id.
        if (!bundle.containsKey("addressId")) {
            throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
        }
        AddressEditFragmentArgs args = new AddressEditFragmentArgs();
        args.addressId = bundle.getInt("addressId");
        return args;
    }

    public int getAddressId() {
        return addressId;
    }
}
