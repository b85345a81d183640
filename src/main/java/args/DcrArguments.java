/*
 * Reads the required date string from a navigation Bundle; fromBundle throws when the key is
 * missing but accepts a null value, so getDate may still return null.
 */
package args;

import android.os.Bundle;

/** The DCR day screen's argument, as DcrListDirections.actionDcrListToDcr puts it. */
public class DcrArguments {

    private String date;

    public static DcrArguments fromBundle(Bundle bundle) {
        if (!bundle.containsKey("date")) {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }
        DcrArguments args = new DcrArguments();
        args.date = bundle.getString("date");
        return args;
    }

    public String getDate() {
        return date;
    }
}
