package viewmodel;

import androidx.lifecycle.ViewModel;

/** The login screen keeps no state beyond its fragment. */
public class LoginViewModel extends ViewModel {
}
