/*
 * Shows one visiting address: it fetches the address details and the colleagues who can be tagged,
 * draws the address on the map, and lets the user check in and check out using the device's last
 * known location. onActivityCreated builds the views, reads the visit id from the navigation
 * arguments, then starts the address and colleague requests. Every request carries the session's
 * bearer token and is tagged with TAG, so onDestroy can cancel them together. The check-in and
 * check-out buttons set pendingAction and ask for a location, and the location callback reads
 * pendingAction to post either an arrival (form fields) or a visit (a JSON body with the distance
 * and the tagged colleagues). The address response fills the coordinates and timestamp fields that
 * updateStatus and checkOut later read.
 */
package com.velravan.hr.ui.fragments.visit_address;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.VisitorAdapter;

import app.databinding.VisitAddressFragmentBinding;

import app.model.Employee;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import visitaddress.VisitAddressFragmentArgs;
import visitaddress.VisitAddressViewModel;

/**
 * Implements OnMapReadyCallback so initViews can pass itself to getMapAsync, and
 * View.OnClickListener so one onClick serves every button and navigation row registered at the end
 * of initViews.
 */
public class VisitAddressFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener {

  private static final String TAG = VisitAddressFragment.class.getSimpleName();
  private VisitAddressViewModel viewModel;
  private SessionManager sessionManager;
  private NavController navController;
  /**
   * These are the form parameter names checkIn sends and also the keys looked up in a 422 "errors"
   * object, so the two stay in step; checkOut writes the same names literally in its JSON body.
   */
  private String latKey = "lat", lngKey = "lng";
  private String visitingAddressIdKey = "visiting_address_id";
  /**
   * visitingAddressId comes from the navigation arguments and stays 0 if none were passed; it goes
   * into every request URL or body. addressId is read from the response's address_detail and is
   * only logged.
   */
  private int visitingAddressId, addressId;
  private GoogleMap map;
  private ArrayList<Employee> colleagues;
  private VisitorAdapter adapter;
  private FusedLocationProviderClient locationClient;
  private VisitAddressFragmentBinding binding;
  /**
   * Filled by the address response. They keep 0.0 until that response has been parsed, and
   * checkOut measures its distance against them.
   */
  private double addressLat, addressLng;
  /**
   * Chooses what the next location result does: 10 checks in, 11 checks out, and any other value
   * (onMapReady uses 12) only stores the location. Only one action is remembered, so a later call
   * overwrites one that is still waiting.
   */
  private int pendingAction = 0;
  /**
   * Holds the last result of fetchCurrentLocation, or defaultLocation when no fix was available.
   */
  private Location currentLocation = null;
  /**
   * Runs the delayed navigation after a check-out on the main thread; onDestroy clears it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Used as the fallback when the last-location task fails or has no location: Dhaka's centre.
   */
  private Location defaultLocation = new Location(String.valueOf(new LatLng(23.8103D, 90.4125D)));
  {
    // The Location constructor only takes a provider string, so the coordinates have to be set
    // here, in an instance initializer that runs before any constructor body.
    defaultLocation.setLatitude(23.8103D);
    defaultLocation.setLongitude(90.4125D);
  }

