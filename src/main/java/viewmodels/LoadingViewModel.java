package viewmodels;

import androidx.lifecycle.ViewModel;

/** The loading screen keeps no state beyond its fragment. */
public class LoadingViewModel extends ViewModel {
}
