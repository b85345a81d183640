package viewmodels;

import androidx.lifecycle.ViewModel;

/** The plan's date screen keeps no state beyond its fragment. */
public class DcpDateViewModel extends ViewModel {
}
