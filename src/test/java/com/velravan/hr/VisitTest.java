/*
 * Drives a visit through the app and the test backend: sign in, start working, open a visit, check
 * in, tag colleagues, deliver catalogue items, upload photos and check out. The helpers stack,
 * startWorking under openTodaysFirstVisit, while openVisit jumps to any visit id. Outcomes are
 * checked on screen and again by reading the backend with the app's own session token. Several
 * tests change the backend behind the app's back, so the app's next request is refused.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.velravan.hr.ui.activity.MainActivity;
import com.velravan.hr.ui.fragments.home.HomeFragment;
import com.velravan.hr.ui.fragments.visit_address.VisitAddressFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.SessionManager;

/** A visit from today's list: check-in, check-out with tagged colleagues, deliveries and images. */
@RunWith(RobolectricTestRunner.class)
public class VisitTest extends AppTestBase {

    /** Signs in as the MPO and starts working from home. */
    private void startWorking() {
        // The first status tap stops at location consent and the permission prompt, so after the
        // grant the status button is tapped and confirmed again.
        signIn(MPO);
        host.tap("btnWorkingStatus");
        host.tap("button1");
        host.tap("button1"); // location consent
        host.answerPermission(true);
        host.tap("btnWorkingStatus");
        host.tap("button1");
    }

    /** Signs in, starts working and opens today's first visit (Dr. Ayesha Siddiqua, id 5). */
    private void openTodaysFirstVisit() {
        startWorking();
        host.row("recyclerViewVisitingPlaces", 0, false);
        assertTrue(shownFragment() instanceof VisitAddressFragment);
    }

    /** Opens the visit screen at its nav destination, for visits that today's list does not hold. */
    private void openVisit(int visitId) {
        // Goes straight to the visit screen with a visitId argument, so visits from other days,
        // such as 1, 4 and 7 below, can be shown without today's list.
        navigate(R.id.navVisitAddress, "visitId", visitId);
    }

    /** A colleague signs in on her own phone and starts working. */
    private void colleagueStartsWorking(String phone) throws Exception {
        // Works only through the backend's HTTP calls, with no app involved: it asks for an OTP,
        // logs in with the code the backend recorded and marks that colleague online with the
        // colleague's own token, not the app's session.
        callBackend("POST", "otp-request", "phone=" + phone, null);
        String token = callBackend("POST", "login", "phone=" + phone + "&code=" + backend.lastOtp(phone), null)
                .getJSONObject("data").getString("token");
        callBackend("POST", "online", "online=1&lat=23.75&lng=90.37", token);
    }

