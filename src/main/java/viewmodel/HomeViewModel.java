package viewmodel;

import androidx.lifecycle.ViewModel;

/** The home screen keeps no state beyond its fragment. */
public class HomeViewModel extends ViewModel {
}
