/*
 * Drives the daily call plan screens through the shared host as an AM would: a date list, an
 * address list narrowed by search and territory, a run sheet of picked addresses with times, the
 * placing of the plan, and then a manager's approval list. The private helpers each replay one
 * gesture sequence, so the tests read as user steps. Most plan tests begin from startPlanForToday,
 * which needs the signed-in AM to have no visits today so that home's empty state offers the plan.
 * Direct backend calls change server state behind the screen, so that a refusal or an already
 * cancelled visit can be checked.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velravan.hr.room_db.RunSheetDB;
import com.velravan.hr.ui.fragments.dcp.address.DcpAddressSelectionFragment;
import com.velravan.hr.ui.fragments.dcp.place_dcp.PlaceDcpFragment;
import com.velravan.hr.ui.fragments.home.HomeFragment;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import entities.PlaceAddress;

/** The daily call plan: a day, addresses with times on the run sheet, the plan placed; a manager's approvals. */
@RunWith(RobolectricTestRunner.class)
public class DailyPlanTest extends AppTestBase {

    /**
     * Builds the label the navigate button shows once addresses are picked: a count of 3 gives the
     * selected-address string followed by " (3)". Building it from the resource keeps the tests
     * independent of the string's wording.
     */
    private String selected(int count) {
        return host.app().getString(R.string.label_button_selected_address) + " (" + count + ")";
    }

    /** The AM has no visits today: home's empty state opens the plan, and the first day offered is today. */
    private void startPlanForToday() {
        signIn(AM);
        host.tap("btnNoDataStateVisitingAddresses");
        host.row("recyclerViewDateList", 0, false);
    }

    /**
     * Picks one address row and confirms a visiting time in the time picker. The row index counts
     * within the list as currently filtered, so after a search row 0 is the first match.
     */
    private void pick(int row, String time) {
        host.row("recyclerViewAddressList", row, false);
        host.type("tpVisitingTime", time);
        host.tap("btnSelectTime");
    }

    /**
     * Changes the time of an address already on the run sheet through its edit button, using the
     * same time picker as pick.
     */
    private void setTime(int row, String time) {
        host.tapInRow("recyclerViewDCPAddresses", row, "btnEditAddress");
        host.type("tpVisitingTime", time);
        host.tap("btnSelectTime");
    }

    /**
     * Removes a run sheet row. The second tap confirms the dialog's positive button; without it
     * the row stays.
     */
    private void remove(int row) {
        host.tapInRow("recyclerViewDCPAddresses", row, "btnRemoveAddress");
        host.tap("button1");
    }