    @Test
    public void checkInTagAnOnlineColleagueAndCheckOut() throws Exception {
        colleagueStartsWorking(AM);
        openTodaysFirstVisit();

        assertEquals("Dr. Ayesha Siddiqua", text("labelVisitingAddressTitle"));
        assertEquals("House 12, Road 5, Dhanmondi, Dhaka", text("labelVisitingAddress"));
        assertEquals("Not visited", text("labelVisitingAddressStatus"));
        SupportMapFragment mapFragment = (SupportMapFragment) shownFragment().getChildFragmentManager()
                .findFragmentById(R.id.mapVisitAddress);
        // A one-element array lets the lambda hand the map out, since a lambda cannot assign a
        // local; settle lets the callback run before map[0] is read.
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        host.settle();
        // The first marker added must sit exactly on the visit's address, 23.7465, 90.376.
        Marker marker = map[0].getMarkers().get(0);
        assertEquals(23.7465, marker.getPosition().latitude, 1e-9);
        assertEquals(90.376, marker.getPosition().longitude, 1e-9);

        // 0.0001 degrees off on each axis, about 11 m north and 10 m east at this latitude, so the
        // device is beside the marker when it checks in.
        host.setDeviceLocation(23.7466, 90.3761);
        host.tap("btnHandleCheckIn");
        assertEquals("Checked in", host.newToast());
        assertEquals("Arrived", text("labelVisitingAddressStatus"));
        // Read back with the app's token: a set arrived_at shows that the check-in reached the
        // server, not only the label.
        JSONObject visit = callBackend("GET", "visiting-addresses/5", null, sessionToken()).getJSONObject("data").getJSONObject("visiting_address");
        assertFalse(visit.isNull("arrived_at"));

        // The AM is working; the other MPO is not.
        assertEquals(2, rows("recyclerViewColleagues"));
        // Row 1 is the colleague who is not working: tapping it raises a Tag Error alert and, once
        // dismissed, the row stays Not tagged, while row 0, the working colleague, becomes Tagged.
        host.row("recyclerViewColleagues", 1, false);
        assertEquals("Tag Error", text("alertTitle"));
        assertEquals("Sadia Akter is offline.", text("message"));
        host.tap("button1");
        assertEquals("Not tagged", rowText("recyclerViewColleagues", 1, R.id.tvColleagueTagState));
        host.row("recyclerViewColleagues", 0, false);
        assertEquals("Tagged", rowText("recyclerViewColleagues", 0, R.id.tvColleagueTagState));

        host.tap("btnHandleCheckOut");
        assertEquals("Checked out", host.newToast());
        assertEquals("Visited", text("labelVisitingAddressStatus"));
        host.waitSeconds(1);
        assertTrue(shownFragment() instanceof HomeFragment);
        visit = callBackend("GET", "visiting-addresses/5", null, sessionToken()).getJSONObject("data").getJSONObject("visiting_address");
        // The backend must hold the finished visit with exactly one tagged colleague, id 2; the
        // offline colleague refused above is not saved.
        assertEquals(2, visit.getInt("status"));
        JSONArray tagged = visit.getJSONArray("tagged_visits_with");
        assertEquals(1, tagged.length());
        assertEquals(2, tagged.getJSONObject(0).getInt("id"));
    }

    /** The status text, its colour and the time line, through the visit's own screen. */
    private void assertStatus(String status, int colour, String time) {
        assertEquals(status, text("labelVisitingAddressStatus"));
        // Compares the resolved colour value with the label's current text colour, so a changed
        // colour resource breaks this.
        assertEquals(host.app().getColor(colour), ((TextView) host.find("labelVisitingAddressStatus")).getCurrentTextColor());
        assertEquals(time, text("labelVisitingAddressTime"));
    }

    @Test
    public void eachVisitStatusShowsItsLabelColourTimeAndActions() {
        startWorking();

        // The buttons follow the status: check-in shows for today's approved visit but not for the
        // pending one, and DCR details shows for the visited visit but not for the cancelled one.
        openVisit(6); // today, approved
        assertStatus("Not visited", R.color.textSecondary, "Visiting time 04:00 PM");
        assertTrue(shown("btnHandleCheckIn"));
        openVisit(1); // two days ago
        assertStatus("Visited", R.color.green, "Visited at 10:51 AM");
        assertTrue(shown("btnGoDcrDetails"));
        openVisit(4); // yesterday, cancelled
        assertStatus("Cancelled", R.color.red, "Cancelled at 09:15 AM");
        assertFalse(shown("btnGoDcrDetails"));
        openVisit(7); // tomorrow, waiting for approval
        assertStatus("Pending approval", R.color.grey, "Visiting time 11:00 AM");
        assertFalse(shown("btnHandleCheckIn"));
    }

