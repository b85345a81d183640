package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.velravan.hr.ui.activity.MainActivity;
import com.velravan.hr.ui.fragments.login.LoginFragment;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.SessionManager;

/** The app's start: the loading screen routes to login, or shows its offline state. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppHost host = new AppHost();

    private Fragment shownFragment() {
        NavHostFragment nav = (NavHostFragment) ((FragmentActivity) host.current())
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void withoutSessionLoginAsksForThirteenCharacterPhone() {
        host.launch(MainActivity.class);

        assertTrue(shownFragment() instanceof LoginFragment);
        View askPin = host.find("btnAskForPinNumber");
        assertFalse(askPin.isEnabled());
        host.type("etPhoneNumberForPin", "880171100000");
        assertFalse(askPin.isEnabled());
        host.type("etPhoneNumberForPin", "8801711000001");
        assertTrue(askPin.isEnabled());
        host.type("etPhoneNumberForPin", "88017110000012");
        assertFalse(askPin.isEnabled());
    }

    @Test
    public void savedSessionWithoutNetworkShowsOfflineState() {
        new SessionManager(host.app()).saveToken("saved-token");
        host.setNetwork(false);

        host.launch(MainActivity.class);

        assertEquals(host.app().getString(R.string.label_internet_missing),
                ((TextView) host.find("labelLoadingPageDataStatusTitle")).getText().toString());
        assertEquals(host.app().getString(R.string.label_internet_missing_msg),
                ((TextView) host.find("labelLoadingPageDataStatusMessage")).getText().toString());
        assertTrue(host.find("lottieAnimationLoadingPage").isShown());
    }
}