  /**
   * Timestamps from the address response. Each keeps its empty default when the server sends null,
   * and updateStatus tests them with TextUtils.isEmpty to choose the detail line.
   */
  private String visitingTime = "", arrivedAt = "", visitedAt = "", canceledAt = "";


  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept in a field because every callback below writes to its views.
    binding = VisitAddressFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initViews must run first: it creates the NavController, the session manager, and the
    // colleague list and adapter that the requests and callbacks use.
    initViews();
    // The id must be read before either request is built, since both requests put it into their
    // URL.
    readArguments();
    // Only the address request depends on the network check; the colleague request below runs
    // either way.
    loadData();
    colleagues.clear();
    fetchColleagues();
  }

  @Override
  public void onClick(View v) {
    // Only the navigation rows set an action. Check-in and check-out leave it null and go through
    // the location flow instead.
    NavDirections action = null;
    switch (v.getId()) {
      case R.id.rlNavigateToUploadedImageList:
        action = VisitingAddressDirections.toVisitingAddressImages(visitingAddressId);
        break;
      case R.id.rlNavigateToUploadedSampleList:
        // The last argument tells the shared uploaded-items screen which list to show: 1 for
        // sample, 2 for PPM, 3 for gift, each with its own toolbar title.
        action = VisitingAddressDirections.toUploadedItem(getActivity().getString(R.string.toolbar_uploaded_sample), visitingAddressId, 1);
        break;
      case R.id.rlNavigateToUploadedPPMList:
        action = VisitingAddressDirections.toUploadedItem(getActivity().getString(R.string.toolbar_uploaded_ppm), visitingAddressId, 2);
        break;
      case R.id.rlNavigateToUploadedGiftList:
        action = VisitingAddressDirections.toUploadedItem(getActivity().getString(R.string.toolbar_uploaded_gift), visitingAddressId, 3);
        break;
      case R.id.btnGoDcrDetails:
        action = VisitingAddressDirections.toDcrDetails(String.valueOf(visitingAddressId));
        break;
      case R.id.btnHandleCheckIn:
        AppLogger.info(TAG, " btnHandleCheckIn called ");
        // The check-in button is hidden and the shimmer shown while the location and the request
        // run; checkIn's callbacks hide the shimmer and decide which control comes back.
        ViewUtils.setVisible(binding.btnHandleCheckIn, false);
        ViewUtils.setShimmerVisible(binding.shimmerCheckInOut, true);
        pendingAction = 10;
        fetchCurrentLocation();
        break;
      case R.id.btnHandleCheckOut:
        AppLogger.info(TAG, " btnHandleCheckOut called ");
        ViewUtils.setVisible(binding.rlCheckout, false);
        ViewUtils.setShimmerVisible(binding.shimmerCheckInOut, true);
        pendingAction = 11;
        fetchCurrentLocation();
        break;
    }
    if (action != null) {
      navController.navigate(action);
    }
  }

  private void fetchColleagues() {
    // Loads the colleagues who can be tagged for this visit. Only a body code of 200 or 401 is
    // acted on. Other codes, parse errors and network errors leave the list and its section as
    // they were.
    StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "/tag-request", new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        AppLogger.debug(TAG + " fetchColleagueList res :: ", response);
        try {
          JSONObject responseObject = new JSONObject(response);
          int code = responseObject.getInt("code");
          switch (code) {
            case 200:
              // getString returns the value's text form, so this parses "data" whether the server
              // sends it as a nested object or as a JSON-encoded string.
              JSONObject data = new JSONObject(responseObject.getString("data"));
              JSONArray employees = data.getJSONArray("employees");
              // The tag section is shown only when at least one employee came back.
              if (employees.length() != 0) {
                parseColleagues(employees);
                ViewUtils.setVisible(binding.llTagColegue, true);
              } else {
                ViewUtils.setVisible(binding.llTagColegue, false);
              }
              break;
            case 401:
              ViewUtils.handleUnauthorized(getContext());
              break;
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {

      }
    }) {

      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // Every request in this class sends the session token as a bearer token, read when Volley
        // builds the request headers.
        params.put("authorization", "Bearer " + sessionManager.getToken());
        return params;
      }
    };
    // Tagged with TAG so onDestroy can cancel it along with the others.
    MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
  }

  /**
   * Appends one Employee per array entry to colleagues, the list the adapter shares, then
   * refreshes the adapter. The list is not cleared here. A missing or mistyped key throws out of
   * the loop: entries already added stay, and the adapter refresh is skipped.
   */
  private void parseColleagues(JSONArray colleagueArray) {
    try {
      for (int i = 0; i < colleagueArray.length(); i++) {
        JSONObject data = (JSONObject) colleagueArray.get(i);
        int employeeId = data.getInt("id");
        String firstName = data.getString("first_name");
        String lastName = data.getString("last_name");
        boolean onlineState = data.getBoolean("online");
        String thumbnail = data.getString("profile_picture");
        int employeeType = data.getInt("employee_type");


        Employee employee = new Employee();
        employee.setId(employeeId);
        employee.setFirstName(firstName);
        employee.setLastName(lastName);
        // The boolean online flag is stored as 1 or 0. The item click in initViews lets only
        // employees with state 1 be tagged.
        employee.setOnlineState(onlineState ? 1 : 0);
        employee.setThumbnail(thumbnail);
        employee.setEmployeeType(employeeType);
        colleagues.add(employee);
      }
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void fetchVisitingAddress() {

    // Loads the address details. On code 200 it fills the timestamp fields, addressId and the
    // coordinates, shows the title and address text, draws the marker if the map is ready, and
    // lets updateStatus pick the controls. Any exception from parsing or from the UI calls is
    // caught and only printed.
    StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/api/v1/visiting-addresses/" + visitingAddressId, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        AppLogger.debug(TAG, " response" + response);
        // The shimmer is hidden before parsing, so it goes away even when the body is malformed.
        ViewUtils.setShimmerVisible(binding.shimmerAddressDetails, false);
        try {
          JSONObject responseObject = new JSONObject(response);
          int code = responseObject.getInt("code");
          switch (code) {
            case 200:
              //update visit address data UI
              JSONObject data = new JSONObject(responseObject.getString("data"));
              JSONObject visitingAddress = new JSONObject(data.getString("visiting_address"));
              int status = visitingAddress.getInt("status");
              // Null values are skipped, so a field keeps its previous value, which starts out
              // empty.
              if (!visitingAddress.isNull("visiting_time")) {
                visitingTime = visitingAddress.getString("visiting_time");
              }

              if (!visitingAddress.isNull("arrived_at")) {
                arrivedAt = visitingAddress.getString("arrived_at");
              }

              if (!visitingAddress.isNull("visited_at")) {
                visitedAt = visitingAddress.getString("visited_at");
              }

              if (!visitingAddress.isNull("canceled_at")) {
                canceledAt = visitingAddress.getString("canceled_at");
              }

              JSONObject addressDetails = new JSONObject(visitingAddress.getString("address_detail"));
              addressId = addressDetails.getInt("id");
              String strAddress = addressDetails.getString("title");
              String strAddressDetails = addressDetails.getString("address");
              addressLat = addressDetails.getDouble("lat");
              addressLng = addressDetails.getDouble("lng");
              LatLng location=new LatLng(addressLat, addressLng);

              AppLogger.log(TAG, " address data :: address id " + addressId + "\n" +
                      "address location " + location.latitude + "-" + location.longitude + "\n" +
                      "status " + status + "\n" + "arrived at " + arrivedAt + "\n");

              ViewUtils.setVisible(binding.llDataStateAddressDetails,true);
              // map is set in onMapReady. If the map is not ready when this response arrives, no
              // marker is drawn here.
              if (map != null) {
                showLocationOnMap(new LatLng(addressLat, addressLng), "Marker in address location");
              }
              binding.labelVisitingAddressTitle.setText(strAddress);
              binding.labelVisitingAddress.setText(strAddressDetails);

              // Runs after the timestamp fields are set, because updateStatus reads them.
              updateStatus(status);
              break;
            case 401:
              ViewUtils.handleUnauthorized(getContext());
              break;

          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        AppLogger.debug(TAG, " error" + error);
        ViewUtils.setShimmerVisible(binding.shimmerAddressDetails, false);
        // When the request fails, the error banner is shown in place of the details.
        showBanner(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message));
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + sessionManager.getToken());
        return headers;
      }
    };

    MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
  }

  /**
   * Asks the fused provider for its last known fix, which can be null when the device has none
   * cached; in that case, and on failure, defaultLocation is used. The listener is registered
   * against the activity, so the Tasks API removes it when the activity stops, and the pending
   * action is then not carried out. pendingAction is read only when the result arrives.
   */
  private void fetchCurrentLocation() {
    try {
      locationClient.getLastLocation()
              .addOnCompleteListener(getActivity(),
                      new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                          if (task.isSuccessful() && task.getResult() != null) {
                            currentLocation = task.getResult();
                          } else {
                            AppLogger.debug(TAG, "Current location is null. Using defaults.");
                            AppLogger.error(TAG, "Exception: %s" + task.getException());
                            currentLocation = defaultLocation;
                          }
                          if (pendingAction == 10) {
                            checkIn(currentLocation);
                          } else if (pendingAction == 11) {
                            checkOut(currentLocation);
                          }
                        }
                      });
    } catch (SecurityException e) {
      // Thrown when location permission is missing. It is only logged, so no check-in or check-out
      // request is sent and the shimmer stays shown.
      Log.e("Exception: %s", e.getMessage(), e);
    }
  }

  /**
   * Centres the camera on the address at zoom 17 and adds a titled marker. setMyLocationEnabled
   * needs a location permission, and its lint check is suppressed. Without the permission it
   * throws SecurityException, which the catch in the address response handler absorbs.
   */
  @SuppressLint("MissingPermission")
  private void showLocationOnMap(LatLng addressLocation, String address) {
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(addressLocation.latitude, addressLocation.longitude), 17));
    map.addMarker(new MarkerOptions()
            .position(new LatLng(addressLocation.latitude, addressLocation.longitude))
            .title(address));
    map.setMyLocationEnabled(true);
  }

  /**
   * Maps the server status to the status label, its colour, the detail line and which controls are
   * shown. Status 1 depends on arrivedAt: with a time it is the arrived state with the check-out
   * layout, and without one it is not-visited with the check-in button. Status 2 is visited, 3 is
   * cancelled and 4 is pending; any other value changes nothing. The DCR details button is shown
   * only for 2 and hidden for 3.
   */
  private void updateStatus(int status) {
    switch (status) {
      case 1:
        if (!TextUtils.isEmpty(arrivedAt)) {
          setStatusText(getResources().getString(R.string.label_visiting_address_status_arrived),
                  ContextCompat.getColor(getContext(), R.color.colorAccent));
          ViewUtils.setVisible(binding.btnHandleCheckIn, false);
          ViewUtils.setVisible(binding.rlCheckout, true);
          if (!TextUtils.isEmpty(arrivedAt)) {
            // substring(11) keeps the characters from index 11 onward. A value shorter than 11
            // characters throws StringIndexOutOfBoundsException, which ends the response handler
            // in its catch after the title and address have already been shown.
            setDetailText(getResources().getString(R.string.label_check_in_time) + " " + ViewUtils.formatTime(arrivedAt.substring(11)));
          }
        } else {
          setStatusText(getResources().getString(R.string.label_visiting_address_status_not_visited),
                  ContextCompat.getColor(getContext(), R.color.textSecondary));
          ViewUtils.setVisible(binding.btnHandleCheckIn, true);
          ViewUtils.setVisible(binding.rlCheckout, false);
          if (!TextUtils.isEmpty(visitingTime)) {
            // visitingTime is formatted whole, unlike the other timestamps, which are first cut at
            // index 11.
            setDetailText(getResources().getString(R.string.label_visiting_time) + " " +
                    ViewUtils.formatTime(visitingTime));
          }
        }
        break;
      case 2:
        setStatusText(getResources().getString(R.string.label_visiting_address_status_visited),
                ContextCompat.getColor(getContext(), R.color.green));
        ViewUtils.setVisible(binding.btnHandleCheckIn, false);
        ViewUtils.setVisible(binding.rlCheckout, false);
        if (!TextUtils.isEmpty(visitedAt)) {
          setDetailText(getResources().getString(R.string.label_visited_time) + " " + ViewUtils.formatTime(visitedAt.substring(11)));
        }
        ViewUtils.setVisible(binding.btnGoDcrDetails, true);
        break;
      case 3:
        setStatusText(getResources().getString(R.string.label_visiting_address_status_cancelled),
                ContextCompat.getColor(getContext(), R.color.red));
        ViewUtils.setVisible(binding.btnHandleCheckIn, false);
        ViewUtils.setVisible(binding.rlCheckout, false);
        if (!TextUtils.isEmpty(canceledAt)) {
          setDetailText(getResources().getString(R.string.label_canceled_time) + " " + ViewUtils.formatTime(canceledAt.substring(11)));
        }
        ViewUtils.setVisible(binding.btnGoDcrDetails, false);
        break;
      case 4:
        setStatusText(getResources().getString(R.string.label_visiting_address_status_pending),
                ContextCompat.getColor(getContext(), R.color.grey));
        ViewUtils.setVisible(binding.btnHandleCheckIn, false);
        ViewUtils.setVisible(binding.rlCheckout, false);
        if (!TextUtils.isEmpty(visitingTime)) {
          setDetailText(getResources().getString(R.string.label_visiting_time) + " " +
                  ViewUtils.formatTime(visitingTime));
        }
        break;
    }

  }

  private void setStatusText(String statusText, int statusColor) {
    binding.labelVisitingAddressStatus.setText(statusText);
    binding.labelVisitingAddressStatus.setTextColor(statusColor);
  }

  private void setDetailText(String statusDetail) {
    binding.labelVisitingAddressTime.setText(statusDetail);
  }

  /**
   * Writes the title and the description on two lines into the status label and makes the label
   * visible.
   */
  private void showBanner(String title, String desc) {
    binding.labelDataStatusVisitAddress.setVisibility(View.VISIBLE);
    binding.labelDataStatusVisitAddress.setText(title + "\n" + desc);
  }

  /**
   * Stores the map for later use by the address response, then fetches the location with
   * pendingAction 12, which only fills currentLocation.
   */
  @Override
  public void onMapReady(@NonNull GoogleMap googleMap) {
    map = googleMap;
    pendingAction = 12;
    fetchCurrentLocation();
  }

  /**
   * Posts the arrival as form fields (lat, lng, visiting_address_id) built in getParams. On
   * success it updates the status label and shows the check-out layout but leaves the check-in
   * button hidden; any failure brings the button back.
   */
  private void checkIn(Location location) {
    AppLogger.log(TAG, "updateAddressCheckedIn :: " + location.getLatitude() + "-" + location.getLongitude());
    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api/v1/visiting-addresses/arrived", new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        ViewUtils.setShimmerVisible(binding.shimmerCheckInOut, false);
        AppLogger.debug(TAG + " updateAddressCheckedIn res :: ", response);
        try {
          JSONObject responseObject = new JSONObject(response);
          int code = responseObject.getInt("code");
          // Only code 200 in the body updates the status. Any other code shows the check-in button
          // again for a retry.
          switch (code) {
            case 200:
              Toast.makeText(getContext(),
                      getResources().getString(R.string.label_checked_in_sucess), Toast.LENGTH_SHORT).show();
              setStatusText(getResources().getString(R.string.label_visiting_address_status_arrived),
                      ContextCompat.getColor(getContext(), R.color.colorAccent));
              ViewUtils.setVisible(binding.rlCheckout, true);
              break;
            default:
              ViewUtils.setVisible(binding.btnHandleCheckIn, true);
              break;
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        ViewUtils.setShimmerVisible(binding.shimmerCheckInOut, false);
        ViewUtils.setVisible(binding.btnHandleCheckIn, true);
        // no response at all, e.g. on a timeout or without a connection
        if (error.networkResponse == null) {
          return;
        }

        String responseBody;
        // The body is decoded as UTF-8 and parsed as JSON before the status switch, so a body that
        // is not JSON lands in the catch and no status branch runs, 401 included.
        byte[] htmlBodyBytes = error.networkResponse.data;
        int statusCode = error.networkResponse.statusCode;
        AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
        if (htmlBodyBytes != null) {
          try {
            responseBody = new String(error.networkResponse.data, "UTF-8");
            AppLogger.debug(TAG, "Error: " + responseBody);
            JSONObject jsonObject = new JSONObject(responseBody);
            // 401 goes to the shared unauthorized handler, 403 and 406 show the server's
            // show_message in an alert, and 422 only builds a log line. Other codes do nothing
            // more.
            switch (statusCode) {
              case 401: //Authorization error
                ViewUtils.handleUnauthorized(getActivity());
                break;
              case 403: //Forbidden access error
              case 406:
                String showErrorResponse = jsonObject.getString("show_message");
                ViewUtils.showAlert(getContext(), getResources().getString(R.string.label_dialog_title_check_in_error), showErrorResponse);
                break;
              case 422: //Unprocessable entity, validation error
                JSONObject errors = jsonObject.getJSONObject("errors");
                // Messages for lat, lng and visiting_address_id are joined into one string in that
                // order with no separator. For example, lat ["a"] and visiting_address_id
                // ["b","c"] give "abc". The result is logged only and never shown to the user.
                if (errors.has(latKey) || errors.has(lngKey) || errors.has(visitingAddressIdKey)) {
                  String errorText = "";
                  if (errors.has(latKey)) {
                    JSONArray latArray = errors.getJSONArray(latKey);
                    for (int i = 0; i < latArray.length(); i++) {
                      errorText += latArray.getString(i);
                    }
                    AppLogger.debug(TAG, "latE " + errorText);
                  }
                  if (errors.has(lngKey)) {
                    JSONArray lngArray = errors.getJSONArray(lngKey);
                    for (int i = 0; i < lngArray.length(); i++) {
                      errorText += lngArray.getString(i);
                    }
                    AppLogger.debug(TAG, "LngE " + errorText);
                  }

                  if (errors.has(visitingAddressIdKey)) {
                    JSONArray visitingAddressIdArray = errors.getJSONArray(visitingAddressIdKey);
                    for (int i = 0; i < visitingAddressIdArray.length(); i++) {
                      errorText += visitingAddressIdArray.getString(i);
                    }
                    AppLogger.debug(TAG, "visitE " + errorText);
                  }
                  AppLogger.debug(TAG, "Visit Arrive Error: " + errorText);
                }
                break;
            }

          } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
          }
        }
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + sessionManager.getToken());
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
      }

      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        AppLogger.info(TAG, "params : " + location.getLatitude() + "," +
                location.getLongitude() + ", " + visitingAddressId);
        params.put(latKey, String.valueOf(location.getLatitude()));
        params.put(lngKey, String.valueOf(location.getLongitude()));
        params.put(visitingAddressIdKey, String.valueOf(visitingAddressId));
        return params;
      }
    };
    MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
  }

  /**
   * Posts the visit as a JSON body with the device position, its distance to the address, the
   * visit id and the tagged colleagues. On body code 200 it marks the visit as visited and returns
   * to home after one second; any other code or any error brings the check-out layout back.
   */
  private void checkOut(Location location) {
    AppLogger.log(TAG, "updateAddressCheckedOut :: " + location.getLatitude() + "-" + location.getLongitude());
    JSONObject jsonBody = null;
    try {
      // The distance is in metres from calculateDistance, measured from the device position to the
      // address coordinates, which are still 0.0 if the address has not loaded.
      jsonBody = new JSONObject()
              .put("lat", location.getLatitude())
              .put("lng", location.getLongitude())
              .put("distance", calculateDistance(location.getLatitude(), location.getLongitude(), addressLat, addressLng))
              .put("visiting_address_id", visitingAddressId)
              .put("tags", getSelectedColleagues());

      Log.d(TAG, "updateAddressCheckedOut: " + jsonBody);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/api/v1/visiting-addresses/visit", jsonBody, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject responseJson) {
        ViewUtils.setShimmerVisible(binding.shimmerCheckInOut, false);
        AppLogger.debug(TAG, " updateAddressCheckedOut res:" + responseJson.toString());
        try {
          int code = responseJson.getInt("code");
          switch (code) {
            case 200:
              Toast.makeText(getContext(),
                      getResources().getString(R.string.label_checked_out_sucess), Toast.LENGTH_SHORT).show();
              setStatusText(getResources().getString(R.string.label_visiting_address_status_visited),
                      ContextCompat.getColor(getActivity(), R.color.green));
              ViewUtils.setVisible(binding.rlCheckout, false);
              // The new status and the toast stay on screen for 1000 ms before the move to home.
              // The callback is posted on the handler so onDestroy can drop it.
              handler.postDelayed(
                      () -> navController.navigate(R.id.actionVisitAddressToHome),
                      1000);

              break;
            default:
              ViewUtils.setVisible(binding.rlCheckout, true);
              break;
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }


      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        AppLogger.debug(TAG, " updateAddressCheckedOut res:" + error);
        error.printStackTrace();
        ViewUtils.setShimmerVisible(binding.shimmerCheckInOut, false);
        // The check-out layout is restored on every error, for a retry.
        ViewUtils.setVisible(binding.rlCheckout, true);
        // no response at all, e.g. on a timeout or without a connection
        if (error.networkResponse == null) {
          return;
        }
        String responseBody;
        byte[] htmlBodyBytes = error.networkResponse.data;
        int statusCode = error.networkResponse.statusCode;
        AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
        if (htmlBodyBytes != null) {
          try {
            responseBody = new String(error.networkResponse.data, "UTF-8");
            AppLogger.debug(TAG, "Error: " + responseBody);
            JSONObject jsonObject = new JSONObject(responseBody);
            // Same handling as in checkIn, except that 403 and 406 use the check-out error title.
            switch (statusCode) {
              case 401: //Authorization error
                ViewUtils.handleUnauthorized(getActivity());
                break;
              case 403: //Forbidden access error
              case 406:
                String showErrorResponse = jsonObject.getString("show_message");
                ViewUtils.showAlert(getContext(), getResources().getString(R.string.label_dialog_title_check_out_error), showErrorResponse);
                break;
              case 422: //Unprocessable entity, validation error
                JSONObject errors = jsonObject.getJSONObject("errors");
                if (errors.has(latKey) || errors.has(lngKey) || errors.has(visitingAddressIdKey)) {
                  String errorText = "";
                  if (errors.has(latKey)) {
                    JSONArray latArray = errors.getJSONArray(latKey);
                    for (int i = 0; i < latArray.length(); i++) {
                      errorText += latArray.getString(i);
                    }
                    AppLogger.debug(TAG, "latE " + errorText);
                  }
                  if (errors.has(lngKey)) {
                    JSONArray lngArray = errors.getJSONArray(lngKey);
                    for (int i = 0; i < lngArray.length(); i++) {
                      errorText += lngArray.getString(i);
                    }
                    AppLogger.debug(TAG, "LngE " + errorText);
                  }

                  if (errors.has(visitingAddressIdKey)) {
                    JSONArray visitingAddressIdArray = errors.getJSONArray(visitingAddressIdKey);
                    for (int i = 0; i < visitingAddressIdArray.length(); i++) {
                      errorText += visitingAddressIdArray.getString(i);
                    }
                    AppLogger.debug(TAG, "visitE " + errorText);
                  }
                  AppLogger.debug(TAG, "Visit Arrive Error: " + errorText);
                }
                break;
            }

          } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
          }

        }
      }
    }) {
      @Override
      public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + sessionManager.getToken());
        headers.put("Content-Type", "application/json");
        return headers;
      }
    };
    MUVHR.getInstance().addToRequestQueue(jsonRequest, TAG);
  }

  /**
   * Haversine great-circle distance: the central angle c between the two points, times the Earth
   * radius in miles, times 1609 to turn miles into metres. Worked example: 0.01° of latitude at
   * equal longitude gives latDistance ≈ 1.745e-4 rad and c ≈ 1.745e-4, then 3958.75 × c ≈ 0.691
   * miles, and × 1609 ≈ 1112 m. Equal points give 0.
   */
  private float calculateDistance(
          double latPoint1, double longPoint1,
          double latPoint2, double longPoint2) {
    AppLogger.log(TAG, "getDistanceBetweenLocation" + latPoint1 + "----" + longPoint1 + "---" + latPoint2 + "---" + longPoint2);

    double EARTH_RADIUS_IN_MILES = 3958.75;
    double MILES_IN_METER = 1609;

    double latDistance = Math.toRadians(latPoint2 - latPoint1);
    double lngDistance = Math.toRadians(longPoint2 - longPoint1);
    double haversineValue =
            (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)) +
                    (Math.cos(Math.toRadians(latPoint1)) * Math.cos(Math.toRadians(latPoint2)) *
                            Math.sin(lngDistance / 2) * Math.sin(lngDistance / 2));
    // atan2 of sqrt(h) and sqrt(1 − h) gives the central angle and stays well defined as h
    // approaches 1, for nearly opposite points.
    double cValue = 2 * Math.atan2(Math.sqrt(haversineValue), Math.sqrt(1 - haversineValue));
    return (float) (EARTH_RADIUS_IN_MILES * cValue * MILES_IN_METER);
  }

  /**
   * Builds one {employee_id, employee_type} object per colleague whose tagged flag is set, in list
   * order. Untagged colleagues are left out, and when none are tagged the array is empty. Tags are
   * toggled by the item click in initViews.
   */
  private JSONArray getSelectedColleagues() {
    JSONArray selectedColleagueArray = new JSONArray();
    Log.i(TAG, "getSelectedColleagues: " + selectedColleagueArray);
    JSONObject selectedColleagueObject = new JSONObject();
    for (int i = 0; i < colleagues.size(); i++) {
      Employee colleague = colleagues.get(i);
      if (colleague.isTagged()) {
        try {
          selectedColleagueObject = new JSONObject()
                  .put("employee_id", colleague.getId())
                  .put("employee_type", colleague.getEmployeeType());
          selectedColleagueArray.put(selectedColleagueObject);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        AppLogger.info(TAG, "getSelectedColleagues:  tagged");
      }
    }

    return selectedColleagueArray;
  }

  /**
   * Without arguments, visitingAddressId stays 0 and the requests are built with that id.
   */
  private void readArguments() {
    if (getArguments() != null) {
      VisitAddressFragmentArgs args = VisitAddressFragmentArgs.fromBundle(getArguments());
      visitingAddressId = args.getVisitId();
      AppLogger.info(TAG, "getVisitAddressPageArguments: " + this.visitingAddressId);
    }
  }

  /**
   * When offline, the shimmer is hidden and a missing-internet banner is shown in place of the
   * details; nothing here retries later.
   */
  private void loadData() {
    if (ViewUtils.isNetworkAvailable(getContext())) {
      ViewUtils.setShimmerVisible(binding.shimmerAddressDetails, true);
      fetchVisitingAddress();
    } else {
      ViewUtils.setShimmerVisible(binding.shimmerAddressDetails, false);
      showBanner(getResources().getString(R.string.label_internet_missing),
              getResources().getString(R.string.label_internet_missing_msg));
    }


  }

  private void initViews() {
    // Looks the controller up through the activity's nav host, so the activity layout must contain
    // R.id.nav_host_fragment.
    navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
    viewModel = new ViewModelProvider(VisitAddressFragment.this).get(VisitAddressViewModel.class);
    sessionManager = new SessionManager(getContext());
    locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
    // colleagues is the list shared by the adapter, parseColleagues, the item click and
    // getSelectedColleagues; those all change it in place.
    colleagues = new ArrayList<>();
    // The map is a child fragment of this layout, and getMapAsync calls onMapReady later on the
    // main thread. If the fragment is not found, that callback never comes and map stays null.
    SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapVisitAddress);
    if (mapFragment != null) {
      mapFragment.getMapAsync(this);
    }
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.recyclerView.setLayoutManager(layoutManager);

    adapter = new VisitorAdapter(getContext(), colleagues);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addOnItemTouchListener(
            new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
              @Override
              public void onItemClick(final View view, final int position) {
                // Only online colleagues (state 1) can be tagged or untagged. A tap flips the flag
                // on the shared Employee, which getSelectedColleagues reads at check-out.
                Employee employee = colleagues.get(position);
                if (employee.getOnlineState() == 1) {
                  employee.setTagged(!employee.isTagged());
                  adapter.notifyDataSetChanged();
                } else {
                  ViewUtils.showAlert(getContext(), "Tag Error", employee.getFirstName() + " " + employee.getLastName() + " is offline.");
                }

              }

              @Override
              public void onItemLongClick(View view, int position) {
              }

            }));

    // All these clicks go to onClick, which switches on the view id.
    binding.btnHandleCheckIn.setOnClickListener(this);
    binding.btnHandleCheckOut.setOnClickListener(this);
    binding.btnGoDcrDetails.setOnClickListener(this);
    binding.rlNavigateToUploadedImageList.setOnClickListener(this);
    binding.rlNavigateToUploadedSampleList.setOnClickListener(this);
    binding.rlNavigateToUploadedPPMList.setOnClickListener(this);
    binding.rlNavigateToUploadedGiftList.setOnClickListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels every request queued with this TAG, so Volley delivers none of their responses to a
    // destroyed fragment, then drops the pending navigation to home.
    MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    handler.removeCallbacksAndMessages(null);
  }
}
