package noticeviewmodel;

import androidx.lifecycle.ViewModel;

/** The notice board screen keeps no state beyond its fragment. */
public class NoticeBoardViewModel extends ViewModel {
}
