/*
 * Fetches the employee list from the backend with the session's bearer token, keeps only entries
 * whose online flag is 1, shows them in a horizontal list and marks one of them on the map.
 * onActivityCreated builds the views before the request goes out, so the session, the list and its
 * adapter exist when the response arrives. The response handler unpacks nested JSON,
 * parseEmployees appends to the employees list and refreshes the adapter, and showMarker moves a
 * single marker. The map and the list can arrive in either order, and whichever comes second
 * places the first marker.
 */
package com.velravan.hr.ui.fragments.tracking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.PresenceAdapter;
import app.databinding.OnlineMapFragmentBinding;
import app.model.Employee;
import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;
import viewmodels.OnlineMapViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows online employees as a horizontal list and marks the first one on the map, or whichever
 * list item is tapped. googleMap stays null until onMapReady has run; showMarker does nothing
 * before that, and onMapReady marks the first employee if the list came first.
 */
public class OnlineMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Prefix for log lines and the tag passed along with each queued request.
     */
    public static final String TAG = OnlineMapFragment.class.getSimpleName();
    public SessionManager sessionManager;
    public GoogleMap googleMap;
    public OnlineMapFragmentBinding binding;
    /**
     * Set after each successful response: null when next_page_url is JSON null, otherwise the same
     * text as nextPageLink.
     */
    public String nextPageUrl = "";
    /**
     * Raw next_page_url text, read before the null check.
     */
    public String nextPageLink = "";
    public boolean loaded = false;
    /**
     * Holds only online employees, in response order; the item click handler indexes it by the
     * tapped position.
     */
    public ArrayList<Employee> employees;
    public PresenceAdapter employeeAdapter;
    public OnlineMapViewModel viewModel;

    public OnlineMapFragment() {
        // Required empty public constructor
    }

    // Runs once the view has been created: sets up the list and map, then loads employees
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is set when initViews configures the RecyclerView;
        // initViews must come before loadEmployees because the request headers read sessionManager
        // and the response fills employees.
        initViews();
        loadEmployees();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root view
        // itself.
        binding = OnlineMapFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Expects code, then data holding employees, which holds the data array and next_page_url.
     * Each level is read with getString and parsed again, so a nested value can be an object or
     * JSON text. A JSONException stops processing and is printed, and steps already done, such as
     * showing the list, stay done.
     */
    private void handleEmployeesResponse(String response) {
        AppLogger.debug(TAG + "fetchEmployeeList response :: ", response);

        try {
            JSONObject obj = new JSONObject(response);
            int code = obj.getInt("code");
            // Any other code leaves the list, employees and the paging fields unchanged.
            if (code == 200) {
                ViewUtils.setVisible(binding.recyclerView, true);
                String data = obj.getString("data");
                String employeeData = new JSONObject(data).getString("employees");
                JSONObject jsonObject = new JSONObject(employeeData);
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                // An empty array skips parsing, so no marker is moved and the adapter is not
                // refreshed.
                if (jsonArray.length() > 0) {
                    parseEmployees(jsonArray);
                }

                nextPageLink = jsonObject.getString("next_page_url");
                // getString has already succeeded here, so the key exists and isNull is true only
                // for a JSON null value.
                if (jsonObject.isNull("next_page_url")) {
                    AppLogger.debug(TAG + "next page url ::", "null found");
                    nextPageUrl = null;
                } else {
                    nextPageUrl = nextPageLink;
                    AppLogger.debug(TAG, "next page url ::" + nextPageUrl);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Zooms to level 17 around the point and moves the marker there, titled name.
     */
    @SuppressLint("MissingPermission")
    public final void showMarker(LatLng coordinate, String name) {
        // A tapped employee is not replayed once the map becomes ready.
        if (googleMap == null) {
            return;
        }
        // A fresh LatLng is built from the coordinate's parts; moveCamera jumps without animation.
        CameraUpdate location = CameraUpdateFactory.newLatLngZoom(new LatLng(coordinate.latitude, coordinate.longitude), 17);
        // Centres the camera on the location
        googleMap.moveCamera(location);
        // Clearing removes every earlier marker and overlay, so at most one marker is shown after
        // each call.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(new LatLng(coordinate.latitude, coordinate.longitude)).title(name));
    }

    /**
     * GET request whose success handler is handleEmployeesResponse; the headers read
     * sessionManager, so initViews must have run first.
     */
    public final void requestEmployees(String url) {
        AppLogger.info(TAG, "fetchEmployeeList called \n" + url);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                this::handleEmployeesResponse,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {

            // Request headers carrying the session's bearer token
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Volley asks for headers when it performs the request, so the token read is the
                // one current at that moment.
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };

        // Queued with TAG as its tag through the application-wide instance.
        MUVHR.getInstance().addToRequestQueue(request, TAG);
    }

    public final void loadEmployees() {
        String url = "https://backend.example/api/v1/employees";
        // Starts from the first page of the employee endpoint.
        requestEmployees(url);
    }

    public final void initViews() {
        sessionManager = new SessionManager(requireContext());
        viewModel = new ViewModelProvider(this).get(OnlineMapViewModel.class);
        // The map is a child fragment of this layout; getMapAsync calls onMapReady once the map
        // can be used. If the child is absent, googleMap stays null and showMarker never draws.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapOnlineEmployees);

        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        // Created before the adapter is built on it and before any response or onMapReady reads
        // it.
        employees = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        // Employees are laid out in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that adapter changes don't alter its own size.
        binding.recyclerView.setHasFixedSize(true);
        employeeAdapter = new PresenceAdapter(requireContext(), employees);
        binding.recyclerView.setAdapter(employeeAdapter);
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View v, int position) {
                // The title here is the first name only, unlike showFirstEmployeeOnMap, which uses
                // the full name.
                Employee employee = employees.get(position);
                LatLng newPos = new LatLng(employee.getLatitude(), employee.getLongitude());
                showMarker(newPos, employee.getFirstName());
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        }));
    }

    /**
     * Every listed field must be present in each entry; a missing or mistyped one throws, ends the
     * loop at that entry, and the trace is printed, while employees added so far stay in the list.
     * Entries are appended rather than replacing earlier ones. Example: three entries with online
     * 1, 0 and 1 add two employees, and the first of them is marked.
     */
    public final void parseEmployees(JSONArray jsonArray) {
        try {

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject employeeObject = (JSONObject) jsonArray.get(i);
                Employee employee = new Employee();
                employee.setId(employeeObject.getInt("id"));
                employee.setFirstName(employeeObject.getString("first_name"));
                employee.setLastName(employeeObject.getString("last_name"));
                employee.setThumbnail(employeeObject.getString("profile_picture_thumbnail"));
                employee.setOnlineState(employeeObject.getInt("online"));
                employee.setTerritory(employeeObject.getString("territory"));
                employee.setArea(employeeObject.getString("area"));
                employee.setRegion(employeeObject.getString("region"));
                employee.setLatitude(employeeObject.getDouble("lat"));
                employee.setLongitude(employeeObject.getDouble("lng"));
                // All fields are read for every entry, offline ones included, so a bad offline
                // entry still stops parsing.
                if (employeeObject.getInt("online") == 1) {
                    employees.add(employee);
                }
                AppLogger.debug(TAG, " parseData: " + employee.toString());
            }
            // Redraws the list after the whole batch has been added.
            employeeAdapter.notifyDataSetChanged();
            if (employees.size() > 0) {
                showFirstEmployeeOnMap();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showFirstEmployeeOnMap() {
        // Callers check that employees is non-empty first, since get(0) throws on an empty list.
        Employee employee = employees.get(0);
        LatLng nextPos = new LatLng(employee.getLatitude(), employee.getLongitude());
        showMarker(nextPos, employee.getFirstName() + " " + employee.getLastName());
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored for showMarker. A list that arrived before the map gets its first marker now.
        googleMap = map;
        if (employees.size() > 0) {
            showFirstEmployeeOnMap();
        }
    }


}