    @Test
    public void checkInAndOutRefusalsShowTheServersMessageAndAnExpiredSessionSignsOut() throws Exception {
        openTodaysFirstVisit();
        // Ends the app's work session on the backend directly, so the app still shows itself
        // working while the server refuses the next check-in with its own message.
        callBackend("POST", "online", "online=0&lat=23.75&lng=90.37", sessionToken()); // the work session ended elsewhere

        host.tap("btnHandleCheckIn");
        assertEquals("Check-in failed", text("alertTitle"));
        assertEquals("Please start working first.", text("message"));
        host.tap("button1");
        assertEquals("Not visited", text("labelVisitingAddressStatus"));
        assertTrue(shown("btnHandleCheckIn"));

        callBackend("POST", "online", "online=1&lat=23.75&lng=90.37", sessionToken());
        host.tap("btnHandleCheckIn");
        callBackend("POST", "online", "online=0&lat=23.75&lng=90.37", sessionToken());
        host.tap("btnHandleCheckOut");
        assertEquals("Check-out failed", text("alertTitle"));
        assertEquals("Please start working first.", text("message"));
        host.tap("button1");
        assertEquals("Arrived", text("labelVisitingAddressStatus"));
        assertTrue(shown("btnHandleCheckOut"));

        // Back home and reopened from the list, the visit reloads as Arrived with its check-in
        // time, so the refused check-out left it checked in.
        host.back();
        host.row("recyclerViewVisitingPlaces", 0, false);
        assertEquals("Arrived", text("labelVisitingAddressStatus"));
        assertTrue(text("labelVisitingAddressTime").startsWith("Checked in at "));
        // A token the backend rejects: the check-out's refusal clears the saved token and sends
        // the app back to MainActivity.
        new SessionManager(host.app()).saveToken("revoked");
        host.tap("btnHandleCheckOut");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("", sessionToken());
    }

    /** Opens a catalogue from the visit's tile through its delivered list. */
    private void openCatalogue(String tile) {
        host.tap(tile);
        host.tap("fabNavigateToItemList");
    }

    private void search(String query) {
        // The query goes through the toolbar's SearchView without submitting; the one-second wait
        // gives the list time to refresh.
        SearchView search = (SearchView) menuItem(R.id.action_search).getActionView();
        search.setQuery(query, false);
        host.waitSeconds(1);
    }

    private void deliver(int row, String quantity) {
        host.row("recyclerViewItem", row, false);
        host.type("etItemQuantity", quantity);
        host.tap("btnAddItemToCart");
    }

    @Test
    public void deliverSamplesAndDeliveringAnItemAgainReplacesItsQuantity() {
        openTodaysFirstVisit();
        host.tap("btnHandleCheckIn");

        host.tap("rlNavigateToUploadedSampleList");
        assertEquals("No samples delivered", text("labelTitleNoDataStateUploadedItemList"));
        host.tap("fabNavigateToItemList");
        assertEquals(3, rows("recyclerViewItem"));
        // Lower-case omezol still finds Omezol 20, so matching ignores case.
        search("omezol");
        assertEquals(1, rows("recyclerViewItem"));
        assertEquals("Omezol 20 (sample pack)", rowText("recyclerViewItem", 0, R.id.labelSampleName));
        host.row("recyclerViewItem", 0, false);
        // Adding with an empty quantity is stopped by an error on the field, and nothing is
        // delivered: the list below holds only the later 5.
        host.tap("btnAddItemToCart");
        assertEquals("Please enter the number of samples", ((EditText) host.find("etItemQuantity")).getError().toString());
        host.type("etItemQuantity", "5");
        host.tap("btnAddItemToCart");
        assertEquals("Samples delivered", text("labelTitleNoDataStateItemList"));
        host.waitSeconds(1);
        assertEquals(1, rows("recyclerViewUploadedSample"));
        assertEquals("5", rowText("recyclerViewUploadedSample", 0, R.id.labelSampleQuantity));

        host.tap("fabNavigateToItemList");
        deliver(0, "2"); // Paracet 500
        host.waitSeconds(1);
        host.tap("fabNavigateToItemList");
        deliver(1, "7"); // Omezol 20 again
        host.waitSeconds(1);
        // Delivering Omezol 20 again replaces its quantity: 5 and then 7 give one row showing 7,
        // not 12, beside Paracet 500's 2.
        assertEquals(2, rows("recyclerViewUploadedSample"));
        assertEquals("Omezol 20 (sample pack)", rowText("recyclerViewUploadedSample", 0, R.id.labelSampleName));
        assertEquals("7", rowText("recyclerViewUploadedSample", 0, R.id.labelSampleQuantity));
        assertEquals("2", rowText("recyclerViewUploadedSample", 1, R.id.labelSampleQuantity));
    }

