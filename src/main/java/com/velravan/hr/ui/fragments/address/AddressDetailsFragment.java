/*
 * Shows the details of one address record: identity codes, contact and profile fields, linked
 * brands, a visiting card image and a map marker. onActivityCreated calls initViews, which sets up
 * the brand list and requests the map, then reads the address id from the navigation arguments.
 * When the map is ready, onMapReady either shows an offline state or clears the brands and fetches
 * the record with a bearer-token GET through the shared Volley queue. The response handler parses
 * the JSON and fills the labels, the brand adapter, the map and the tag menu item's visibility. It
 * also stores the title and address that the tag action passes on, and onDestroy cancels any
 * request still pending under TAG.
 */
package com.velravan.hr.ui.fragments.address;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import app.databinding.AddressDetailsFragmentBinding;
import adapters.BrandAdapter;
import app.model.Brand;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import addressdetails.AddressDetailsFragmentArgs;
import addressdetails.AddressDetailsViewModel;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

public class AddressDetailsFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener {
    public static final String TAG = "AddressDetailsFragment";

    /**
     * Assigned in onMapReady, which is the only place the fetch starts, so the response handler
     * can place its marker on it.
     */
    public GoogleMap googleMap;
    public SessionManager sessionManager;
    public AddressDetailsFragmentBinding binding;
    public NavController navController;
    public AddressDetailsViewModel viewModel;

    /**
     * Stays 0 until onActivityCreated copies it from the navigation arguments; used in the request
     * URL and in both menu navigations.
     */
    public int addressId;
    /**
     * Filled only by a successful response, so both stay null until then; the tag action passes
     * them on.
     */
    public String addressTitle, address;
    /**
     * Set in onCreateOptionsMenu; the response handler shows it only when the address is not
     * verified.
     */
    public MenuItem tagMenuItem;

    public BrandAdapter brandAdapter;
    /**
     * Passed to brandAdapter when it is created; the code here changes it in place and then calls
     * notifyDataSetChanged.
     */
    public ArrayList<Brand> brands;

    public Location currentLocation = null;
    public Location defaultLocation = new Location(String.valueOf(new LatLng(23.8103, 90.4125)));

