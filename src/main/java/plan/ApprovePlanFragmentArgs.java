/*
 * Reads the required employee id from the approve-plan screen's bundle and holds it.
 */
package plan;

import android.os.Bundle;

/** The approve-plan screen's argument, as the employee screens' Directions put it. */
public class ApprovePlanFragmentArgs {

    private int employeeId;

    public static ApprovePlanFragmentArgs fromBundle(Bundle bundle) {
        // The key is checked first because getInt gives 0 for a missing key, which could not be
        // told apart from a stored 0.
        if (!bundle.containsKey("argsEmployeeId")) {
            throw new IllegalArgumentException("Required argument \"argsEmployeeId\" is missing and does not have an android:defaultValue");
        }
        ApprovePlanFragmentArgs args = new ApprovePlanFragmentArgs();
        args.employeeId = bundle.getInt("argsEmployeeId");
        return args;
    }

    public int getEmployeeId() {
        return employeeId;
    }
}
