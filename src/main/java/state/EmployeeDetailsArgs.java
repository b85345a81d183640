/*
 * Carries the employee details screen's id and title both ways. fromBundle reads them from a
 * navigation bundle, and toBundle writes them back under the same keys.
 */
package state;

import android.os.Bundle;

/** The employee details screen's arguments: the employee's id and the page title (the employee's name). */
public class EmployeeDetailsArgs {

    private int employeeId;
    private String title;

    public EmployeeDetailsArgs(int employeeId, String title) {
        this.employeeId = employeeId;
        this.title = title;
    }

    public static EmployeeDetailsArgs fromBundle(Bundle bundle) {
        // Only the id is required; a missing title key leaves the title null.
        if (!bundle.containsKey("argsEmployeeId")) {
            throw new IllegalArgumentException("Required argument \"argsEmployeeId\" is missing and does not have an android:defaultValue");
        }
        return new EmployeeDetailsArgs(bundle.getInt("argsEmployeeId"), bundle.getString("argsEmployeeDetailsPageTitle"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // These keys must stay the same as the ones fromBundle reads, so a bundle from toBundle
        // reads back to equal values.
        bundle.putInt("argsEmployeeId", employeeId);
        bundle.putString("argsEmployeeDetailsPageTitle", title);
        return bundle;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getTitle() {
        return title;
    }
}
