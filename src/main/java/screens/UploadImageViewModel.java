package screens;

import androidx.lifecycle.ViewModel;

/** The UploadImage screen's view model; it holds nothing yet. */
public class UploadImageViewModel extends ViewModel {
}
