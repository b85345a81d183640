package screens;

import androidx.lifecycle.ViewModel;

/** The UploadedImageList screen's view model; it holds nothing yet. */
public class UploadedImageListViewModel extends ViewModel {
}
