// Stand-in for a library type that is not public (see the class comment); not a copy of the library.
package app.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for Material's protected snackbar base layout, which SwipeDismissController cannot
 * name from this package: the layout a transient bar is drawn in, the only view it lets be swiped.
 */
public class SwipeableView extends FrameLayout {
  /**
   * The constructor that layout inflation calls with the XML attributes; it passes both straight
   * to FrameLayout and adds no behaviour.
   */
  public SwipeableView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
