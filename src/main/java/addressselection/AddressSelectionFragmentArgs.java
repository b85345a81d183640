/*
 * Reads the required date argument from a navigation Bundle and hands it on as the same string.
 */
package addressselection;

import android.os.Bundle;

/** The address selection screen's argument, as DcpDateSelectionDirections.toAddressSelection puts it. */
public class AddressSelectionFragmentArgs {

    private String date;

    public static AddressSelectionFragmentArgs fromBundle(Bundle bundle) {
        // Presence is all that is checked. The date string is not parsed here, and a key present
        // with a null value yields null.
        if (!bundle.containsKey("date")) {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }
        AddressSelectionFragmentArgs args = new AddressSelectionFragmentArgs();
        args.date = bundle.getString("date");
        return args;
    }

    public String getDate() {
        return date;
    }
}
