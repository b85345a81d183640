/*
 * Stands in for the Android system around an app running under Robolectric, so commands and tests
 * can drive it as a user would. Activities live on a stack of controllers: start pushes one after
 * pausing the top, and followActivities, run from settle, turns the app's recorded activity
 * starts, service starts and stops, and finishes into real lifecycle steps. settle runs the main
 * looper until three rounds in a row pass with no Volley request in flight and nothing changed; a
 * listener that watchRequests hooks onto the app's queue keeps that count. A request for a result
 * is kept in pendingIntent and pendingRequestCode until answerPermission, answerResult or
 * takePhoto answers it. The screen readers walk dialog and activity decor views and report texts,
 * ids, lists, maps, toasts and host events.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.velravan.hr.MUVHR;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of Android, done under Robolectric: it starts activities the app asks for,
 * finishes them, runs the main looper while requests are in flight, answers permission prompts and
 * activity results as a user would, and reads the visible screen. The start command and the tests
 * drive the app through it.
 */
public final class AppHost {

    /**
     * Running activities, top first: push and peek work at the head, so peek is the one on screen.
     * closeAll empties it, and followActivities pops finished ones and resumes the one below.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Whether the device clock follows real time between commands (the start command's user). */
    public boolean realTimeClock = false;
    /**
     * Wall-clock time of the last settle with realTimeClock on. The gap from it to now is how far
     * the looper clock moves on the next settle, capped at ten minutes.
     */
    private long lastSettled = System.currentTimeMillis();
    /**
     * Volley requests queued but not finished, kept by the listener from watchRequests. settle
     * counts a round as quiet only while this is zero or below.
     */
    private final AtomicInteger inFlight = new AtomicInteger();
    /**
     * The queue that already has the listener. It is compared by identity, so a new queue from
     * MUVHR gets its own listener.
     */
    private RequestQueue watchedQueue;
    /**
     * Toast count at the last newToast call, so each toast is reported once.
     */
    private int toastsSeen;
    /** The last request the app made for a result (intent, or an intent sender), and its code. */
    private Intent pendingIntent;
    /**
     * -1 means nothing waits for a result, and answerResult refuses then. It is set from a
     * for-result start with a non-negative code, or from an intent-sender request.
     */
    private int pendingRequestCode = -1;
    /**
     * The intent-sender request already taken. It is compared by identity, so the same request is
     * not taken again on every settle round.
     */
    private ShadowActivity.IntentSenderRequest lastSenderRequest;
    /**
     * Network info removed by setNetwork(false) and put back by setNetwork(true); null until the
     * network is first turned off.
     */
    private NetworkInfo savedNetwork;
    /**
     * Created services keyed by full class name, one controller per class, so starting a running
     * service again only sends another start command.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The last intent the app sent outside itself (a call, a web page, a settings screen). */
    public Intent lastExternalIntent;
    /** Messages for the user about what the host did (external intents, results). */
    public final List<String> events = new ArrayList<>();

    /**
     * The application Robolectric created; every system service and shadow here is reached through
     * it.
     */
    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, as tapping the app's icon does. */
    public Activity launch(Class<? extends Activity> launcher) {
        // The intent is built from the class alone, so the launcher activity gets no action or
        // extras.
        return launch(new Intent(app(), launcher));
    }

    /** Starts an activity of the app by an explicit intent, as the system's activity manager does. */
    public Activity launch(Intent intent) {
        // Only the first launch sets these, detected by the id still being null; later launches
        // keep the id and features as they are.
        if (Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            // Every device has an id, and this one a camera (the camera app's part is takePhoto);
            // Robolectric's starts with neither.
            Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d4c70");
            shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        }
        // MUVHR may have no instance before the application runs, so hooking is tried here and
        // again on every settle round.
        watchRequests();
        return start(intent);
    }