    /**
     * Needs binding, so it can run only after onCreateView; onActivityCreated calls it. The map is
     * requested last, and its callback onMapReady is what starts loading the data.
     */
    public final void initViews(){
        setHasOptionsMenu(true);
        sessionManager = new SessionManager(getContext());
        viewModel = new ViewModelProvider(this).get(AddressDetailsViewModel.class);

        // The controller is found through the activity's nav host rather than this fragment; both
        // menu actions navigate with it.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        binding.btnTryAgain.setOnClickListener(this);

        brands = new ArrayList<>();
        LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(getContext());
        binding.brandRecyclerView.setLayoutManager(layoutManagerVertical);
        binding.brandRecyclerView.setHasFixedSize(true);
        brandAdapter = new BrandAdapter(getContext(), brands);
        binding.brandRecyclerView.setAdapter(brandAdapter);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.mapAddress);
        //noinspection ConstantConditions
        supportMapFragment.getMapAsync(this);
    }

    /**
     * Called before each fetch because the response handler appends brands rather than replacing
     * them; without it a second load would duplicate entries.
     */
    public final void clearBrands(){
        brands.clear();
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * raw_res is a raw resource for the Lottie view, and retry is passed along with btnTryAgain;
     * both callers here pass false and make noDataStateLayout visible first.
     */
    public final void showNoDataState(String title, String msg,
                                 int raw_res, boolean retry){
        ViewUtils.showDataStatus(binding.labelTitleNoData, title, binding.labelMessageNoData, msg,
                binding.btnTryAgain, retry, binding.lottieNoDataState,
                true, raw_res);
    }

    public final void hideShimmer(){
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
    }

    public final void fetchAddressDetails(){
        String url = "https://api.example/api/v1/addresses/" + addressId;
        //noinspection ConstantConditions
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Hidden first, so the shimmer goes away whatever the code in the body or
                        // the parse outcome.
                        hideShimmer();

                        AppLogger.log(TAG, "fetchAddressDetails::"+response);
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // The body's own code field, not the HTTP status, picks the branch:
                            // 200 renders, 401 goes to ViewUtils.handleUnauthorized, and any other
                            // code leaves the screen empty with the shimmer already hidden.
                            int code = responseObject.getInt("code");

                            switch (code){
                                case 200:
                                    // Reading the value with getString and parsing it again
                                    // accepts "data" either as a nested object or as a
                                    // JSON-encoded string, since org.json returns an object's JSON
                                    // text here; "address" is read the same way.
                                    String responseData = responseObject.getString("data");
                                    JSONObject dataObject = new JSONObject(responseData);

                                    String addressObjectString = dataObject.getString("address");
                                    JSONObject addressObject = new JSONObject(addressObjectString);

                                    String physicalIdMasterText, phy_id_4p_text, phy_id_chamber_text,
                                            name, degreeText, designationText, dobText,
                                            monthlyPracticingDayText, patient_per_day_text, specialityText,
                                            visiting_card, mobile, email;
                                    int remarks_id, religion_id, gender_id;
                                    double lat, lng;

                                    // Each optional text field follows one pattern: a JSON null
                                    // gives just the label, such as "PHY ID (Master) : ", and
                                    // otherwise the value is appended after it.
                                    if (addressObject.isNull("code")){
                                        physicalIdMasterText = "PHY ID (Master) : ";
                                    } else {
                                        physicalIdMasterText = "PHY ID (Master) : " + addressObject.getString("code");
                                    }

                                    if (addressObject.isNull("four_p_id")){
                                        phy_id_4p_text = "PHY ID (4P) : ";
                                    } else {
                                        phy_id_4p_text = "PHY ID (4P) : " + addressObject.getString("four_p_id");
                                    }

                                    if (addressObject.isNull("chm_code")){
                                        phy_id_chamber_text = "PHY ID (Chamber) : ";
                                    } else {
                                        phy_id_chamber_text = "PHY ID (Chamber) : " + addressObject.getString("chm_code");
                                    }

                                    // Kept in the field for the tag action and in a local for the
                                    // name label and the marker title.
                                    addressTitle = addressObject.getString("title");
                                    name = addressObject.getString("title");

                                    if (addressObject.isNull("degree")){
                                        degreeText = "DEGREE : ";
                                    } else {
                                        degreeText = "DEGREE : " + addressObject.getString("degree");
                                    }

                                    if (addressObject.isNull("designation")){
                                        designationText = "DESIGNATION : ";
                                    } else {
                                        designationText = "DESIGNATION : " + addressObject.getString("designation");
                                    }

                                    if (addressObject.isNull("dob")){
                                        dobText = "DATE OF BIRTH : ";
                                    } else {
                                        dobText = "DATE OF BIRTH : " + addressObject.getString("dob");
                                    }

                                    // This field has no null check: a JSON null prints as "null"
                                    // after the label, and a missing key throws, ending the render
                                    // in the catch below.
                                    monthlyPracticingDayText = "MONTHLY PRACTICING DAY : " + addressObject.getString("monthly_practising_day");

                                    if (addressObject.isNull("pts_per_day")){
                                        patient_per_day_text = "PATIENT PER DAY : ";
                                    } else {
                                        patient_per_day_text = "PATIENT PER DAY : " + addressObject.getString("pts_per_day");
                                    }

                                    if (addressObject.isNull("speciality")){
                                        specialityText = "SPECIALTY : ";
                                    } else {
                                        specialityText = "SPECIALTY : " + addressObject.getString("speciality");
                                    }

                                    // A null numeric code becomes 0, which the switches further
                                    // down render as the bare label.
                                    if (addressObject.isNull("gender")){
                                        gender_id = 0;
                                    } else {
                                        gender_id = addressObject.getInt("gender");
                                    }

                                    if (addressObject.isNull("religion_id")){
                                        religion_id = 0;
                                    } else {
                                        religion_id = addressObject.getInt("religion_id");
                                    }

                                    // Three cases count as no phone: a JSON null, an empty string
                                    // and the literal text "null"; otherwise a plus sign is
                                    // prefixed, so "123456" becomes "MOBILE : +123456".
                                    if (addressObject.isNull("phone") ||
                                            TextUtils.equals(addressObject.getString("phone"), "") ||
                                            TextUtils.equals(addressObject.getString("phone"), "null")){
                                        mobile = "MOBILE : ";
                                    } else {
                                        mobile = "MOBILE : " + "+" + addressObject.getString("phone");
                                    }

                                    if (addressObject.isNull("email")){
                                        email = "EMAIL : ";
                                    } else {
                                        email = "EMAIL : " + addressObject.getString("email");
                                    }

                                    // An empty string means no card and is checked further down to
                                    // hide the image view.
                                    if (addressObject.isNull("visiting_card")){
                                        visiting_card = "";
                                    } else {
                                        visiting_card = addressObject.getString("visiting_card");
                                    }

                                    // These keys have no null checks; if one is missing, the
                                    // getter throws JSONException and the catch stops the rest of
                                    // the rendering.
                                    address = addressObject.getString("address");
                                    lat = addressObject.getDouble("lat");
                                    lng = addressObject.getDouble("lng");

                                    // Only a value of exactly 1 hides the tag action; 0 or any
                                    // other number shows it.
                                    int addressVerified = addressObject.getInt("verified");
                                    if (addressVerified != 1){
                                        tagMenuItem.setVisible(true);
                                    } else {
                                        tagMenuItem.setVisible(false);
                                    }

                                    if (addressObject.isNull("remarks_id")){
                                        remarks_id = 0;
                                    } else {
                                        remarks_id = addressObject.getInt("remarks_id");
                                    }

                                    // Brands are appended to the list that clearBrands emptied
                                    // before this fetch; the adapter is notified once after the
                                    // loop, not per item, and not at all when the array is empty.
                                    JSONArray brandArray = addressObject.getJSONArray("product_brands");
                                    if (brandArray.length() > 0){
                                        for (int i=0; i<brandArray.length(); i++){

                                            Brand brand = new Brand();
                                            JSONObject brandObject = (JSONObject) brandArray.get(i);
                                            brand.setName(brandObject.getString("name"));
                                            brand.setCode(brandObject.getString("code"));
                                            brands.add(brand);
                                        }
                                        brandAdapter.notifyDataSetChanged();
                                    }

                                    // The labels, image and map are set only after all the fields
                                    // above have parsed, so a parse failure leaves them unchanged.
                                    ViewUtils.setVisible(binding.dataStateLayout, true);

                                    binding.tvPhyIdMaster.setText(physicalIdMasterText);
                                    binding.tvPhyId4P.setText(phy_id_4p_text);
                                    binding.tvPhyIdChamber.setText(phy_id_chamber_text);
                                    binding.tvAddressDoctorName.setText("NAME : " + name);
                                    binding.tvAddressDoctorDegree.setText(degreeText);
                                    binding.tvAddressDoctorDesignation.setText(designationText);
                                    binding.tvAddressDoctorDateOfBirth.setText(dobText);
                                    binding.tvAddressDoctorMonthlyPracticingDay.setText(monthlyPracticingDayText);
                                    binding.tvAddressDoctorPatientPerDay.setText(patient_per_day_text);
                                    binding.tvAddressDoctorSpeciality.setText(specialityText);

                                    // The numeric codes map to fixed labels: gender 1 and 2,
                                    // religion 1 to 4 and remarks 1 to 3 each have text, and 0
                                    // from a null field or any other value shows only the prefix.
                                    switch (gender_id){
                                        case 1:
                                            binding.tvAddressDoctorGender.setText("GENDER : MALE");
                                            break;

                                        case 2:
                                            binding.tvAddressDoctorGender.setText("GENDER : FEMALE");
                                            break;

                                        default:
                                            binding.tvAddressDoctorGender.setText("GENDER :");
                                            break;
                                    }

                                    switch (religion_id){
                                        case 1:
                                            binding.tvAddressDoctorReligion.setText("RELIGION : ISLAM");
                                            break;

                                        case 2:
                                            binding.tvAddressDoctorReligion.setText("RELIGION : HINDUISM");
                                            break;

                                        case 3:
                                            binding.tvAddressDoctorReligion.setText("RELIGION : CHRISTIANITY");
                                            break;

                                        case 4:
                                            binding.tvAddressDoctorReligion.setText("RELIGION : BUDDHIST");
                                            break;

                                        default:
                                            binding.tvAddressDoctorReligion.setText("RELIGION :");
                                            break;
                                    }

                                    switch (remarks_id){
                                        case 1:
                                            binding.tvAddressDoctorRemarks.setText("REMARKS : COVERED");
                                            break;

                                        case 2:
                                            binding.tvAddressDoctorRemarks.setText("REMARKS : PRESENT BUT UNCOVERED");
                                            break;

                                        case 3:
                                            binding.tvAddressDoctorRemarks.setText("REMARKS : NOT PRESENT");
                                            break;

                                        default:
                                            binding.tvAddressDoctorRemarks.setText("REMARKS :");
                                            break;
                                    }

                                    binding.tvAddressDoctorPhoneNumber.setText(mobile);
                                    binding.tvAddressDoctorEmail.setText(email);

                                    // Glide loads the card only for a non-empty value; otherwise
                                    // the image view is hidden.
                                    if (!TextUtils.isEmpty(visiting_card)){
                                        ViewUtils.setVisible(binding.visitingCardImage, true);
                                        Glide.with(getContext())
                                                .load(visiting_card)
                                                .into(binding.visitingCardImage);
                                    } else {
                                        ViewUtils.setVisible(binding.visitingCardImage, false);
                                    }

                                    String thana = "", district="";

                                    binding.tvAddress.setText("ADDRESS : " + address);
                                    binding.tvAddressThana.setText("THANA : " + thana);
                                    binding.tvAddressDistrict.setText("DISTRICT : " + district);

                                    // The marker is titled with the address title, and the camera
                                    // moves without animation to zoom level 14 centred on it.
                                    LatLng latLng = new LatLng(lat, lng);
                                    googleMap.addMarker(new MarkerOptions()
                                            .position(latLng)
                                            .title(name));
                                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));

                                    break;

                                case 401:
                                    ViewUtils.handleUnauthorized(getContext());
                                    break;

                                default:
                                    break;
                            }

                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a Volley error the shimmer is hidden and the no-data layout is shown, filled
                // with ViewUtils' message for this error and passing false for retry.
                ViewUtils.setShimmerVisible(binding.shimmerLayout, false);

                ViewUtils.setVisible(binding.noDataStateLayout, true);
                String errorMsg = ViewUtils.getErrorMessage(getContext(), error);
                showNoDataState(errorMsg, getResources().getString(R.string.label_volley_error_message),
                        R.raw.internet_connection_error_state, false);
            }
        }){

            @Override
            public Map<String, String> getHeaders() {
                // Volley calls this when it sends the request, so the token is read from the
                // session at that point rather than when the request was built.
                Map<String, String> headers = new HashMap<>();
                //Add authentication header here
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }

        };

        // Queued on the app-wide queue under TAG, which is what lets onDestroy cancel it.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddressDetailsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request still pending under TAG, so no response listener is delivered
        // after the fragment is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // When offline, no request is made and the internet-missing state is shown; when online,
        // the brand list is cleared, the error layout hidden and the shimmer shown before the
        // fetch.
        if (ViewUtils.isNetworkAvailable(getContext())){
            clearBrands();
            ViewUtils.setVisible(binding.noDataStateLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchAddressDetails();

        } else {
            hideShimmer();
            ViewUtils.setVisible(binding.noDataStateLayout, true);
            showNoDataState(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments addressId stays 0, and that id is what the fetch and both menu actions
        // use.
        initViews();

        if (getArguments() != null){
            AddressDetailsFragmentArgs args = AddressDetailsFragmentArgs.fromBundle(getArguments());
            addressId = args.getAddressId();

        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_address_details, menu);
        tagMenuItem = menu.findItem(R.id.actionTagAddress);
        MenuItem editMenuItem = menu.findItem(R.id.actionEditAddress);
        // The edit action appears only when the session allows editing; the tag action's
        // visibility is left to the response handler.
        editMenuItem.setVisible(sessionManager.canEditAddress());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavDirections navDirections;
        // Both actions navigate with addressId; the tag action also passes the title and address
        // from the last successful response, which are null if no response has arrived.
        if (item.getItemId() == R.id.actionEditAddress){

            navDirections = AddressDetailsFragmentDirections
                    .actionAddressDetailsToAddressEdit(addressId);
            navController.navigate(navDirections);

        } else if (item.getItemId() == R.id.actionTagAddress){

            navDirections = AddressDetailsFragmentDirections
                    .actionAddressDetailsToAddressTag(addressId, addressTitle, address);
            navController.navigate(navDirections);

        } else {
            return super.onOptionsItemSelected(item);
        }
        return false;
    }
}
