package viewmodels;

import androidx.lifecycle.ViewModel;

/** The tracking timeline keeps no state beyond its fragment. */
public class TrackingTimelineViewModel extends ViewModel {
}
