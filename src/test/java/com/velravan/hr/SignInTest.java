/*
 * Drives sign-in end to end through the host and backend that AppTestBase provides, and checks the
 * result both on screen and in the values SessionManager reads back. Most tests tap through phone
 * entry and PIN entry, or call signIn. Others first change the backend, by taking it down once
 * boot is queued, restarting it from an edited seed or raising its minimum version, and then check
 * where the app lands. The saved session outlives closeAll, so a relaunch within a test starts
 * from what the first run stored.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.RequestQueue;

import com.velravan.hr.ui.activity.HomeActivity;
import com.velravan.hr.ui.activity.MainActivity;
import com.velravan.hr.ui.fragments.login.LoginFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import utils.SessionManager;

/** Sign-in against the backend stand-in: OTP, PIN, boot, push token and device info. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    private SessionManager session;

    @Before
    public void readSession() {
        // Built in @Before, which JUnit 4 runs after the superclass's @Before methods, so
        // host.app() already exists when the tests read what the app saved.
        session = new SessionManager(host.app());
    }

    private void assertHomeStarted() {
        assertTrue(host.current() instanceof HomeActivity);
    }

    @Test
    public void newUserSignsInAndBootStoresTheProfile() {
        signIn(AM);

        assertFalse(session.getToken().isEmpty());
        assertEquals("Nusrat Jahan", session.getUserName());
        assertEquals(2, session.getUserType());
        assertEquals(AM, session.getPhoneNumber());
        assertFalse(session.getCompanyName().isEmpty());
        assertFalse(session.getCompanyHelpLine().isEmpty());
        assertTrue(session.getTargetBrandCount() > 0);
        // HomeActivity follows device-info's 204, which the server gives only with the push
        // token, model, brand, OS and Android id.
        assertHomeStarted();
    }

    @Test
    public void serverErrorsShowInTheirLabels() {
        host.launch(MainActivity.class);
        // Thirteen characters, so the ask-PIN button is enabled (StartTest shows the exact-13
        // rule), yet no active employee has this number.
        host.type("etPhoneNumberForPin", "8801799999999");
        host.tap("btnAskForPinNumber");
        assertEquals("No active employee has this phone number.", text("tvErrorMessagePhoneEntry"));

        host.type("etPhoneNumberForPin", MPO);
        host.tap("btnAskForPinNumber");
        String pin = backend.lastOtp(MPO);
        // Types a PIN that cannot match: when the real OTP is 000000 it types 111111, otherwise
        // 000000.
        host.type("etPinForLogin", pin.equals("000000") ? "111111" : "000000");
        host.tap("btnSubmitForPinNumber");
        assertEquals("The PIN is incorrect.", text("tvErrorMessagePinEntry"));
        assertTrue(host.find("llPinEntry").isShown());

        // Back to the phone and ask again inside 30 s: the server's 429 message.
        host.back();
        // Back leaves the earlier phone number in the field, so this second request is for the
        // phone that has just been sent an OTP.
        host.tap("btnAskForPinNumber");
        assertTrue(text("tvErrorMessagePhoneEntry").startsWith("Please wait"));
        assertTrue(session.getToken().isEmpty());
    }

    @Test
    public void leavingDuringTheResendCountdownEndsIt() {
        host.launch(MainActivity.class);
        host.type("etPhoneNumberForPin", MPO);
        host.tap("btnAskForPinNumber");
        host.closeAll();

        host.launch(MainActivity.class);
        host.waitSeconds(2);
        // Two simulated seconds after the relaunch, the new screen still shows phone entry, so
        // nothing left from the closed screen's countdown moved it on.
        assertTrue(host.find("etPhoneNumberForPin").isShown());
    }

    @Test
    public void aBootWithoutAnswerReturnsToThePin() {
        MUVHR.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            // Fires when the boot request enters the app's queue, so the backend goes down after
            // login has answered but before boot can.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith("app/boot")) {
                backendDown();
            }
        });

        signIn(MPO);

        assertTrue(host.find("llPinEntry").isShown());
    }

    @Test
    public void aBootWithoutHelplinesReturnsToThePinWithAnError() throws Exception {
        // Restarts the backend from a temp copy of the seed whose helplines list is empty; replace
        // matches that exact text, so a seed formatted otherwise would be copied unchanged.
        backend.close();
        Path seed = Files.createTempFile("seed", ".json");
        seed.toFile().deleteOnExit();
        Files.writeString(seed, Files.readString(Paths.get("stubs/backend/seed.json"))
                .replace("\"helplines\": [\"8809610000000\"]", "\"helplines\": []"));
        backend = BackendStandIn.start(seed, Paths.get(System.getProperty("javax.net.ssl.trustStore")),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray(), System.out);

        signIn(MPO);

        assertTrue(host.find("llPinEntry").isShown());
        // Missing helplines in the boot answer surface as the generic Volley error label on PIN
        // entry.
        assertEquals(host.app().getString(R.string.label_volley_error_message), text("tvErrorMessagePinEntry"));
        // Started again, the loading screen boots with the token the PIN gave and says it failed.
        host.closeAll();
        host.launch(MainActivity.class);
        assertEquals(host.app().getString(R.string.label_server_error), text("labelLoadingPageDataStatusTitle"));
    }

    @Test
    public void savedSessionBootsStraightToHome() {
        signIn(RSM);
        assertHomeStarted();
        host.closeAll();

        host.launch(MainActivity.class);

        assertHomeStarted();
    }

    @Test
    public void outOfDateVersionShowsTheUpdateDialog() {
        signIn(RSM);
        assertHomeStarted();
        host.closeAll();
        // Set only after sign-in, so it is the next launch's boot that is refused; the test relies
        // on 32 being above the app's version.
        backend.setMinVersion(32);

        host.launch(MainActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.app().getString(R.string.label_app_update_message), text("message"));
        // The update prompt keeps the app on MainActivity instead of moving on to HomeActivity.
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void rejectedTokenClearsTheSessionAndReturnsToLogin() {
        // A token the backend never issued, plus a name, so the test can see that the rejection
        // clears both.
        session.saveToken("revoked-token");
        session.setUserName("Someone");

        host.launch(MainActivity.class);

        assertTrue(session.getToken().isEmpty());
        assertTrue(session.getUserName().isEmpty());
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(shownFragment() instanceof LoginFragment);
    }
}
