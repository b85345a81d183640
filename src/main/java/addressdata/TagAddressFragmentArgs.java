/*
 * Reads the tag screen's three required arguments from a navigation Bundle and exposes them
 * through getters.
 */
package addressdata;

import android.os.Bundle;

/** The tag screen's arguments, as AddressDetailsFragmentDirections.actionAddressDetailsToAddressTag puts them. */
public class TagAddressFragmentArgs {

    private int addressId;
    private String addressTitle;
    private String addressDescription;

    public static TagAddressFragmentArgs fromBundle(Bundle bundle) {
        TagAddressFragmentArgs args = new TagAddressFragmentArgs();
        // All three keys are checked before any is read, and the first missing one, in this order,
        // is named in the exception. A key that is present with a null string passes the check and
        // yields null.
        for (String key : new String[]{"addressId", "addressTitle", "addressDescription"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        args.addressId = bundle.getInt("addressId");
        args.addressTitle = bundle.getString("addressTitle");
        args.addressDescription = bundle.getString("addressDescription");
        return args;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getAddressDescription() {
        return addressDescription;
    }
}
