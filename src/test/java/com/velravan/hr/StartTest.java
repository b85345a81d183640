/*
 * Launches MainActivity from a clean state and checks where its loading screen sends the user: to
 * LoginFragment when nothing is saved, or to an offline message when a saved token meets a device
 * with no network.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velravan.hr.ui.activity.MainActivity;
import com.velravan.hr.ui.fragments.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.SessionManager;

/** The app's start: the loading screen routes to login, or shows its offline state. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void withoutSessionLoginAsksForThirteenCharacterPhone() {
        host.launch(MainActivity.class);

        assertTrue(shownFragment() instanceof LoginFragment);
        View askPin = host.find("btnAskForPinNumber");
        assertFalse(askPin.isEnabled());
        // Twelve characters leave the button off, thirteen turn it on and fourteen turn it off
        // again, so the rule is an exact length of 13, not a minimum.
        host.type("etPhoneNumberForPin", "880171100000");
        assertFalse(askPin.isEnabled());
        host.type("etPhoneNumberForPin", "8801711000001");
        assertTrue(askPin.isEnabled());
        host.type("etPhoneNumberForPin", "88017110000012");
        assertFalse(askPin.isEnabled());
    }

    @Test
    public void savedSessionWithoutNetworkShowsOfflineState() {
        // A saved token makes the loading screen try to boot instead of showing login, which is
        // what reaches the offline check.
        new SessionManager(host.app()).saveToken("saved-token");
        host.setNetwork(false);

        host.launch(MainActivity.class);

        assertEquals(host.app().getString(R.string.label_internet_missing), text("labelLoadingPageDataStatusTitle"));
        assertEquals(host.app().getString(R.string.label_internet_missing_msg), text("labelLoadingPageDataStatusMessage"));
        assertTrue(host.find("lottieAnimationLoadingPage").isShown());
    }
}