    @Test
    public void ppmsAndGiftsHaveTheirOwnCataloguesAndTheWholeSearchTextIsSent() {
        openTodaysFirstVisit();
        host.tap("btnHandleCheckIn");

        openCatalogue("rlNavigateToUploadedPPMList");
        // The empty state relies on no PPM matching the full text; a request cut at the ampersand
        // would search only for pad.
        search("pad & chart"); // the whole text is searched, "&" included
        assertEquals("No PPMs", text("labelTitleNoDataStateItemList"));
        search("dosage chart");
        assertEquals(1, rows("recyclerViewItem"));
        deliver(0, "3");
        host.waitSeconds(1);
        assertEquals("Delivered PPMs", host.title());
        assertEquals("Dosage chart", rowText("recyclerViewUploadedSample", 0, R.id.labelSampleName));

        host.back();
        openCatalogue("rlNavigateToUploadedGiftList");
        deliver(1, "1");
        host.back(); // before the success state has moved on by itself
        host.waitSeconds(1);
        assertEquals("Desk calendar", rowText("recyclerViewUploadedSample", 0, R.id.labelSampleName));
    }

    @Test
    public void takeAndUploadAnImageWhileCheckedIn() throws Exception {
        openTodaysFirstVisit();
        host.tap("rlNavigateToUploadedImageList");
        assertEquals("No images", text("labelNoDataStateUploadedImages"));
        assertFalse(shown("fabAddImage"));
        host.back();

        host.tap("btnHandleCheckIn");
        host.tap("rlNavigateToUploadedImageList");
        host.tap("fabAddImage");
        host.answerPermission(true);
        host.takePhoto(jpegPicture(1200, 900));
        assertTrue(shown("imgViewCapturedImage"));
        host.tap("btnHandleUploadImage");

        assertEquals("\u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("recyclerViewUploadedImages"));
        JSONObject images = callBackend("GET", "visiting-addresses/5/images", null, sessionToken()).getJSONObject("data");
        assertEquals(1, images.getJSONArray("images").length());

        // Checked out on another device meanwhile: the refused upload gives the picture back.
        host.tap("fabAddImage");
        host.takePhoto(jpegPicture(1200, 900));
        // Made after the photo is taken and before the upload, so only the upload meets the
        // checked-out state.
        callBackend("POST", "visiting-addresses/visit", "visiting_address_id=5&lat=23.7466&lng=90.3761", sessionToken());
        host.tap("btnHandleUploadImage");
        // After the refusal the taken picture is still shown and the upload loader is hidden.
        assertTrue(shown("imgViewCapturedImage"));
        assertFalse(shown("shimmerLoaderUploadImage"));
    }

    /** Taps, then goes back before the requests the tap sent have answered, as on a slow network. */
    private void tapAndLeaveAtOnce(String id) {
        // Stopping the app's Volley queue holds back every request the click makes; idling the
        // main looper runs the click's own work and then the back press while nothing can answer,
        // and restarting the queue lets the held requests complete after the screen has gone.
        RequestQueue network = MUVHR.getInstance().getRequestQueue();
        network.stop();
        host.find(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.current().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        network.start();
        host.settle();
    }

    @Test
    public void leavingBeforeAnAnswerOrBeforeTheWayHomeKeepsTheAppRunning() {
        openTodaysFirstVisit();
        tapAndLeaveAtOnce("btnHandleCheckIn");
        // Answers that arrive after the visit screen was left must not stop the app; it ends on
        // HomeFragment.
        assertTrue(shownFragment() instanceof HomeFragment);

        host.row("recyclerViewVisitingPlaces", 0, false);
        tapAndLeaveAtOnce("rlNavigateToUploadedImageList");
        assertEquals("Not visited", text("labelVisitingAddressStatus")); // the check-in left behind was not sent

        // Checks in and out, then goes back before the automatic return home that follows
        // check-out; a second later the app is on HomeFragment rather than stopped.
        host.tap("btnHandleCheckIn");
        host.tap("btnHandleCheckOut");
        host.back();
        host.waitSeconds(1);
        assertTrue(shownFragment() instanceof HomeFragment);
    }
}
