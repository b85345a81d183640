/*
 * Reads the required addressId from a navigation Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent, but a key mapped to null or to a non-String
 * value passes the check and leaves getVisitingAddressId returning null.
 */
package args;

import android.os.Bundle;

/** The visit report screen's argument: the visit id that DcrDirections and VisitingAddressDirections put as "addressId". */
public class DCRAddressDetailsFragmentArgs {

    private String visitingAddressId;

    public static DCRAddressDetailsFragmentArgs fromBundle(Bundle bundle) {
        if (!bundle.containsKey("addressId")) {
            throw new IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue");
        }
        DCRAddressDetailsFragmentArgs args = new DCRAddressDetailsFragmentArgs();
        args.visitingAddressId = bundle.getString("addressId");
        return args;
    }

    public String getVisitingAddressId() {
        return visitingAddressId;
    }
}
