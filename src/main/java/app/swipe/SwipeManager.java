// Stand-in for a library type that is not public (see the class comment); not a copy of the library.
package app.swipe;

/**
 * Stands in for Material's package-private snackbar manager, which SwipeDismissController cannot
 * reach from this package. It is the one shared place that learns when a swipe-dismiss touch on a
 * bar starts and when it ends: while a touch is in progress, that bar's callback is the touched one.
 */
public class SwipeManager {
  /**
   * Created on the first getInstance call and then reused, so every bar reports to the same
   * manager.
   */
  private static SwipeManager instance;

  /** The bar whose swipe touch is in progress, or null when none is. */
  public Callback touchedCallback;

  /**
   * Synchronized so that two threads arriving first at the same time cannot each create a manager
   * and split the touch state.
   */
  public static synchronized SwipeManager getInstance() {
    if (instance == null) {
      instance = new SwipeManager();
    }
    return instance;
  }

  public synchronized void onTouchStarted(Callback callback) {
    // A new start replaces any earlier touched bar without ending it; only the latest one is
    // remembered.
    touchedCallback = callback;
  }

  /** Ends the touch only for the bar that started it; an end for any other bar changes nothing. */
  public synchronized void onTouchEnded(Callback callback) {
    // Reference comparison: onTouchEnded must get the very Callback object that was passed to
    // onTouchStarted.
    if (touchedCallback == callback) {
      touchedCallback = null;
    }
  }

  /** Identifies one bar to the manager. */
  public interface Callback {}
}
