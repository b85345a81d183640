/*
 * Reads the required employee id from a navigation bundle and holds it for the report screen.
 */
package data;

import android.os.Bundle;

/** The visiting-addresses report's argument: the employee's id, as EmployeeListFragmentDirections puts it. */
public class VisitingAddressesReportArgs {

    private int employeeId;

    public static VisitingAddressesReportArgs from(Bundle bundle) {
        // The key is checked first because getInt returns 0 for a missing key, which would hide
        // the missing argument.
        if (!bundle.containsKey("argsEmployeeId")) {
            throw new IllegalArgumentException("Required argument \"argsEmployeeId\" is missing and does not have an android:defaultValue");
        }
        VisitingAddressesReportArgs args = new VisitingAddressesReportArgs();
        args.employeeId = bundle.getInt("argsEmployeeId");
        return args;
    }

    /** The employee whose report is shown. */
    public int getEmployeeId() {
        return employeeId;
    }
}
