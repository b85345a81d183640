package viewmodels;

import androidx.lifecycle.ViewModel;

/** The online map keeps no state beyond its fragment. */
public class OnlineMapViewModel extends ViewModel {
}
