package notificationviewmodel;

import androidx.lifecycle.ViewModel;

/** The notifications screen keeps no state beyond its fragment. */
public class NotificationViewModel extends ViewModel {
}