    @Test
    public void aPlanForTodayIsPlacedAndShownOnHome() {
        // months_array is indexed from zero, so the month value (1 to 12) is shifted down by one
        // for the expected title: March gives index 2.
        String[] months = host.app().getResources().getStringArray(R.array.months_array);
        LocalDate today = LocalDate.now(), next = today.plusMonths(1);
        signIn(AM);
        host.tap("btnNoDataStateVisitingAddresses");
        assertEquals(months[today.getMonthValue() - 1] + ", " + today.getYear(), host.title());
        assertEquals(today.toString(), host.rowText("recyclerViewDateList", 0));

        // A month picked from the menu lists every one of its days from day 1, unlike the first
        // screen, whose first row is today.
        host.menu("actionChangeMonth");
        host.type("datePicker", next.toString());
        host.tap("button1");
        assertEquals(months[next.getMonthValue() - 1] + ", " + next.getYear(), host.title());
        assertEquals(next.lengthOfMonth(), rows("recyclerViewDateList"));
        assertEquals(next.withDayOfMonth(1).toString(), host.rowText("recyclerViewDateList", 0));

        // A pull to refresh brings the list back to the current month, so row 0 is today again.
        host.pullToRefresh("recyclerViewDateList");
        assertEquals(today.toString(), host.rowText("recyclerViewDateList", 0));
        host.row("recyclerViewDateList", 0, false);

        // The verified addresses of the AM's two territories; search, then the territory filter.
        assertEquals(4, rows("recyclerViewAddressList"));
        host.tap("search_button");
        host.type("search_src_text", "farhana");
        // The wait gives the search time to apply before the rows are counted; the single match is
        // then row 0.
        host.waitSeconds(0.6);
        assertEquals(1, rows("recyclerViewAddressList"));
        pick(0, "09:30");
        assertEquals(selected(1), text("btnNavigateToPlaceDcp"));

        // Choosing the second territory replaces the search result with that territory's two
        // addresses. The earlier pick stays counted, so the button reaches three.
        host.tap("rlSelectTerritory");
        host.row("recyclerViewPlaceStructure", 1, false);
        assertEquals("Mohammadpur", text("tvSelectPlace"));
        assertEquals(2, rows("recyclerViewAddressList"));
        pick(0, "11:00");
        pick(1, "15:45");
        assertEquals(selected(3), text("btnNavigateToPlaceDcp"));

        host.tap("btnNavigateToPlaceDcp");
        assertEquals(3, rows("recyclerViewDCPAddresses"));
        // Row 1 is checked before removal so that removing it is known to drop the second pick,
        // leaving the first and the third.
        assertTrue(host.rowText("recyclerViewDCPAddresses", 1).startsWith("Dr. Shirin Akhter"));
        remove(1);
        // Input times are 24-hour and shown in 12-hour form: 10:15 appears as 10:15 AM, and 15:45
        // later as 03:45 PM on home.
        setTime(0, "10:15");
        assertEquals(2, rows("recyclerViewDCPAddresses"));
        assertTrue(host.rowText("recyclerViewDCPAddresses", 0).endsWith("10:15 AM #btnEditAddress #btnRemoveAddress"));

        // Placing the plan first shows the success message in the no-data label; home appears only
        // after the one-second wait.
        host.tap("btnCreateNewDcp");
        assertEquals(host.app().getString(R.string.label_title_dcp_submission_success), text("labelNoDataStatePlaceDCP"));
        host.waitSeconds(1);
        assertTrue(shownFragment() instanceof HomeFragment);
        assertEquals(2, rows("recyclerViewVisitingPlaces"));
        // Both home rows are joined before checking, so their order does not matter and the joined
        // text is reported if the assertion fails.
        String visits = host.rowText("recyclerViewVisitingPlaces", 0) + " | " + host.rowText("recyclerViewVisitingPlaces", 1);
        assertTrue(visits, visits.contains("Dr. Farhana Kabir") && visits.contains("10:15 AM")
                && visits.contains("Dr. Tanvir Ahmed") && visits.contains("03:45 PM"));
    }

    /** A new load started before an earlier answer arrives shows only its own rows; leaving drops a typed search. */
    @Test
    public void anEarlierAnswerAddsNoRowsToANewLoad() {
        LocalDate next = LocalDate.now().plusMonths(1);
        signIn(AM);
        host.tap("btnNoDataStateVisitingAddresses");
        int days = rows("recyclerViewDateList");
        // The dialog's OK is handled on the looper after the refresh went out: the month is picked
        // before the refreshed days arrive.
        host.menu("actionChangeMonth");
        host.type("datePicker", next.toString());
        host.find("button1").performClick();
        host.pullToRefresh("swipeRefreshDateList");
        // The row count equals the picked month's day count, which shows the refresh's answer,
        // arriving after the month was picked, put none of its own days in.
        assertEquals(next.lengthOfMonth(), rows("recyclerViewDateList"));

        // Back online, the user taps Try again and pulls to refresh before the first answer arrives.
        host.setNetwork(false);
        host.row("recyclerViewDateList", 0, false);
        host.setNetwork(true);
        host.find("btnTryAgainAddressList").performClick();
        host.pullToRefresh("rlSelectTerritory");
        // Four rows, the AM's full address count, shows that the answers to the retry and to the
        // pull refresh did not both land in the list.
        assertEquals(4, rows("recyclerViewAddressList"));

        host.tap("search_button");
        host.type("search_src_text", "tanvir");
        host.back();
        // After the back press the wait lets any pending search run out. The date list must then
        // have the count taken when the screen first opened.
        host.waitSeconds(0.6);
        assertEquals(days, rows("recyclerViewDateList"));
    }

