/*
 * Robolectric tests for the address screens reached from the drawer: the paged and searchable
 * list, the details with their map marker and menu items, the new and edit forms, and tagging with
 * the device's location. Helpers wrap the repeated gestures, such as typing a search and waiting
 * out its delay, picking from a dialog list, filling a brand slot and filling the whole
 * new-address form. The tests check what the server's answers put on screen. They also check how
 * each screen reacts when form checks fail, the server refuses, the backend is down, or the user
 * leaves before a delayed move.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.velravan.hr.ui.activity.MainActivity;
import com.velravan.hr.ui.fragments.address.AddressDetailsFragment;
import com.velravan.hr.ui.fragments.address.AddressListFragment;
import com.velravan.hr.ui.fragments.address.TagAddressFragment;
import com.velravan.hr.ui.fragments.home.HomeFragment;
import com.velravan.hr.ui.fragments.login.LoginFragment;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.SessionManager;

/** Addresses from the drawer: list, details, new, edit and GPS tag, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AppTestBase {

    /**
     * Signs in with the given phone and opens the list from the drawer menu.
     */
    private void openAddresses(String phone) {
        signIn(phone);
        host.menu("navAddressList");
    }

    private void search(String text) {
        // search_src_text is the SearchView's text field. Waiting 0.6 s outlasts the list's
        // half-second search delay, so the query has run before the test counts rows.
        host.type("search_src_text", text);
        host.waitSeconds(0.6);
    }

    private String error(String id) {
        // Reads the error set on a TextView, or null when none is set.
        CharSequence error = ((TextView) host.find(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Opens a picker, then taps the given row of the list it shows.
     */
    private void choose(String pickerId, String listId, int row) {
        host.tap(pickerId);
        host.row(listId, row, false);
    }

    /**
     * Taps the given brand slot, then the given row of the brand list that opens for it.
     */
    private void chooseBrand(int slot, int row) {
        host.row("recyclerViewSelectedBrands", slot, false);
        host.row("recyclerViewProductBrand", row, false);
    }

    /** Fills the new-address form, brands aside, the way its checks and the server accept. */
    private void fillNewAddress(String name, String dob) throws Exception {
        // Every field the form checks gets a value its checks accept, so a test can break one rule
        // at a time.
        host.type("etDoctorAddressPhy4P", "4P-2001");
        host.type("etAddressDoctorName", name);
        host.type("etAddressDoctorDegree", "MBBS");
        host.type("etAddressDoctorDesignation", "Consultant");
        host.type("etDoctorAddress", "5 Lake Road, Dhaka");
        host.type("etAddressDoctorPtsPerDay", "20");
        host.type("etAddressDoctorMonthlyPracticingDay", "22");
        host.type("etAddressDoctorPhone", "+8801812345678");
        host.type("etAddressDoctorEmail", "zaman@example.com");
        host.tap("rlSelectPlace");
        // Row 2 of the place spinner is the place this fill uses; newAddressIsCreatedAndListed
        // later finds it in tvAddressDoctorPlace.
        host.row("spinnerThana", 2, false);
        host.tap("btnSubmitThana");
        host.tap("rlSelectDateOfBirth");
        // The date is typed as yyyy-MM-dd text, so a caller can pass LocalDate.toString().
        host.type("datePicker", dob);
        host.tap("button1");
        choose("rlSelectSpeciality", "recyclerViewSpecialities", 1);
        choose("rlSelectGender", "select_dialog_listview", 0);
        choose("rlSelectReligion", "select_dialog_listview", 1);
        host.tap("rlUploadVisitingCard");
        // The permission is granted before the capture, and the picture taken is a 1000 by 600
        // JPEG.
        host.answerPermission(true);
        host.takePhoto(jpegPicture(1000, 600));
    }

    @Test
    public void listPagesSearchesAndRefreshes() {
        openAddresses(AM);
        assertTrue(shownFragment() instanceof AddressListFragment);
        // The list shows 15 rows on the first page, 17 after the next page loads, and 15 again
        // after a refresh.
        assertEquals(15, rows("recyclerViewAddressList"));

        host.scrollToEnd("recyclerViewAddressList");
        assertEquals(17, rows("recyclerViewAddressList"));
        // Once the next page is in, its load-more spinner is hidden.
        assertFalse(shown("progressBarLoadMoreAddressList"));

        host.pullToRefresh("swipeRefreshAddressList");
        assertEquals(15, rows("recyclerViewAddressList"));

        host.tap("search_button");
        search("farhana");
        // A search for one doctor narrows the list to a single row.
        assertEquals(1, rows("recyclerViewAddressList"));
        assertTrue(screenHas("Dr. Farhana Kabir"));

        search("nobody here");
        // A search with no matches empties the list and shows the empty-address title.
        assertEquals(0, rows("recyclerViewAddressList"));
        assertEquals(host.app().getString(R.string.label_data_status_empty_address), text("labelNoDataStateTitleAddressList"));

        // Leaving within half a second of typing drops the search that was waiting.
        host.type("search_src_text", "ayesha");
        host.back();
        assertTrue(shownFragment() instanceof HomeFragment);
        host.waitSeconds(1);
        assertTrue(shownFragment() instanceof HomeFragment);
    }

    private boolean screenHas(String text) {
        return host.screen().contains(text);
    }

    @Test
    public void detailsShowTheServersAddressBrandsAndMarker() {
        openAddresses(MPO);
        // Row 0 is an address that is already tagged, with a visiting card and two brands.
        host.row("recyclerViewAddressList", 0, false);

        assertTrue(shownFragment() instanceof AddressDetailsFragment);
        assertEquals("NAME : Dr. Ayesha Siddiqua", text("tvAddressDoctorName"));
        assertEquals("PHY ID (4P) : 4P-1001", text("tvPhyId4P"));
        assertEquals("MOBILE : +8801712345678", text("tvAddressDoctorPhoneNumber"));
        assertEquals("GENDER : FEMALE", text("tvAddressDoctorGender"));
        assertEquals("SPECIALTY : Medicine", text("tvAddressDoctorSpeciality"));
        assertEquals("REMARKS : COVERED", text("tvAddressDoctorRemarks"));
        assertTrue(host.find("imgViewDoctorVisitingCard").isShown());
        assertEquals(2, rows("recyclerViewAddressBrand"));
        assertTrue(screenHas("Brand : B102 Omezol 20"));
        // The marker sits at the address's stored position with the doctor's name as its title,
        // and the camera zooms to 14.
        GoogleMap map = ((AddressDetailsFragment) shownFragment()).googleMap;
        Marker marker = map.getMarkers().get(0);
        assertEquals(23.7465, marker.getPosition().latitude, 1e-9);
        assertEquals(90.376, marker.getPosition().longitude, 1e-9);
        assertEquals("Dr. Ayesha Siddiqua", marker.getTitle());
        assertEquals(14f, map.getCameraPosition().zoom, 0f);
        // Tagged already: no tag item; editing is allowed by the session.
        assertFalse(menuItem(R.id.actionTagAddress).isVisible());
        assertTrue(menuItem(R.id.actionEditAddress).isVisible());

        // Turning the edit flag off in the session hides the edit action on the next details
        // screen that opens.
        new SessionManager(host.app()).setUpdateFeature(false);
        host.back();
        // Row 2 is an address not yet tagged, so its details offer the tag action.
        host.row("recyclerViewAddressList", 2, false);
        assertEquals("NAME : Dr. Mahmud Hasan", text("tvAddressDoctorName"));
        assertTrue(menuItem(R.id.actionTagAddress).isVisible());
        assertFalse(menuItem(R.id.actionEditAddress).isVisible());
    }

    @Test
    public void newAddressIsCreatedAndListed() throws Exception {
        openAddresses(AM);
        host.menu("actionAddAddress");
        // Only an AM (type 2) picks the territory.
        choose("rlSelectTerritory", "recyclerViewPlaceStructure", 1);
        assertEquals("Mohammadpur", text("tvSelectPlace"));
        fillNewAddress("Dr. Zaman Test", "1980-05-17");
        // The territory picked above and the place picked in fillNewAddress show in separate
        // views.
        assertEquals("Gulshan", text("tvAddressDoctorPlace"));
        assertEquals("1980-05-17", text("tvAddressDoctorDateOfBirth"));
        assertNotNull(((ImageView) host.find("imgViewDoctorVisitingCard")).getDrawable());
        // Slot 0 opens the dialog for brand 1, and typing narrows its list after the delay below.
        host.row("recyclerViewSelectedBrands", 0, false);
        assertEquals("Select Brand 1", text("tvHeaderSelectBrand"));
        host.type("etSearchBrand", "omez");
        // The brand dialog's search waits a second of real time (a Timer) before it asks the server.
        host.settleUntil(() -> rows("recyclerViewProductBrand") == 1, Duration.ofSeconds(10));
        assertEquals(1, rows("recyclerViewProductBrand"));
        // Picking the one match fills slot 0, and chooseBrand then fills slot 1 with another
        // brand.
        host.row("recyclerViewProductBrand", 0, false);
        chooseBrand(1, 1);
        assertTrue(screenHas("Brand 1 Omezol 20"));
        assertTrue(screenHas("Brand 2 Paracet 500"));

        // Submitting shows the success block. A second later the screen returns to the list, where
        // a search finds the new address and its details echo what was typed.
        host.tap("btnUpdateAddress");
        assertEquals("Address added", text("labelTitleNoDataStateNewAddress"));
        host.waitSeconds(1);

        assertTrue(shownFragment() instanceof AddressListFragment);
        host.tap("search_button");
        search("Zaman");
        assertEquals(1, rows("recyclerViewAddressList"));
        host.row("recyclerViewAddressList", 0, false);
        assertEquals("NAME : Dr. Zaman Test", text("tvAddressDoctorName"));
        assertEquals("PHY ID (4P) : 4P-2001", text("tvPhyId4P"));
        assertEquals("EMAIL : zaman@example.com", text("tvAddressDoctorEmail"));
        assertEquals("MOBILE : +8801812345678", text("tvAddressDoctorPhoneNumber"));
        assertEquals("DATE OF BIRTH : 1980-05-17", text("tvAddressDoctorDateOfBirth"));
        assertEquals("SPECIALTY : Cardiology", text("tvAddressDoctorSpeciality"));
        assertTrue(host.find("imgViewDoctorVisitingCard").isShown());
        assertEquals(2, rows("recyclerViewAddressBrand"));
    }

    @Test
    public void formChecksStopTheSubmitAtTheFirstFault() throws Exception {
        openAddresses(MPO);
        host.menu("actionAddAddress");
        host.tap("btnUpdateAddress");
        // Submitting an empty form stops at the name, the first check.
        assertEquals("Doctor's name is required.", text("tvErrorDoctorEdit"));

        fillNewAddress("Dr. Rule Check", "1980-05-17");
        // The monthly practicing day must be from 1 to 30; 31 and 0 each get their own message.
        host.type("etAddressDoctorMonthlyPracticingDay", "31");
        host.tap("btnUpdateAddress");
        assertEquals("Doctor's monthly practicing day can't be greater than 30.", text("tvErrorDoctorEdit"));
        host.type("etAddressDoctorMonthlyPracticingDay", "0");
        host.tap("btnUpdateAddress");
        assertEquals("Doctor's monthly practicing day can't be 0", text("tvErrorDoctorEdit"));
        host.type("etAddressDoctorMonthlyPracticingDay", "30");

        // Three malformed numbers: no plus, a 012 prefix after +880, and one digit too few. Each
        // fails with the same message.
        for (String phone : new String[]{"8801812345678", "+8801212345678", "+880181234567"}) {
            host.type("etAddressDoctorPhone", phone);
            host.tap("btnUpdateAddress");
            assertEquals("Doctor's mobile is Invalid. Add +88.", text("tvErrorDoctorEdit"));
        }
        host.type("etAddressDoctorPhone", "+8801812345678");

        // Two brand slots: a brand already in a slot is refused, and "None" empties a slot.
        chooseBrand(0, 1);
        chooseBrand(1, 1);
        // Picking brand row 1 again for slot 1 is refused with a toast and leaves slot 1 empty, so
        // submitting asks for both brands.
        assertEquals(" Already selected", host.newToast());
        assertTrue(screenHas("Brand 2 Select Brand"));
        host.tap("btnUpdateAddress");
        assertEquals("Please select 2 brands.", text("tvErrorDoctorEdit"));
        chooseBrand(0, 0);
        assertTrue(screenHas("Brand 1 Select Brand"));
    }

    @Test
    public void serverRefusalsShowOnTheFormOrEndTheSession() throws Exception {
        openAddresses(MPO);
        host.menu("actionAddAddress");
        // The picker allows today; the server wants a birth date before today (422).
        fillNewAddress("Dr. Born Today", LocalDate.now().toString());
        chooseBrand(0, 1);
        chooseBrand(1, 2);
        // The server's 422 answer appears as the error on the date-of-birth field, and the form
        // stays open with its submit button.
        host.tap("btnUpdateAddress");
        assertEquals("The date of birth must be a date before today.", error("tvAddressDoctorDateOfBirth"));
        assertTrue(host.find("btnUpdateAddress").isShown());

        SessionManager session = new SessionManager(host.app());
        // With the token swapped for one the server refuses, the same submit ends the session. The
        // token is cleared and the login screen opens, as ViewUtils.handleUnauthorized does.
        session.saveToken("expired-token");
        host.tap("btnUpdateAddress");
        assertTrue(session.getToken().isEmpty());
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(shownFragment() instanceof LoginFragment);
    }

    @Test
    public void failedLoadsOnTheNewAddressFormStopTheirSpinnersAndSaySo() {
        openAddresses(MPO);
        backendDown();
        String noConnection = host.app().getString(R.string.label_internet_missing);
        host.menu("actionAddAddress");
        // Opening the form starts its loads and each one fails, so the thana spinner is hidden and
        // the error line shows the no-connection text.
        assertFalse(shown("progressBarSelectedThana"));
        assertEquals(noConnection, text("tvErrorDoctorEdit"));
        // Without the profile there is no territory, so nothing is sent.
        host.tap("btnUpdateAddress");
        assertEquals("Territory is required.", text("tvErrorDoctorEdit"));

        host.tap("rlSelectPlace");
        // The place dialog reports the same failure in its own status title.
        assertEquals(noConnection, text("labelTitleNoDataStateSelectPlace"));
        host.tap("imgBtnCloseDialog");
        host.row("recyclerViewSelectedBrands", 0, false);
        // The brand dialog hides its spinner and reports the failure in a toast.
        assertFalse(shown("progressBarBrand"));
        assertEquals(noConnection, host.newToast());
    }

    @Test
    public void editedAddressShowsInDetails() {
        openAddresses(MPO);
        host.row("recyclerViewAddressList", 0, false);
        host.menu("actionEditAddress");

        // The edit form opens filled with the address's saved values, with the brands in their
        // slots.
        assertEquals("Dr. Ayesha Siddiqua", text("etAddressDoctorName"));
        assertEquals("PHY-0010", text("etDoctorAddressPhyCodeMaster"));
        assertEquals("CH-01", text("etDoctorAddressPhyCHM"));
        assertEquals("4P-1001", text("etDoctorAddressPhy4P"));
        assertEquals("+8801712345678", text("etAddressDoctorPhone"));
        assertEquals("Dhanmondi", text("tvAddressDoctorPlace"));
        assertEquals("FEMALE", text("tvAddressDoctorGender"));
        assertEquals("Medicine", text("tvAddressDoctorSpeciality"));
        assertEquals("COVERED", text("tvSelectRemarks"));
        assertTrue(screenHas("Brand 1 Paracet 500"));
        assertTrue(screenHas("Brand 2 Omezol 20"));

        host.type("etAddressDoctorName", "Dr. Ayesha Rahman");
        host.type("etDoctorAddressPhy4P", "4P-1009");
        // Speciality row 2 and remarks row 2 replace the saved choices.
        choose("rlSelectSpeciality", "recyclerViewSpecialities", 2);
        choose("rlSelectRemarks", "select_dialog_listview", 2);
        host.tap("btnUpdateAddress");
        assertEquals("Address Edited", text("labelTitleNoDataStateEditAddress"));
        assertEquals("Address edited successfully", text("labelMessageNoDataStateEditAddress"));

        // One second after the success block, the screen moves to the details, which show the
        // edited values.
        host.waitSeconds(1);
        assertTrue(shownFragment() instanceof AddressDetailsFragment);
        assertEquals("NAME : Dr. Ayesha Rahman", text("tvAddressDoctorName"));
        assertEquals("PHY ID (4P) : 4P-1009", text("tvPhyId4P"));
        assertEquals("SPECIALTY : Pediatrics", text("tvAddressDoctorSpeciality"));
        assertEquals("REMARKS : NOT PRESENT", text("tvAddressDoctorRemarks"));
        assertEquals(2, rows("recyclerViewAddressBrand"));

        // Leaving within the second the success shows drops the move to the details.
        host.menu("actionEditAddress");
        host.tap("btnUpdateAddress");
        host.back();
        host.waitSeconds(1);
        // Back from the edit form lands on the details, and the dropped move leaves the screen
        // there.
        assertTrue(shownFragment() instanceof AddressDetailsFragment);
    }

    @Test
    public void tagSendsTheDeviceLocation() {
        // The device location is set before the screens open, so the tag screen's first position
        // is this point.
        host.setDeviceLocation(23.7512, 90.3831);
        openAddresses(MPO);
        host.row("recyclerViewAddressList", 2, false);
        host.menu("actionTagAddress");
        assertEquals("Dr. Mahmud Hasan", text("labelAddressName"));
        // The tag button stays disabled until a location is in.
        assertFalse(host.find("btnHandleTagAddress").isEnabled());
        // Confirming the dialog leads to the location permission request, and granting it shows
        // the device position.
        host.tap("button1");
        host.answerPermission(true);

        GoogleMap map = ((TagAddressFragment) shownFragment()).googleMap;
        assertEquals(23.7512, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        // The tag map zooms to 17 on the device position with the my-location layer on.
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
        assertTrue(map.isMyLocationEnabled());
        host.tap("btnHandleTagAddress");
        assertEquals(host.app().getString(R.string.label_tag_address_success_title), text("labelDataStatusTagAddress"));

        host.waitSeconds(1);
        // A second after success the details return without the tag action, and their marker has
        // moved to the tagged point.
        assertTrue(shownFragment() instanceof AddressDetailsFragment);
        assertFalse(menuItem(R.id.actionTagAddress).isVisible());
        Marker marker = ((AddressDetailsFragment) shownFragment()).googleMap.getMarkers().get(0);
        assertEquals(23.7512, marker.getPosition().latitude, 1e-9);
        assertEquals(90.3831, marker.getPosition().longitude, 1e-9);
    }
}
