package viewmodel;

import androidx.lifecycle.ViewModel;

/** The place-plan screen keeps no state beyond its fragment. */
public class DcpViewModel extends ViewModel {
}