    @Test
    public void theRunSheetRefusesADuplicateAndKeepsRemovalsAndTimes() {
        startPlanForToday();
        // The same row picked twice is refused with a dialog, and after it is dismissed the count
        // stays at one.
        pick(0, "09:30");
        pick(0, "10:00");
        assertEquals(host.app().getString(R.string.label_msg_duplicate_address), text("message"));
        host.tap("button1");
        assertEquals(selected(1), text("btnNavigateToPlaceDcp"));

        // A second, distinct address is added; then removing the first and retiming the rest
        // leaves one sheet entry.
        pick(1, "11:00");
        host.tap("btnNavigateToPlaceDcp");
        remove(0);
        setTime(0, "14:05");

        // The run sheet is read straight from its database. The removal and the new time are
        // stored there, with the time kept to the second, so 14:05 is saved as 14:05:00.
        List<PlaceAddress> sheet = RunSheetDB.getInstance(host.app()).runSheetDao().getAll();
        assertEquals(1, sheet.size());
        assertEquals("14:05:00", sheet.get(0).getVisitingTime());
        // Going back and in again rebuilds the sheet from what was stored, shown in 12-hour form:
        // 14:05 becomes 02:05 PM.
        host.back();
        assertEquals(selected(1), text("btnNavigateToPlaceDcp"));
        host.tap("btnNavigateToPlaceDcp");
        assertEquals(1, rows("recyclerViewDCPAddresses"));
        assertTrue(host.rowText("recyclerViewDCPAddresses", 0).endsWith("02:05 PM #btnEditAddress #btnRemoveAddress"));
    }

    /** Another device of the same user places a plan for the day, so the server refuses this one (422). */
    private void planElsewhere(String date, int addressId) throws Exception {
        // The addresses field is a JSON array of one entry with a fixed noon time. It is
        // URL-encoded because it travels as a form field; id 13 gives
        // [{"id":13,"visiting_time":"12:00:00"}] before encoding.
        String addresses = "[{\"id\":" + addressId + ",\"visiting_time\":\"12:00:00\"}]";
        callBackend("POST", "daily-plan/create", "date=" + date + "&addresses=" + URLEncoder.encode(addresses, "UTF-8"),
                sessionToken());
    }

    @Test
    public void aPlanTheServerRefusesShowsTheErrorAndStays() throws Exception {
        startPlanForToday();
        pick(0, "09:30");
        host.tap("btnNavigateToPlaceDcp");
        // The competing plan is placed after the run sheet is built but before this screen
        // submits, so only the submission meets the refusal.
        planElsewhere(LocalDate.now().toString(), 13);

        host.tap("btnCreateNewDcp");
        host.waitSeconds(1);
        // On refusal the screen stays on the plan instead of going home. The status code is
        // appended to the no-data title, and the message label holds the generic error text.
        assertTrue(shownFragment() instanceof PlaceDcpFragment);
        assertTrue(text("labelNoDataStatePlaceDCP").endsWith("(422)"));
        assertEquals(host.app().getString(R.string.label_volley_error_message), text("labelMsgDataStatePlaceDCP"));
    }

    @Test
    public void aPlanIsRetriedAfterNoConnectionAndLeavingStopsTheWayHome() {
        startPlanForToday();
        pick(0, "09:30");
        host.tap("btnNavigateToPlaceDcp");
        host.setNetwork(false);
        // Submitting offline shows the no-connection text; after reconnecting, the try-again
        // button submits again.
        host.tap("btnCreateNewDcp");
        assertEquals(host.app().getString(R.string.label_internet_missing), text("labelNoDataStatePlaceDCP"));

        host.setNetwork(true);
        host.tap("btnTryAgainPlaceDCP");
        assertEquals(host.app().getString(R.string.label_title_dcp_submission_success), text("labelNoDataStatePlaceDCP"));
        // Leaving right after success must stop the delayed move to home. After the wait, the
        // address selection screen is shown, not home.
        host.back();
        host.waitSeconds(1);
        assertTrue(shownFragment() instanceof DcpAddressSelectionFragment);
    }

