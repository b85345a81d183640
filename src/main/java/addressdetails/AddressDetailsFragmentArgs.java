/*
 * Reads the single required addressId argument from a navigation Bundle.
 */
package addressdetails;

import android.os.Bundle;

/** The address details screen's argument, as AddressListFragmentDirections and the others put it. */
public class AddressDetailsFragmentArgs {

    private int addressId;

    public static AddressDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Only the key's presence is checked: Bundle.getInt gives 0 if the key holds something
        // other than an int.
        if (!bundle.containsKey("addressId")) {
            throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
        }
        AddressDetailsFragmentArgs args = new AddressDetailsFragmentArgs();
        args.addressId = bundle.getInt("addressId");
        return args;
    }

    public int getAddressId() {
        return addressId;
    }
}
