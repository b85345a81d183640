package state;

import androidx.lifecycle.ViewModel;

/** The employee details screen keeps no state beyond its fragment. */
public class EmployeeDetailsViewModel extends ViewModel {
}
