/*
 * Shows one address's title and description over a map, finds the device location, and posts the
 * address id with that latitude and longitude to a server endpoint to bind them. onCreateView
 * binds views and requests the map; onMapReady either fetches the location or walks the user
 * through consent, rationale and the runtime permission request, and showLocationOnMap then
 * enables the submit button. A click checks the network, shows a shimmer loader and sends a Volley
 * request tagged with TAG, whose response or error swaps the info panel for a status panel. On
 * success it navigates back to details after a short delay; onDestroy cancels pending handler work
 * and queued requests.
 */
package com.velravan.hr.ui.fragments.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import viewmodels.AddressViewModel;
import addressdata.TagAddressFragmentArgs;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

public class TagAddressFragment extends Fragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Serves as the log tag and as the Volley request tag, so onDestroy can cancel requests added
     * under it.
     */
    public static final String TAG = TagAddressFragment.class.getSimpleName();

    /**
     * Set by the location callback and read by getParams when the tag request is sent; it stays
     * null until a location or the default has been chosen.
     */
    public Location currentLocation = null;
    /**
     * Fallback position used when the last known location is missing or the lookup fails; the
     * instance initializer below fixes its coordinates.
     */
    public Location defaultLocation = new Location("");
    {
        defaultLocation.setLatitude(23.8103);
        defaultLocation.setLongitude(90.4125);
    }

    public GoogleMap googleMap;
    public FusedLocationProviderClient locationClient;
    public String addressTitle, addressDescription;
    public TextView addressTitleLabel, addressDescriptionLabel;
    public Button handleButton;
    public LinearLayout dataStatusLayout;
    public TextView dataStatusTitle, dataStatusMessage;
    public Button tryAgainButton;
    public LottieAnimationView lottieAnimation;
    public ShimmerFrameLayout shimmerLoader;
    public RelativeLayout infoLayout;

    public RelativeLayout rootLayout;

    public AddressViewModel viewModel;

    /**
     * Read from the navigation arguments in onActivityCreated, sent as address_id and passed back
     * to the details screen after success.
     */
    public int addressId;
    public SessionManager sessionManager;

    public NavController navController;
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy clears
     * its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tag_address_fragment, container, false);

        // Views are bound here, before onActivityCreated writes the labels, so the label fields
        // are set by then.
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing callbacks stops a pending navigateToAddressDetails from firing after the
        // fragment is gone, and cancelAll drops any tag request still queued under TAG so its
        // response is not delivered.
        handler.removeCallbacksAndMessages(null);
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHandleTagAddress:
                // The info panel is hidden before either branch so the loader or the status panel
                // takes its place; Try again brings it back.
                setInfoVisible(false);

                if (ViewUtils.isNetworkAvailable(getContext())) {
                    showShimmerLoader();

                    submitTagAddress();

                } else {
                    // Offline: shows the status panel with Try again and the connection-error
                    // animation instead of sending anything.
                    showDataStatus(
                            getResources().getString(R.string.label_internet_missing),
                            getResources().getString(R.string.label_internet_missing_msg),
                            true,
                            true,
                            R.raw.internet_connection_error_state);
                }

                break;

            case R.id.btnTryAgainTagAddress:
                hideDataStatusLayout();
                setInfoVisible(true);
                break;


        }
    }

    /**
     * Receives the body of a successful response; the server's own status is the code field of
     * that JSON, so 204 here is read from the body, not from the HTTP status. 204 shows the
     * success panel without Try again and schedules navigation after 1000 ms; 401 goes to the
     * unauthorized handler; other codes get no further handling. Parsing errors are caught and
     * printed.
     */
    private void handleTagResponse(String res) {

        AppLogger.debug(TAG + "resTag::", res);

        hideShimmerLoader();
        try {
            JSONObject jsonObject = new JSONObject(res);
            int serverCode = jsonObject.getInt("code");

            switch (serverCode) {

                case 204:

                    showDataStatus(
                            getResources().getString(R.string.label_tag_address_success_title),
                            getResources().getString(R.string.label_tag_address_success_message),
                            false,
                            true,
                            R.raw.success_state);

                    // The delay lets the success animation show before leaving; the callback goes
                    // to the handler that onDestroy clears.
                    handler.postDelayed(
                            this::navigateToAddressDetails,
                            1000);

                    break;

                case 401:

                    ViewUtils.handleUnauthorized(getContext());
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToAddressDetails() {

        // Returns to details with the same addressId this screen was opened with.
        TagAddressFragmentDirections.ActionTagAddressToAddressDetails action =
                TagAddressFragmentDirections.actionTagAddressToAddressDetails(addressId);

        navController.navigate(action);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);

        // Without arguments addressId stays 0 and both strings stay null, and the labels below are
        // set from those values.
        if (getArguments() != null) {
            addressId = TagAddressFragmentArgs.fromBundle(getArguments()).getAddressId();
            addressTitle = TagAddressFragmentArgs.fromBundle(getArguments()).getAddressTitle();
            addressDescription = TagAddressFragmentArgs.fromBundle(getArguments()).getAddressDescription();

            AppLogger.debug(TAG, "AddressId: " + addressId);

        }

        addressTitleLabel.setText(addressTitle);
        addressDescriptionLabel.setText(addressDescription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppLogger.info(TAG, "onRequestPermissionResult");
        // 1001 is the request code passed by requestLocationPermission; results for other codes
        // are ignored.
        if (requestCode == 1001) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                AppLogger.info(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                fetchCurrentLocation();
            } else {
                // Permission denied.
                showPermissionDialog(
                        R.string.location_permission_denied_explanation_tag_address_features,
                        R.string.location_permission_settings,
                        2
                );
            }
        }
    }

    /**
     * Asks the fused provider for the last known location and shows it on the map when the task
     * succeeds with a non-null result; otherwise the default location is shown under the default
     * marker title. Example: a successful task with a null result, as when no fix exists yet,
     * skips the early return and falls through to the default.
     */
    public final void fetchCurrentLocation() {
        try {
            locationClient.getLastLocation().addOnCompleteListener(getActivity(), new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {

                    String markerTitle = "Marker in default location";

                    if (task.isSuccessful()) {
                        TagAddressFragment.this.currentLocation = task.getResult();

                        if (TagAddressFragment.this.currentLocation != null) {

                            markerTitle = "Marker in my location";

                            showLocationOnMap(TagAddressFragment.this.currentLocation, markerTitle);
                            return;
                        }
                    } else {
                        AppLogger.debug(TAG, "Current location is null. Using defaults.");
                        AppLogger.error(TAG, "Exception: %s" + task.getException());
                    }

                    // Reached on failure or on a null result; currentLocation gets the default so
                    // the later request still has coordinates to send.
                    TagAddressFragment.this.currentLocation = defaultLocation;
                    // move to default location
                    showLocationOnMap(TagAddressFragment.this.currentLocation, markerTitle);
                }
            });
        } catch (SecurityException e)  {
            // Thrown if the permission is missing when the lookup is made; the map then gets no
            // marker and the button stays as it was.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * Marked MissingPermission because setMyLocationEnabled needs location permission; the shown
     * code reaches it only through fetchCurrentLocation, which runs after the permission check
     * passes or the grant arrives. It centres the camera at zoom 17 on the location, drops a
     * titled marker and enables the submit button after currentLocation has been set.
     */
    @SuppressLint("MissingPermission")
    public final void showLocationOnMap(Location location, String title) {

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f));

        googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .title(title));

        googleMap.setMyLocationEnabled(true);

        handleButton.setEnabled(true);
    }

    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;
        AppLogger.debug(TAG, "On Map Reday");

        // With permission already granted the location is fetched directly; otherwise the button
        // is disabled and stays so until showLocationOnMap runs.
        if (hasLocationPermission()) {
            fetchCurrentLocation();
        } else {
            // ask for the user's consent before requesting the permission
            handleButton.setEnabled(false);
            showLocationConsentDialog();
        }
    }

    public final void initViews(@androidx.annotation.NonNull View rootView) {
        sessionManager = new SessionManager(getActivity());

        // Looks the controller up from the activity's nav host rather than from this fragment's
        // view.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        rootLayout = rootView.findViewById(R.id.rootViewTagAddress);
        addressTitleLabel = rootView.findViewById(R.id.labelAddressName);
        addressDescriptionLabel = rootView.findViewById(R.id.labelAddressDescription);
        handleButton = rootView.findViewById(R.id.btnHandleTagAddress);
        handleButton.setOnClickListener(this);

        dataStatusLayout = rootView.findViewById(R.id.llTagAddressDataStatus);
        dataStatusTitle = rootView.findViewById(R.id.labelDataStatusTagAddress);
        dataStatusMessage = rootView.findViewById(R.id.labelMsgDataStatusTagAddress);
        tryAgainButton = rootView.findViewById(R.id.btnTryAgainTagAddress);
        tryAgainButton.setOnClickListener(this);
        lottieAnimation = rootView.findViewById(R.id.lottieAnimationTagAddress);
        shimmerLoader = rootView.findViewById(R.id.shimmerLoaderTagAddress);
        infoLayout = rootView.findViewById(R.id.rlTagAddressInfo);

        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // The map is a child fragment of this layout; getMapAsync calls onMapReady once the map is
        // ready, and if the fragment is not found no location flow starts.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapTagAddress);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Return the current state of the permissions needed.
     */
    public final boolean hasLocationPermission() {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION);

        Log.d(TAG, " permissionState :: " + permissionState);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    public final void checkLocationPermission() {
        // True after the user has denied once without choosing not to be asked again; the
        // rationale dialog then uses action 1, so its button requests the permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppLogger.info(TAG, "Displaying permission rationale to provide additional context.");
            showPermissionDialog(
                    R.string.location_permission_rationale_tag_address_features,
                    R.string.location_permission_accept,
                    1
            );
        } else {
            AppLogger.info(TAG, "Requesting permission");
            requestLocationPermission();
        }
    }

    /**
     * Sends a form POST with the bearer token; the anonymous subclass supplies headers and body,
     * and the request is queued under TAG. Volley then calls handleTagResponse for a successful
     * reply or the error listener otherwise.
     */
    public final void submitTagAddress() {
        AppLogger.debug(TAG, "id::"+addressId + "=" + currentLocation);

        StringRequest submitTagAddressApiRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/api/v1/addresses/tag",

                res -> handleTagResponse(res),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();

                        hideShimmerLoader();
                        // statusCode is 0 when no HTTP response arrived, such as on a timeout.
                        int statusCode = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
                        AppLogger.debug(TAG, "statusCode " + statusCode);

                        // Only a missing response or one with a body is examined. A JSON body with
                        // status 401 leads to the unauthorized handler and any other parsed status
                        // gets no further handling; a body that fails to parse shows the error
                        // panel with Try again. Example: a 500 reply with an HTML page throws
                        // JSONException and shows that panel.
                        if (error.networkResponse == null || error.networkResponse.data != null) {
                            try {
                                // No response (timeout, no connection) parses as no JSON either.
                                String res = error.networkResponse == null ? "" : new String(error.networkResponse.data, "UTF-8");
                                AppLogger.debug(TAG, "Error: " + res);
                                // throws if the error body is not JSON
                                JSONObject jsonObject = new JSONObject(res);

                                switch (statusCode) {

                                    case 401:

                                        ViewUtils.handleUnauthorized(getActivity());
                                        break;
                                }
                            } catch (UnsupportedEncodingException | JSONException e) {
                                e.printStackTrace();

                                showDataStatus(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message),
                                        true, true,
                                        R.raw.internet_connection_error_state);
                            }
                        }
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap();
                // Read when Volley performs the request, so the token held by the session at that
                // moment is the one sent.
                params.put("authorization", "Bearer " + sessionManager.getToken());

                return params;
            }

            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // Sent as form fields; for addressId 7 at the default location this gives
                // address_id=7, lat=23.8103 and lng=90.4125. currentLocation is read here, when
                // Volley builds the body, not when the request object is created.
                params.put("address_id", String.valueOf(addressId));
                params.put("lat", String.valueOf(currentLocation.getLatitude()));
                params.put("lng", String.valueOf(currentLocation.getLongitude()));
                return params;
            }
        };

        // Tagging the request with TAG is what lets onDestroy cancel it.
        MUVHR.getInstance().addToRequestQueue(submitTagAddressApiRequest, TAG);
    }

    public final void requestLocationPermission() {
        Log.d(TAG, "startContactPermissionRequest called");
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                1001);
    }

    /**
     * Shows a dialog that cannot be dismissed without its single button, which runs
     * handlePermissionDialogAction with the given code: 1 requests the permission, 2 opens the
     * app's settings.
     */
    public final void showPermissionDialog(final int permissionBodyDialogId, final int okButtonDialogId, final int action) {
        // Build an AlertDialog.
        new AlertDialog.Builder(getContext())
                // Title of Alert Dialog.
                .setTitle(getResources().getString(R.string.location_permission_title))
                .setMessage(permissionBodyDialogId)
                .setCancelable(false)
                .setPositiveButton(okButtonDialogId, (dialog, which) -> handlePermissionDialogAction(action, dialog, which))
                .show(); // Show the dialog.
    }

    private void handlePermissionDialogAction(int action, DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (action) {
            case 1:
                // for location permission
                requestLocationPermission();
                break;

            case 2:
                // open this app's settings screen
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens the system details screen for the package named here, where the user can
                // grant the location permission by hand.
                Uri uri = Uri.fromParts("package", "com.velravan.hr", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shown before any system permission prompt; it can be dismissed, and OK leads to
     * checkLocationPermission while Cancel only closes it, leaving the submit button disabled.
     */
    public final void showLocationConsentDialog() {
        // Build an AlertDialog.
        new AlertDialog.Builder(getContext()).setTitle("Location Consent")
                .setMessage(
                        getResources().getString(R.string.app_name) + " collects location data to enable tag address feature. This location feature is used to bind an address with this location."
                )
                .setCancelable(true)
                // This button allow to request a permission.
                .setPositiveButton(
                        getResources().getString(R.string.okay),
                        (dialog, which) -> onConsentOkClicked(dialog, which)
                )
                .setNegativeButton(
                        getResources().getString(R.string.cancel),
                        (dialog, which) -> onConsentCancelClicked(dialog, which)
                )
                .show(); // Show the dialog.
    }

    // If user consented for location
    private void onConsentOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        checkLocationPermission();
    }

    // If user denied for location
    public static void onConsentCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Shown while a request is in flight; hideShimmerLoader is called from both the success and
     * the error listener.
     */
    public final void showShimmerLoader() {
        shimmerLoader.setVisibility(View.VISIBLE);
        shimmerLoader.startShimmer();
    }

    public final void hideShimmerLoader() {
        shimmerLoader.stopShimmer();
        shimmerLoader.setVisibility(View.GONE);
    }

    public final void setInfoVisible(boolean isVisible) {

        if (isVisible) {
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    public final void setTryAgainVisible(boolean isVisible) {

        if (isVisible) {
            tryAgainButton.setVisibility(View.VISIBLE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
        }
    }

    public final void hideDataStatusLayout() {
        dataStatusLayout.setVisibility(View.GONE);
    }

    /**
     * animationRes is a raw resource id such as R.raw.success_state.
     */
    public final void showLottieAnimation(boolean isVisible, int animationRes) {
        if (isVisible) {
            lottieAnimation.setVisibility(View.VISIBLE);
            lottieAnimation.setAnimation(animationRes);
            lottieAnimation.playAnimation();
        } else {
            lottieAnimation.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the status panel on screen with the given texts; isTryAgainVisible decides whether the
     * user can return to the form, and animationRes is used only when isLottieVisible is true.
     */
    public final void showDataStatus(String title, String message, boolean isTryAgainVisible, boolean isLottieVisible, int animationRes) {
        dataStatusLayout.setVisibility(View.VISIBLE);
        dataStatusTitle.setText(title);
        dataStatusMessage.setText(message);

        setTryAgainVisible(isTryAgainVisible);
        showLottieAnimation(isLottieVisible, animationRes);
    }
}
