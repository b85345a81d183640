package plan;

import androidx.lifecycle.ViewModel;

/** The approve-plan screen keeps no state beyond its fragment. */
public class ApprovePlanViewModel extends ViewModel {
}
