/*
 * Decides where the app goes at launch and loads the signed-in user's session data from the
 * server. On view creation it sends a user without a stored token to login, sends a user with a
 * token and network a boot POST, and shows an offline state to a user with a token but no network.
 * The boot request carries the token as a Bearer header. Its success callback either offers an app
 * update or copies profile, company and service settings into SessionManager and opens
 * HomeActivity. Its error callback shows an error state, then branches on the HTTP status. The
 * binding, session store and nav controller are fields shared by all these steps.
 */
package com.velravan.hr.ui.fragments.loading;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.databinding.LoadingFragmentBinding;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.ui.activity.HomeActivity;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import viewmodels.LoadingViewModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadingFragment extends Fragment {

    /**
     * Also used as the request tag when queueing the boot request and as the prefix of log lines.
     */
    public static final String TAG = LoadingFragment.class.getSimpleName();
    /**
     * Set in onCreateView; every visibility and status change made in the callbacks goes through
     * this binding.
     */
    public LoadingFragmentBinding binding;
    public SessionManager userPrefs;
    public NavController navController;
    public LoadingViewModel viewModel;

    /**
     * Key looked up in a 422 response's "errors" object; it matches the parameter name sent by
     * getParams.
     */
    public String versionKey = "current_version";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoadingFragmentBinding.inflate(inflater, container, false);
        // Routing reads the nav host's controller and may show the offline state, so both run
        // once the host's view and this binding exist.
        // Must run first, because routing reads userPrefs and navController.
        initDependencies();
        checkSessionAndRoute();
        return binding.getRoot();
    }

    /**
     * getActivity() must be non-null here, which holds while the fragment is attached during
     * onCreateView; findNavController throws IllegalStateException if the nav host has no
     * controller.
     */
    public final void initDependencies() {
        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
        userPrefs = new SessionManager(getContext());
        AppLogger.logInfo(TAG, "user access token :: <redacted>");
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

    }

    /**
     * getToken() must not return null, since isEmpty is called on it directly. Only the middle
     * branch sends a network request.
     */
    private void checkSessionAndRoute() {
        if (userPrefs.getToken().isEmpty()) {
            navController.navigate(R.id.navLogin);
        } else if (ViewUtils.isNetworkAvailable(getActivity())) {
            requestBoot();
        } else {
            ViewUtils.setVisible(binding.loadingLayout, true);
            ViewUtils.showDataStatus(
                    binding.labelDataStatusTitle,
                    getResources().getString(R.string.label_internet_missing),
                    binding.labelDataStatusMessage,
                    getResources().getString(R.string.label_internet_missing_msg),
                    binding.btnHandleDataStatus,
                    true,
                    binding.lottieAnimation,
                    true,
                    R.raw.internet_connection_error_state
            );
        }
    }

    /**
     * Volley calls the overridden getHeaders and getParams when it performs the request, not at
     * construction, so the token is read at send time. Results arrive through the two method
     * references, on the main thread by Volley's default delivery.
     */
    public final void requestBoot() {
        String url = "https://backend.example/api/v1/app/boot";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, this::handleBootResponse, this::showBootError) {

            @Override
            public Map<String, String> getHeaders() {
                // Only the authorization header is sent, in the form "Bearer <token>".
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + userPrefs.getToken());
                return headers;
            }


            @Override
            public Map<String, String> getParams() {
                // StringRequest form-encodes this map into the POST body.
                Map<String, String> bootParams = new HashMap<>();
                Log.d("v::", "31");
                bootParams.put("current_version", "31");
                return bootParams;
            }
        };

        // Handed to the application's shared request queue, tagged with TAG.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }


    /**
     * The loading layout is hidden before parsing, whatever the outcome. Only envelope codes 200
     * and 401 act, so any other code leaves the screen with nothing shown.
     */
    private void handleBootResponse(String response) {
        AppLogger.log(TAG, "checkBoot :: " + response);
        ViewUtils.setVisible(binding.loadingLayout, false);
        try {
            JSONObject jsonResponse = new JSONObject(response);
            int apiStatusCode = jsonResponse.getInt("code");
            switch (apiStatusCode) {
                case 200:
                    // Each nested section is fetched as text and parsed again. A missing or
                    // malformed key throws a JSONException into the catch below.
                    String data = jsonResponse.getString("data");

                    JSONObject jsonData = new JSONObject(data);

                    String app = jsonData.getString("app");
                    String appState = jsonData.getString("app_state");
                    String company = jsonData.getString("company");
                    String profile = jsonData.getString("profile");
                    String services = jsonData.getString("services");

                    JSONObject jsonApp = new JSONObject(app);
                    JSONObject jsonAppState = new JSONObject(appState);
                    JSONObject jsonCompany = new JSONObject(company);
                    JSONObject jsonProfile = new JSONObject(profile);
                    JSONObject jsonServices = new JSONObject(services);

                    // The services address object is parsed before the update check, so it must be
                    // valid even when an update is offered.
                    String address = jsonServices.getString("address");
                    JSONObject jsonAddress = new JSONObject(address);

                    // Compared as text, so both a JSON true and the string "true" open the dialog.
                    // In that case nothing is stored and home is not opened; false or any other
                    // value takes the session path.
                    if (jsonApp.getString("update_available").equals("true")) {
                        showUpdateDialog(jsonApp.getString("update_link"));
                    } else {
                        // The setters run one after another, so a JSONException partway through
                        // leaves the values written before it stored.
                        userPrefs.setUserName(jsonProfile.getString("name"));
                        userPrefs.setOnline(jsonAppState.getBoolean("online"));
                        // isNull is also true when the key is absent, so a missing or null
                        // track_id keeps the previously stored one.
                        if (!jsonAppState.isNull("track_id")) {
                            Integer intTrackId = jsonAppState.getInt("track_id");
                            userPrefs.setTrackId(intTrackId);
                            AppLogger.log(TAG + "trackId::", intTrackId + " -- sharedPref TrackId :: " + userPrefs.getTrackId());
                        }
                        int maxBrandInputCount = jsonAddress.getInt("max_brand_input_count");
                        boolean updateFeature = jsonAddress.getBoolean("update_feature");

                        userPrefs.setPhone(jsonProfile.getString("phone"));
                        userPrefs.setProfilePicture(jsonProfile.getString("profile_picture"));
                        userPrefs.setInTime(jsonProfile.getString("in_time"));
                        userPrefs.setOutTime(jsonProfile.getString("out_time"));
                        userPrefs.setDesignation(jsonProfile.getString("designation"));
                        userPrefs.setEmployeeType(jsonProfile.getInt("employee_type"));
                        // A null manager (an RSM has none) leaves the stored one as it was.
                        if (!jsonProfile.isNull("manager")) {
                            JSONObject jsonManager = jsonProfile.getJSONObject("manager");
                            userPrefs.setManager(jsonManager.getString("name"), jsonManager.getString("phone"));
                        }

                        userPrefs.setCompanyName(jsonCompany.getString("name"));
                        userPrefs.setCompanyLogo(jsonCompany.getString("logo"));
                        // Only the first helpline is kept. An empty array makes getString(0) throw
                        // after the profile fields have already been saved.
                        JSONArray jsonArrayhelpline = jsonCompany.getJSONArray("helplines");
                        String helpline = jsonArrayhelpline.getString(0);
                        userPrefs.setHelpline(helpline);
                        userPrefs.setMaxBrandInputCount(maxBrandInputCount);
                        userPrefs.setUpdateFeature(updateFeature);

                        // Reached only after every value above has been stored.
                        openHome();
                    }
                    break;
                case 401:
                    // An unauthorized code inside a successful HTTP response gets the same
                    // handling as an HTTP 401 in showBootError.
                    ViewUtils.handleUnauthorized(getActivity());
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            // Parse errors show the error state; the user stays on this screen.
            e.printStackTrace();
            ViewUtils.showDataStatus(
                    binding.labelDataStatusTitle,
                    getResources().getString(R.string.label_server_error),
                    binding.labelDataStatusMessage,
                    getResources().getString(R.string.label_volley_error_message),
                    binding.btnHandleDataStatus,
                    false,
                    binding.lottieAnimation,
                    true,
                    R.raw.internet_connection_error_state
            );
        }
    }

    /**
     * The dialog has only a positive button. Dismissing it by back or outside touch leaves the
     * user on this screen with the loading layout hidden.
     */
    public final void showUpdateDialog(final String updateLink) {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.label_app_update))
                .setMessage(getResources().getString(R.string.label_app_update_message))
                .setPositiveButton(getResources().getString(R.string.btn_update_app), (dialog, which) -> openUpdateLink(updateLink, dialog, which)).show();
    }

    /**
     * Opens the link with whichever app handles ACTION_VIEW for that URI, then finishes the host
     * activity so the app closes behind it.
     */
    private void openUpdateLink(String updateLink, DialogInterface dialog, int which) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink)));
        getActivity().finish();
    }

    /**
     * Finishing the host activity after starting HomeActivity keeps the loading screen out of the
     * back stack.
     */
    public final void openHome() {
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    /**
     * The generic error state is shown first. For failures with no HTTP response, such as timeouts
     * or no connection, networkResponse is null and the NullPointerException is caught below, so
     * only that state remains.
     */
    public final void showBootError(VolleyError volleyError) {
        ViewUtils.setVisible(binding.loadingLayout, false);
        ViewUtils.showDataStatus(
                binding.labelDataStatusTitle,
                ViewUtils.getErrorMessage(getContext(), volleyError),
                binding.labelDataStatusMessage,
                getResources().getString(R.string.label_volley_error_message),
                binding.btnHandleDataStatus,
                true,
                binding.lottieAnimation,
                true,
                R.raw.internet_connection_error_state
        );

        try {
            int errorStatusCode = volleyError.networkResponse.statusCode;

            AppLogger.log(TAG, "statusCode " + volleyError.networkResponse.statusCode);
            String errorJsonString;
            JSONObject errorJsonObject;
            // The body is decoded as UTF-8 and must be JSON. A non-JSON body throws before the
            // switch, so even a 401 is then not handled.
            if (volleyError.networkResponse.data != null) {
                errorJsonString = new String(volleyError.networkResponse.data, "UTF-8");
                AppLogger.log(TAG, "Error: " + errorJsonString);
                errorJsonObject = new JSONObject(errorJsonString);

                switch (errorStatusCode) {
                    case 401:
                        ViewUtils.handleUnauthorized(getActivity());
                        break;
                    // The server's show_message text is only logged, not shown to the user.
                    case 429:
                        AppLogger.log(TAG, errorJsonObject.getString("show_message"));
                        break;
                    case 422:
                        // Joins the validation messages reported for the version field
                        JSONObject errorObject = errorJsonObject.getJSONObject("errors");
                        String versionError = "";
                        // Messages are concatenated with no separator:
                        // {"errors":{"current_version":["a","b"]}} gives versionError "ab", which
                        // is then only logged.
                        if (errorObject.has(versionKey)) {
                            JSONArray versionArray = errorObject.getJSONArray(versionKey);
                            for (int i = 0; i < versionArray.length(); i++) {
                                versionError = versionError + versionArray.getString(i);
                            }
                            AppLogger.log(TAG, "versionError "+versionError);
                        }

                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
