/*
 * Holds the visitId navigation argument read from a Bundle, stored boxed in a public map and
 * exposed as an int. Equality, hash and text are all derived from that one value.
 */
package visitaddress;

import android.os.Bundle;

import java.util.HashMap;

public class VisitAddressFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static VisitAddressFragmentArgs fromBundle(Bundle bundle) {
        VisitAddressFragmentArgs visitAddressFragmentArgs = new VisitAddressFragmentArgs();
        bundle.setClassLoader(VisitAddressFragmentArgs.class.getClassLoader());
        // A missing visitId is an error rather than a default, since bundle.getInt would otherwise
        // return 0.
        if (bundle.containsKey("visitId")) {
            visitAddressFragmentArgs.arguments.put("visitId", Integer.valueOf(bundle.getInt("visitId")));
            return visitAddressFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
    }

    public int getVisitId() {
        // Throws NullPointerException when visitId was never put, for example on an instance not
        // built through fromBundle.
        return (Integer) this.arguments.get("visitId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            VisitAddressFragmentArgs visitAddressFragmentArgs = (VisitAddressFragmentArgs) obj;
            if (this.arguments.containsKey("visitId") != visitAddressFragmentArgs.arguments.containsKey("visitId") || getVisitId() != visitAddressFragmentArgs.getVisitId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For visitId 5 the hash is 36; equal visitIds give equal hashes, consistent with equals.
        return 31 + getVisitId();
    }

    public String toString() {
        return "VisitAddressFragmentArgs{visitId=" + getVisitId() + "}";
    }
}
