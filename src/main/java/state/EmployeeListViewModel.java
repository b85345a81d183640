package state;

import androidx.lifecycle.ViewModel;

/** The colleague list keeps no state beyond its fragment. */
public class EmployeeListViewModel extends ViewModel {
}
