package models;

import androidx.lifecycle.ViewModel;

/** The profile screen keeps no state beyond its fragment. */
public class ProfileViewModel extends ViewModel {
}
