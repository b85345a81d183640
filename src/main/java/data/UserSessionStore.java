package data;

import android.os.Bundle;

/** The visiting-addresses report's argument: the employee's id, as EmployeeListFragmentDirections puts it. */
public class UserSessionStore {

    private int userId;

    public static UserSessionStore from(Bundle bundle) {
        if (!bundle.containsKey("argsEmployeeId")) {
            throw new IllegalArgumentException("Required argument \"argsEmployeeId\" is missing and does not have an android:defaultValue");
        }
        UserSessionStore args = new UserSessionStore();
        args.userId = bundle.getInt("argsEmployeeId");
        return args;
    }

    /** The employee whose report is shown. */
    public int getUserId() {
        return userId;
    }
}
