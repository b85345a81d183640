/*
 * Robolectric tests that sign in through AppTestBase, open a screen from the drawer or toolbar
 * menu, and check what it shows against known response data, using host for taps, scrolls and
 * waits. Several tests also follow the failure paths. After backendDown() the loading indicators
 * must stop and buttons must come back, and after logout every SessionManager getter must return
 * its default. Views are found by their id names, so "button1" and "button2" are the platform's
 * positive and negative dialog buttons.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.velravan.hr.ui.activity.HomeActivity;
import com.velravan.hr.ui.activity.MainActivity;
import com.velravan.hr.ui.fragments.home.HomeFragment;
import com.velravan.hr.ui.fragments.login.LoginFragment;

import app.ui.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.LocaleHelper;
import utils.SessionManager;

/** Notice board, notifications, profile, profile update, settings and privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    @Test
    public void noticeBoardPagesOnScrollAndRefreshes() {
        signIn(MPO);
        host.menu("actionNoticeBoard");

        // The first page holds 10 notices. Reaching the end loads a next page of 2, and a
        // pull-to-refresh goes back to the first page alone.
        assertEquals(10, rows("recyclerViewNoticeBoard"));
        assertEquals("New brand: Montek 10", rowText("recyclerViewNoticeBoard", 0, R.id.tvTitleNoticeBoard));
        assertEquals("Montek 10 samples are in stock from this week.", rowText("recyclerViewNoticeBoard", 0, R.id.tvMessageNoticeBoard));
        assertEquals("2024-05-13 11:00:00", rowText("recyclerViewNoticeBoard", 0, R.id.tvTimeStampsNoticeBoard));
        host.scrollToEnd("recyclerViewNoticeBoard");
        assertEquals(12, rows("recyclerViewNoticeBoard"));
        // Row 0 has no banner, row 1 has one: scrolled through, every banner row shows its image.
        assertTrue(host.rowView("recyclerViewNoticeBoard", 1).findViewById(R.id.imgViewNoticeBoard).isShown());
        host.pullToRefresh("recyclerViewNoticeBoard");
        assertEquals(10, rows("recyclerViewNoticeBoard"));
    }

    @Test
    public void withoutAnAnswerNoticesStopLoadingAndLogoutCanBeRetried() {
        signIn(AM);
        host.menu("actionNoticeBoard");
        // From here every request fails, so each screen's error path runs.
        backendDown();

        host.scrollToEnd("recyclerViewNoticeBoard");
        // A failed next-page load and a failed refresh must each stop their indicator, so neither
        // is left showing.
        assertFalse(shown("progressBarLoadMoreNoticeBoard"));
        host.pullToRefresh("recyclerViewNoticeBoard");
        assertFalse(((SwipeRefreshLayout) host.find("swipeRefreshNoticeBoard")).isRefreshing());

        host.menu("nav_profile");
        host.tap("btnHandleProfileLogout");
        host.tap("button1");
        // The confirm dialog's positive button starts the logout; when the logout fails, the
        // button is enabled again so it can be retried.
        assertTrue(host.find("btnHandleProfileLogout").isEnabled());
    }

    @Test
    public void notificationsShowSampleCardsWithUnreadInBold() {
        signIn(MPO);
        host.menu("actionNotifications");

        assertEquals(3, rows("recyclerViewNotification"));
        // The timestamp appears in 12-hour form.
        assertEquals("01:04 PM", rowText("recyclerViewNotification", 0, R.id.tvNotificationTimeStamp));
        assertEquals("Approve DCP", rowText("recyclerViewNotification", 0, R.id.tvNotificationMessage));
        TextView unread = host.rowView("recyclerViewNotification", 0).findViewById(R.id.tvNotificationTitle);
        TextView read = host.rowView("recyclerViewNotification", 2).findViewById(R.id.tvNotificationTitle);
        // Row 0 is unread and row 2 is read, so their titles differ in style.
        assertEquals(Typeface.BOLD, unread.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, read.getTypeface().getStyle());
    }

    @Test
    public void profileShowsTheSessionAndCallsTheHelpline() {
        signIn(AM);
        host.menu("nav_profile");
        SessionManager session = new SessionManager(host.app());

        assertEquals("Nusrat Jahan", text("tvUserProfileName"));
        assertEquals(session.getDesignation(), text("tvUserDesignation"));
        assertEquals(AM, text("tvPhoneNumber"));
        assertEquals("Karim Rahman", text("tvManagerName"));
        assertEquals(RSM, text("tvManagerPhone"));
        assertEquals(session.getCompanyName(), text("tvCompanyName"));
        host.tap("btnCallHelpLine");
        // Granting the call permission lets the helpline button send ACTION_CALL with a tel: URI
        // built from the stored helpline.
        host.answerPermission(true);
        assertEquals(Intent.ACTION_CALL, host.lastExternalIntent.getAction());
        assertEquals("tel:" + session.getCompanyHelpLine(), host.lastExternalIntent.getDataString());
    }

    @Test
    public void editProfileReturnsHomeAfterTwoSeconds() {
        signIn(AM);
        host.menu("nav_profile");
        host.tap("btnEditProfile");
        assertEquals(R.id.navProfileUpdate, ((HomeActivity) host.current()).navController.getCurrentDestination().getId());

        // After 2 seconds the update screen moves on to home by itself. The second half checks
        // that leaving before then cancels that move.
        host.waitSeconds(2);

        assertTrue(shownFragment() instanceof HomeFragment);
        // Left before the two seconds are up, it moves nobody.
        host.menu("nav_profile");
        host.tap("btnEditProfile");
        host.back();
        host.waitSeconds(2);
        assertEquals(R.id.nav_profile, ((HomeActivity) host.current()).navController.getCurrentDestination().getId());
    }

    @Test
    public void logoutClearsEverySessionValueAndReturnsToLogin() {
        signIn(AM);
        host.menu("nav_profile");
        host.tap("btnHandleProfileLogout");
        host.tap("button1");

        // A fresh SessionManager reads the same file, so it sees what logout left: defaults
        // everywhere.
        SessionManager session = new SessionManager(host.app());
        assertEquals("", session.getToken());
        assertEquals("", session.getUserName());
        assertEquals("", session.getCompanyName());
        assertEquals(0, session.getUserType());
        assertEquals(0, session.getTrackId());
        assertFalse(session.isOnline());
        assertFalse(session.canEditAddress());
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(shownFragment() instanceof LoginFragment);
    }

    @Test
    public void settingsToggleTheLanguageAndRecreateInIt() {
        signIn(MPO);
        host.menu("nav_settings");

        host.tap("rlChangeLanguage");
        // Each confirmed tap switches between en and bn. The drawer title read from the bn
        // resources shows that the activity was rebuilt in that language.
        host.tap("button1");
        // Anything but "en", the empty default included, switches to "en".
        assertEquals("en", LocaleHelper.getSavedLanguage(host.app()));
        host.tap("rlChangeLanguage");
        host.tap("button1");
        assertEquals("bn", LocaleHelper.getSavedLanguage(host.app()));
        NavigationView drawer = host.current().findViewById(R.id.nav_view);
        assertEquals("সেটিংস", drawer.getMenu().findItem(R.id.nav_settings).getTitle().toString());
    }

    @Test
    public void privacyPolicyLoadsOnlineAndSaysSoOffline() {
        signIn(MPO);
        host.menu("nav_privacy_policy");
        WebView page = (WebView) host.find("webViewPrivacyPolicy");
        // Opened from the drawer, the page loads from a different address than the standalone
        // activity below does.
        assertEquals("https://policy.portal.example/privacy-policy", shadowOf(page).getLastLoadedUrl());

        // Offline, launching the activity must show the missing-internet toast.
        host.setNetwork(false);
        host.launch(PrivacyPolicyActivity.class);
        assertEquals(host.app().getString(R.string.label_internet_missing), ShadowToast.getTextOfLatestToast());
        host.setNetwork(true);
        host.back();
        host.launch(PrivacyPolicyActivity.class);
        WebView policy = (WebView) host.find("webViewPrivacyPolicy");
        assertEquals("https://portal.example/privacy-policy", shadowOf(policy).getLastLoadedUrl());

        // A page whose certificate fails its checks: the dialog offers no way past it.
        boolean[] cancelled = {false};
        // The test calls the page's WebViewClient directly with an untrusted-certificate error and
        // records whether the handler is cancelled.
        shadowOf(policy).getWebViewClient().onReceivedSslError(policy, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://portal.example/privacy-policy"));
        host.settle();
        // Only the negative button exists, and tapping it cancels the handler, which stops the
        // page from loading.
        assertFalse(shown("button1"));
        host.tap("button2");
        assertTrue(cancelled[0]);
    }
}
