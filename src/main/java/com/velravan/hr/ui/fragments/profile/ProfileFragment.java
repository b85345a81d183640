/*
 * Shows the signed-in employee's profile from SessionManager and lets the user call the manager or
 * the company help line, edit the profile, or log out. onCreateView runs initViews to find the
 * views and wire the clicks, and onActivityCreated later fills them through bindProfileData. A
 * call button first stores its target in callTarget. It then dials at once, or goes through the
 * CALL_PHONE permission flow, whose result callback reads callTarget to pick the number. Logout
 * asks for confirmation, disables the button and posts an authorized Volley request. Its success
 * and error handlers decide whether ViewUtils.handleUnauthorized ends the session.
 */
package com.velravan.hr.ui.fragments.profile;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import models.ProfileViewModel;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Also used as the tag when the logout request is added to the shared request queue.
     */
    public static final String TAG = ProfileFragment.class.getSimpleName();
    public SessionManager userProfile;
    public ProfileViewModel profileViewModel;

    public ImageView employeeProfileImage, onlineStateImage, companyLogoImage;
    public TextView userNameText, designationText, inTimeText, outTimeText, phoneNumberText, managerNameText;
    public TextView managerPhoneText, companyNameText, helpLineText;
    public Button callManagerButton, callHelpLineButton, logoutButton, editProfileButton;
    // 1: company help line, 2: manager
    public int callTarget = 1;
    public NavController navController;

    public ProfileFragment() {

    }


    /**
     * Only a body whose "code" is 200 clears the local session. Any other code, or a body that is
     * not JSON, leaves the user signed in, with the logout button enabled again.
     */
    private void handleLogoutResponse(String response) {
        AppLogger.logInfo(TAG + "handleLogout response :: ", response);
        logoutButton.setEnabled(true);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                ViewUtils.handleUnauthorized(getContext());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabling the button before sending keeps a second logout from starting while one is
     * pending; both the success and the error handler turn it back on.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        logoutButton.setEnabled(false);
        logout();
    }

    /**
     * Static because it needs no fragment state; cancelling only closes the dialog.
     */
    public static void onLogoutCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * reqCode picks the action. 1004 comes from the rationale dialog and runs the system
     * permission request. 1003 comes from the denied dialog and opens this app's details page in
     * system settings, where the permission can be granted by hand. Any other code only dismisses
     * the dialog.
     */
    private void onPermissionDialogClicked(int reqCode, DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (reqCode) {
            case 1004:
                startPermissionRequest();
                break;
            case 1003:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.velravan.hr", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String resultString;
        AppLogger.logDebug(TAG, "onRequestPermissionResult");
        if (requestCode == 1004) {
            if (grantResults.length <= 0) {
                resultString = "User interaction was cancelled.";
                AppLogger.logDebug(TAG, resultString);
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A callTarget other than 1 or 2 makes no call.
                switch (callTarget) {
                    case 1:
                        resultString = userProfile.getCompanyHelpLine();
                        callPhone(resultString);
                        break;
                    case 2:
                        resultString = userProfile.getManagerPhone();
                        callPhone(resultString);
                        break;
                }
            } else {
                showPermissionDialog(R.string.call_permission_denied_explanation, R.string.call_permission_settings, 1003);
            }
        }
    }

    /**
     * ACTION_CALL dials straight away instead of opening the dialer, so CALL_PHONE must already be
     * granted. Each caller checks it first, or calls this only after a grant. For example,
     * "5551234" becomes the URI tel:5551234.
     */
    public final void callPhone(String phoneNumber) {
        Intent callPhoneIntent = new Intent(Intent.ACTION_CALL);
        callPhoneIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(callPhoneIntent);
    }

    /**
     * Sends a POST with no body. A successful reply goes to handleLogoutResponse, and a failure
     * goes to the error listener below.
     */
    public final void logout() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://api.portal.example/api/v1/logout", response -> handleLogoutResponse(response), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing is done when there are no body bytes. A 401 ends the session locally. A
                // body that cannot be decoded as UTF-8 or parsed as JSON also ends it, whatever
                // the status. The logout button is enabled again for a retry.
                logoutButton.setEnabled(true);
                NetworkResponse networkResponse = error.networkResponse;
                // Volley leaves networkResponse null when no HTTP reply arrives, such as on a
                // timeout or with no connection. That case only re-enables the button.
                if (networkResponse != null && networkResponse.data != null) {
                    int statusCode = networkResponse.statusCode;
                    try {
                        String errorStr = new String(networkResponse.data, "UTF-8");
                        AppLogger.logInfo(TAG, "Error: " +errorStr);
                        // The parsed object is never read; parsing only decides whether the catch
                        // branch runs. For example, status 500 with body "<html>" fails to parse
                        // and ends the session, while status 500 with body "{}" keeps it.
                        JSONObject jsonObject = new JSONObject(errorStr);
                        if(statusCode==401)
                            ViewUtils.handleUnauthorized(getActivity());
                    } catch (UnsupportedEncodingException | JSONException e) {
                        e.printStackTrace();
                        ViewUtils.handleUnauthorized(getActivity());
                    }
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", "Bearer " + userProfile.getToken());
                return params;
            }
        };
        // The request goes through the app-wide queue held by MUVHR.getInstance().
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Must run before bindProfileData or onClick touch any field. The NavController is looked up
     * from the activity's nav_host_fragment, so the hosting activity must contain that host. The
     * ViewModel is scoped to this fragment.
     */
    public final void initViews(View rootView) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        userProfile = new SessionManager(getContext());
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        employeeProfileImage = rootView.findViewById(R.id.ivEmployeeProfile);
        onlineStateImage = rootView.findViewById(R.id.imageViewOnlineState);
        userNameText = rootView.findViewById(R.id.tvUserProfileName);
        designationText = rootView.findViewById(R.id.tvUserDesignation);
        inTimeText = rootView.findViewById(R.id.tvUserInTime);
        outTimeText = rootView.findViewById(R.id.tvUserOutTime);
        phoneNumberText = rootView.findViewById(R.id.tvPhoneNumber);
        managerNameText = rootView.findViewById(R.id.tvManagerName);
        managerPhoneText = rootView.findViewById(R.id.tvManagerPhone);
        callManagerButton = rootView.findViewById(R.id.btnCallManager);
        companyLogoImage = rootView.findViewById(R.id.ivCompanyLogo);
        companyNameText = rootView.findViewById(R.id.tvCompanyName);
        helpLineText = rootView.findViewById(R.id.tvCompanyHelpLine);
        callManagerButton.setOnClickListener(this);
        callHelpLineButton = rootView.findViewById(R.id.btnCallHelpLine);
        callHelpLineButton.setOnClickListener(this);
        logoutButton = rootView.findViewById(R.id.btnHandleProfileLogout);
        logoutButton.setOnClickListener(this);
        editProfileButton = rootView.findViewById(R.id.btnEditProfile);
        editProfileButton.setOnClickListener(this);
    }

    public final boolean hasCallPermission() {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);

        Log.d(TAG, " permissionState :: " + permissionState);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the system says a rationale should be shown, a dialog explains it first, and its button
     * leads to the request through code 1004. Otherwise the permission is requested at once.
     */
    public final void requestCallPermission() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE);
        if (shouldProvideRationale) {
            AppLogger.logDebug(TAG, "Displaying permission rationale to provide additional context.");
            showPermissionDialog(R.string.call_permission_rationale, R.string.call_permission_accept, 1004);
        } else {
            AppLogger.logDebug(TAG, "Requesting permission");
            startPermissionRequest();
        }
    }

    /**
     * Text fields come straight from SessionManager. Each image loads through Glide with a circle
     * crop and a placeholder. Each Glide call sits in its own try block, so an exception there
     * does not stop the rest of the binding.
     */
    public final void bindProfileData() {
        userNameText.setText(userProfile.getUserName());
        designationText.setText(userProfile.getDesignation());
        inTimeText.setText(userProfile.getInTime());
        outTimeText.setText(userProfile.getOutTime());
        phoneNumberText.setText(userProfile.getPhoneNumber());
        managerNameText.setText(userProfile.getManagerName());
        managerPhoneText.setText(userProfile.getManagerPhone());
        try {
            Glide.with(this).load(userProfile.getProfilePhotoUrl())
                    .circleCrop()
                    .placeholder(getResources().getDrawable(R.drawable.ic_person))
                    .into(employeeProfileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userProfile.isOnline()) {
            onlineStateImage.setImageResource(R.drawable.bg_oval_user_state_online);
        } else {
            onlineStateImage.setImageResource(R.drawable.bg_oval_user_state_offline);
        }
        companyNameText.setText(userProfile.getCompanyName());
        helpLineText.setText(userProfile.getCompanyHelpLine());
        try {
            Glide.with(this).load(userProfile.getCompanyLogo())
                    .circleCrop()
                    .placeholder(getResources().getDrawable(R.drawable.ic_work))
                    .into(companyLogoImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showLogoutDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.dialog_title_profile_log_out))
                .setMessage(getResources().getString(R.string.dialog_message_profile_log_out))
                .setCancelable(true)
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> onLogoutConfirmed(dialog, which))
                .setNegativeButton(getResources().getString(R.string.cancel),
                        (dialog, which) -> onLogoutCancelled(dialog, which))
                .show();
    }

    /**
     * The dialog cannot be cancelled, so the user must press its single button. That button passes
     * permissionRequestCode to onPermissionDialogClicked.
     */
    public final void showPermissionDialog(int messageId, int buttonTextId, int permissionRequestCode) {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.call_permission_title))
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(buttonTextId, (dialog, which) -> onPermissionDialogClicked(permissionRequestCode, dialog, which))
                .show();
    }

    public final void startPermissionRequest() {
        //The permission is not granted so the permission has to be requested.

        Log.d(TAG, "startPermissionRequest called");
        // Uses the fragment's requestPermissions, so the answer comes back to this fragment's
        // onRequestPermissionsResult with code 1004.
        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1004);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding happens here, after onCreateView has already run initViews, so every view field
        // is set.
        bindProfileData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each call button sets callTarget before any permission request, so the grant
            // callback dials the number for the same button.
            case R.id.btnCallHelpLine:
                callTarget = 1;
                if (hasCallPermission())
                    callPhone(userProfile.getCompanyHelpLine());
                else
                    requestCallPermission();
                break;
            case R.id.btnCallManager:
                callTarget = 2;
                if (hasCallPermission())
                    callPhone(userProfile.getManagerPhone());
                else
                    requestCallPermission();

                break;
            case R.id.btnEditProfile:
                navController.navigate(R.id.navProfileUpdate);
                break;
            case R.id.btnHandleProfileLogout:
                showLogoutDialog();
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        initViews(rootView);
        return rootView;
    }

    public static String getLogTag() {
        return TAG;
    }
}
