/*
 * Reads the required visitId integer from a bundle once and keeps it, and getVisitingAddressId
 * returns that same value.
 */
package screens;

import android.os.Bundle;

/** Reads the UploadedImageList destination's argument visitId, as the Directions to it put it. */
public class UploadedImageListArgs {

    private final int visitingAddressId;

    private UploadedImageListArgs(int visitingAddressId) {
        this.visitingAddressId = visitingAddressId;
    }

    public static UploadedImageListArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(UploadedImageListArgs.class.getClassLoader());
        // A missing visitId throws before getInt runs, since getInt would return 0 for an absent
        // key and the missing argument would go unnoticed.
        if (!bundle.containsKey("visitId")) {
            throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
        }
        return new UploadedImageListArgs(bundle.getInt("visitId"));
    }

    public int getVisitingAddressId() {
        return visitingAddressId;
    }
}
