/*
 * Configures a material SwipeDismissBehavior and reports touch starts and ends on the child view
 * to the shared SwipeManager, using the callback held in swipeListener.
 */
package app.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissController {
  public SwipeManager.Callback swipeListener;

  public SwipeDismissController(SwipeDismissBehavior<?> swipeDismissBehavior) {
    // The view starts fading at 10% of its width and is fully faded at 60%. It can only be swiped
    // start to end.
    swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
    swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
    swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
  }

  public boolean canSwipe(View view) {
    return view instanceof SwipeableView;
  }

  public void handleTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // A touch start is reported only when the press lands inside the child. Up and cancel
        // events report an end wherever they occur.
        if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY()))
          SwipeManager.getInstance().onTouchStarted(swipeListener);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        SwipeManager.getInstance().onTouchEnded(swipeListener);
        break;
    }
  }
}
