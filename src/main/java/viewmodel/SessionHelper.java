/*
 * Reads the plan's date from a navigation argument Bundle into a SessionHelper and fails fast when
 * the key is absent.
 */
package viewmodel;

import android.os.Bundle;

/**
 * The place-plan screen's argument reader: the plan's date, as
 * AddressSelectionFragmentDirections.actionAddressSelectionToPlaceDcp puts it.
 */
public class SessionHelper {

    private String date;

    public static SessionHelper getInstance(Bundle bundle) {
        // Only presence is checked: a "date" key that holds null is accepted, and getDate then
        // returns null.
        if (!bundle.containsKey("date")) {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }
        SessionHelper args = new SessionHelper();
        args.date = bundle.getString("date");
        return args;
    }

    /** The plan's date. */
    public String getDate() {
        return date;
    }
}
