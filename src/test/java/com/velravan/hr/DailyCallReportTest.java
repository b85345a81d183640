/*
 * Drives the daily call report through the drawer and through direct navigation, checking the
 * month list, a day's visits and working sessions, and a visit's details. Dates come from today's
 * date and the seed offsets, so month-boundary cases are computed in the test. A day's row is
 * found by its formatted date, and a visit's row by its time text. A visit's status is checked
 * both in its row and on its details screen. Error cases use the host's network switch, years the
 * server refuses, or a visit outside the user's reach, and each ends with try again loading the
 * data.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily call report: a month of days, a day's visits and working sessions, a visit in full.
 * The seed gives Rafiq (MPO) plans from two days ago to tomorrow and one day 35 days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyCallReportTest extends AppTestBase {

    /**
     * Ids of the month's day list and of a day's visit list.
     */
    private static final String DAYS = "recyclerViewDcrList", VISITS = "recyclerViewDCRVisitingAddress";
    /**
     * Read once per test instance, and JUnit makes one instance per test, so all dates in a test
     * agree.
     */
    private final LocalDate today = LocalDate.now();

    private String string(int id) {
        return host.app().getString(id);
    }

    private String monthTitle(YearMonth month) {
        // Month value 3 reads index 2 of months_array, followed by a comma, a space and the year.
        return host.app().getResources().getStringArray(R.array.months_array)[month.getMonthValue() - 1] + ", " + month.getYear();
    }

    private void pickMonth(YearMonth month) {
        host.menu("actionChangeMonth");
        // Always types the first day of the month in ISO form. button1 is the dialog's positive
        // button.
        host.type("datePicker", month.atDay(1).toString());
        host.tap("button1");
    }

    /** Opens the report from the drawer, goes to the month of the day and taps the day's row. */
    private void openDay(LocalDate day) {
        host.menu("nav_dcr_list");
        // The list opens on the current month, so the picker is needed only for another month.
        if (!YearMonth.from(day).equals(YearMonth.now())) {
            pickMonth(YearMonth.from(day));
        }
        // Matches the row's start: the day without padding, short English month, a comma and
        // four-digit year, followed by a space and the rest of the row text.
        String formatted = day.format(DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH));
        for (int i = 0; i < rows(DAYS); i++) {
            if (host.rowText(DAYS, i).startsWith(formatted + " ")) {
                host.row(DAYS, i, false);
                return;
            }
        }
        // Fails with the day named when no row in that month matches.
        throw new AssertionError("no row for " + day);
    }

    private int colour(int id) {
        return ContextCompat.getColor(host.app(), id);
    }

    /** Glide decodes on threads of its own, which a settle does not wait for. */
    private boolean loaded(ImageView image) {
        // Waits up to ten seconds for a decoded bitmap; any other drawable, such as a placeholder,
        // does not count.
        return host.settleUntil(() -> image.getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(10));
    }

    @Test
    public void theMonthListShowsEachDayAndChangesMonthAndRefreshes() {
        signIn(MPO);
        host.menu("nav_dcr_list");
        assertEquals(monthTitle(YearMonth.now()), host.title());
        // Seeded days from two days ago to tomorrow: visited/planned, then the minutes worked.
        String[] seeded = {"2/2 visited 8h:43m Worked", "1/2 visited 8h:10m Worked", "0/2 visited Not worked", "0/1 visited Not worked"};
        List<String> expected = new ArrayList<>();
        // Only the seeded days in the current month are listed. On the first of a month the two
        // earlier days fall in the previous month, so only today and tomorrow are expected.
        for (int d = -2; d <= 1; d++) {
            LocalDate day = today.plusDays(d);
            if (YearMonth.from(day).equals(YearMonth.now())) {
                expected.add(day.format(DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH)) + " " + seeded[d + 2]);
            }
        }
        assertEquals(expected.size(), rows(DAYS));
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), host.rowText(DAYS, i));
        }
        // The last expected row is tomorrow, or today on a month's last day. Both are seeded as
        // not worked, so its status is red.
        int statusRow = expected.size() - 1;
        TextView status = host.rowView(DAYS, statusRow).findViewById(R.id.tvWorkStatus);
        assertEquals(colour(R.color.red), status.getCurrentTextColor());

        // Thirty-three days separate 35 days ago from two days ago, and no month has more than 31,
        // so that month holds only the one older seeded day.
        YearMonth earlier = YearMonth.from(today.minusDays(35));
        pickMonth(earlier);
        assertEquals(monthTitle(earlier), host.title());
        assertEquals(1, rows(DAYS));
        assertTrue(host.rowText(DAYS, 0).endsWith(" 1/2 visited 5h:35m Worked"));
        status = host.rowView(DAYS, 0).findViewById(R.id.tvWorkStatus);
        assertEquals(colour(R.color.green), status.getCurrentTextColor());

        // Pull-to-refresh goes back to the current month.
        host.pullToRefresh(DAYS);
        assertEquals(monthTitle(YearMonth.now()), host.title());
        assertEquals(expected.size(), rows(DAYS));
    }

    @Test
    public void emptyFailedAndOfflineMonthsShowThePanelAndTryAgainLoads() {
        signIn(MPO);
        host.menu("nav_dcr_list");
        // Two years ahead nothing is seeded, so the list is hidden and the empty texts show.
        pickMonth(YearMonth.now().plusYears(2));
        assertFalse(shown(DAYS));
        assertEquals(string(R.string.label_data_status_empty_dcr_list), text("labelDataStatusDcrList"));
        assertEquals(string(R.string.label_msg_data_status_empty_dcr_list), text("labelMsgDataStatusDcrList"));

        // The server takes years from 2000 on and refuses this month (422).
        pickMonth(YearMonth.of(1999, 6));
        // The status code is appended to the server-error label.
        assertEquals(string(R.string.label_server_error) + " (422)", text("labelDataStatusDcrList"));
        assertEquals(string(R.string.label_volley_error_message), text("labelMsgDataStatusDcrList"));

        host.setNetwork(false);
        // Offline, the refresh shows the missing-internet label in the same panel. Try again, back
        // online, hides the panel and fills the list.
        host.pullToRefresh("swipeRefreshDcrList");
        assertEquals(string(R.string.label_internet_missing), text("labelDataStatusDcrList"));
        host.setNetwork(true);
        host.tap("btnTryAgainDcrList");
        assertFalse(shown("llDataStatusDcrList"));
        assertTrue(rows(DAYS) > 0);
    }

    @Test
    public void aDayShowsItsVisitsAndWorkingSessions() {
        signIn(MPO);
        LocalDate day = today.minusDays(2);
        openDay(day);
        // LocalDate.toString gives the ISO date after the title.
        assertEquals(string(R.string.toolbar_title_dcr) + ": " + day, host.title());
        assertEquals(2, rows(VISITS));
        assertEquals("Visited Visited At: 10:51 AM Dr. Ayesha Siddiqua House 12, Road 5, Dhanmondi, Dhaka", host.rowText(VISITS, 0));
        assertEquals("Visited Visited At: 12:20 PM Dr. Farhana Kabir Road 27, Dhanmondi, Dhaka", host.rowText(VISITS, 1));
        assertEquals(1, rows("recyclerViewDcrOnlineTrack"));
        // From 09:02:00 to 17:45:30 is 8 h 43 min 30 s; seconds are dropped, which gives 8h:43m.
        assertEquals(day + " 09:02:00 " + day + " 17:45:30 8h:43m", host.rowText("recyclerViewDcrOnlineTrack", 0));
        assertFalse(shown("llNoDataStateDCROnlineTrack"));

        // A day with nothing: each section shows its own empty text, without a button.
        navigate(R.id.navDcr, "date", today.plusDays(10).toString());
        // Ten days ahead nothing is seeded, so both sections show their empty texts.
        assertEquals(string(R.string.label_data_status_empty_dcr), text("tvTitleNoDataStateDCRVisitingAddress"));
        assertEquals(string(R.string.label_data_status_empty_dcr_online_tracks), text("tvTitleNoDataStateDCROnlineTrack"));
        assertFalse(shown("btnNoDataStateDCRVisitingAddress"));
        assertFalse(shown(VISITS));
    }

    @Test
    public void eachVisitStatusHasItsLabelColourIconAndTime() {
        signIn(MPO);
        // Visits: 1 visited, 4 cancelled (yesterday), 5 not visited (today), 7 pending (tomorrow).
        Object[][] cases = {
                {1, today.minusDays(2), R.string.label_visiting_address_status_visited, R.color.green, R.drawable.ic_check_circle, "Visited At: 10:51 AM"},
                {4, today.minusDays(1), R.string.label_visiting_address_status_cancelled, R.color.red, R.drawable.ic_cancel, "Visiting Time: 03:00 PM"},
                {5, today, R.string.label_visiting_address_status_not_visited, R.color.grey, R.drawable.ic_baseline_pending_24, "Visiting Time: 10:30 AM"},
                {7, today.plusDays(1), R.string.label_visiting_address_status_pending, R.color.grey, R.drawable.ic_baseline_pending_24, "Visiting Time: 11:00 AM"}};
        // Columns: address id, day, status label, colour, icon resource and time text. The time
        // text is what picks the visit's row among that day's visits.
        for (Object[] c : cases) {
            navigate(R.id.navDcr, "date", c[1].toString());
            View visit = null;
            for (int i = 0; i < rows(VISITS) && visit == null; i++) {
                if (host.rowText(VISITS, i).contains((String) c[5])) {
                    visit = host.rowView(VISITS, i);
                }
            }
            // If no row has the time text, visit stays null and the test fails at findViewById.
            assertStatus(c, visit.findViewById(R.id.labelDcrAddressVisitingStatus),
                    visit.findViewById(R.id.imgViewIconVisited), visit.findViewById(R.id.labelDcrAddressVisitingTime));

            // The id goes in as a string, since arguments uses putInt only for Integer values.
            navigate(R.id.navDcrAddressDetails, "addressId", c[0].toString());
            assertStatus(c, (TextView) host.find("tvDCRAddressVisitingStatus"), (ImageView) host.find("imgViewIconVisited"),
                    (TextView) host.find("tvDcrAddressVisitTime"));
        }
    }

    private void assertStatus(Object[] c, TextView status, ImageView icon, TextView time) {
        assertEquals(string((int) c[2]), status.getText().toString());
        assertEquals(colour((int) c[3]), status.getCurrentTextColor());
        // Compares the resource the icon's drawable was created from, through Robolectric's
        // shadow.
        assertEquals((int) c[4], shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(c[5], time.getText().toString());
    }

    @Test
    public void aVisitShowsItsItemsImagesAndTaggedColleagues() {
        signIn(MPO);
        openDay(today.minusDays(2));
        // Row 0 of two days ago is the visited visit with a sample, a gift and one image, and no
        // PPM items.
        host.row(VISITS, 0, false);
        assertEquals(string(R.string.title_dcr_address_details), host.title());
        assertEquals("Dr. Ayesha Siddiqua", text("tvDCRAddressTitle"));
        assertEquals("House 12, Road 5, Dhanmondi, Dhaka", text("tvDCRAddress"));
        assertEquals(string(R.string.label_visiting_address_status_visited), text("tvDCRAddressVisitingStatus"));
        assertEquals("Visited At: 10:51 AM", text("tvDcrAddressVisitTime"));
        assertEquals("Sample item Paracet 500 (10-tab strip) 5", host.rowText("recyclerViewAddressSample", 0));
        assertTrue(shown("tvNoDataStateAddressPPM"));
        assertEquals("Gift item Ball pen 1", host.rowText("recyclerViewAddressGift", 0));
        assertEquals(1, rows("recyclerViewAddressImages"));
        assertTrue(loaded(host.rowView("recyclerViewAddressImages", 0).findViewById(R.id.thumbnail)));
        // An MPO's visit without tagged colleagues hides the whole section.
        assertFalse(shown("rlTaggedList"));

        host.back();
        host.row(VISITS, 1, false);
        assertEquals("Dr. Farhana Kabir", text("tvDCRAddressTitle"));
        // The second visit has no images, samples or gifts, and has one tagged colleague whose
        // thumbnail must load.
        assertTrue(shown("tvNoDataStateAddressImage") && shown("tvNoDataStateAddressSample") && shown("tvNoDataStateAddressGift"));
        assertEquals(1, rows("recyclerViewTaggedList"));
        assertEquals("Nusrat Jahan Tagged", host.rowText("recyclerViewTaggedList", 0));
        assertTrue(loaded(host.rowView("recyclerViewTaggedList", 0).findViewById(R.id.imageViewColleagueThumbnail)));
    }

    @Test
    public void aManagerSeesTheEmptyTaggedSectionWithItsText() {
        signIn(AM);
        // Signed in with AM's phone, the same visit shows the tagged section with its empty text.
        navigate(R.id.navDcrAddressDetails, "addressId", "1");
        assertEquals("Dr. Ayesha Siddiqua", text("tvDCRAddressTitle"));
        assertTrue(shown("rlTaggedList"));
        assertEquals(string(R.string.label_dcr_no_tagged), text("tvNoDataStateTagged"));
    }

    @Test
    public void aReportScreenLeftBeforeItsAnswerHasItsRequestCancelled() {
        signIn(AM);
        // Nusrat's month and days are empty, and Rafiq's visit is hers to see: each answer would fill a screen she left.
        leaveBeforeTheAnswer(R.id.nav_dcr_list, null, null);
        // Each call ends back on the dashboard; its DCR panel being shown proves no late answer
        // replaced it.
        leaveBeforeTheAnswer(R.id.navDcr, "date", today.toString());
        leaveBeforeTheAnswer(R.id.navDcrAddressDetails, "addressId", "1");
        assertTrue(shown("llDashboardDCR"));
    }

    @Test
    public void theDayAndTheVisitShowTheirErrorAndTryAgainLoads() {
        signIn(MPO);
        host.setNetwork(false);
        // Offline, the whole day page shows the missing-internet title in place of its content.
        navigate(R.id.navDcr, "date", today.toString());
        assertEquals(string(R.string.label_internet_missing), text("tvTitleNoDataStateDCRPage"));
        assertFalse(shown("rlDataStateDCRPage"));
        host.setNetwork(true);
        host.tap("btnNoDataStateDCRPage");
        // Back online, try again loads today's two visits.
        assertEquals(2, rows(VISITS));

        // Sadia's visit is not Rafiq's to see.
        navigate(R.id.navDcrAddressDetails, "addressId", "8");
        // The 403 is appended to the server-error label, and the details content stays hidden.
        assertEquals(string(R.string.label_server_error) + " (403)", text("tvTitleNoDataStateDCRDetailsPage"));
        assertFalse(shown("rlDataStateDCRDetails"));
        host.back();
        host.setNetwork(false);
        // Row 0 here is today's first visit, so after try again it shows as not visited.
        host.row(VISITS, 0, false);
        assertEquals(string(R.string.label_internet_missing), text("tvTitleNoDataStateDCRDetailsPage"));
        host.setNetwork(true);
        host.tap("btnNoDataStateDCRDetailsPage");
        assertEquals("Dr. Ayesha Siddiqua", text("tvDCRAddressTitle"));
        assertEquals(string(R.string.label_visiting_address_status_not_visited), text("tvDCRAddressVisitingStatus"));
    }
}
