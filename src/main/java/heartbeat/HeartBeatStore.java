// Stand-in for a library type that is not public (see the class comment); not a copy of the library.
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands in for Firebase's package-private heartbeat storage, which this package cannot reach. It
 * keeps, in SharedPreferences, when a heartbeat was last sent for each SDK and for the app as a
 * whole, and answers whether one is due: the first time, or once a day has passed since the last.
 * A check that answers yes records the given time as the new last-sent time.
 */
public class HeartBeatStore {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long HEARTBEAT_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;
    public static final String PREFERENCES_NAME = "heartbeat_store";
    public static final String GLOBAL_KEY = "global_heartbeat";

    public final SharedPreferences preferences;

    public HeartBeatStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static HeartBeatStore create(Context context) {
        return new HeartBeatStore(context);
    }

    public synchronized boolean checkSdk(String sdkName, long millis) {
        // The "sdk_" prefix keeps an SDK's entry from ever colliding with GLOBAL_KEY.
        return checkAndRecord("sdk_" + sdkName, millis);
    }

    public synchronized boolean checkGlobal(long millis) {
        return checkAndRecord(GLOBAL_KEY, millis);
    }

    private boolean checkAndRecord(String key, long millis) {
        // A heartbeat is due unless a time is stored and less than a day separates it from millis.
        // A stored 1,000 and millis of 86,401,000 differ by exactly 86,400,000, so that check is
        // due; a millis earlier than the stored time gives a negative difference, so that check is
        // not due.
        if (preferences.contains(key) && millis - preferences.getLong(key, -1) < HEARTBEAT_INTERVAL_MILLIS) {
            return false;
        }
        // apply updates the in-memory preferences at once, so together with the synchronized
        // callers a second check on the same key and instance sees the new time.
        preferences.edit().putLong(key, millis).apply();
        return true;
    }
}
