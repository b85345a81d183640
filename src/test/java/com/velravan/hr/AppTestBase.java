/*
 * Starts a BackendStandIn seeded from the stub seed file before each test, and after each test
 * exits the app on the AppHost and closes that backend. Subclasses drive the app only through
 * host, beginning with signIn, and read the screen through small helpers over views, lists, the
 * options menu and the navigation host. The navigation helpers reach into HomeActivity's
 * navController, so HomeActivity must be the current activity when they run. callBackend changes
 * server state over HTTPS outside the app, and jpegPicture makes files for camera results.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.ui.activity.HomeActivity;
import com.velravan.hr.ui.activity.MainActivity;

import host.AppHost;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import backend.BackendStandIn;
import utils.SessionManager;

/** Each test runs the app on its host against a freshly seeded backend stand-in. */
public abstract class AppTestBase {

    /**
     * Phone numbers of users in the seed, passed to signIn; the backend sends the PIN to whichever
     * number is used.
     */
    static final String RSM = "8801711000001";
    static final String AM = "8801711000002";
    static final String MPO = "8801711000003";

    protected final AppHost host = new AppHost();
    protected BackendStandIn backend;

    @Before
    public void startBackend() {
        // The seed path is relative to the working directory, and the trust store path and
        // password come from system properties; if either property is unset, getProperty returns
        // null and the call throws before any test code runs.
        backend = BackendStandIn.start(Paths.get("stubs/backend/seed.json"),
                Paths.get(System.getProperty("javax.net.ssl.trustStore")),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray(), System.out);
    }

    @After
    public void stopBackend() {
        host.exit();
        backend.close();
    }

    /** The backend goes away: the app's requests meet a closed port and get no answer, as without a connection. */
    protected void backendDown() {
        // The port is read while the backend is still open. Afterwards the JVM-wide proxy
        // properties send HTTPS connections to that port on the loopback address, where nothing
        // listens, so they fail to connect.
        int port = backend.proxyPort();
        backend.close();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Signs in from the app's start as a user does, reading the PIN the backend printed. */
    protected void signIn(String phone) {
        // Each sign-in starts from a fresh MainActivity. The PIN can only be read after the tap
        // that asks for it; a null from lastOtp means none was sent, and the assertion fails
        // there.
        host.launch(MainActivity.class);
        host.type("etPhoneNumberForPin", phone);
        host.tap("btnAskForPinNumber");
        String pin = backend.lastOtp(phone);
        assertNotNull("a PIN was sent", pin);
        host.type("etPinForLogin", pin);
        host.tap("btnSubmitForPinNumber");
    }

    protected String text(String id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Whether a view of that id is on the screen and shown. */
    protected boolean shown(String id) {
        try {
            // An IllegalArgumentException from find is read as the view not being on the screen.
            // isShown is also false when the view or any of its ancestors is hidden.
            return host.find(id).isShown();
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }

    protected int rows(String listId) {
        // Counts the adapter's items, not the laid-out rows, so rows scrolled off the screen are
        // counted too.
        return ((RecyclerView) host.find(listId)).getAdapter().getItemCount();
    }

    /** The text of one view in a list's row. */
    protected String rowText(String listId, int position, int viewId) {
        return ((TextView) host.rowView(listId, position).findViewById(viewId)).getText().toString();
    }

    protected MenuItem menuItem(int id) {
        // Uses the options menu that Robolectric's shadow keeps for the current activity; findItem
        // gives null when the menu has no item of that id.
        return shadowOf(host.current()).getOptionsMenu().findItem(id);
    }

    protected Fragment shownFragment() {
        // The nav host's primary navigation fragment is the fragment of the current destination.
        // The cast throws if the current activity is not a FragmentActivity.
        NavHostFragment nav = (NavHostFragment) ((FragmentActivity) host.current())
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens a destination of HomeActivity's graph with one argument (an int or a string), as the app's Directions do. */
    protected void navigate(int destination, String key, Object value) {
        ((HomeActivity) host.current()).navController.navigate(destination, arguments(key, value));
        // Settling after the navigation lets the new destination's requests be answered before the
        // test asserts.
        host.settle();
    }

    /** One argument, an int or a string; none when key is null. */
    private static Bundle arguments(String key, Object value) {
        // ("addressId", "1") gives a string argument and (null, null) an empty Bundle. An Integer
        // value always goes in with putInt, and any other value is cast to String.
        Bundle args = new Bundle();
        if (value instanceof Integer) {
            args.putInt(key, (Integer) value);
        } else if (key != null) {
            args.putString(key, (String) value);
        }
        return args;
    }

    /** Opens a destination as navigate does (no argument when key is null) and goes back before its requests are answered. */
    protected void leaveBeforeTheAnswer(int destination, String key, Object value) {
        HomeActivity home = (HomeActivity) host.current();
        // The destinations' fragments live in the nav host's child manager, so only that manager's
        // pending transactions make them start.
        FragmentManager screens = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        home.navController.navigate(destination, arguments(key, value));
        // The first execute creates the destination's fragment so its requests go out. The second
        // completes the pop, so those requests are answered only after settle, when the screen is
        // already gone.
        screens.executePendingTransactions();
        home.navController.popBackStack();
        screens.executePendingTransactions();
        host.settle();
    }

    protected String sessionToken() {
        // Reads the token that SessionManager stored for the application context at sign-in.
        return new SessionManager(host.app()).getToken();
    }

    /**
     * A call to the backend as another phone (or another device of the user) makes it, not through the
     * app: a form for POST, a bearer token if given. The server must answer 2xx; returns its body.
     */
    protected JSONObject callBackend(String method, String path, String form, String token) throws Exception {
        // path is appended to the fixed API base and must not start with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("authorization", "Bearer " + token);
        }
        if (form != null) {
            // Output must be enabled before getOutputStream. The form is sent exactly as given, so
            // the caller encodes it.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Integer division keeps the class of the status: 201 / 100 = 2 passes, while 302 gives 3
        // and 404 gives 4, and both fail with the path in the message.
        assertEquals(path + " answers 2xx", 2, c.getResponseCode() / 100);
        try (InputStream in = c.getInputStream()) {
            // The whole body is read as UTF-8 and must be a single JSON object.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A JPEG picture of that size in a temporary file, for the camera app to return. */
    protected static Path jpegPicture(int width, int height) throws Exception {
        // deleteOnExit removes the file when the JVM ends, not when the test ends.
        File file = File.createTempFile("picture", ".jpg");
        file.deleteOnExit();
        // TYPE_INT_RGB has no alpha channel, which ImageIO's JPEG writer needs.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.toPath();
    }
}
