package data;

import androidx.lifecycle.ViewModel;

/** The 4P report keeps no state beyond its fragment. */
public class FordiReportViewModel extends ViewModel {
}
