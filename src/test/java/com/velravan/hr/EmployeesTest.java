/*
 * Exercises the screens an AM uses for the team, signing in through the shared host and checking
 * lists, navigation arguments, map state and report rows. startsWorkingAt prepares server state:
 * it signs an MPO in, marks them online at a position, optionally checks them in at a visit, then
 * closes every screen and clears the session so that the next signIn starts from nothing. The
 * paging test counts queued list requests with a listener and feeds raw touch events through drag,
 * so several gestures happen before any answer comes back. Rows are read by view id and compared
 * with string resources where the app supplies the wording.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.velravan.hr.ui.fragments.dcp.approve.ApprovePlanFragment;
import com.velravan.hr.ui.fragments.employee.EmployeeDetailsFragment;
import com.velravan.hr.ui.fragments.report.VisitingAddressesReportFragment;
import com.velravan.hr.ui.fragments.tracking.OnlineMapFragment;
import com.velravan.hr.ui.fragments.tracking.TrackingTimelineFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.SessionManager;

/** A manager's team screens: colleague lists, employee details, online map, visits report, 4P report. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesTest extends AppTestBase {

    /**
     * Sign-in phone of the second MPO, who is used as the second online colleague on the map.
     */
    private static final String SADIA = "8801711000004";
    /** An AM with sixteen MPOs: more than one page. */
    private static final String TANVIR = "8801711000005";

    /** An MPO signs in on his phone and starts working there; then the app is left signed out. */
    private void startsWorkingAt(String phone, double lat, double lng, int checkInAt) throws Exception {
        signIn(phone);
        callBackend("POST", "online", "online=1&lat=" + lat + "&lng=" + lng, sessionToken());
        // Zero means no check-in; a positive value is the visiting address id the MPO arrives at,
        // sent with the same coordinates.
        if (checkInAt > 0) {
            callBackend("POST", "visiting-addresses/arrived", "visiting_address_id=" + checkInAt + "&lat=" + lat + "&lng=" + lng,
                    sessionToken());
        }
        // Every screen is closed before the session is cleared, so no screen signed in as the MPO
        // is left when the next signIn runs.
        host.closeAll();
        new SessionManager(host.app()).clearSession();
    }

    @Test
    public void dashboardListsHaveTheirTitlesAndOpenTheirScreens() {
        signIn(AM);
        // The three arrays run in parallel: index i pairs a dashboard tile with its title and with
        // the fragment class its list opens.
        String[] tiles = {"llDashboardEmployeeList", "llDashboardApproveDCP", "llDashboardDCR"};
        String[] titles = {"My Colleagues", "DCP Approve", "DCR"};
        Class<?>[] opened = {EmployeeDetailsFragment.class, ApprovePlanFragment.class, VisitingAddressesReportFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            host.tap(tiles[i]);
            assertEquals(titles[i], host.title());
            // Each tile shows the same two-colleague list with the first row's name, place and
            // plan tallies. After a pull refresh there must still be two rows, with nothing added.
            assertEquals(2, rows("recyclerViewEmployeeList"));
            assertEquals("Rafiq Islam", rowText("recyclerViewEmployeeList", 0, R.id.tvUserName));
            assertEquals("Dhanmondi, Dhaka Central, Dhaka", rowText("recyclerViewEmployeeList", 0, R.id.tvUserPlace));
            assertEquals("Total: 2, Pending: 0, Approved: 2, Visited: 0, Cancelled: 0",
                    rowText("recyclerViewEmployeeList", 0, R.id.tvDCP));
            host.pullToRefresh("recyclerViewEmployeeList");
            assertEquals(2, rows("recyclerViewEmployeeList"));

            // Tapping the first colleague passes id 3 to the opened screen. Two backs return past
            // the list to the dashboard for the next tile.
            host.row("recyclerViewEmployeeList", 0, false);
            assertTrue(opened[i].isInstance(shownFragment()));
            assertEquals(3, shownFragment().requireArguments().getInt("argsEmployeeId"));
            host.back();
            host.back();
        }
    }

    @Test
    public void colleaguesPageOnScrollToTheEnd() {
        List<String> urls = new ArrayList<>();
        signIn(TANVIR);
        // Records every queued colleague-list URL, so the test can check there is the first page
        // and exactly one more request.
        MUVHR.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("employee-type-wise")) {
                urls.add(request.getUrl());
            }
        });
        host.tap("llDashboardEmployeeList");
        assertEquals(15, rows("recyclerViewEmployeeList"));

        // The user drags to the end, back a little and to the end again before the next page comes.
        RecyclerView list = (RecyclerView) host.find("recyclerViewEmployeeList");
        // Drags until the list cannot scroll further. No looper runs between the drags, so the
        // whole gesture sequence lands before the next page's answer.
        while (list.canScrollVertically(1)) {
            drag(list, 0.6f);
        }
        drag(list, -0.2f);
        drag(list, 0.6f);
        // settle lets the queued request finish; the sixteenth colleague then appears at index 15.
        host.settle();
        assertEquals(16, rows("recyclerViewEmployeeList"));
        assertEquals("Shapla Roy", rowText("recyclerViewEmployeeList", 15, R.id.tvUserName));
        // Scrolling to the end again once all rows are in must not send another request: there are
        // still 16 rows and two URLs.
        host.scrollToEnd("recyclerViewEmployeeList");
        assertEquals(16, rows("recyclerViewEmployeeList"));
        assertEquals(2, urls.size());
        // Splitting on "?" with limit -1 gives one more piece than there are question marks, so
        // subtracting one checks that the second URL has exactly one.
        assertEquals(1, urls.get(1).split("\\?", -1).length - 1);
        assertTrue(urls.get(1).contains("employee_type=1"));
    }

    /** A finger's drag up the list by that part of its height (down when negative), without letting the looper run. */
    private static void drag(RecyclerView list, float part) {
        // The drag starts at 70% of the height and moves up by part of it. With a 1000-pixel list
        // and part 0.6, from is 700 and to is 100; with part -0.2, to is 900.
        float x = list.getWidth() / 2f, from = list.getHeight() * 0.7f, to = from - list.getHeight() * part;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Five moves 100 ms apart split the path evenly: the third is at 700 + (100 - 700) * 3 / 5
        // = 340. The up event is sent at the end point, 600 ms after the down.
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void employeeDetailsOpenApproveDcpAndTrackingTimeline() {
        signIn(AM);
        host.tap("llDashboardEmployeeList");
        // The second row is the second MPO, whose id 4 is then passed to the approval screen.
        host.row("recyclerViewEmployeeList", 1, false);
        assertEquals("Sadia Akter", host.title());

        host.tap("rlApproveDCP");
        assertTrue(shownFragment() instanceof ApprovePlanFragment);
        assertEquals(4, shownFragment().requireArguments().getInt("argsEmployeeId"));
        host.back();
        host.tap("rlTrackingTimeline");
        assertTrue(shownFragment() instanceof TrackingTimelineFragment);
        assertEquals("Tracking timeline", host.title());
    }

    @Test
    public void aTeamScreenLeftBeforeItsAnswerHasItsRequestCancelled() throws Exception {
        signIn(AM);
        // Nusrat's own visits report is empty: its answer would fill the screen she left.
        leaveBeforeTheAnswer(R.id.navVisitingAddressReport, "argsEmployeeId", 2);
        // With her session ended on another device, the list's answer is a refusal.
        callBackend("POST", "logout", null, sessionToken());
        // The logout just before this call means the answer to the colleague list (call-from
        // argument 1) is a refusal.
        leaveBeforeTheAnswer(R.id.navEmployeeList, "argsEmployeeListCallFrom", 1);
    }

    @Test
    public void onlineMapMarksTheFirstOnlineColleagueAndMovesToATappedOne() throws Exception {
        // Two MPOs go online at different points; when the map opens, only the first is marked and
        // centred.
        startsWorkingAt(MPO, 23.7465, 90.3760, 0);
        startsWorkingAt(SADIA, 23.7580, 90.3590, 0);
        signIn(AM);
        host.tap("llDashboardOnlineEmployees");
        assertEquals("Online Map", host.title());
        assertEquals(2, rows("recyclerViewOnlineEmployee"));
        assertEquals("Rafiq Islam", rowText("recyclerViewOnlineEmployee", 0, R.id.tvUserName));
        // The map is taken from the fragment's field, so its markers and camera can be checked
        // directly.
        GoogleMap map = ((OnlineMapFragment) shownFragment()).googleMap;
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(23.7465, 90.3760).toString(), map.getCameraPosition().target.toString());

        // Tapping the second colleague moves the camera to their position and replaces the marker,
        // so there is still exactly one, now with that colleague's first name as its title.
        host.row("recyclerViewOnlineEmployee", 1, false);
        assertEquals(new LatLng(23.7580, 90.3590).toString(), map.getCameraPosition().target.toString());
        assertEquals(1, map.getMarkers().size());
        Marker last = map.getMarkers().get(0);
        assertEquals("Sadia", last.getTitle());
        assertEquals(new LatLng(23.7580, 90.3590).toString(), last.getPosition().toString());
    }

    @Test
    public void visitsReportShowsEachVisitsStateAndTime() throws Exception {
        // The MPO checks in at visit 5 before the AM opens the report. The first row then reads
        // arrived in pink with a check-in time, and the second, not visited, keeps its planned
        // 04:00 PM.
        startsWorkingAt(MPO, 23.7465, 90.3760, 5);
        signIn(AM);
        host.tap("llDashboardDCR");
        host.row("recyclerViewEmployeeList", 0, false);

        assertEquals(2, rows("recyclerViewVisitingAddressReport"));
        assertEquals(host.app().getString(R.string.label_visiting_address_status_arrived),
                rowText("recyclerViewVisitingAddressReport", 0, R.id.labelVisitingStatus));
        assertEquals(ContextCompat.getColor(host.app(), R.color.pink_500),
                ((TextView) host.rowView("recyclerViewVisitingAddressReport", 0).findViewById(R.id.labelVisitingStatus)).getCurrentTextColor());
        assertTrue(rowText("recyclerViewVisitingAddressReport", 0, R.id.labelVisitingAddressTime)
                .startsWith(host.app().getString(R.string.label_check_in_time) + " "));
        assertEquals(host.app().getString(R.string.label_visiting_address_status_not_visited),
                rowText("recyclerViewVisitingAddressReport", 1, R.id.labelVisitingStatus));
        assertEquals(host.app().getString(R.string.label_visiting_time) + " 04:00 PM",
                rowText("recyclerViewVisitingAddressReport", 1, R.id.labelVisitingAddressTime));
    }

    @Test
    public void visitsReportRetriesAfterAnOfflineStart() {
        signIn(AM);
        host.tap("llDashboardDCR");
        // The network goes off only after the colleague list has loaded, so only the report's own
        // load fails.
        host.setNetwork(false);
        host.row("recyclerViewEmployeeList", 1, false);
        assertEquals(host.app().getString(R.string.label_internet_missing), text("labelDataStatusVisitingAddressReport"));

        host.setNetwork(true);
        // Try again after reconnecting hides the no-data state and loads the single visit.
        host.tap("btnTryAgainVisitingAddressReport");
        assertFalse(shown("llNoDataStateVisitingAddressReport"));
        assertEquals(1, rows("recyclerViewVisitingAddressReport"));
    }

    @Test
    public void fourPReportRowsExpandAndCollapseOnTheirOwn() {
        signIn(AM);
        host.menu("nav4pReport");
        assertEquals(10, rows("recyclerViewFordiAddressList"));

        // Each row's details open and close with that row's own header: opening row 1 keeps row 0
        // open, and closing row 0 leaves row 1 open.
        host.tapInRow("recyclerViewFordiAddressList", 0, "rlAddressInfo");
        assertTrue(host.rowView("recyclerViewFordiAddressList", 0).findViewById(R.id.llAddressDetails).isShown());
        host.tapInRow("recyclerViewFordiAddressList", 1, "rlAddressInfo");
        assertTrue(host.rowView("recyclerViewFordiAddressList", 1).findViewById(R.id.llAddressDetails).isShown());
        host.tapInRow("recyclerViewFordiAddressList", 0, "rlAddressInfo");
        assertFalse(host.rowView("recyclerViewFordiAddressList", 0).findViewById(R.id.llAddressDetails).isShown());
        assertTrue(host.rowView("recyclerViewFordiAddressList", 1).findViewById(R.id.llAddressDetails).isShown());
    }
}
