/*
 * Reads from a bundle which list to show, holding it as listType.
 */
package state;

import android.os.Bundle;

/** The employee list's argument: which home tile opened it (1 colleagues, 3 DCP approve, 4 DCR), as HomeFragmentDirections puts it. */
public class EmployeeListArgs {

    private int listType;

    public static EmployeeListArgs fromBundle(Bundle bundle) {
        EmployeeListArgs args = new EmployeeListArgs();
        // A bundle without the key gives 3 instead of failing.
        args.listType = bundle.getInt("argsEmployeeListCallFrom", 3);
        return args;
    }

    public int getListType() {
        return listType;
    }
}