    /** Ends the app's process: its activities, and the requests it still has in flight. */
    public void exit() {
        // Activities are destroyed top down and shown dialogs are forgotten. Services are
        // destroyed and dropped from the map, so isServiceRunning is false for all of them
        // afterwards.
        closeAll();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        if (watchedQueue != null) {
            // A filter that matches every request cancels all queued and running ones, then the
            // queue's threads stop.
            watchedQueue.cancelAll(request -> true);
            watchedQueue.stop();
        }
    }

    /**
     * The intent must name a component whose class is on this classpath; the cast assumes it is an
     * Activity.
     */
    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> top = stack.peek();
            // The old top is paused before the new activity is created and stopped after it is set
            // up, the order the system uses. A finishing top is skipped because followActivities
            // destroys it.
            if (top != null && !top.get().isFinishing()) {
                top.pause();
            }
            // setup() takes the new activity through create, start, post-create, resume and
            // visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (top != null && !top.get().isFinishing()) {
                top.stop();
            }
            stack.push(controller);
            // Settling lets the new activity's first requests and posts finish before the caller
            // reads the screen. It may start further activities, so the return is the one just
            // built and not always the top.
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null after closeAll, or once the last activity has finished.
     */
    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    /** Ends every activity, as the system does when the app's task is removed. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            // An activity already destroyed is only dropped, so its lifecycle is not run a second
            // time.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Dialogs are forgotten, so roots() no longer offers those of the closed activities.
        ShadowDialog.reset();
    }

    /**
     * Runs the main looper until the app is quiet: no Volley request in flight and nothing due on
     * the looper. Activities the app started or finished meanwhile are started or ended.
     */
    public void settle() {
        // With realTimeClock on, the looper clock first catches up with the wall time since the
        // last settle, so timers that fell due meanwhile fire. For example, 2 s between commands
        // advances 2000 ms, while an hour advances only 600000 ms.
        if (realTimeClock) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(now - lastSettled, 600_000)));
            lastSettled = now;
        }
        // Real-time budget of 15 s: a request that never finishes ends the wait quietly, with no
        // error.
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        // It takes three quiet rounds in a row, 15 ms apart, because work from other threads can
        // reach the looper just after a round looked idle.
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            watchRequests();
            // idle() runs only what is due at the paused looper clock. Delayed posts wait for
            // waitSeconds or the real-time catch-up.
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = followActivities();
            if (inFlight.get() <= 0 && !moved && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and settling stops, leaving the looper as it is.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Settles again and again until the condition holds or the timeout passes in real time: for work
     * the app hands to a thread of its own (a java.util.Timer) that the looper does not see.
     * Returns whether the condition held.
     */
    public boolean settleUntil(BooleanSupplier condition, Duration timeout) {
        // The deadline is checked only between settles, and one settle can take up to 15 s, so the
        // real wait can overrun the timeout by that much.
        long deadline = System.currentTimeMillis() + timeout.toMillis();
        settle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            settle();
        }
        return true;
    }

    /** Lets time pass on the device clock (timers, delayed posts). */
    public void waitSeconds(double seconds) {
        // Fractions become milliseconds by truncation: 1.5 gives 1500 ms and 0.0004 gives 0.
        // settle then runs whatever fell due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
        settle();
    }

    private void watchRequests() {
        MUVHR muvhr = MUVHR.getInstance();
        // Nothing is hooked before the application instance exists, and nothing more while the
        // queue is the one already hooked.
        if (muvhr == null || muvhr.getRequestQueue() == watchedQueue) {
            return;
        }
        watchedQueue = muvhr.getRequestQueue();
        // Only queued and finished events change the count. A request queued before the hook but
        // finished after it pushes the count below zero, and settle treats that as zero.
        watchedQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                inFlight.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                inFlight.decrementAndGet();
            }
        });
    }

    /**
     * Does for one settle round what the system would do with the app's calls: keeps requests for
     * a result, starts the app's own activities, announces outside intents and permission prompts,
     * follows services and destroys finished activities. It returns whether anything moved, so
     * settle does not count the round as quiet.
     */
    private boolean followActivities() {
        boolean moved = false;
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null) {
            ShadowActivity shadow = shadowOf(top.get());
            ShadowActivity.IntentForResult forResult;
            // Drains the top activity's for-result starts. Only the last one with a non-negative
            // code is kept, so a newer request replaces an older unanswered one; negative codes
            // are not waited for.
            while ((forResult = shadow.getNextStartedActivityForResult()) != null) {
                if (forResult.requestCode >= 0) {
                    pendingIntent = forResult.intent;
                    pendingRequestCode = forResult.requestCode;
                }
            }
            ShadowActivity.IntentSenderRequest senderRequest = shadow.getLastIntentSenderRequest();
            // A sender request is taken only when it is a new object, and it sets only the code,
            // not pendingIntent.
            if (senderRequest != null && senderRequest != lastSenderRequest) {
                lastSenderRequest = senderRequest;
                pendingRequestCode = senderRequest.requestCode;
            }
        }
        Intent next;
        // The application-wide list of started intents, including those the activities started, is
        // drained in order.
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            moved = true;
            // An intent for this package starts here, except the one waiting for a result. That
            // one falls through to the outside branch, so it can be answered with answerResult.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())
                    && next != pendingIntent) {
                // CLEAR_TASK destroys every activity first, so the new one becomes the only one on
                // the stack.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    closeAll();
                }
                // start settles recursively, so activities that the new one starts are handled
                // inside this call.
                start(next);
            } else if (next.getAction() != null && next.getAction().endsWith(".action.REQUEST_PERMISSIONS")) {
                events.add("permission prompt open (answer: permit yes|no)");
            } else {
                // Any other intent, whether for another package or implicit, is only recorded and
                // announced; nothing runs for it. The for-result case also tells the user how to
                // answer.
                lastExternalIntent = next;
                events.add("opened outside the app: " + describe(next)
                        + (next == pendingIntent ? " (for result, request " + pendingRequestCode + "; answer: result ok|cancel)" : ""));
            }
        }
        moved |= followServices();
        // Finished activities are destroyed from the top down, and the one beneath is started and
        // resumed again. Several finished at once all go in one round.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            moved = true;
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            if (!stack.isEmpty()) {
                // The activity below was stopped when the one above started, so start must come
                // before resume.
                stack.peek().start().resume();
            }
        }
        return moved;
    }

    /** Creates the services the app starts and destroys those it stops, as the system does. */
    private boolean followServices() {
        boolean moved = false;
        Intent intent;
        // Each start creates the class once, then delivers a start command with flags 0 and the
        // number of running services as its start id.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            moved = true;
            String name = intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> controller = services.get(name);
                if (controller == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                    controller = Robolectric.buildService(cls, intent).create();
                    services.put(name, controller);
                    events.add("service started: " + cls.getSimpleName());
                }
                controller.startCommand(0, services.size());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Stops of services never created here are drained but change nothing.
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                moved = true;
                controller.destroy();
                events.add("service stopped: " + intent.getComponent().getShortClassName());
            }
        }
        // After any change, the activity manager's running list is rebuilt from the map, so the
        // app's own running-service queries agree with isServiceRunning.
        if (moved) {
            List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
            for (String name : services.keySet()) {
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                // The application context supplies the package name, and the map key is the full
                // class name.
                info.service = new ComponentName(app(), name);
                running.add(info);
            }
            shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        }
        return moved;
    }

    /** The services running now, by class. */
    public boolean isServiceRunning(Class<? extends Service> cls) {
        return services.containsKey(cls.getName());
    }

    /**
     * Gives the action, or "null" when there is none, then a space and the data URI when present,
     * e.g. "android.intent.action.VIEW" alone for an intent without data.
     */
    private static String describe(Intent intent) {
        StringBuilder b = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            b.append(' ').append(intent.getData());
        }
        return b.toString();
    }

    // ---- device state, set as the device's settings would set it ----

    public void setNetwork(boolean on) {
        // Turning off saves the active info and clears it; turning on restores the saved one. On
        // with nothing saved, or off with nothing active, does nothing. The saved info is kept
        // after restoring, so off and on can repeat.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (on && savedNetwork != null) {
            shadowOf(cm).setActiveNetworkInfo(savedNetwork);
        } else if (!on && cm.getActiveNetworkInfo() != null) {
            savedNetwork = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    public void setLocationProvider(boolean on) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The master switch and both providers follow the flag, so checks of either kind give the
        // same answer.
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    public void setDeviceLocation(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The same fix becomes the last known one on both providers, so it is there whichever
        // provider the app asks.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(5f);
            // Both the wall time and the elapsed-realtime stamp are set to now, so the fix's age
            // reads as zero on either clock.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).setLastKnownLocation(provider, location);
        }
    }

    // ---- what a user does ----

    public View find(String idName) {
        // The id name is looked up in the app's package and in the platform's, so app ids and
        // android ones can both be found; 0 means the name is not defined there.
        int appId = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        int systemId = app().getResources().getIdentifier(idName, "id", "android");
        if (appId == 0 && systemId == 0) {
            throw new IllegalArgumentException("no id named " + idName);
        }
        // Roots are searched dialogs first, newest first, then the activity, and in each root the
        // app id before the system one. The first shown view wins, so a dialog's view hides a
        // same-id view behind it.
        for (View root : roots()) {
            for (int id : new int[]{appId, systemId}) {
                View v = id == 0 ? null : root.findViewById(id);
                if (v != null && v.isShown()) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no visible view " + idName);
    }

    public void tap(String idName) {
        View v = find(idName);
        // A disabled view is refused, because performClick would still call its listener.
        if (!v.isEnabled()) {
            throw new IllegalStateException(idName + " is disabled");
        }
        v.performClick();
        settle();
    }

    /** Types into a text field; a date picker takes the date as yyyy-MM-dd, a time picker the time as HH:mm. */
    public void type(String idName, String text) {
        View v = find(idName);
        if (v instanceof DatePicker) {
            // yyyy-MM-dd splits into year, month and day. The month is passed minus one because
            // DatePicker months start at zero, so "03" becomes 2.
            String[] date = text.split("-");
            ((DatePicker) v).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else if (v instanceof TimePicker) {
            // HH:mm splits at the colon into hour and minute; leading zeros parse away, so "09"
            // gives 9.
            String[] time = text.split(":");
            ((TimePicker) v).setHour(Integer.parseInt(time[0]));
            ((TimePicker) v).setMinute(Integer.parseInt(time[1]));
        } else {
            ((TextView) v).setText(text);
        }
        // Any other view is cast to TextView and gets its text set, which fires its text watchers.
        // Settling then runs what they post.
        settle();
    }

    public void back() {
        // Back goes to the activity itself. If it finishes, settle's followActivities destroys it
        // and resumes the one below.
        current().onBackPressed();
        settle();
    }

    public void up() {
        Activity a = current();
        // Only AppCompat activities take Up; for any other activity the command only settles.
        if (a instanceof androidx.appcompat.app.AppCompatActivity) {
            ((androidx.appcompat.app.AppCompatActivity) a).onSupportNavigateUp();
        }
        settle();
    }

    /** Chooses an item of the options menu, or of the navigation drawer. */
    public void menu(String idName) {
        // The item id is resolved in the app's package only; an unknown name gives 0, which
        // matches no item.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        Activity a = current();
        // Invalidating and settling lets the activity rebuild its menu, so items added or hidden
        // since the last build are current before the lookup.
        a.invalidateOptionsMenu();
        settle();
        Menu options = shadowOf(a).getOptionsMenu();
        // The options menu is tried first; the drawer is searched only when the options menu lacks
        // the item.
        if (options != null && options.findItem(id) != null) {
            shadowOf(a).clickMenuItem(id);
        } else {
            NavigationView nav = findNavigationView(a.getWindow().getDecorView());
            if (nav == null || nav.getMenu().findItem(id) == null) {
                throw new IllegalArgumentException("no menu item " + idName);
            }
            // performIdentifierAction runs the item's selection as a tap in the drawer would, with
            // flags 0.
            nav.getMenu().performIdentifierAction(id, 0);
        }
        settle();
    }

    /** Taps (or long-presses) a row of a list; on a spinner, chooses its item. */
    public void row(String listId, int position, boolean longPress) {
        // Adapter views take the position directly; RecyclerView rows get synthetic touch events.
        View found = find(listId);
        if (found instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) found;
            if (items instanceof AbsListView) {
                // The child index is the position minus the first visible one: position 12 with
                // row 10 first visible is child 2. performItemClick calls the item listener with
                // that view, position and id.
                items.performItemClick(items.getChildAt(position - items.getFirstVisiblePosition()), position,
                        items.getItemIdAtPosition(position));
            } else {
                // Other adapter views, such as a spinner, only select the position, as choosing it
                // from the drop-down would.
                items.setSelection(position);
            }
            settle();
            return;
        }
        RecyclerView list = (RecyclerView) found;
        // rowView scrolls the row into view and lays it out, so its bounds are real.
        View child = rowView(listId, position);
        // A moment passes since the user's last touch, so two taps are not one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // The row's bounds are relative to the list, so this centre point is in the list's
        // coordinates, where the touches are sent. A 100 px high row at top 200 is touched at y
        // 250.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for one second on the looper clock passes the platform's long-press timeout, so
        // long-press handling fires before the finger lifts.
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        long up = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, x, y, 0));
        // The touches reach touch listeners on the list. A click listener on the row itself is
        // also called directly for a plain tap.
        if (!longPress && child.hasOnClickListeners()) {
            child.performClick();
        }
        settle();
    }

    /** Taps a view inside a row of a list. */
    public void tapInRow(String listId, int position, String idName) {
        // Ids are resolved in the app's package only. The row is scrolled into view first, and it
        // must contain a view with that id.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        rowView(listId, position).findViewById(id).performClick();
        settle();
    }

    /** Drags a list up until its end shows, as a user's finger does; paging lists then load more. */
    public void scrollToEnd(String listId) {
        // Drags while the list can still scroll down, at most 50 times, then once more at the end.
        // Scroll listeners that load more when the end is reached then see a drag there.
        RecyclerView list = (RecyclerView) find(listId);
        for (int i = 0; i < 50 && list.canScrollVertically(1); i++) {
            drag(list);
        }
        drag(list);
        settle();
    }

    private static void drag(View view) {
        // The finger moves from 80% to 20% of the height in five moves 10 ms apart. For a 1000 px
        // list the y values are 800, 680, 560, 440, 320 and 200.
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.8f;
        float to = view.getHeight() * 0.2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
        // Idling runs the layout and scroll callbacks the drag posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls down the SwipeRefreshLayout that is (or holds) the view: its refresh listener runs, as
     * at the end of the gesture.
     */
    public void pullToRefresh(String idName) {
        // Walks up from the found view to the nearest SwipeRefreshLayout, counting the view
        // itself.
        View v = find(idName);
        while (!(v instanceof SwipeRefreshLayout)) {
            v = (View) v.getParent();
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) v;
        try {
            // The listener has no getter, so it is read from the private field.
            // setRefreshing(true) only shows the spinner and does not call the listener, so the
            // listener is called here directly.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** Answers the app's last permission prompt, as the system dialog does. */
    public void answerPermission(boolean grant) {
        // There are two kinds of prompt. One comes from the activity-result API and is seen as the
        // pending for-result intent with that action; the other comes from requestPermissions and
        // is seen on the activity's shadow. The result-API one wins when both exist.
        Activity a = current();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        String[] permissions;
        int requestCode;
        boolean viaResult = pendingIntent != null
                && "androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(pendingIntent.getAction());
        if (viaResult) {
            permissions = pendingIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            requestCode = pendingRequestCode;
        } else if (request != null) {
            permissions = request.requestedPermissions;
            requestCode = request.requestCode;
        } else {
            throw new IllegalStateException("no permission prompt is open");
        }
        // Every permission in the prompt gets the same answer.
        int[] results = new int[permissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // The application's permission state changes too, so later permission checks agree
            // with the answer.
            shadowOf(app()).grantPermissions(permissions);
        } else {
            shadowOf(app()).denyPermissions(permissions);
        }
        if (viaResult) {
            Intent data = new Intent()
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                    .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", results);
            // The pending intent is cleared before the callback, so a new prompt that the callback
            // opens is not wiped.
            pendingIntent = null;
            // The result-API contract reads the names and grant results from the extras of an OK
            // result.
            shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
        } else {
            // As the system answers, which also ends the activity's request in flight: it may ask again.
            Intent answer = new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            try {
                // The dispatch method is not public, so it is reached by reflection; the extras
                // use the names the framework's answer carries.
                Method dispatch = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
                dispatch.setAccessible(true);
                dispatch.invoke(a, requestCode, answer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /** Returns from the screen the app opened for a result (a system prompt) with OK or cancelled. */
    public void answerResult(boolean ok) {
        // Fails at once when no for-result request is pending.
        if (pendingRequestCode < 0) {
            throw new IllegalStateException("nothing is waiting for a result");
        }
        // The code is copied before clearing, so the callback gets it, and a request made inside
        // the callback starts fresh.
        int code = pendingRequestCode;
        if (ok && pendingIntent != null && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(pendingIntent.getAction())) {
            // The user turned location on in the screen the app opened.
            setLocationProvider(true);
        }
        pendingIntent = null;
        pendingRequestCode = -1;
        // The result data is an empty intent for both OK and cancelled.
        shadowOf(current()).callOnActivityResult(code, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        settle();
    }

    /** The camera app's part: writes the picture where the app asked for it and returns OK. */
    public void takePhoto(Path picture) throws Exception {
        // Requires the pending for-result intent to be an image capture.
        if (pendingIntent == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(pendingIntent.getAction())) {
            throw new IllegalStateException("the camera was not opened");
        }
        // The file's bytes are copied through the content resolver to the URI the app passed in
        // EXTRA_OUTPUT; both streams close afterwards.
        Uri output = pendingIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = Files.newInputStream(picture);
             OutputStream out = app().getContentResolver().openOutputStream(output)) {
            in.transferTo(out);
        }
        // answerResult clears the pending request and delivers OK with empty data.
        answerResult(true);
    }

    // ---- what is on the screen ----

    private List<View> roots() {
        // Returns the shown dialogs newest first, then the current activity's decor view.
        // Dismissed dialogs stay in the shadow list but are skipped.
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The latest toast's text, if one was shown since the last call. */
    public String newToast() {
        // An unchanged count means no new toast. When several toasts came since the last call,
        // only the latest text is returned.
        if (ShadowToast.shownToastCount() == toastsSeen) {
            return null;
        }
        toastsSeen = ShadowToast.shownToastCount();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The view of a list's row, scrolled into view. Only the looper runs (for the layout): reading a
     * row waits for no request.
     */
    public View rowView(String listId, int position) {
        RecyclerView list = (RecyclerView) find(listId);
        // scrollToPosition plus an idle lays out the row, so its holder exists. A position past
        // the end gives no holder, and so the error.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new IllegalArgumentException(listId + " has no row " + position);
        }
        return holder.itemView;
    }

    /** A list row's visible texts as screen() shows the row (buttons with their ids), joined by single spaces. */
    public String rowText(String listId, int position) {
        StringBuilder texts = new StringBuilder();
        collectTexts(rowView(listId, position), texts, false);
        // Runs of whitespace, newlines included, collapse to one space: " Pay  #pay\n Due" becomes
        // "Pay #pay Due".
        return texts.toString().trim().replaceAll("\\s+", " ");
    }

    /** The action bar's title, or null where the activity has none. */
    public String title() {
        Activity a = current();
        if (!(a instanceof androidx.appcompat.app.AppCompatActivity)
                || ((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar() == null) {
            return null;
        }
        // String.valueOf turns a null title into "null".
        return String.valueOf(((androidx.appcompat.app.AppCompatActivity) a).getSupportActionBar().getTitle());
    }

    /** Each visible view with an id or a text, one a line; list rows one a line. */
    public String screen() {
        // Reading the screen also consumes state: the latest toast is marked seen and the host
        // events are cleared, so each appears once.
        StringBuilder out = new StringBuilder();
        Activity a = current();
        if (a == null) {
            return "(no activity: the app has closed)\n";
        }
        out.append("== ").append(a.getClass().getSimpleName());
        // The title is shown only when both the window title and the action bar title exist.
        if (a.getTitle() != null && title() != null) {
            out.append(" - ").append(title());
        }
        out.append(" ==\n");
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            // roots() puts shown dialogs first, so with more than one root the first is labelled
            // as the dialog and the second as what lies behind.
            if (i == 0 && roots.size() > 1) {
                out.append("[dialog]\n");
            }
            if (i == 1) {
                out.append("[behind the dialog]\n");
            }
            dump(roots.get(i), out, "  ");
        }
        Menu options = shadowOf(a).getOptionsMenu();
        if (options != null && options.size() > 0) {
            out.append("  menu:");
            for (int i = 0; i < options.size(); i++) {
                MenuItem item = options.getItem(i);
                // Hidden options items are skipped; drawer items below are all listed.
                if (item.isVisible()) {
                    out.append(' ').append(idName(item.getItemId())).append(" (").append(item.getTitle()).append(')');
                }
            }
            out.append('\n');
        }
        NavigationView nav = findNavigationView(a.getWindow().getDecorView());
        if (nav != null) {
            out.append("  drawer:");
            if (nav.getHeaderCount() > 0) {
                StringBuilder header = new StringBuilder();
                // The header's texts are gathered even when not shown, since a closed drawer's
                // header is off screen. The header itself must still be set VISIBLE.
                collectTexts(nav.getHeaderView(0), header, true);
                out.append(" [").append(header.toString().trim()).append(']');
            }
            for (int i = 0; i < nav.getMenu().size(); i++) {
                MenuItem item = nav.getMenu().getItem(i);
                out.append(' ').append(idName(item.getItemId())).append(" (").append(item.getTitle()).append(')');
            }
            out.append('\n');
        }
        String toast = newToast();
        if (toast != null) {
            out.append("  toast: ").append(toast).append('\n');
        }
        for (String e : events) {
            out.append("  host: ").append(e).append('\n');
        }
        events.clear();
        return out.toString();
    }

    /**
     * Depth-first search that returns the first NavigationView found, or null.
     */
    private static NavigationView findNavigationView(View v) {
        if (v instanceof NavigationView) {
            return (NavigationView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                NavigationView found = findNavigationView(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * NO_ID and ids that are not resources give null, so such views get no label.
     */
    private String idName(int id) {
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void dump(View v, StringBuilder out, String indent) {
        // Navigation views are left out here, because screen lists the drawer on its own line.
        if (!v.isShown() || v instanceof NavigationView) {
            return;
        }
        String id = idName(v.getId());
        String label = id == null ? "" : "#" + id + " ";
        // A RecyclerView reports its adapter's row count but lists only the rows laid out now,
        // each with its adapter position. Its children are not walked any further.
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            out.append(indent).append(label).append("list, ").append(count).append(" rows\n");
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                StringBuilder texts = new StringBuilder();
                collectTexts(row, texts, false);
                out.append(indent).append("  [").append(list.getChildAdapterPosition(row)).append("]")
                        .append(texts).append('\n');
            }
            return;
        }
        // A map fragment's root view is described by its markers and camera, and nothing inside it
        // is walked.
        SupportMapFragment map = mapOf(v);
        if (map != null) {
            out.append(indent).append(label).append(describe(map)).append('\n');
            return;
        }
        if (v instanceof WebView) {
            out.append(indent).append(label).append("(web page) ").append(shadowOf((WebView) v).getLastLoadedUrl()).append('\n');
            return;
        }
        // Disabled views are marked, and check boxes and switches show [x] or [ ].
        String state = v.isEnabled() ? "" : " (disabled)";
        if (v instanceof CompoundButton) {
            state += ((CompoundButton) v).isChecked() ? " [x]" : " [ ]";
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            // An empty input shows its hint in parentheses, followed by any error text set on it.
            out.append(indent).append(label).append("[input] ").append(e.getText())
                    .append(e.getText().length() == 0 && e.getHint() != null ? "(" + e.getHint() + ")" : "")
                    .append(e.getError() != null ? " error: " + e.getError() : "")
                    .append(state).append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(indent).append(label).append(((TextView) v).getText()).append(state).append('\n');
        } else if (id != null && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && !v.hasOnClickListeners())) {
            out.append(indent).append(label.trim()).append(" (").append(v.getClass().getSimpleName()).append(')')
                    .append(state).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out, indent);
            }
        }
    }

    /** The map fragment whose view this is, if any. */
    private static SupportMapFragment mapOf(View v) {
        try {
            // findFragment throws IllegalStateException for a view outside any fragment. Only the
            // fragment's own root view matches, so views inside the map are not each taken for it.
            Fragment f = FragmentManager.findFragment(v);
            return f instanceof SupportMapFragment && f.getView() == v ? (SupportMapFragment) f : null;
        } catch (IllegalStateException notInAFragment) {
            return null;
        }
    }

    /** What the map shows: its markers and where the camera looks. */
    private static String describe(SupportMapFragment fragment) {
        // getMapAsync delivers on the looper, so an idle run lets the callback fill the holder. If
        // no map is ready yet, it is reported as loading.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        if (map[0] == null) {
            return "(map, loading)";
        }
        StringBuilder out = new StringBuilder("(map) markers:");
        for (Marker m : map[0].getMarkers()) {
            out.append(" [").append(m.getTitle()).append(" at ").append(latLng(m.getPosition())).append(']');
        }
        CameraPosition camera = map[0].getCameraPosition();
        return out.append(" camera: ").append(latLng(camera.target)).append(" zoom ").append(camera.zoom).toString();
    }

    private static String latLng(LatLng p) {
        return p.latitude + "," + p.longitude;
    }

    private void collectTexts(View v, StringBuilder texts, boolean evenIfHidden) {
        // A view not set VISIBLE is always skipped. One hidden only by an ancestor is skipped
        // unless evenIfHidden is set.
        if (!evenIfHidden && !v.isShown() || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = idName(v.getId());
            // A button's id follows its text, so a command can name the button by its id.
            texts.append(' ').append(((TextView) v).getText()).append(id != null && v instanceof android.widget.Button ? " #" + id : "");
        } else if (!(v instanceof TextView) && v.hasOnClickListeners() && idName(v.getId()) != null) {
            // A button without a text (an image) in a row: its id, for rowtap.
            texts.append(" #").append(idName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            // Children are walked with the same flag, so a hidden header's texts are gathered all
            // the way down.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), texts, evenIfHidden);
            }
        }
    }
}
