/*
 * Runs a phone-and-PIN sign-in screen. A 13-character phone number requests a one-time PIN, and a
 * 6-character PIN is submitted for a token; the app then fetches boot data, registers the device
 * and opens HomeActivity. Control passes through chained Volley callbacks, from requestOtp to
 * submitPin to checkBoot to requestFirebaseToken to updateDeviceInfo, and each step starts only
 * when the previous response body carries the expected code. The text watchers fill the shared
 * phone and pin fields that the click handler passes on. phoneEntryLayout, pinEntryLayout and
 * loginProgressBar are shown and hidden to mark the current step, and each request has its own
 * error handler that turns the status and JSON body into a message.
 */
package com.velravan.hr.ui.fragments.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.ui.activity.HomeActivity;

import app.databinding.LoginFragmentBinding;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import viewmodel.LoginViewModel;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own three buttons. Every callback below reaches the screen
 * through the binding field.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Serves both as the log tag and as the tag passed to addToRequestQueue by requestOtp,
     * checkBoot and updateDeviceInfo; submitPin passes no tag.
     */
    public static final String TAG = "LoginFragment";
    /**
     * Assigned in onCreateView and read by the timer, the watchers and every network callback, so
     * all of them assume the view still exists.
     */
    public LoginFragmentBinding binding;
    public View rootView;
    public LoginViewModel viewModel;
    /**
     * Sent as the retry form field with each PIN request: 0 for the first ask and 1 after send
     * again. getParams reads the field when the request body is built, not when requestOtp is
     * called.
     */
    public int retryCount = 0;
    public SessionManager prefs;
    /**
     * phoneKey and codeKey are the names looked up inside the errors object of a 422 body.
     */
    public static String phoneKey = "phone";
    public static String codeKey = "code";
    /**
     * Used both as a key in the errors object of a boot 422 body and as the form parameter name
     * that checkBoot sends.
     */
    public String versionKey = "current_version";
    /**
     * phone changes only when the input is exactly 13 characters, and pin only at exactly 6. An
     * edit to any other length disables the matching button but keeps the previous value.
     */
    public String phone = "", pin = "";
    /**
     * Built and started in requestOtp after each body code of 200. It is cancelled in submitPin on
     * success and in onDestroy.
     */
    public PinResendTimer timer;

    // Counts down until a new PIN may be requested.
    public class PinResendTimer extends CountDownTimer {
        /**
         * Shows the countdown label and bar as soon as it is built, before start is called.
         * requestOtp builds it with 30000 ms in 1000 ms steps.
         */
        public PinResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            AppLogger.log(TAG, "MyCountDownTimer called");

            ViewUtils.setVisible(binding.resendCodeLabel, true);
            ViewUtils.setVisible(binding.resendPinStatusProgressBar, true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            AppLogger.log(TAG, "MyCountDownTimer onTick called");
            // Whole seconds left, rounded down; for example, 29400 ms gives 29.
            int timeLeft = (int) (millisUntilFinished / 1000);
            // Progress rises as time runs out. With a bar maximum of 30, 29 seconds left gives 1,
            // and the last tick near zero gives almost 30.
            binding.resendPinStatusProgressBar.setProgress(binding.resendPinStatusProgressBar.getMax() - timeLeft);
            // The seconds are appended straight after the string resource text, with nothing in
            // between.
            binding.resendCodeLabel.setText(getResources().getString(R.string.label_message_resend_pin) + timeLeft);

        }

        @Override
        public void onFinish() {
            AppLogger.log(TAG, "MyCountDownTimer onFinish called");

            // At the end, the countdown is replaced by the send-again button, whose click requests
            // a new PIN with retry set to 1.
            ViewUtils.setVisible(binding.resendCodeLabel, false);
            ViewUtils.setVisible(binding.resendPinStatusProgressBar, false);
            ViewUtils.setVisible(binding.sendAgainButton, true);

        }
    }

    @Override
    public View onCreateView(LayoutInflater lInflater, ViewGroup vGroup, Bundle bundle) {
        // Inflated without attaching to the container; the returned root is also kept in rootView
        // for hideKeyboard.
        binding = LoginFragmentBinding.inflate(lInflater, vGroup, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setup waits until here, after onCreateView, because both the back callback and
        // setupViews read binding.
        super.onActivityCreated(savedInstanceState);

        registerBackCallback();
        setupViews();
    }

    public final void setupViews() {

        // prefs must exist before checkBoot or updateDeviceInfo run, because their headers read
        // the token through it.
        prefs = new SessionManager(getContext());
        // Scoped to this fragment; no other code in this class reads the view model.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.askPinButton.setOnClickListener(this);
        binding.submitPinButton.setOnClickListener(this);
        binding.sendAgainButton.setOnClickListener(this);
        // The watchers, not the click handler, decide when the ask and submit buttons are enabled.
        binding.phoneNumberInput.addTextChangedListener(phoneWatcher);
        binding.pinInput.addTextChangedListener(pinWatcher);
    }

    @Override
    public void onClick(View view) {

        // One listener serves the three buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.btnSendAgain:
                // Hides the resend button while the request runs; requestOtp shows PIN entry and a
                // fresh timer when the body code is 200.
                ViewUtils.setVisible(binding.sendAgainButton, false);
                ViewUtils.setVisible(binding.loginProgressBar, true);
                retryCount = 1;
                requestOtp(phone);
                break;
            case R.id.btnAskForPinNumber:
                // The phone layout stays hidden while waiting. requestOtp or handleOtpError brings
                // it back for any outcome other than a body code of 200.
                hideKeyboard();
                ViewUtils.setVisible(binding.phoneEntryLayout, false);
                ViewUtils.setVisible(binding.loginProgressBar, true);
                retryCount = 0;
                requestOtp(phone);
                break;
            case R.id.btnSubmitForPinNumber:
                ViewUtils.setVisible(binding.pinEntryLayout, false);
                hideKeyboard();

                ViewUtils.setVisible(binding.loginProgressBar, true);

                // Passes the stored phone and pin fields rather than the inputs' current text.
                submitPin(phone, pin);

                break;
        }
    }


    /**
     * Watches the phone input and keeps the ask button in step with its length.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AppLogger.debug(TAG, String.valueOf(s));
            // Exactly 13 characters is the only length that enables the ask button. At 12 or 14
            // the button is disabled, but phone keeps the last 13-character value.
            if (s.length() == 13) {
                binding.askPinButton.setEnabled(true);
                phone = String.valueOf(s);
            } else {
                binding.askPinButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Watches the PIN input and keeps the submit button in step with its length.
     */
    private TextWatcher pinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Exactly 6 characters enables submit and stores the PIN, read from pinInput, which
            // holds the same text as s.
            if (s.length() == 6) {
                binding.submitPinButton.setEnabled(true);
                pin = binding.pinInput.getText().toString();
            } else {
                binding.submitPinButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The dialog cannot be cancelled by back or by an outside tap; only its two buttons close it.
     */
    public final void showExitDialog() {
        new AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.label_title_exit_app))
                .setMessage(getResources().getString(R.string.label_message_exit_app))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // Yes finishes the activity and then ends the process.
                    exitApp(dialog, which);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    dismissDialog(dialog, which);
                })
                .show();
    }

    /**
     * Offers only an update button, which opens updateLink and finishes the activity.
     */
    public final void showUpdateDialog(String updateLink) {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.label_app_update))
                .setMessage(getResources().getString(R.string.label_app_update_message))
                .setPositiveButton(getResources().getString(R.string.btn_update_app), (dialog, which) -> {
                    openStore(updateLink, dialog, which);
                })
                .show();
    }

    /**
     * Shows the label, replaces its text and plays the bounce animation, so repeated errors
     * overwrite each other rather than stacking.
     */
    public final void showError(TextView errLabel, String msg) {
        ViewUtils.setVisible(errLabel, true);
        errLabel.setText(msg);
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        errLabel.startAnimation(shake);
    }

    private void openStore(String storeUrl, DialogInterface dialogInterface, int which) {
        // An ACTION_VIEW intent with the parsed link lets whichever app handles that link open it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        requireActivity().finish();
    }

    private void exitApp(DialogInterface dialogInterface, int which) {
        requireActivity().finish();
        // System.exit ends the process right after finish is requested, without waiting for the
        // activity to close.
        System.exit(0);
    }

    /**
     * Static, so it can dismiss any dialog passed in; the which argument is ignored.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public void hideKeyboard() {
        // Looks up the content view under rootView and hides the keyboard through that view's
        // window token only if the lookup finds it.
        View view = rootView.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles requestOtp failures from the status code and JSON body.
     */
    public final void handleOtpError(VolleyError error) {
        ViewUtils.setVisible(binding.loginProgressBar, false);
        // Phone entry is restored before parsing, so the user can try again even when no message
        // is built.
        ViewUtils.setVisible(binding.phoneEntryLayout, true);

        try {
            String message = "";
            int statusCode = error.networkResponse.statusCode;
            byte[] responseData = error.networkResponse.data;

            if (responseData != null) {
                // The body is decoded as UTF-8 and must be a JSON object; otherwise the catch
                // prints the trace and no message appears.
                String errorMessage = new String(responseData, "UTF-8");
                AppLogger.log(TAG, "Error: " + errorMessage);
                JSONObject responseError = new JSONObject(errorMessage);

                switch (statusCode) {
                    case 422:
                        // For 422, the strings in errors.phone are joined with no separator; for
                        // example, ["Too short","Invalid"] becomes "Too shortInvalid".
                        JSONObject errors = responseError.getJSONObject("errors");

                        if (errors.has(phoneKey)) {
                            JSONArray phonesError = errors.getJSONArray("phone");
                            for (int i = 0; i < phonesError.length(); i++) {
                                message = message + phonesError.getString(i);
                            }
                        } else {
                            // The fallback joins the ViewUtils text for this error and the generic
                            // Volley message with ", ".
                            message = ViewUtils.getErrorMessage(requireActivity(), error)
                                    + ", "
                                    + getResources().getString(R.string.label_volley_error_message);
                        }
                        break;

                    case 429:
                        // A 429 body carries its own user text in show_message.
                        message = responseError.getString("show_message");
                        break;

                    default:
                        message = ViewUtils.getErrorMessage(requireActivity(), error)
                                + ", "
                                + getResources().getString(R.string.label_volley_error_message);
                        break;
                }
                showError(binding.phoneErrorLabel, message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles submitPin failures. PIN entry is restored first, and every message ends in
     * pinErrorLabel.
     */
    public final void handleSubmitPinError(VolleyError error) {
        ViewUtils.setVisible(binding.loginProgressBar, false);
        ViewUtils.setVisible(binding.pinEntryLayout, true);

        try {
            String message = "";
            int statusCode = error.networkResponse.statusCode;
            AppLogger.log(TAG, "statusCode " + error.networkResponse.statusCode);
            byte[] responseData = error.networkResponse.data;

            if (responseData != null) {
                String errorMessage = new String(responseData, "UTF-8");
                AppLogger.log(TAG, "Error: " + errorMessage);

                JSONObject responseError = new JSONObject(errorMessage);
                switch (statusCode) {
                    // Both 403 and 429 show the server's show_message text unchanged.
                    case 403:
                        message = responseError.getString("show_message");
                        break;
                    case 429:
                        message = responseError.getString("show_message");
                        break;
                    case 422:
                        JSONObject errors = responseError.getJSONObject("errors");
                        // Phone errors come before code errors in the message, all joined with
                        // nothing; for example, phone ["A"] and code ["B","C"] give "ABC".
                        if (errors.has(phoneKey) || errors.has(codeKey)) {

                            if (errors.has(phoneKey)) {
                                JSONArray phoneErrors = errors.getJSONArray(phoneKey);
                                for (int i = 0; i < phoneErrors.length(); i++) {
                                    message = message + phoneErrors.getString(i);
                                }
                                AppLogger.log(TAG, "PhoneE " + message);
                            }

                            if (errors.has(codeKey)) {
                                JSONArray pinErrors = errors.getJSONArray(codeKey);
                                for (int i = 0; i < pinErrors.length(); i++) {
                                    message = message + pinErrors.getString(i);
                                }
                                AppLogger.log(TAG, "PinE " + message);
                            }

                        } else {
                            // Reached when a 422 names neither the phone nor the code field.
                            message = ViewUtils.getErrorMessage(requireActivity(), error)
                                    + ", "
                                    + getResources().getString(R.string.label_volley_error_message);
                        }
                        break;
                    default:
                        message = ViewUtils.getErrorMessage(requireActivity(), error)
                                + ", "
                                + getResources().getString(R.string.label_volley_error_message);
                        break;

                }


                showError(binding.pinErrorLabel, message);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * PIN entry comes back for every error. Only 401, 429 and 422 produce a reaction besides. Any
     * other status, or an empty body, shows no message. Messages go to pinErrorLabel because
     * checkBoot runs after PIN submission.
     */
    public final void handleBootError(VolleyError error) {
        ViewUtils.setVisible(binding.pinEntryLayout, true);
        try {
            String message = "";
            int statusCode = error.networkResponse.statusCode;
            AppLogger.log(TAG, "statusCode " + error.networkResponse.statusCode);
            byte[] responseData = error.networkResponse.data;

            if (responseData != null) {
                String errorMessage = new String(responseData, "UTF-8");
                AppLogger.log(TAG, "Error: " + errorMessage);

                JSONObject responseError = new JSONObject(errorMessage);

                switch (statusCode) {
                    case 401:
                        // 401 means the saved token was rejected, so the session is ended through
                        // handleUnauthorized.
                        ViewUtils.handleUnauthorized(requireActivity());
                        break;
                    case 429:
                        showError(binding.pinErrorLabel, responseError.getString("show_message"));
                        break;
                    case 422:
                        JSONObject errors = responseError.getJSONObject("errors");

                        // Version errors are joined with no separator, like the field errors in
                        // the other handlers.
                        if (errors.has(versionKey)) {
                            JSONArray versionError = errors.getJSONArray(versionKey);
                            for (int i = 0; i < versionError.length(); i++) {
                                message = message + versionError.getString(i);
                            }

                            AppLogger.log(TAG, "versionError " + message);

                            showError(binding.pinErrorLabel, message);
                        } else {
                            message = ViewUtils.getErrorMessage(requireActivity(), error)

                                    + ", "
                                    + getResources().getString(R.string.label_volley_error_message);

                            showError(binding.pinErrorLabel, message);
                        }

                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles updateDeviceInfo failures. Only a 401 status leads to any action, which passes the
     * activity to handleUnauthorized; no label or layout changes.
     */
    public final void handleDeviceInfoError(VolleyError error) {
        try {
            int statusCode = error.networkResponse.statusCode;
            AppLogger.log(TAG, "statusCode " + error.networkResponse.statusCode);
            byte[] responseData = error.networkResponse.data;

            if (responseData != null) {
                String errorMessage = new String(responseData, "UTF-8");
                AppLogger.log(TAG, "Error: " + errorMessage);

                JSONObject responseError = new JSONObject(errorMessage);

                switch (statusCode) {
                    case 401:
                        ViewUtils.handleUnauthorized(requireActivity());
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the phone and retry form fields. The response body's code field, not the HTTP status,
     * decides which layout returns.
     */
    public final void requestOtp(String phone) {
        StringRequest askPin = new StringRequest(Request.Method.POST, "https://backend.example/api/v1/otp-request/", new Response.Listener<String>() {

            @Override
            public void onResponse(String result) {

                // The progress bar is hidden on any successful HTTP response before the body is
                // examined.
                ViewUtils.setVisible(binding.loginProgressBar, false);
                AppLogger.log(TAG + " askForPin :: ", result);

                try {
                    JSONObject response = new JSONObject(result);
                    // The code field in the body, not the HTTP status, picks the branch. Any other
                    // value, or a body that is not JSON, brings the phone entry back.
                    if (response.getInt("code") == 200) {
                        ViewUtils.setVisible(binding.pinEntryLayout, true);
                        // Each success starts a new 30-second countdown with one tick per second.
                        timer = new PinResendTimer(30000, 1000);
                        timer.start();
                    } else if (response.getInt("code") == 422) {
                        ViewUtils.setVisible(binding.phoneEntryLayout, true);
                        showError(binding.phoneErrorLabel, getResources().getString(R.string.err_phone_size));
                    } else {
                        ViewUtils.setVisible(binding.phoneEntryLayout, true);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    ViewUtils.setVisible(binding.phoneEntryLayout, true);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Logs the Volley error and passes it on, so the status and body are read in
                // handleOtpError.
                Log.d("vError:", error.toString());
                handleOtpError(error);
            }

        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // phone here is the method argument, which onClick fills from the phone field.
                params.put("phone", phone);
                params.put("retry", String.valueOf(retryCount));
                AppLogger.log("param:::", phone + "---" + retryCount);
                return params;
            }
        };

        MUVHR.getInstance().addToRequestQueue(askPin, TAG);
    }

    /**
     * Runs only after submitPin has saved a token. It posts the bearer token and a version field,
     * then stores profile, company and settings values from the nested boot data.
     */
    public final void checkBoot() {
        StringRequest req = new StringRequest(Request.Method.POST, "https://backend.example/api/v1/app/boot", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                AppLogger.log(TAG, "checkBoot response :: " + response);

                try {

                    JSONObject responseObj = new JSONObject(response);
                    int code = responseObj.getInt("code");
                    // Only a body code of 200 goes on to parse the data.
                    if (code == HttpsURLConnection.HTTP_OK) {

                        // Each section is read as text and parsed again into its own object;
                        // Android's org.json getString returns an object value as its JSON text.
                        String data = responseObj.getString("data");

                        JSONObject dataObj = new JSONObject(data);
                        String app = dataObj.getString("app");
                        String appState = dataObj.getString("app_state");
                        String company = dataObj.getString("company");
                        String profile = dataObj.getString("profile");
                        String services = dataObj.getString("services");

                        JSONObject appObj = new JSONObject(app);
                        JSONObject appStateObj = new JSONObject(appState);
                        JSONObject companyObj = new JSONObject(company);
                        JSONObject profileObj = new JSONObject(profile); // get employee info json object
                        JSONObject servicesObj = new JSONObject(services);

                        String address = servicesObj.getString("address");
                        JSONObject addressObj = new JSONObject(address);

                        // Compared as text, so both a boolean true and the string "true" count as
                        // an update.
                        boolean updateAvailable = appObj.getString("update_available").equals("true");

                        if (updateAvailable) {
                            String updateLink = appObj.getString("update_link");
                            // When an update is offered, no profile values are stored and the
                            // login chain stops at the dialog.
                            showUpdateDialog(updateLink);
                        } else {

                            String name = profileObj.getString("name");
                            prefs.setUserName(name);
                            boolean isOnline = appStateObj.getBoolean("online");
                            prefs.setOnline(isOnline);

                            // isNull is true for both a missing key and a JSON null, so in either
                            // case the stored track id stays as it was.
                            if (!appStateObj.isNull("track_id")) {
                                Integer trackId = appStateObj.getInt("track_id");
                                prefs.setTrackId(trackId);
                                AppLogger.log(TAG + "trackId::", trackId + " -- sharedPref TrackId :: " + prefs.getTrackId());
                            }

                            // The address settings are read here, so a missing key throws after
                            // the name, online state and track id are saved but before the rest.
                            int brandInput = addressObj.getInt("max_brand_input_count");
                            boolean updateFeature = addressObj.getBoolean("update_feature");

                            prefs.setPhone(profileObj.getString("phone"));
                            prefs.setProfilePicture(profileObj.getString("profile_picture"));
                            prefs.setInTime(profileObj.getString("in_time"));
                            prefs.setOutTime(profileObj.getString("out_time"));
                            prefs.setDesignation(profileObj.getString("designation"));
                            prefs.setEmployeeType(profileObj.getInt("employee_type"));
                            // A null manager (an RSM has none) leaves the stored one as it was.
                            if (!profileObj.isNull("manager")) {
                                JSONObject managerObj = profileObj.getJSONObject("manager");
                                prefs.setManager(managerObj.getString("name"), managerObj.getString("phone"));
                            }
                            prefs.setCompanyName(companyObj.getString("name"));
                            prefs.setCompanyLogo(companyObj.getString("logo"));
                            JSONArray helplines = companyObj.getJSONArray("helplines");
                            // An empty helplines array throws JSONException here. The values
                            // stored above stay saved, but the helpline and the two address
                            // settings are not stored and requestFirebaseToken is not called;
                            // PIN entry comes back with an error.
                            String helpline = helplines.getString(0);
                            prefs.setHelpline(helpline);
                            prefs.setMaxBrandInputCount(brandInput);
                            prefs.setUpdateFeature(updateFeature);

                            // The chain moves on to device registration only after every value
                            // above is stored.
                            requestFirebaseToken();
                        }
                    }


                } catch (JSONException ex) {
                    ex.printStackTrace();
                    ViewUtils.setVisible(binding.pinEntryLayout, true);
                    // Any missing key or malformed section lands here, and PIN entry returns with
                    // the generic Volley message.
                    showError(binding.pinErrorLabel, getResources().getString(R.string.label_volley_error_message));
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                handleBootError(error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map headers = new HashMap();
                // The token is read through the prefs field when Volley asks for the headers, so
                // saveToken must come before this request is queued.
                headers.put("authorization", "Bearer " + prefs.getToken());
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                Log.d("v::", "31");
                // The fixed version string is logged and sent under versionKey; a 422 that names
                // this key is reported by handleBootError.
                params.put(versionKey, "31");
                return params;
            }
        };
        MUVHR.getInstance().addToRequestQueue(req, TAG);
    }

    /**
     * Reads the device's ANDROID_ID from Settings.Secure; updateDeviceInfo sends it as the uuid
     * field.
     */
    public final String getAndroidId() {
        String uid = Settings.Secure.getString(requireActivity().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        AppLogger.log("uid::", uid);
        return uid;
    }

    public final void requestFirebaseToken() {
        // The token arrives asynchronously; the listener runs once the task completes, whether or
        // not it succeeded.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            onFirebaseTokenReceived(task);
        });
    }

    private void onFirebaseTokenReceived(final Task<String> task) {
        // On failure the chain stops here, so HomeActivity is never started; PIN entry comes back
        // with an error.
        if (!task.isSuccessful()) {
            Log.w(TAG, "getInstanceId failed", task.getException());
            ViewUtils.setVisible(binding.pinEntryLayout, true);
            showError(binding.pinErrorLabel, getResources().getString(R.string.label_volley_error_message));
            return;
        }

        // getResult is read only after the success check above.
        String firebaseToken = task.getResult();
        AppLogger.debug(TAG, " firebaseToken received");
        updateDeviceInfo(firebaseToken);

    }

    /**
     * Posts the messaging token and device details with the bearer token. Only a body code of 204
     * moves on to HomeActivity.
     */
    public final void updateDeviceInfo(final String token) {

        StringRequest deviceInfo = new StringRequest(Request.Method.POST, "https://backend.example/api/v1/device-info", new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {

                // The progress bar is hidden on any response before the body is read.
                ViewUtils.setVisible(binding.loginProgressBar, false);
                AppLogger.log(TAG, "deviceInfoUpdate response :: " + result);
                try {
                    JSONObject responseObj = new JSONObject(result);

                    // The success key must be present, or getString throws before the code is
                    // checked and the catch only prints the trace.
                    String successStr = responseObj.getString("success");

                    int code = responseObj.getInt("code");

                    // Finishing this activity after starting HomeActivity means back does not
                    // return to the login screen.
                    if (code == 204) {
                        Intent i = new Intent(getContext(), HomeActivity.class);
                        startActivity(i);
                        requireActivity().finish();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                handleDeviceInfoError(error);
            }

        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map headers = new HashMap();
                headers.put("authorization", "Bearer " + prefs.getToken());
                // The form content type is also set here, next to the authorization header.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("device_token", token);
                // Model, brand and OS release come from android.os.Build at the time the body is
                // built.
                params.put("model", android.os.Build.MODEL);
                params.put("brand", Build.BRAND);
                params.put("os", Build.VERSION.RELEASE);
                params.put("uuid", getAndroidId());
                return params;
            }
        };
        MUVHR.getInstance().addToRequestQueue(deviceInfo, TAG);

    }

    /**
     * Posts the phone and code form fields. A body code of 200 saves the returned token and starts
     * checkBoot.
     */
    public final void submitPin(String phone, String pin) {

        StringRequest loginRequest = new StringRequest(Request.Method.POST, "https://backend.example/api/v1/login", new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {

                AppLogger.log(TAG + " submitPin :: ", "response received");

                // Hides both progress bars whenever either is showing, before the body is
                // examined.
                if (binding.resendPinProgressBar.getVisibility() == View.VISIBLE || binding.loginProgressBar.getVisibility() == View.VISIBLE) {
                    binding.resendPinProgressBar.setVisibility(View.GONE);
                    ViewUtils.setVisible(binding.loginProgressBar, false);
                }

                try {
                    JSONObject responseObj = new JSONObject(result);
                    int code = responseObj.getInt("code");
                    // The code field in the body decides success. Any other value, or a body
                    // without the token, reopens PIN entry with the generic submit error.
                    if (code == HttpURLConnection.HTTP_OK) {

                        // The countdown stops once the PIN is accepted, so the resend button does
                        // not appear over the next steps.
                        timer.cancel();
                        String data = responseObj.getString("data");
                        JSONObject dataObj = new JSONObject(data);
                        String token = dataObj.getString("token");
                        // This local SessionManager shadows the prefs field for the rest of the
                        // block.
                        SessionManager prefs = new SessionManager(getContext());
                        prefs.saveToken(token);
                        // Called only after saveToken, because checkBoot's authorization header is
                        // built from the stored token.
                        checkBoot();
                    } else {
                        ViewUtils.setVisible(binding.loginProgressBar, false);
                        ViewUtils.setVisible(binding.pinEntryLayout, true);
                        showError(binding.pinErrorLabel, getResources().getString(R.string.err_submit_pin));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    ViewUtils.setVisible(binding.pinEntryLayout, true);
                    showError(binding.pinErrorLabel, getResources().getString(R.string.err_submit_pin));
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                handleSubmitPinError(error);
            }

        }) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("code", pin);
                return params;
            }
        };
        // Queued without a tag, unlike the other three requests.
        MUVHR.getInstance().addToRequestQueue(loginRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A countdown still running would tick on a fragment that is gone.
        if (timer != null)
            timer.cancel();
    }

    public final void registerBackCallback() {
        // Enabled from creation, so it handles back for as long as it stays registered.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back from PIN entry clears the PIN error and returns to phone entry; back from
                // phone entry asks whether to exit.
                if (binding.pinEntryLayout.getVisibility() == View.VISIBLE) {
                    ViewUtils.setVisible(binding.pinErrorLabel, false);
                    hideKeyboard();
                    ViewUtils.setVisible(binding.pinEntryLayout, false);
                    ViewUtils.setVisible(binding.phoneEntryLayout, true);
                } else {
                    showExitDialog();
                }
            }
        };
        // Registered with the activity as the lifecycle owner, so the callback follows the
        // activity's lifecycle rather than this fragment's view.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
    }
}
