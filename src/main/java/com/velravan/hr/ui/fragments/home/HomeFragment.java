/*
 * Runs the home screen: it lists today's visiting addresses fetched from the server, drives a
 * start/stop working button, and, for user type 2, shows two dashboard insight panels. Lifecycle
 * order matters, because onCreateView creates binding and then onActivityCreated calls setupView,
 * which creates session, adapter and the location client that every later step uses. A status tap
 * goes through a confirm dialog, a consent, rationale and permission chain when fine location is
 * missing, and then a POST of the last known location. The server's reply updates the session, and
 * updateWorkingStatus then redraws the button and starts or stops HrLocService. Every Volley
 * request is tagged with TAG so onDestroy can cancel them.
 */
package com.velravan.hr.ui.fragments.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.AddressAdapter;

import app.databinding.HomeFragmentBinding;

import app.model.Address;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.service.HrLocService;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import viewmodel.HomeViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Serves as the one click listener for the profile, dashboard, working status and empty-state
 * views registered in setupView, and onClick picks the action by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Used both as the log tag and as the Volley request tag. onDestroy cancels by this tag, so a
     * new request must be queued with TAG to be cancelled with the others.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    public HomeViewModel homeViewModel;
    public AddressAdapter adapter;
    /**
     * The same list instance is held by AddressAdapter. parseData only appends to it and
     * clearVisitAddresses empties it. Item clicks index it by adapter position, so its contents
     * must stay in step with what the adapter last showed.
     */
    public ArrayList<Address> visitAddresses = new ArrayList<>();
    public SessionManager session;
    public NavController navController;
    /**
     * Records which flow started a permission request: 10 is set in showWorkingConfirmDialog and
     * 11 in updateWorkingStatus. It is read only in onRequestPermissionsResult for request code
     * 1002 and is never reset there.
     */
    public int pendingAction;
    public Handler handler;
    /**
     * onDestroy removes this runnable from handler only when it is non-null.
     */
    public Runnable pendingRunnable;
    public FusedLocationProviderClient locationProvider;
    /**
     * Holds the last fix from requestLocation, or defaultLocation when the provider returned null.
     * It is the location sent to updateUserOnlineStatus.
     */
    public Location currentLocation;
    /**
     * Used as a fallback when getLastLocation yields no fix. Its provider name is the text form of
     * the LatLng object, and its coordinates are set in the initializer below.
     */
    public Location defaultLocation = new Location(String.valueOf(new LatLng(23.8103, 90.4125)));
    {
        // The constructor takes a provider name, so the coordinates are set here.
        defaultLocation.setLatitude(23.8103);
        defaultLocation.setLongitude(90.4125);
    }
    /**
     * Assigned in onCreateView. All view access goes through it, so any method here that touches
     * views must run after onCreateView.
     */
    public HomeFragmentBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding already exists when the setup calls below use it.
        super.onActivityCreated(savedInstanceState);
        // setupView must come first, because it creates session and adapter. setupUi reads
        // session, and checkInternet calls clearVisitAddresses, which uses adapter, so a different
        // order would fail with a null field.
        setupView();
        setupUi();
        checkInternet();
        // Only user type 2 fetches the dashboard insights here, which matches setupUi showing
        // llDashboardInfo only for that type.
        if (session.getUserType() == 2)
            showWorkingState();
        setupSwipeRefresh();
    }

    /**
     * Decides between loading and an offline message. When the network check passes it clears the
     * list, hides both the list and its empty panel, shows the shimmer and starts the fetch. The
     * getVisitingPlaces callbacks then decide what becomes visible.
     */
    public final void checkInternet() {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearVisitAddresses();
            ViewUtils.setVisible(binding.recyclerView, false);
            ViewUtils.setVisible(binding.llNoDataStateVisitingPlaces, false);
            ViewUtils.setShimmerVisible(binding.shimmerVisitingPlaces, true);
            getVisitingPlaces();

        } else {
            // Offline branch: no request is made. The shimmer and swipe spinner are stopped and
            // the empty panel shows the internet-missing text and animation.
            hideLoading();
            ViewUtils.setVisible(binding.llNoDataStateVisitingPlaces, true);
            // The last argument is false, so the empty-state button stays hidden while offline.
            showEmptyState(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg), R.raw.internet_connection_error_state, false);

        }
    }

    public final void setupSwipeRefresh() {
        // Each pull reloads through refreshData. The spinner is stopped by hideLoading, which only
        // the visiting places path calls.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * Does the same as the online branch of checkInternet but without the network check, so
     * offline pulls end in the Volley error listener. For user type 2 it also resets and refetches
     * both insight panels, which is the same work as showWorkingState.
     */
    private void refreshData() {
        clearVisitAddresses();
        ViewUtils.setVisible(binding.recyclerView, false);
        ViewUtils.setVisible(binding.llNoDataStateVisitingPlaces, false);
        ViewUtils.setShimmerVisible(binding.shimmerVisitingPlaces, true);
        getVisitingPlaces();
        if (session.getUserType() == 2) {
            ViewUtils.setVisible(binding.llDataStateDashboardOnlineInsight, false);
            ViewUtils.setVisible(binding.llDataStateDashboardDCPInsight, false);
            ViewUtils.setShimmerVisible(binding.shimmerDcpInsight, true);
            ViewUtils.setShimmerVisible(binding.shimmerOnlineInsight, true);
            fetchDashboardDcpInsight();
            fetchDashboardOnlineInsight();
        }
    }

    /**
     * Stops the list shimmer and the swipe refresh spinner together. Both getVisitingPlaces
     * callbacks call it first, so loading always ends once that request returns, whatever the
     * result.
     */
    public final void hideLoading() {
        ViewUtils.setShimmerVisible(binding.shimmerVisitingPlaces, false);
        ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
    }

    /**
     * Creates the shared objects the rest of the fragment relies on: the view model, session,
     * navigation controller, fused location client, list adapter, click handling and view
     * listeners. Its caller must run it before setupUi and checkInternet.
     */
    public final void setupView() {
        setHasOptionsMenu(true);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        session = new SessionManager(getContext());
        // The controller is looked up from the activity's nav_host_fragment, so every navigate
        // call here depends on the fragment being hosted there.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        locationProvider = LocationServices.getFusedLocationProviderClient(getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off on the list. scrollToList scrolls binding.scrollView to
        // the list's top offset.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The adapter is given visitAddresses. parseData and clearVisitAddresses change that list
        // and call adapter.notifyDataSetChanged() afterwards.
        adapter = new AddressAdapter(getContext(), visitAddresses, AddressAdapter.MODE_TODAYS_VISITS);
        binding.recyclerView.setAdapter(adapter);
        // The position from RecyclerItemClickListener is used directly as an index into
        // visitAddresses. This relies on the adapter showing that same list in order.
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View container, int position) {
                // Opening a visit is allowed only while the session reports online. The chosen
                // address id is passed to the visit screen.
                if (isWorking()) {
                    HomeFragmentDirections.ActionHomeToVisitAddress action = HomeFragmentDirections.actionHomeToVisitAddress(visitAddresses.get(position).getId());
                    navController.navigate(action);
                } else {
                    // While offline, a tap instead scrolls the page to the list after 1000 ms,
                    // shakes the working status button, vibrates and shows a hint to start working
                    // first.
                    binding.scrollView.postDelayed(this::scrollToList, 1000);
                    ViewUtils.startAnimation(getContext(), binding.btnWorkingStatus, R.anim.shake);
                    ViewUtils.vibrate(getContext());
                    ViewUtils.showMessage(getContext(), getActivity().getResources().getString(R.string.please_start_working_first));
                }
            }

            // Declared in the anonymous callback, so this::scrollToList above refers to this
            // method. It scrolls to the recycler view's top within the scroll view.
            private void scrollToList() {
                binding.scrollView.smoothScrollTo(0, binding.recyclerView.getTop());
            }

            @Override
            public void onItemLongClick(View container, int position) {

            }
        }));

        // Handler bound to the thread that runs setupView, which is the main thread in the
        // fragment lifecycle.
        handler = new Handler();
        // Each view registered here is handled by id in onClick.
        binding.btnWorkingStatus.setOnClickListener(this);
        binding.btnNoDataStateVisitingAddresses.setOnClickListener(this);
        binding.imageViewUserProfile.setOnClickListener(this);
        binding.tvUserProfileName.setOnClickListener(this);
        binding.llDashboardEmployeeList.setOnClickListener(this);
        binding.llDashboardOnlineEmployees.setOnClickListener(this);
        binding.llDashboardApproveDCP.setOnClickListener(this);
        binding.llDashboardDCR.setOnClickListener(this);
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, and the raw permission state is logged. Every location and
     * service decision in this class goes through this check.
     */
    public final boolean hasLocationPermission() {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        Log.d(TAG," permissionState :: "+permissionState);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the online flag stored in the session. updateUserOnlineStatus writes that flag from
     * the server's reply, so tapping the button alone does not change it.
     */
    public final boolean isWorking() {
        return session.isOnline();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The profile name and the profile image share one case and open
        // the same page.
        switch (v.getId()) {
            case R.id.tvUserProfileName:
            case R.id.imageViewUserProfile:
                navController.navigate(R.id.actionHomeToProfilePage);
                break;
            // The employee list tiles, here and in the next two cases, open the same destination
            // and differ only in the call-from argument: 1 here, 4 for DCR and 3 for approve DCP.
            case R.id.llDashboardEmployeeList: {
                HomeFragmentDirections.ActionHomeToEmployeeList action = HomeFragmentDirections.actionHomeToEmployeeList();
                action.setArgsEmployeeListCallFrom(1);
                navController.navigate(action);
                break;
            }
            case R.id.llDashboardDCR: {
                HomeFragmentDirections.ActionHomeToEmployeeList action = HomeFragmentDirections.actionHomeToEmployeeList();
                action.setArgsEmployeeListCallFrom(4);
                navController.navigate(action);
                break;
            }
            case R.id.llDashboardApproveDCP: {
                HomeFragmentDirections.ActionHomeToEmployeeList action = HomeFragmentDirections.actionHomeToEmployeeList();
                action.setArgsEmployeeListCallFrom(3);
                navController.navigate(action);
                break;
            }
            case R.id.llDashboardOnlineEmployees: {
                // Opens the online map with a literal title string as its argument.
                HomeFragmentDirections.ActionHomeToOnlineMap action = HomeFragmentDirections.actionHomeToOnlineMap();
                action.setArgsOnlineMapPageTitle("Online Map");
                navController.navigate(action);
                break;
            }
            case R.id.btnWorkingStatus:
                // The actionType passed on is 0 when the user is working (end work) and 1
                // otherwise (start work). requestLocation hands that value on, and it is sent as
                // the "online" request parameter.
                if (isWorking())
                    showWorkingConfirmDialog(getResources().getString(R.string.label_dialog_title_end_work), getResources().getString(R.string.label_dialog_msg_end_working), 0);
                else
                    showWorkingConfirmDialog(getResources().getString(R.string.label_dialog_title_start_work), getResources().getString(R.string.label_dialog_msg_start_working), 1);
                break;
            // This is the button that showEmptyState shows when isRetryVisible is true. Here it
            // navigates to the create screen instead of reloading the list.
            case R.id.btnNoDataStateVisitingAddresses:
                navController.navigate(R.id.actionHomeToCreateDCP);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This is called only because setupView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_home_page, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both menu items navigate and then still return super's result instead of true. The
        // notice board case is last, so its missing break has no effect.
        switch (item.getItemId()) {
            case R.id.actionNotifications:
                navController.navigate(R.id.actionHomeToNotification);
                break;
            case R.id.actionNoticeBoard:
                navController.navigate(R.id.actionHomeToNoticeBoard);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Appends one Address per array element and does not clear first, so callers clear the list
     * beforehand. Any exception ends the loop and is only printed. Entries added before it stay in
     * visitAddresses, and the notify call after the loop is skipped.
     */
    public final void parseData(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                Address address = new Address();
                address.setId(jsonObject.getInt("id"));
                address.setStatus(jsonObject.getInt("status"));
                // With org.json, getString on a JSON null returns the text "null", so the
                // comparison leaves the field unset. For example, "visiting_time": null skips
                // setVisitingTime. A missing key throws instead and ends parsing.
                if (!jsonObject.getString("visiting_time").equals("null"))
                    address.setVisitingTime(jsonObject.getString("visiting_time"));
                if (!jsonObject.getString("arrived_at").equals("null"))
                    address.setArrivedAt(jsonObject.getString("arrived_at"));
                if (!jsonObject.getString("visited_at").equals("null"))
                    address.setVisitedAt(jsonObject.getString("visited_at"));
                if (!jsonObject.getString("canceled_at").equals("null"))
                    address.setCanceledAt(jsonObject.getString("canceled_at"));
                address.setTaggedVisit(jsonObject.getBoolean("is_tagged_visit"));
                // address_detail is read as text and parsed again. getString returns a nested
                // object's JSON text, so this works whether the server sends an object or an
                // encoded string.
                JSONObject addressDetail = new JSONObject(jsonObject.getString("address_detail"));
                String title = addressDetail.getString("title");
                String searchAddress = addressDetail.getString("address");
                double lat = addressDetail.getDouble("lat");
                double lng = addressDetail.getDouble("lng");
                // code and fourPId default to the empty string. isNull is true for both a JSON
                // null and a missing key, so either case keeps "".
                String code = "";
                String fourPId = "";
                if (!addressDetail.isNull("code")) {
                    code = addressDetail.getString("code");
                    Log.d(TAG, "parseData: code " + addressDetail.getString("code"));
                }
                if (!addressDetail.isNull("four_p_id")) {
                    fourPId = addressDetail.getString("four_p_id");
                    Log.d(TAG, "parseData: 4p " + addressDetail.getString("four_p_id"));
                }

                // Unlike code and four_p_id, a null here becomes the text "null" and a missing key
                // throws, which ends the whole parse.
                String territory = addressDetail.getString("territory");
                String area = addressDetail.getString("area");
                String region = addressDetail.getString("region");

                address.setCode(code);
                address.setFourPId(fourPId);
                address.setTitle(title);
                address.setAddress(searchAddress);
                address.setLat(lat);
                address.setLng(lng);
                address.setTerritory(territory);
                address.setArea(area);
                address.setRegion(region);
                // The address is added only after every field above was read, so a failing element
                // is never half-added.
                visitAddresses.add(address);
            }
            // One notify after the loop redraws the whole list. The caller makes the list visible
            // only afterwards.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads today's visiting addresses with a GET request that carries the session's bearer token.
     * The success path fills the list or shows the empty panel, and the error path shows an error
     * panel only when nothing is listed.
     */
    public final void getVisitingPlaces() {
        AppLogger.debug(TAG, "getVisitingPlaces called");
        StringRequest fetchVisitingPlacesList = new StringRequest(Request.Method.GET,
                "https://api.company.example/api/v1/visiting-addresses/",
                new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            AppLogger.debug(TAG + "fetchVisitingPlacesList response ::", response);
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The switch uses the "code" field of the JSON body, not the HTTP
                                // status. A body code other than 200 or 401 leaves both the list
                                // and the empty panel hidden.
                                int code = jsonObject.getInt("code");
                                switch (code) {
                                    case 200:
                                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                                        // visiting_addresses is read as text and re-parsed into an
                                        // array.
                                        JSONArray jsonArray = new JSONArray(data.getString("visiting_addresses"));
                                        // A non-empty array is parsed and the list is shown. An
                                        // empty one shows the empty panel with its button visible.
                                        if (jsonArray.length() > 0) {
                                            parseData(jsonArray);
                                            ViewUtils.setVisible(binding.recyclerView, true);
                                        } else {
                                            ViewUtils.setVisible(binding.llNoDataStateVisitingPlaces, true);
                                            showEmptyState(getResources().getString(R.string.label_no_data_state_home_title_visiting_addresses),
                                                    getResources().getString(R.string.label_no_data_state_home_message_visiting_addresses),
                                                    R.raw.data_status_empty_state, true);
                            }
                            break;
                        case 401:
                            // ViewUtils.handleUnauthorized is given the context when the body
                            // reports 401.
                            ViewUtils.handleUnauthorized(getContext());
                            break;
                    }
                        } catch (JSONException e) {
                            // A malformed body is only printed. The shimmer has already been
                            // stopped, so the area stays blank.
                            e.printStackTrace();
                        }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideLoading();
                    // The error panel appears only when no rows are shown. Because both callers
                    // clear the list before fetching, this is normally the case.
                    if (visitAddresses.size() == 0) {
                        ViewUtils.setVisible(binding.llNoDataStateVisitingPlaces, true);
                        showEmptyState(ViewUtils.getErrorMessage(getContext(), volleyError),
                                getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, false);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    // The token is read from the session whenever Volley asks for headers, not
                    // when the request is built.
                    Map<String, String> headerMap = new HashMap<>();
                    headerMap.put("authorization", "Bearer " + session.getToken());
                    return headerMap;
                }
            };
        // Queued with TAG so onDestroy can cancel it.
        MUVHR.getInstance().addToRequestQueue(fetchVisitingPlacesList, TAG);
    }

    /**
     * Empties the shared list and notifies right away, so the adapter never holds positions that
     * no longer exist.
     */
    public final void clearVisitAddresses() {
        visitAddresses.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the status text, the status dot, and the button's text and background in one place.
     * Only updateWorkingStatus calls it.
     */
    public final void updateUserOnlineStatusToUi(String onlineTitle, String btnText, Drawable onlineStatusIcon, Drawable btnBackground) {
        AppLogger.info(TAG, "updateUserOnlineStatusToUi called");
        binding.tvUserOnLineStatus.setText(onlineTitle);
        binding.imageViewOnlineStatus.setBackground(onlineStatusIcon);
        binding.btnWorkingStatus.setText(btnText);
        binding.btnWorkingStatus.setBackground(btnBackground);
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out. requestCode
     * decides what that button does in onPermissionDialogResult.
     */
    public final void showPermissionDialog(int message, int btnText, final int requestCode) {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.location_permission_title))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btnText, (dialog, which) -> onPermissionDialogResult(requestCode, dialog, which))
                .show();
    }

    /**
     * The settings intent is built for the fixed package name "com.velravan.hr".
     */
    private void onPermissionDialogResult(int requestCode, DialogInterface dialog, int which) {
        // The dialog is dismissed before acting, so it is gone whether the result is a permission
        // prompt or a settings screen.
        dialog.dismiss();
        // 1002: ask for the location permission, 1003: open the app's settings page
        switch (requestCode) {
            case 1002:
                requestLocationPermission();
                break;
            case 1003:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.velravan.hr", null);
                intent.setData(uri);
                // NEW_TASK launches the settings screen as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * The dialog can be cancelled. OK leads to showPermissionRationale, while Cancel or back only
     * closes it, leaving pendingAction at 10 and making no request.
     */
    public final void showLocationConsentDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("Location Consent")
                .setMessage(getResources().getString(R.string.app_name) + " collects Background location data  even when app is closed or not in use while Start Working Button Pressed. This app has a feature which track employees or field forces location while they are on their duties. this feature need to access location in the background to verify their visits. ")
                .setCancelable(true)
                .setPositiveButton(getResources().getString(R.string.okay), (dialog, which) -> onRationaleOk(dialog, which))
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> onDialogCancel(dialog, which))
                .show();
    }

    /**
     * Moves the consent flow on to the rationale check after closing the consent dialog.
     */
    private void onRationaleOk(DialogInterface dialog, int which) {
        dialog.dismiss();
        showPermissionRationale();
    }

    /**
     * Static because it uses no fragment state and only closes the dialog.
     */
    public static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void requestLocationPermission() {
        Log.d(TAG, "startContactPermissionRequest called");
        // The request uses code 1002, the case handled first in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1002);
    }

    /**
     * Hides both insight panels, shows their shimmers and starts both insight requests. Each
     * request's callbacks later stop its own shimmer.
     */
    public final void showWorkingState() {
        ViewUtils.setVisible(binding.llDataStateDashboardOnlineInsight, false);
        ViewUtils.setVisible(binding.llDataStateDashboardDCPInsight, false);
        ViewUtils.setShimmerVisible(binding.shimmerDcpInsight, true);
        ViewUtils.setShimmerVisible(binding.shimmerOnlineInsight, true);
        fetchDashboardDcpInsight();
        fetchDashboardOnlineInsight();
    }

    /**
     * Brings the UI and HrLocService in line with the stored online flag. It runs on every setupUi
     * and after each successful status update.
     */
    public final void updateWorkingStatus() {
        if (isWorking()) {
            updateUserOnlineStatusToUi(getResources().getString(R.string.label_online_status),
                    getResources().getString(R.string.button_end_working), ContextCompat.getDrawable(getContext(), R.drawable.bg_oval_user_state_online),
                    ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_red));
            // The service is started only when ViewUtils reports it is not already running, so
            // repeated calls do not start it twice.
            if (!ViewUtils.isServiceRunning(HrLocService.class, getContext())) {
                AppLogger.debug(TAG + " service::", "already Running");
                if (hasLocationPermission())
                    startBgService();
                else {
                    // Without permission, this goes straight to the settings dialog (1003) rather
                    // than a runtime request. pendingAction 11 takes effect only if a later 1002
                    // request is granted.
                    pendingAction = 11;
                    showPermissionDialog(R.string.location_permission_denied_explanation_start_working_features,
                            R.string.location_permission_settings, 1003);
                }
            }
        } else {
            updateUserOnlineStatusToUi(getResources().getString(R.string.label_offline_status),
                    getResources().getString(R.string.button_start_working), ContextCompat.getDrawable(getContext(), R.drawable.bg_oval_user_state_offline),
                    ContextCompat.getDrawable(getContext(), R.drawable.bg_rounded_green));
            // Offline always calls stopService, whether or not the service is running.
            stopBgService();
        }
    }

    public final void startBgService() {
        AppLogger.debug(TAG,"startBGService: called");
        Intent intent = new Intent(getContext(), HrLocService.class);
        // Starts the service through the host activity with a plain explicit intent.
        getActivity().startService(intent);
    }

    public final void stopBgService() {
        AppLogger.debug(TAG,"stopBGService: called");
        Intent intent = new Intent(getContext(), HrLocService.class);
        getActivity().stopService(intent);
    }

    /**
     * Fills the header from the session: the name for user types 1 and 2, the profile photo, the
     * working status and the dashboard visibility.
     */
    public final void setupUi() {
        int userType = session.getUserType();
        switch (userType) {
            case 1:
            case 2:
                // Other user types keep whatever text the layout already has.
                binding.tvUserProfileName.setText(session.getUserName());
                break;
        }
        try {
            // Glide loads the photo with a circle crop and a person icon as placeholder. Any
            // exception thrown while setting up the load is only printed.
            Glide.with(this)
                    .load(session.getProfilePhotoUrl())
                    .circleCrop()
                    .placeholder(getResources().getDrawable(R.drawable.ic_person))
                    .into(binding.imageViewUserProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called on every view creation, so a stored online state restarts the location service
        // without a new status request.
        updateWorkingStatus();
        // llDashboardInfo is hidden for type 1 and shown for type 2. Other types keep the layout
        // default.
        switch (session.getUserType()) {
            case 1:
                ViewUtils.setVisible(binding.llDashboardInfo, false);
                break;
            case 2:
                ViewUtils.setVisible(binding.llDashboardInfo, true);
                break;
        }
    }

    /**
     * Asks for confirmation before changing the working state. actionType is captured by the Yes
     * listener and is used only if permission is held at that moment.
     */
    public final void showWorkingConfirmDialog(String title, String msg, int actionType) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (hasLocationPermission())
                            requestLocation(actionType);
                        else {
                            // Without permission the consent flow starts. After a grant,
                            // pendingAction 10 only shows a toast, so the user must tap the button
                            // again to send the status.
                            pendingAction = 10;
                            showLocationConsentDialog();
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Gets the last known location and sends it with actionType. Only a successful lookup reaches
     * the server, and a null fix is replaced by defaultLocation.
     */
    public final void requestLocation(final int actionType) {
        try {
            // The success listener is registered with the activity, so it is removed once that
            // activity stops. getLastLocation can succeed with a null location.
            locationProvider.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        currentLocation = location;
                    } else currentLocation = defaultLocation;
                    // The status layout stays hidden while the request runs. Both the error and
                    // the success path show it again.
                    ViewUtils.setVisible(binding.rlUserOnlineStatus, false);
                    ViewUtils.setShimmerVisible(binding.shimmerUserOnlineStatus, true);
                    // The location is passed in explicitly, and getParams later reads this same
                    // object.
                    updateUserOnlineStatus(actionType, currentLocation);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // On failure the error is only logged. The status layout is untouched, because
                    // hiding it happens only on success.
                    e.printStackTrace();
                    AppLogger.error(TAG, e.toString());
                }
            });
        } catch (SecurityException e) {
            // getLastLocation throws SecurityException when fine location is not granted at call
            // time.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * POSTs the requested state with the coordinates. The server's answer, not status, decides the
     * stored online flag.
     */
    public final void updateUserOnlineStatus(final int status, Location location) {
        AppLogger.info(TAG, " updateUserOnlineStatus :: " + status + "/" + location.getLatitude() + "-" + location.getLongitude());
        StringRequest updateUserOnlineStatus = new StringRequest(Request.Method.POST,
                "https://api.company.example/api/v1/online",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLogger.debug(TAG + "response::", response);
                        ViewUtils.setShimmerVisible(binding.shimmerUserOnlineStatus,false);
                        // The status layout comes back before parsing, so it reappears even when
                        // the body is malformed.
                        ViewUtils.setVisible(binding.rlUserOnlineStatus,true);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // As with the list request, the body's "code" field is checked. A
                            // value other than 200 changes nothing beyond restoring the layout.
                            int code = jsonObject.getInt("code");
                            Log.d("code::",String.valueOf(code));
                            if(code==200){
                                JSONObject jsonResponse = new JSONObject(jsonObject.getString("data"));
                                // The stored flag comes from online_status in the reply, so a
                                // request for 1 that the server refuses leaves the user offline.
                                session.setOnline(jsonResponse.getBoolean("online_status"));
                                // track_id is stored only when present and non-null. Otherwise the
                                // previously saved track id stays in the session.
                                if (!jsonResponse.isNull("track_id")) {
                                    int trackId = jsonResponse.getInt("track_id");
                                    session.setTrackId(trackId);
                                    AppLogger.debug(TAG + "trackId::", trackId+" -- sharedPref TrackId :: "+ session.getTrackId());
                                }
                                // Redraws the button and starts or stops HrLocService to match the
                                // new flag.
                                updateWorkingStatus();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ViewUtils.setShimmerVisible(binding.shimmerUserOnlineStatus,false);
                        ViewUtils.setVisible(binding.rlUserOnlineStatus,true);
                        // statusCode and the response body are both taken from networkResponse,
                        // which is null when no response came. Either may be missing, in which
                        // case nothing is shown.
                        if (error.networkResponse == null)
                            return;
                        int statusCode = error.networkResponse.statusCode;
                        AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
                        byte[] responseData = error.networkResponse.data;
                        if (responseData != null) {
                            String json = null;
                            try {
                                json = new String(responseData, "UTF-8");
                                AppLogger.debug(TAG, "Error: " + json);
                                JSONObject jsonObject = new JSONObject(json);
                                // A 403 or 406 shows the server's show_message text, and a 401
                                // goes to handleUnauthorized. Other statuses only restore the
                                // status layout.
                                switch (statusCode) {
                                    case 403:
                                    case 406:
                                        String m = jsonObject.getString("show_message");
                                        ViewUtils.showMessage(getContext(), m);
                                        break;
                            case 401:
                                ViewUtils.handleUnauthorized(getActivity());
                                break;
                        }
                    } catch (UnsupportedEncodingException | JSONException e) {
                        // When the error body cannot be decoded or parsed, the message goes to the
                        // visiting places empty panel, with its button visible.
                        e.printStackTrace();
                        showEmptyState(ViewUtils.getErrorMessage(getContext(), error),
                                getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, true);
                                    }
                    }
                }
            }
        ) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("authorization", "Bearer " + session.getToken());
                        return headerMap;
                    }

                    @Override
                    public Map<String, String> getParams() {
                        // Sent as form parameters. For example, status 1 at the default location
                        // gives lat "23.8103", lng "90.4125" and online "1".
                        Map<String, String> userOnline = new HashMap<>();
                        userOnline.put("lat", String.valueOf(location.getLatitude()));
                        userOnline.put("lng", String.valueOf(location.getLongitude()));
            userOnline.put("online", String.valueOf(status));
            return userOnline;
        }
    };
        MUVHR.getInstance().addToRequestQueue(updateUserOnlineStatus,TAG);
    }

    /**
     * Loads the visit counts for the insight panel. The panel becomes visible only on a body code
     * of 200, and every other outcome just stops the shimmer.
     */
    public final void fetchDashboardDcpInsight() {
        AppLogger.debug(TAG, "fetchDashboardDCPInsight called");
        StringRequest fetchDashboardInsightDCP =
                new StringRequest(Request.Method.GET, "https://api.company.example/api/v1/dashboard/visiting/insights",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AppLogger.debug(TAG + "fetchDashboardDCPInsight response ::", response);
                                ViewUtils.setShimmerVisible(binding.shimmerDcpInsight, false);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    if (code == 200) {
                                        ViewUtils.setVisible(binding.llDataStateDashboardDCPInsight, true);
                                        JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                                        int dcpPending = dataObject.getInt("pending");
                                        int dcpVisited = dataObject.getInt("visited");
                                        int dcpUnVisited = dataObject.getInt("not_visited");
                                        // The total leaves out pending visits. With pending 3,
                                        // visited 5 and not_visited 2, the texts read "3 visits"
                                        // and "5 out of 7 visits".
                                        int total = dcpUnVisited + dcpVisited;
                                        binding.tvPendingDCPCount.setText(dcpPending + " visits");
                                        binding.tvVisitedDCPCount.setText(dcpVisited + " out of " + total + " visits");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The shimmer stops first, so the panel area empties on any error,
                        // including when no response came.
                        ViewUtils.setShimmerVisible(binding.shimmerDcpInsight, false);
                        if (error.networkResponse == null)
                            return;
                        int statusCode = error.networkResponse.statusCode;
                        AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
                        byte[] responseData = error.networkResponse.data;
                        if (responseData != null) {
                            String json = null;
                            try {
                                json = new String(responseData, "UTF-8");
                                AppLogger.debug(TAG, "Error: " + json);
                                JSONObject jsonObject = new JSONObject(json);
                                // A 403 only logs show_message and shows nothing, while a 401 goes
                                // to handleUnauthorized. Other statuses are ignored.
                                switch (statusCode) {
                                        case 403:
                                        String m = jsonObject.getString("show_message");
                                        AppLogger.debug(TAG, "API_INSIGHT_ONLINE: " + m);
                                        break;
                                    case 401:
                                        ViewUtils.handleUnauthorized(getActivity());
                                        break;
                                }
                            } catch (UnsupportedEncodingException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        ) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("authorization", "Bearer " + session.getToken());
                        return headerMap;
                    }
                };

        MUVHR.getInstance().addToRequestQueue(fetchDashboardInsightDCP, TAG);
    }

    /**
     * Loads the colleague counts for the online insight panel. Its success and error handling
     * follow fetchDashboardDcpInsight.
     */
    public final void fetchDashboardOnlineInsight() {
        AppLogger.debug(TAG, "fetchDashboardOnlineInsight called");
        StringRequest fetchDashboardOnlineInsight =
                new StringRequest(Request.Method.GET, "https://api.company.example/api/v1/dashboard/online-offline/insights",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AppLogger.debug(TAG + "fetchDashboardOnlineInsight response ::", response);
                                ViewUtils.setShimmerVisible(binding.shimmerOnlineInsight, false);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int code = jsonObject.getInt("code");
                                    if (code == 200) {
                                        ViewUtils.setVisible(binding.llDataStateDashboardOnlineInsight, true);
                                        JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                                        // Both counts are read as strings, so a numeric JSON value
                                        // is shown as its text form.
                                        String totalEmployees = dataObject.getString("total");
                                        String onlineEmployees = dataObject.getString("online");
                                        // For example, a total of 12 and an online count of 5
                                        // become "12 colleague" and "5 colleague".
                                        binding.tvColleagueCount.setText(totalEmployees + " colleague");
                                        binding.tvOnlineColleagueCount.setText(onlineEmployees + " colleague");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ViewUtils.setShimmerVisible(binding.shimmerOnlineInsight, false);
                        if (error.networkResponse == null)
                            return;
                        int statusCode = error.networkResponse.statusCode;
                        AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
                        byte[] responseData = error.networkResponse.data;
                        if (responseData != null) {
                            String json = null;
                            try {
                                json = new String(responseData, "UTF-8");
                                AppLogger.debug(TAG, "Error: " + json);
                                JSONObject jsonObject = new JSONObject(json);
                                // As in the DCP insight request, a 403 is only logged and a 401
                                // goes to handleUnauthorized.
                                switch (statusCode) {
                                        case 403:
                                        String m = jsonObject.getString("show_message");
                                        AppLogger.debug(TAG, "API_INSIGHT_ONLINE: " + m);
                                        break;
                                    case 401:
                                        ViewUtils.handleUnauthorized(getActivity());
                                        break;
                                }
                            } catch (UnsupportedEncodingException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        ) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("authorization", "Bearer " + session.getToken());
                        return headerMap;
                    }
                };

        MUVHR.getInstance().addToRequestQueue(fetchDashboardOnlineInsight, TAG);
    }

    /**
     * Fills the visiting places empty panel: title, message, the raw animation resource, and
     * whether its button shows. The shown callers set the panel visible themselves.
     */
    public final void showEmptyState(String title, String message,int image, boolean isRetryVisible) {
        ViewUtils.showDataStatus(binding.textViewTitleNoDataStateVisitingPlaces,title, binding.textViewMsgNoDataStateVisitingPlaces,message, binding.btnNoDataStateVisitingAddresses, isRetryVisible, binding.animationView, true, image);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLogger.info(TAG, "onRequestPermissionResult");
        // Only request code 1002 is handled. The settings path (1003) never returns here.
        switch (requestCode) {
            case 1002: {
                if (grantResults.length <= 0) {
                    // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                    AppLogger.info(TAG, "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 10: asked from the working status dialog, 11: asked before starting the location service
                    switch (pendingAction) {
                        case 10:
                            Toast.makeText(getContext(), " Permission granted",
                                    Toast.LENGTH_SHORT).show();
                            break;
                        case 11:
                            startBgService();
                            break;
                    }
                } else {
                    // A denied request goes to the non-cancellable settings dialog, which offers
                    // the app's settings page as the remaining path.
                    showPermissionDialog(R.string.location_permission_denied_explanation_start_working_features,
                            R.string.location_permission_settings, 1003);
                }
            }
        }
    }

    public final void showPermissionRationale() {
        // When shouldShowRequestPermissionRationale returns true, an explanation dialog comes first
        // and its button makes the 1002 request. Otherwise the permission is requested straight
        // away.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppLogger.info(TAG, "Displaying permission rationale to provide additional context.");
            // The rationale dialog uses code 1002, so its button runs requestLocationPermission.
            showPermissionDialog(R.string.location_permission_rationale_start_working_features, R.string.location_permission_accept, 1002);
        } else {
            AppLogger.info(TAG, "Requesting permission");
            requestLocationPermission();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacks is called only when a runnable was stored, which avoids passing null.
        if (pendingRunnable != null)
            handler.removeCallbacks(pendingRunnable);
        // Volley does not deliver responses for cancelled requests, so callbacks that touch
        // binding do not run after this fragment is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