    @Test
    public void anAmApprovesAndCancelsATeamMembersVisitsOneByOne() {
        signIn(AM);
        // Opens the approval screen directly for employee id 3 through its navigation argument.
        navigate(R.id.navApprovePlan, "argsEmployeeId", 3);
        String list = "recyclerViewApprovePlanAddresses";
        String notVisited = host.app().getString(R.string.label_visiting_address_status_not_visited);
        String cancelled = host.app().getString(R.string.label_visiting_address_status_cancelled);
        String pending = host.app().getString(R.string.label_visiting_address_status_pending);
        // Rafiq's visits from today on: two today, and tomorrow's one waiting for approval.
        assertEquals(3, rows(list));
        assertTrue(host.rowText(list, 2).startsWith(pending));

        // Approving the pending row turns it to not visited. Cancelling a row marks it cancelled
        // and hides that row's cancel button.
        host.tapInRow(list, 2, "btnApproveDCP");
        assertTrue(host.rowText(list, 2).startsWith(notVisited));
        host.tapInRow(list, 0, "btnCancelDCP");
        assertTrue(host.rowText(list, 0).startsWith(cancelled));
        assertFalse(host.rowView(list, 0).findViewById(R.id.btnCancelDCP).isShown());

        // The refresh reloads the list, so states that hold after it show that both changes were
        // kept by the server, not only drawn on screen.
        host.pullToRefresh(list);
        assertTrue(host.rowText(list, 0).startsWith(cancelled));
        assertTrue(host.rowText(list, 2).startsWith(notVisited));

        // The true flag starts selection and shows the counter, and a plain tap then adds a row.
        // The true flag on a row already selected leaves the count at 2. Plain taps on both
        // selected rows clear the selection and hide the counter.
        host.row(list, 1, true);
        assertTrue(menuItem(R.id.actionCounter).isVisible());
        assertEquals("Selected: 1", menuItem(R.id.actionCounter).getTitle().toString());
        host.row(list, 0, false);
        assertEquals("Selected: 2", menuItem(R.id.actionCounter).getTitle().toString());
        host.row(list, 0, true);
        assertEquals("Selected: 2", menuItem(R.id.actionCounter).getTitle().toString());
        host.row(list, 0, false);
        host.row(list, 1, false);
        assertFalse(menuItem(R.id.actionCounter).isVisible());
    }

    /** Another device of the AM cancels the visit first, so the server refuses this cancel (406). */
    @Test
    public void aRefusedCancelGivesTheRowBackAndSaysSo() throws Exception {
        signIn(AM);
        navigate(R.id.navApprovePlan, "argsEmployeeId", 3);
        String list = "recyclerViewApprovePlanAddresses";
        // The first visit's id is read from the same list the screen shows, then cancelled through
        // the backend before the screen's own cancel is tapped.
        int visit = callBackend("GET", "employees/3/visiting-addresses", null, sessionToken())
                .getJSONObject("data").getJSONArray("visiting_addresses").getJSONObject(0).getInt("id");
        callBackend("POST", "employees/3/visiting-addresses/" + visit + "/cancel", "", sessionToken());

        // The refused cancel shows the server error with 406 in a toast and leaves the row's
        // cancel button visible.
        host.tapInRow(list, 0, "btnCancelDCP");
        assertEquals(host.app().getString(R.string.label_server_error) + " (406)", host.newToast());
        assertTrue(host.rowView(list, 0).findViewById(R.id.btnCancelDCP).isShown());
    }
}
