package viewmodel;

import androidx.lifecycle.ViewModel;

/** The settings screen keeps no state beyond its fragment. */
public class SettingsViewModel extends ViewModel {
}
