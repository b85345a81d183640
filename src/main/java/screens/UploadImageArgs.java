/*
 * Reads the required visitId integer from a bundle into an immutable holder, and the getter
 * returns it as the visiting address id.
 */
package screens;

import android.os.Bundle;

/** Reads the UploadImage destination's argument visitId, as the Directions to it put it. */
public class UploadImageArgs {

    private final int visitingAddressId;

    private UploadImageArgs(int visitingAddressId) {
        this.visitingAddressId = visitingAddressId;
    }

    public static UploadImageArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(UploadImageArgs.class.getClassLoader());
        if (!bundle.containsKey("visitId")) {
            throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
        }
        // This line runs only when the key exists, so 0 here means a stored 0 rather than a
        // missing value.
        return new UploadImageArgs(bundle.getInt("visitId"));
    }

    public int getVisitingAddressId() {
        return visitingAddressId;
    }
}
