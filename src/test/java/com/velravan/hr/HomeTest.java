/*
 * Checks the activity and home screen after a sign-in through the shared host: the drawer header,
 * the location settings prompt, starting and stopping work with the location service, and, by
 * role, the visit list or the team dashboard. Work is toggled through confirmWorkingDialog. Its
 * first use also meets the location consent and the permission request, which the tests answer
 * through the host, and later uses go straight through the dialog. Toasts and prompts are read
 * from Robolectric's shadows, and views by id.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.velravan.hr.service.HrLocService;
import com.velravan.hr.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity with its drawer, and the home screen, after a real sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void drawerHeaderShowsNameAndRole() {
        signIn(AM);

        assertTrue(host.current() instanceof HomeActivity);
        View header = ((NavigationView) host.current().findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Nusrat Jahan", ((TextView) header.findViewById(R.id.labelUserName)).getText().toString());
        // The designation label reads the role followed by a comma and a space, with nothing after
        // it for this AM.
        assertEquals("AM, ", ((TextView) header.findViewById(R.id.labelUserDesignation)).getText().toString());
        host.menu("nav_home");
        assertEquals(R.id.nav_home, ((HomeActivity) host.current()).navController.getCurrentDestination().getId());
    }

    @Test
    public void locationSettingsPromptRepeatsUntilAccepted() {
        // With the location provider off, home asks to turn it on through an intent sender
        // request. Declining brings a new request with the same code, and only accepting shows the
        // toast.
        host.setLocationProvider(false);
        signIn(MPO);

        ShadowActivity home = shadowOf(host.current());
        ShadowActivity.IntentSenderRequest first = home.getLastIntentSenderRequest();
        assertEquals(20001, first.requestCode);
        host.answerResult(false);
        ShadowActivity.IntentSenderRequest second = home.getLastIntentSenderRequest();
        assertNotSame(first, second);
        assertEquals(20001, second.requestCode);
        host.answerResult(true);
        assertEquals("Location enabled by user!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the working button, then the positive button of the confirmation it opens.
     */
    private void confirmWorkingDialog() {
        host.tap("btnWorkingStatus");
        host.tap("button1");
    }

    @Test
    public void startAndStopWorking() {
        signIn(MPO);
        confirmWorkingDialog();
        // The first confirmation leads only to location consent and the permission request. The
        // second actually starts work and the location service, and the third stops both.
        host.tap("button1"); // location consent
        host.answerPermission(true);
        assertEquals(" Permission granted", ShadowToast.getTextOfLatestToast());

        confirmWorkingDialog();
        assertEquals(host.app().getString(R.string.label_online_status), text("tvUserOnLineStatus"));
        assertEquals(host.app().getString(R.string.button_end_working), text("btnWorkingStatus"));
        assertTrue(host.isServiceRunning(HrLocService.class));

        confirmWorkingDialog();
        assertEquals(host.app().getString(R.string.label_offline_status), text("tvUserOnLineStatus"));
        assertFalse(host.isServiceRunning(HrLocService.class));
    }

    @Test
    public void withoutAnAnswerTheDashboardAndTheWorkingButtonStay() {
        signIn(AM);
        confirmWorkingDialog();
        host.tap("button1"); // location consent
        host.answerPermission(true);
        // With the backend down, neither the dashboard refresh nor the confirmed toggle gets an
        // answer, so the button stays shown and the status stays offline.
        backendDown();

        host.pullToRefresh("tvColleagueCount");
        confirmWorkingDialog();
        assertTrue(shown("btnWorkingStatus"));
        assertEquals(host.app().getString(R.string.label_offline_status), text("tvUserOnLineStatus"));
    }

    @Test
    public void deniedLocationPermissionPointsToSettings() {
        signIn(MPO);
        confirmWorkingDialog();
        host.tap("button1");
        // Denying the permission shows the explaining dialog, and work does not start.
        host.answerPermission(false);

        assertEquals(host.app().getString(R.string.location_permission_denied_explanation_start_working_features),
                text("message"));
        assertEquals(host.app().getString(R.string.label_offline_status), text("tvUserOnLineStatus"));
    }

    @Test
    public void todaysVisitsFillAndAskToStartWorkingBeforeOpening() {
        signIn(MPO);

        assertFalse("an MPO has no dashboard", shown("llDashboardInfo"));
        int count = rows("recyclerViewVisitingPlaces");
        assertTrue(count > 0);
        // The refresh must keep the same count rather than add its answer to the rows already
        // shown.
        host.pullToRefresh("recyclerViewVisitingPlaces");
        assertEquals(count, rows("recyclerViewVisitingPlaces"));

        // Opening a visit before starting work is refused with a toast.
        host.row("recyclerViewVisitingPlaces", 0, false);
        assertEquals(host.app().getString(R.string.please_start_working_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmSeesTheTeamDashboardAndWithoutVisitsTheEmptyStateOffersAPlan() {
        signIn(AM);
        // The AM's team: two MPOs, three visits planned today, nobody working yet.
        assertEquals("2 colleague", text("tvColleagueCount"));
        assertEquals("0 colleague", text("tvOnlineColleagueCount"));
        assertEquals("0 out of 3 visits", text("tvVisitedDCPCount"));
        // The AM has no visits of her own today.
        assertEquals(host.app().getString(R.string.label_no_data_state_home_title_visiting_addresses),
                text("textViewTitleNoDataStateVisitingPlaces"));
        assertTrue(host.find("btnNoDataStateVisitingAddresses").isShown());
    }
}
