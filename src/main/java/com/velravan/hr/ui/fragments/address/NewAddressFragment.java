/*
 * Collects a doctor's address record in a form, checks it and uploads it with a visiting-card
 * photo as a multipart POST. Values come from text inputs, from alert-dialog choices (gender,
 * religion, date of birth) and from picker dialogs that report back through the listener methods
 * this class implements. Before each attempt, validateAndSubmit copies the inputs into fields and
 * builds the brand JSON, then checkAllFields stops at the first failing rule. Only then does
 * submitAddressUpdate send the request. At start-up the fragment loads a flat thana list and, for
 * users who are not type 2, the territory from the profile. A 201 reply shows a success state and
 * then navigates to the address list.
 */
package com.velravan.hr.ui.fragments.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.util.MyFileContentProvider;

import adapters.BrandListAdapter;

import app.databinding.NewAddressFragmentBinding;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.MultipartRequest;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import image.ImageCompressor;

import app.model.PlaceStructureThana;
import app.model.Speciality;
import app.model.Brand;
import app.model.PlaceStructure;

import app.location.dialog.BrandListDialog;
import app.location.dialog.LocationPickerDialog;
import app.location.dialog.PlaceListDialog;
import app.location.dialog.SpecialityDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import viewmodels.NewAddressViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

/**
 * Form controller for one new address. The id fields hold 0 until a picker or the profile fills
 * them, and checkAllFields treats 0 as missing. The picker dialogs are shown with this fragment as
 * their target, using request codes 1 (territory), 2 (brand), 3 (thana) and 4 (speciality). Each
 * choice comes back through the matching listener method declared here.
 */
public class NewAddressFragment extends Fragment implements View.OnClickListener, PlaceListDialog.PlaceSelectListener,
        BrandListDialog.BrandSelectListener, LocationPickerDialog.ThanaSelectListener, SpecialityDialog.SpecialityListener {

    private final static String TAG = NewAddressFragment.class.getSimpleName();
    private NewAddressFragmentBinding binding;
    private NewAddressViewModel viewModel;
    private NavController navController;
    /**
     * Posts on the main thread, which is where view updates are allowed. After a successful submit
     * it holds the delayed navigation, and onDestroy clears it so that navigation cannot run on a
     * destroyed fragment.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BrandListAdapter brandAdapter;
    /**
     * Has one slot per target brand, created by addEmptyBrandSlots. It is the same list object
     * that initViews gives to the BrandListAdapter, so onBrandSelected edits the slots in place
     * and then only needs to call notifyDataSetChanged.
     */
    private ArrayList<Brand> selectedBrands;
    private ArrayList<Brand> brandItems;

    private int pickerYear;
    private SessionManager sessionManager;
    private int pickerMonth;
    private int pickerDay;
    /**
     * For these ids, 0 means "not chosen yet", and checkAllFields rejects it (the territory also
     * when it comes from the profile).
     */
    private int territoryId = 0;
    /**
     * These strings are copied from the text inputs in validateAndSubmit just before checking, and
     * getParams reads them when the request body is built. Until the submit button is pressed they
     * keep their previous values, so they do not track the inputs while the user types.
     */
    private String fourPCode = "";
    private String doctorName = "";
    private String degree = "";
    private String designation = "";
    /**
     * Filled only by onDateSelected, in yyyy-MM-dd form, and sent as-is. It stays empty when no
     * date is picked, because checkAllFields has no date rule. A server 422 on "dob" is shown on
     * the date label by handleError.
     */
    private String dob = "";
    private String ptsPerDay = "";
    private String practicingDay = "";
    /**
     * Set by onSpecialitySelected from the chosen Speciality. At 0 it fails the speciality rule in
     * checkAllFields.
     */
    private int specialityId = 0;
    /**
     * Starts at 0, meaning not chosen, and the gender dialog sets 1 for MALE or 2 for FEMALE.
     * Cancelling the dialog keeps the earlier value.
     */
    private int gender;
    /**
     * Starts at 0, meaning not chosen. The religion dialog sets 1 to 4 in the order its items are
     * listed.
     */
    private int religionId;
    private String phone = "";
    private String email = "";
    private String visitingCard = "";
    private String address = "";
    private String thana = "";
    private boolean allFieldsValid = false;
    private String validationError = "";
    private ArrayList<PlaceStructureThana> thanaList;
    /**
     * Changes only in onThanaSelected, and only when the picked id is present in thanaList. At 0
     * the thana rule in checkAllFields fails.
     */
    private int thanaId;
    /**
     * Stays null until buildBrandJson runs on the first submit press, and it is rebuilt from
     * selectedBrands on every press. checkAllFields and submitAddressUpdate both read it, so they
     * must only run after buildBrandJson.
     */
    private JSONArray brandsJson;

    @SuppressLint("SetTextI18n")
    private void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Log.i(TAG, "onDateSet: " + year + "-" + monthOfYear + "-" + dayOfMonth);
        dob = monthOfYear < 9 ? year + "-0" + (monthOfYear + 1) : year + "-" + (monthOfYear + 1);
        dob += "-";
        dob += dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        binding.tvAddressDoctorDateOfBirth.setText(dob);
    }

    /**
     * Closes the permission dialog first, then acts on the flag it was built with. 101 is the
     * rationale case and asks for the camera permission again. 102 is the denied case and opens
     * this app's system settings page, where the user can grant the permission by hand. Any other
     * flag only closes the dialog.
     */
    private void onPermissionDialogClick(int flag, DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (flag) {
            case 101:
                requestCameraPermission();
                break;
            case 102:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", "com.velravan.hr", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    /**
     * Starts with no preselected item, even when a gender was chosen before. A tap sets gender and
     * the label and closes the dialog. Cancel leaves both unchanged.
     */
    private void showGenderDialog() {
        final String[] items = {"MALE", "FEMALE"};
        final int[] checkedItem = {-1}; // Initialize with no selection

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Choose an Item");
        builder.setSingleChoiceItems(items, checkedItem[0], new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle the selection
                checkedItem[0] = which;
                // Maps the label to the numeric code sent as "gender". The numbers must match what
                // the server expects, and 0 is kept free to mean not chosen.
                switch (items[which]) {
                    case "MALE":
                        gender = 1;
                        break;
                    case "FEMALE":
                        gender = 2;
                        break;
                }
                binding.tvAddressDoctorGender.setText(items[which]);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle cancel button click
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the thana picker. The fragment is registered as its target with request code 3, and
     * the picked id arrives in onThanaSelected, which resolves it against thanaList.
     */
    private void showPlaceStructureBdDialog() {
        LocationPickerDialog dialog = new LocationPickerDialog();
        dialog.show(getParentFragmentManager(), "SelectPlaceStructureBdDialog");
        dialog.setTargetFragment(NewAddressFragment.this, 3);
    }

    /**
     * Opens the territory picker with request code 1. The choice arrives in onPlaceSelected. This
     * picker is reachable only when updateTerritoryVisibility shows llPlace, that is for user type
     * 2.
     */
    private void showPlaceStructureDialog() {
        PlaceListDialog dialog = new PlaceListDialog();
        dialog.show(getParentFragmentManager(), "SelectPlaceStructureDialog");
        dialog.setTargetFragment(NewAddressFragment.this, 1);
    }

    /**
     * Works like the gender dialog. Each religion label maps to an id from 1 to 4, and cancelling
     * keeps the previous choice.
     */
    private void showReligionDialog() {
        final String[] items = {"ISLAM", "HINDUISM", "CHRISTIANITY", "BUDDHIST"};
        final int[] checkedItem = {-1}; // Initialize with no selection

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Choose an Item");
        builder.setSingleChoiceItems(items, checkedItem[0], new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle the selection
                checkedItem[0] = which;
                // The ids follow the item order ISLAM=1, HINDUISM=2, CHRISTIANITY=3 and
                // BUDDHIST=4. Reordering the items array leaves these mappings unchanged, because
                // the switch matches on the text.
                switch (items[which]) {
                    case "ISLAM":
                        religionId = 1;
                        break;
                    case "HINDUISM":
                        religionId = 2;
                        break;
                    case "CHRISTIANITY":
                        religionId = 3;
                        break;
                    case "BUDDHIST":
                        religionId = 4;
                        break;
                }
                binding.tvAddressDoctorReligion.setText(items[which]);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle cancel button click
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the speciality picker with request code 4. The result arrives in onSpecialitySelected.
     */
    private void showSpecialityDialog() {
        SpecialityDialog dialog = new SpecialityDialog();
        dialog.show(getParentFragmentManager(), "SelectSpecialityDialog");
        dialog.setTargetFragment(NewAddressFragment.this, 4);
    }

    /**
     * Shows the shared error strip. It is used for validation messages, server errors and network
     * failures. Nothing in this class hides it again, so an older message stays until it is
     * replaced.
     */
    private void showErrorText(String message) {
        binding.llError.setVisibility(View.VISIBLE);
        binding.tvErrorDoctorEdit.setText(message);
    }

    /**
     * messageId is shown as the message and buttonTextId as the button label; the dialog cannot be
     * dismissed without pressing that button.
     */
    private void showPermissionDialog(int messageId, final int buttonTextId, final int flag) {
        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setTitle("Camera Permission")
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(buttonTextId, (dialog, which) -> onPermissionDialogClick(flag, dialog, which))
                .show();
    }

    /**
     * Fills the status panel: title, message, an optional try-again button and an animation from a
     * raw resource. Only the success path of submitAddressUpdate uses it.
     */
    private void showStatusView(String title, String message, int animationRes, boolean isButtonShow) {
        ViewUtils.showDataStatus(binding.labelTitleNoDataStateNewAddress, title,
                binding.labelMessageNoDataStateNewAddress, message,
                binding.btnTryAgainNewAddress, isButtonShow,
                binding.animationView, true, animationRes);
    }

    /**
     * Uses the fragment's own requestPermissions, so the answer for request code 1001 comes back
     * to onRequestPermissionsResult in this class.
     */
    private void requestCameraPermission() {
        Log.d(TAG, "startContactPermissionRequest called");
        String[] permissions = {Manifest.permission.CAMERA};
        requestPermissions(permissions, 1001);
    }

    /**
     * Runs only after checkAllFields has passed. validateAndSubmit copies phone from the input
     * before every attempt, so exactly one "+" is removed per attempt. For example, a 14-character
     * "+8801…" value becomes the 13-character "8801…". While the request runs, the form is swapped
     * for a shimmer placeholder.
     */
    private void submitAddressUpdate() {
        // drop the leading "+" of the validated number
        phone = phone.substring(1);
        Log.d(TAG, "validateAddressData: " + brandsJson.toString());
        AppLogger.debug(TAG, " submitForAddressUpdate: "
                + "territory id " + territoryId + "\n"
                + "php 4p code " + fourPCode + "\n"
                + "name " + doctorName + "\n"
                + "degree " + degree + "\n"
                + "designation " + designation + "\n"
                + "address " + address + "\n"
                + "dob " + dob + "\n"
                + "patient per day " + ptsPerDay + "\n"
                + "practicing day " + practicingDay + "\n"
                + "speciality " + specialityId + "\n"
                + "gender " + gender + "\n"
                + "religion " + religionId + "\n"
                + "phone " + phone + "\n"
                + "email " + email + "\n"
                + "visiting card " + visitingCard + "\n"
                + "thana " + thanaId + "\n"
                + "brands " + brandsJson);

        // The form is hidden while the request runs; it is shown again on failure.
        ViewUtils.setVisible(binding.rlDataStateNewAddress, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        // The multipart body combines the text fields from getParams with the image part from
        // getByteData. Both success and failure callbacks turn the shimmer off before changing any
        // other view.
        MultipartRequest multipartRequest = new MultipartRequest(
                Request.Method.POST, "https://hr-api.example/api/v1/addresses/create",
                response -> {
                    ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
                    // The reply bytes are decoded with the platform default charset, and the JSON
                    // "code" field decides the outcome rather than the HTTP status.
                    String body = new String(response.data);
                    AppLogger.debug(TAG + " submitForNewAddress res :: ", body);
                    try {
                        JSONObject obj = new JSONObject(body);
                        int code = obj.getInt("code");

                        // Only code 201 shows the success state and navigates. Any other code, or
                        // a body that is not JSON, brings the form back with an error.
                        if (code == 201) {

                            // Shows the no-data panel, reused here as a success panel. The form
                            // stays hidden, so the user cannot submit twice while the navigation
                            // is pending.
                            ViewUtils.setVisible(binding.llNoDataStateNewAddress, true);
                            showStatusView("Address added", "Address added successfully",
                                    R.raw.success_state, false);
                            // The one-second delay leaves the success animation on screen before
                            // the move to the address list. The handler is cleared in onDestroy,
                            // so this does not fire once the fragment is gone.
                            handler.postDelayed(this::navigateToAddressList, 1000);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached for any code other than 201, and also when the body cannot be
                    // parsed, because the catch above falls through to here. The form comes back
                    // with a generic server-error text.
                    ViewUtils.setVisible(binding.rlDataStateNewAddress, true);
                    showErrorText(getString(R.string.label_server_error));

                }, error -> {
            // Network and HTTP error replies go to handleError, which restores the form and tries
            // to show the server's own messages.
            error.printStackTrace();
            handleError(error);
        }) {

            @Override
            public Map<String, MultipartRequest.DataPart> getByteData() {
                Map<String, MultipartRequest.DataPart> params = new HashMap<>();
                // The uploaded bytes come from the drawable currently in imgViewDoctorVisitingCard,
                // i.e. the possibly scaled bitmap set in onActivityResult, not the file on disk.
                params.put("visiting_card", new MultipartRequest.DataPart("visiting_card_image.jpg",
                        ViewUtils.drawableToBytes(NewAddressFragment.this.getContext(), binding.imgViewDoctorVisitingCard.getDrawable()),
                        "image/jpeg"));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The bearer token is read from the session each time the request asks for
                // headers, so whatever token is stored at send time is the one used.
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                // Every value goes out as a string. Numeric ids are converted, and brands is the
                // JSON text of brandsJson, for example [{"brand_id":7,"position":1}]. The values
                // are read from the fields at the moment the request builds its body, which is
                // after submitAddressUpdate has stripped the "+" from phone.
                Map<String, String> params = new HashMap<>();
                params.put("territory_id", String.valueOf(territoryId));
                params.put("four_p_id", fourPCode);
                params.put("title", doctorName);
                params.put("degree", degree);
                params.put("designation", designation);
                params.put("dob", dob);
                params.put("pts_per_day", ptsPerDay);
                params.put("monthly_practising_day", practicingDay);
                params.put("speciality_id", String.valueOf(specialityId));
                params.put("gender", String.valueOf(gender));
                params.put("religion_id", String.valueOf(religionId));
                params.put("phone", phone);
                params.put("email", email);
                params.put("address", address);
                params.put("thana_id", String.valueOf(thanaId));
                params.put("brands", String.valueOf(brandsJson));
                Log.d(TAG, "getParams: BrandJson"+brandsJson);

                return params;
            }
        };

        int socketTimeout = 0;
        // The retry count is 0, so a failed upload is reported once through handleError and never
        // re-sent on its own.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        multipartRequest.setRetryPolicy(policy);

        // The request is tagged with TAG so that onDestroy can cancel it through the shared queue
        // if the fragment goes away mid-upload.
        MUVHR.getInstance().addToRequestQueue(multipartRequest, TAG);

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {

        AppLogger.info(TAG, "onRequestPermissionResult");

        // 1001 is the code used by requestCameraPermission. Results for other codes are ignored
        // here.
        if (requestCode == 1001) {
            // An empty result means the request was interrupted. Nothing is shown, so the user can
            // tap the upload row again.
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                AppLogger.info(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // Permission denied.
                showPermissionDialog(R.string.camera_permission_denied_explanation, R.string.camera_permission_settings, 102);
            }
        }
    }

    /**
     * Returns false at the first failing rule and leaves its text in validationError, which
     * validateAndSubmit then shows. Picker-backed fields get a red stroke and a red label when
     * they fail. When they pass, their ash stroke and grey label are put back, which clears the
     * marks left by an earlier failed attempt.
     */
    private boolean checkAllFields() {
        validationError = "";
        // Only user type 2 picks a territory here. For other users updateTerritoryVisibility hides
        // the picker and fetchProfile fills territoryId; without it the address is not sent either.
        if (sessionManager.getUserType() == 2) {
            if (territoryId == 0) {
                binding.rlSelectTerritory.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);
                binding.tvLabelTerritory.setText("Territory is required*");
                binding.tvLabelTerritory.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                binding.tvLabelTerritory.requestFocus();
                validationError = "Territory is required.";
                return false;
            }
        }
        if (territoryId == 0) {
            validationError = "Territory is required.";
            return false;
        }
        // Checks run in order and stop at the first failure, so that field's message is the one
        // shown. Which input holds which value follows the assignments in validateAndSubmit:
        // etAddressDoctorName is the name, etAddressDoctorDegree the degree, etDoctorAddress the
        // address, etAddressDoctorPtsPerDay patients per day, etAddressDoctorMonthlyPracticingDay
        // practising days and etAddressDoctorPhone the mobile.
        if (binding.etAddressDoctorName.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: name is required");
            binding.etAddressDoctorName.setError("Doctor's name is required");
            binding.etAddressDoctorName.requestFocus();
            validationError = "Doctor's name is required.";
            return false;
        }
        if (binding.etAddressDoctorDegree.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: name is required");
            binding.etAddressDoctorDegree.setError("Doctor's degree is required");
            binding.etAddressDoctorDegree.requestFocus();
            validationError = "Doctor's degree is required.";
            return false;
        }

        if (binding.etDoctorAddress.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: address is required");
            binding.etDoctorAddress.setError("Doctor's address is required");
            binding.etDoctorAddress.requestFocus();
            validationError = "Doctor's address is required.";
            return false;
        }
        if (binding.etAddressDoctorPtsPerDay.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: patient per day is required");
            binding.etAddressDoctorPtsPerDay.setError("Doctor's patient per day is required");
            binding.etAddressDoctorPtsPerDay.requestFocus();
            validationError = "Doctor's patient per day is required.";
            return false;
        }
        // Only the exact text "0" is rejected here. Any other non-empty value passes on to the
        // server.
        if (binding.etAddressDoctorPtsPerDay.getText().toString().equals("0")) {
            AppLogger.error(TAG, "CheckAllFields: patient per day can not be 0");
            binding.etAddressDoctorPtsPerDay.setError("Doctor's patient per day can't be 0");
            binding.etAddressDoctorPtsPerDay.requestFocus();
            validationError = "Doctor's patient per day can't be 0.";
            return false;
        }


        if (binding.etAddressDoctorMonthlyPracticingDay.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: monthly practicing day is required");
            binding.etAddressDoctorMonthlyPracticingDay.setError("Doctor's monthly practicing day is required");
            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();
            validationError = "Doctor's monthly practicing day is required";
            return false;
        }
        if (binding.etAddressDoctorMonthlyPracticingDay.getText().toString().equals("0")) {
            AppLogger.error(TAG, "CheckAllFields: monthly practicing day can not be 0");
            binding.etAddressDoctorMonthlyPracticingDay.setError("Doctor's monthly practicing day can't be 0");
            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();
            validationError = "Doctor's monthly practicing day can't be 0";
            return false;
        }
        // The first two rules have already made sure the text is non-empty and not "0", so this
        // parse only runs on a real entry. For example, "31" is rejected and "30" passes.
        if (Integer.parseInt(binding.etAddressDoctorMonthlyPracticingDay.getText().toString()) > 30) {
            AppLogger.error(TAG, "\"CheckAllFields: monthly practicing day can not be greater than 30");
            binding.etAddressDoctorMonthlyPracticingDay.setError("Doctor's monthly practicing day can't be greater than 30");
            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();
            validationError = "Doctor's monthly practicing day can't be greater than 30.";
            return false;
        }
        // The else branches in this block and the next ones assign validationError without
        // returning. A later failure overwrites that text, and on success it is never shown.
        if (specialityId == 0) {
            AppLogger.error(TAG, "CheckAllFields: speciality is required");
            binding.rlSelectSpeciality.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);
            binding.tvLabelDoctorSpeciality.setText("Doctor's specialty is required*");
            binding.tvLabelDoctorSpeciality.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.tvLabelDoctorSpeciality.requestFocus();
            validationError = "Doctor's specialty is required.";
            return false;
        } else {
            binding.rlSelectSpeciality.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);
            binding.tvLabelDoctorSpeciality.setText("Doctor's specialty*");
            binding.tvLabelDoctorSpeciality.setTextColor(Color.parseColor("#808080"));
            binding.tvLabelDoctorSpeciality.requestFocus();
            validationError = "Doctor's specialty";
        }
        if (gender == 0) {
            AppLogger.error(TAG, "CheckAllFields: gender is required");
            binding.rlSelectGender.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);
            binding.tvLabelDoctorGender.setText("Doctor's gender is required*");
            binding.tvLabelDoctorGender.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.tvLabelDoctorGender.requestFocus();
            validationError = "Doctor's gender is required.";
            return false;
        } else {
            binding.rlSelectGender.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);
            binding.tvLabelDoctorGender.setText("Doctor's gender*");
            binding.tvLabelDoctorGender.setTextColor(Color.parseColor("#808080"));
            binding.tvLabelDoctorGender.requestFocus();
            validationError = "Doctor's gender.";
        }
        if (religionId == 0) {
            AppLogger.error(TAG, "CheckAllFields: religion is required");
            binding.rlSelectReligion.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);
            binding.tvLabelDoctorReligion.setText("Doctor's religion is required*");
            binding.tvLabelDoctorReligion.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.tvLabelDoctorReligion.requestFocus();
            validationError = "Doctor's religion is required.";
            return false;
        } else {
            binding.rlSelectReligion.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);
            binding.tvLabelDoctorReligion.setText("Doctor's religion*");
            binding.tvLabelDoctorReligion.setTextColor(Color.parseColor("#808080"));
            binding.tvLabelDoctorReligion.requestFocus();
            validationError = "Doctor's religion.";
        }

        if (binding.etAddressDoctorPhone.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: phone is required");
            binding.etAddressDoctorPhone.setError("Doctor's mobile is required");
            binding.etAddressDoctorPhone.requestFocus();
            validationError = "Doctor's mobile is required.";
            return false;
        }
        // The mobile must be "+88", then "01", then one digit from 3 to 9, then exactly eight
        // digits, which is 14 characters in all with no spaces. A number without the "+88" prefix
        // fails, and the message says so.
        if (!Pattern.matches("(^(\\+88)(01){1}[3456789]{1}(\\d){8})$", binding.etAddressDoctorPhone.getText().toString())) {
            binding.etAddressDoctorPhone.setError("Doctor's mobile is Invalid. Add +88.");
            binding.etAddressDoctorPhone.requestFocus();
            validationError = "Doctor's mobile is Invalid. Add +88.";
            return false;
        }

        // The visiting card counts as captured once imgViewDoctorVisitingCard holds a drawable;
        // onActivityResult sets it after a camera capture.
        if (binding.imgViewDoctorVisitingCard.getDrawable() == null) {
            AppLogger.error(TAG, "visiting card is required");
            binding.tvVisitingCard.setError("visiting card is required");
            validationError = "visiting card is required.";
            return false;
        }
        // thanaId is set only when the picked thana was found in thanaList, so this rule also
        // fails when the thana list never loaded.
        if (thanaId == 0) {
            AppLogger.error(TAG, "CheckAllFields: thana is required");
            binding.rlSelectPlace.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);
            binding.tvLabelDoctorThana.setText("Doctor's thana is required*");
            binding.tvLabelDoctorThana.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.tvLabelDoctorThana.requestFocus();
            validationError = "Doctor's thana is required.";
            return false;
        } else {
            binding.rlSelectPlace.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);
            binding.tvLabelDoctorThana.setText("Doctor's thana*");
            binding.tvLabelDoctorThana.setTextColor(Color.parseColor("#808080"));
            binding.tvLabelDoctorThana.requestFocus();
            validationError = "Doctor's monthly practicing day can't be 0";
        }

        // brandsJson counts only slots with a chosen brand. For example, with a target of 3 and
        // two slots filled, the length is 2, which is below 3, and the message asks for 3 brands.
        if (brandsJson.length()<sessionManager.getTargetBrandCount()) {
            validationError = "Please select " + sessionManager.getTargetBrandCount() + " brands.";
            return false;
        }

        return true;
    }

    /**
     * Runs on the submit button. It copies every text input into its field, builds the brand JSON,
     * validates, and then either sends or shows the first error. The copying must come first,
     * because getParams reads the fields and not the inputs.
     */
    private void validateAndSubmit() {
        fourPCode = binding.etDoctorAddressPhy4P.getText().toString();
        doctorName = binding.etAddressDoctorName.getText().toString();
        degree = binding.etAddressDoctorDegree.getText().toString();
        designation = binding.etAddressDoctorDesignation.getText().toString();
        ptsPerDay = binding.etAddressDoctorPtsPerDay.getText().toString();
        practicingDay = binding.etAddressDoctorMonthlyPracticingDay.getText().toString();
        phone = binding.etAddressDoctorPhone.getText().toString();
        email = binding.etAddressDoctorEmail.getText().toString();
        address = binding.etDoctorAddress.getText().toString();
        // This has to run before checkAllFields, since the brand-count rule reads brandsJson and
        // would fail on a null or stale array.
        buildBrandJson();
        allFieldsValid = checkAllFields();

        if (allFieldsValid) {
            AppLogger.debug(TAG, "validateAddressData: isAllFieldsChecked true");
            submitAddressUpdate();
        } else {
            AppLogger.error(TAG, "validateAddressData: isAllFieldsChecked false");
            // On failure the keyboard is closed, the error strip is shown and the form scrolls to
            // the top, so the message can be seen whichever field failed.
            ViewUtils.hideKeyboard(getContext());
            showErrorText(validationError);
            binding.scrollView.fullScroll(View.FOCUS_UP);
        }
    }

    @Override
    public void onThanaSelected(int thanaId) {
        AppLogger.info(TAG, "sendSelectedThana: " + thanaId);
        for (int i = 0; i < thanaList.size(); i++) {
            PlaceStructureThana thana = thanaList.get(i);
            if (thana.getId() == thanaId) {
                AppLogger.info(TAG, "sendSelectedThana: found thana" + thana.getName());
                NewAddressFragment.this.thanaId = thana.getId();
                binding.tvAddressDoctorPlace.setText(thana.getName());
            }
        }
    }

    @Override
    public void onBrandSelected(int position, Brand brand) {
        AppLogger.info(TAG, "sendSelectedBrand: " + position + " " + brand.toString());

        boolean isBrandSelected = false;
        position = position - 1;
        for (int i = 0; i < selectedBrands.size(); i++) {
            if (selectedBrands.get(i).getId() == brand.getId()) {
                isBrandSelected = true;
                break;
            }
        }
        // Rejects a brand that sits in any slot, including the one being edited, so choosing the
        // same brand again only shows the toast. Clearing with id 0 is always allowed.
        if (isBrandSelected && brand.getId() != 0) {
            Toast.makeText(getContext(), " Already selected", Toast.LENGTH_SHORT).show();
        } else {
            if (brand.getId() != 0) {
                selectedBrands.get(position).setId(brand.getId());
                selectedBrands.get(position).setCode(brand.getCode());
                selectedBrands.get(position).setName(brand.getName());
                selectedBrands.get(position).setPosition(position + 1);
            } else {
                selectedBrands.get(position).setId(0);
                selectedBrands.get(position).setName("Select Brand");
                selectedBrands.get(position).setCode("");
            }
            brandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaceSelected(PlaceStructure placeStructure) {
        binding.tvSelectPlace.setText(placeStructure.getName());
        territoryId = placeStructure.getId();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        updateTerritoryVisibility();
        addEmptyBrandSlots();
        fetchThanas();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2001 && resultCode == RESULT_OK) {
            // The captured photo is read from checkInImage.jpg in the app's files directory. If
            // the file is missing, a toast is shown and the preview is left as it was.
            File file = new File(getActivity().getFilesDir(), "checkInImage.jpg");
            if (!file.exists()) {
                Toast.makeText(getActivity(), "Error while capturing image", Toast.LENGTH_LONG).show();
                return;
            }

            try {
                ImageCompressor compressor = new ImageCompressor(getActivity());
                // The compressor returns the file to use from now on, and the decode below reads
                // that file. A failure here shows the same toast and stops.
                file = compressor.compress(file);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Error while capturing image", Toast.LENGTH_LONG).show();
                return;
            }

            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            double imageHeight = myBitmap.getHeight();
            double imageWidth = myBitmap.getWidth();
            AppLogger.debug("resulation::", myBitmap.getHeight() + "--" + myBitmap.getWidth());
            Bitmap bitmap;
            // Wide images are scaled to 500 px wide, keeping the aspect ratio. For example, width
            // 2000 and height 1500 give ratio = 4 and newImageHeight = 375, so the image shown is
            // 500x375. Images 500 px wide or less are shown unchanged.
            if (imageWidth > 500) {
                double ratio = (imageWidth / 500);
                AppLogger.debug("resulation::", ratio + "---500----" + imageWidth);
                double newImageHeight = imageHeight / ratio;
                AppLogger.debug("resulation::", ratio + "----");
                bitmap = Bitmap.createScaledBitmap(myBitmap, 500, (int) newImageHeight, false);
                AppLogger.debug("resulation::", (int) newImageHeight + "---500");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);

                // The scaled bitmap goes into the preview. getByteData later encodes the upload
                // from this drawable, and checkAllFields counts it as the visiting card.
                binding.imgViewDoctorVisitingCard.setImageBitmap(bitmap);
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                binding.imgViewDoctorVisitingCard.setImageBitmap(myBitmap);
            }
            // Makes the preview visible once it has been filled, in both the scaled and the
            // unscaled branch.
            ViewUtils.setVisible(binding.imgViewDoctorVisitingCard, true);
        }
    }

    @Override
    public void onSpecialitySelected(Speciality speciality) {
        binding.tvAddressDoctorSpeciality.setText(speciality.getName());
        specialityId = speciality.getId();
    }

    /**
     * Checks that the device has a camera and then starts the system capture activity.
     * MediaStore.EXTRA_OUTPUT asks it to write the photo to the provider URI instead of returning
     * a thumbnail. The result arrives in onActivityResult with code 2001.
     */
    private void openCamera() {
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, MyFileContentProvider.CONTENT_URI);
            startActivityForResult(photoCaptureIntent, 2001);
        } else {
            // Display error message if camera is not available
            Toast.makeText(getActivity(), "Camera is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used only for users who are not type 2. It reads data.profile.territory.id and stores it as
     * territoryId, and that value is what gets submitted. A code 401 goes to the shared
     * unauthorized handler. A reply that cannot be parsed leaves territoryId at 0.
     */
    private void fetchProfile() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://hr-api.example/api/v1/profile", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLogger.debug(TAG, "fetchProfile::" + response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    switch (code) {
                        case 200:
                            String dataString = jsonObject.getString("data");
                            // Each nested level is read as a string and parsed again. This works
                            // because getString returns the JSON text of a nested object.
                            JSONObject dataObj = new JSONObject(dataString);
                            String hrProfileString = dataObj.getString("profile");
                            JSONObject hrProfileObj = new JSONObject(hrProfileString);
                            String territoryString = hrProfileObj.getString("territory");
                            JSONObject territoryObj = new JSONObject(territoryString);
                            territoryId = territoryObj.getInt("id");
                            AppLogger.info(TAG, "onResponse: territoryId" + territoryId);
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
                // territoryId stays 0, which checkAllFields refuses.
                showErrorText(ViewUtils.getErrorMessage(getContext(), error));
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
     * Loads all thanas from a division, district and thana tree and flattens them into thanaList,
     * which onThanaSelected searches by id. On both success and error the progress bar is hidden
     * and the submit area is shown, so the form can be used even when the list did not load.
     */
    private void fetchThanas() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://hr-api.example/api/v1/place-structure/bd", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLogger.debug(TAG, "fetchThanas::" + response);
                ViewUtils.setVisible(binding.progressBar, false);
                ViewUtils.setVisible(binding.rlNewAddressSubmit, true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    switch (code) {
                        case 200:
                            String dataString = jsonObject.getString("data");
                            JSONObject dataObj = new JSONObject(dataString);
                            String placeString = dataObj.getString("places");
                            JSONArray arrayPlaces = new JSONArray(placeString);
                            // Three nested loops add one entry per thana in server order. For
                            // example, two divisions with three districts of four thanas each give
                            // 24 entries. Repeated ids are kept.
                            if (arrayPlaces.length() > 0) {
                                for (int i = 0; i < arrayPlaces.length(); i++) {
                                    JSONObject divisionObj = (JSONObject) arrayPlaces.get(i);
                                    JSONArray arrayDistrict = divisionObj.getJSONArray("districts");
                                    for (int j = 0; j < arrayDistrict.length(); j++) {
                                        JSONObject districtObj = (JSONObject) arrayDistrict.get(j);
                                        JSONArray arrayThana = districtObj.getJSONArray("thanas");
                                        for (int k = 0; k < arrayThana.length(); k++) {
                                            JSONObject thanaObj = (JSONObject) arrayThana.get(k);
                                            PlaceStructureThana thana = new PlaceStructureThana();
                                            thana.setId(thanaObj.getInt("id"));
                                            thana.setName(thanaObj.getString("name"));
                                            thanaList.add(thana);
                                        }
                                    }
                                }
                            }
                            AppLogger.info(TAG, "fetchThanas: size " + thanaList.size());
                            // Puts the name on the thana label for a thana chosen before the list
                            // arrived. While thanaId is still 0, this only matches a thana whose
                            // id is 0.
                            for (int i = 0; i < thanaList.size(); i++) {
                                PlaceStructureThana thana = thanaList.get(i);
                                if (thana.getId() == thanaId) {
                                    Log.i(TAG, "fetchThanas ids found: " + thana.getId() + "==" + thanaId);
                                    binding.tvAddressDoctorPlace.setText(thana.getName());
                                }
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
                ViewUtils.setVisible(binding.progressBar, false);
                ViewUtils.setVisible(binding.rlNewAddressSubmit, true);
                showErrorText(ViewUtils.getErrorMessage(getContext(), error));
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

    @Override
    public void onClick(View v) {
        // Routes each clickable row to its picker or action. initViews registers this fragment as
        // the click listener for exactly these eight views.
        switch (v.getId()) {
            case R.id.rlSelectDateOfBirth:
                showDatePicker();
                break;
            case R.id.rlSelectGender:
                showGenderDialog();
                break;
            case R.id.rlSelectReligion:
                showReligionDialog();
                break;
            case R.id.rlSelectPlace:
                showPlaceStructureBdDialog();
                break;
            case R.id.rlSelectSpeciality:
                showSpecialityDialog();
                break;
            case R.id.rlSelectTerritory:
                showPlaceStructureDialog();
                break;
            case R.id.rlUploadVisitingCard:
                // With the camera permission already granted, the camera opens at once. Otherwise
                // the rationale or request flow runs, and on a grant onRequestPermissionsResult
                // opens the camera.
                if (hasCameraPermission()) {
                    openCamera();
                } else {
                    requestCameraPermissionWithRationale();
                }
                break;
            case R.id.btnUpdateAddress:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Builds a fresh array holding one {"brand_id","position"} object for each slot whose id is
     * not 0, in slot order. Empty slots are left out, so the array length is the number of brands
     * actually chosen.
     */
    private void buildBrandJson() {
        brandsJson = new JSONArray();
        for (int i = 0; i < selectedBrands.size(); i++) {
            Log.d(TAG, "submitForAddressUpdate: " + selectedBrands.get(i).toString());
            Brand selBrand = selectedBrands.get(i);
            if (selBrand.getId() != 0) {
                try {
                    JSONObject item = new JSONObject().put("brand_id", selBrand.getId()).put("position", selBrand.getPosition());
                    brandsJson.put(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds one placeholder slot for each target brand in the session, so the list shows that many
     * "Select Brand" rows. The adapter is refreshed because it shares the list.
     */
    private void addEmptyBrandSlots() {
        AppLogger.info(TAG, "getTargetBrand: " + sessionManager.getTargetBrandCount());
        for (int i = 0; i < sessionManager.getTargetBrandCount(); i++) {
            Brand brand = new Brand();
            brand.setName("Select Brand");
            selectedBrands.add(brand);
        }
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * Only user type 2 sees and uses the territory picker. For other users the row is hidden and
     * the territory comes from fetchProfile instead.
     */
    private void updateTerritoryVisibility() {
        if (sessionManager.getUserType() == 2) {
            ViewUtils.setVisible(binding.llPlace, true);
        } else {
            ViewUtils.setVisible(binding.llPlace, false);
            fetchProfile();
        }
    }

    /**
     * First restores the form from the shimmer, so the user can correct and resend whatever
     * happens next. The status code then decides which server message is shown. Any failure while
     * reading the reply is caught, and the form stays visible.
     */
    private void handleError(VolleyError error) {
        try {
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
            ViewUtils.setVisible(binding.rlDataStateNewAddress, true);
            String json;

            NetworkResponse response = error.networkResponse;
            int statusCode = response.statusCode;
            AppLogger.debug(TAG, "statusCode " + response.statusCode);
            // The reply body is parsed as JSON only when bytes are present. Status codes other
            // than 401, 403 and 422 show no message.
            if (response.data != null) {
                // Print Error!
                json = new String(response.data, "UTF-8");
                AppLogger.debug(TAG, "Error: " + json);
                // Parse data here
                JSONObject jsonObject = new JSONObject(json);
                switch (statusCode) {
                    case 401:
                        ViewUtils.handleUnauthorized(getActivity());
                        showErrorText(jsonObject.getString("show_message"));
                        break;
                    case 403:
                        showErrorText(jsonObject.getString("show_message"));
                        break;
                    case 422:
                        AppLogger.debug(TAG, "Error: 422");
                        // The 422 body lists field names under "errors". Only dob, pts_per_day,
                        // monthly_practising_day and phone are shown on their inputs. The other
                        // listed names are only logged.
                        JSONObject errorsObj = jsonObject.getJSONObject("errors");
                        if (errorsObj.has("four_p_id")) {
                            AppLogger.error(TAG, "onErrorResponse: four p");
                        }
                        if (errorsObj.has("title")) {
                            AppLogger.error(TAG, "onErrorResponse: title");
                        }
                        if (errorsObj.has("dob")) {
                            AppLogger.error(TAG, "onErrorResponse: title");
                            String errorString = "";
                            JSONArray dobErrors = errorsObj.getJSONArray("dob");
                            for (int i = 0; i < dobErrors.length(); i++) {
                                errorString += dobErrors.getString(i);
                            }
                            AppLogger.debug(TAG, "ptsError " + dobErrors);
                            binding.tvAddressDoctorDateOfBirth.setError(errorString);
                            binding.tvAddressDoctorDateOfBirth.requestFocus();
                        }

                        if (errorsObj.has("degree")) {
                            AppLogger.error(TAG, "onErrorResponse: degree");
                        }
                        if (errorsObj.has("designation")) {
                            AppLogger.error(TAG, "onErrorResponse: designation");
                        }

                        // Messages for one field are joined with no separator. For example, ["too
                        // high","must be numeric"] becomes "too highmust be numeric" on the input.
                        if (errorsObj.has("pts_per_day")) {
                            String errorString = "";
                            JSONArray ptsErrors = errorsObj.getJSONArray("pts_per_day");
                            for (int i = 0; i < ptsErrors.length(); i++) {
                                errorString += ptsErrors.getString(i);
                            }
                            AppLogger.debug(TAG, "ptsError " + ptsErrors);
                            binding.etAddressDoctorPtsPerDay.setError(errorString);
                            binding.etAddressDoctorPtsPerDay.requestFocus();
                        }
                        if (errorsObj.has("monthly_practising_day")) {
                            String errorString = "";
                            JSONArray practisingDayErrors = errorsObj.getJSONArray("monthly_practising_day");
                            for (int i = 0; i < practisingDayErrors.length(); i++) {
                                errorString += practisingDayErrors.getString(i);
                            }
                            AppLogger.debug(TAG, "versionError " + practisingDayErrors);
                            binding.etAddressDoctorMonthlyPracticingDay.setError(errorString);
                            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();
                        }
                        if (errorsObj.has("phone")) {
                            String errorString = "";
                            JSONArray phoneErrors = errorsObj.getJSONArray("phone");
                            for (int i = 0; i < phoneErrors.length(); i++) {
                                errorString += phoneErrors.getString(i);
                            }
                            AppLogger.debug(TAG, "versionError " + phoneErrors);
                            binding.etAddressDoctorPhone.setError(errorString);
                            binding.etAddressDoctorPhone.requestFocus();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before anything reads the session, the brand list, the adapter or thanaList, which
     * is why onActivityCreated calls it first. It also sets up caps-only text input for the name,
     * degree, designation and address fields.
     */
    private void initViews() {
        viewModel = new ViewModelProvider(NewAddressFragment.this).get(NewAddressViewModel.class);
        sessionManager = new SessionManager(getContext());
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        binding.etAddressDoctorName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.etAddressDoctorDegree.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.etAddressDoctorDesignation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.etDoctorAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        selectedBrands = new ArrayList<>();
        brandItems = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter is given selectedBrands itself, so slot edits elsewhere appear after
        // notifyDataSetChanged.
        brandAdapter = new BrandListAdapter(getContext(), selectedBrands);
        binding.recyclerView.setAdapter(brandAdapter);
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes a 1-based position, which onBrandSelected turns back into the slot index,
                // together with the slot's current brand.
                showBrandListDialog(position + 1, selectedBrands.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Created here, before fetchThanas adds to it, and never cleared, so the list is filled
        // once per view creation.
        thanaList = new ArrayList<>();
        binding.rlSelectTerritory.setOnClickListener(this);
        binding.rlSelectDateOfBirth.setOnClickListener(this);
        binding.rlSelectSpeciality.setOnClickListener(this);
        binding.rlSelectGender.setOnClickListener(this);
        binding.rlSelectReligion.setOnClickListener(this);
        binding.rlUploadVisitingCard.setOnClickListener(this);
        binding.rlSelectPlace.setOnClickListener(this);
        binding.btnUpdateAddress.setOnClickListener(this);
    }

    private void navigateToAddressList() {
        // Uses the NavController found in initViews. The success handler calls it after its
        // one-second delay.
        navController.navigate(R.id.actionNewAddressToAddressList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created here and used by every view access in the class, so no other
        // method may run before onCreateView.
        binding = NewAddressFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending navigation and cancels every queued request tagged with TAG, so no
        // callback updates the views after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    private boolean hasCameraPermission() {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);

        Log.d(TAG, " permissionState :: " + permissionState);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermissionWithRationale() {
        // When the system says an explanation is due, because the user refused before, the
        // rationale dialog comes first and its button (flag 101) asks again. Otherwise the
        // permission is requested directly.
        final boolean cameraPermissionRationale = ActivityCompat
                .shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA);
        if (cameraPermissionRationale) {
            AppLogger.info(TAG, "Displaying permission rationale to provide additional context.");
            showPermissionDialog(R.string.camera_permission_rationale, R.string.camera_permission_accept, 101);
        } else {
            AppLogger.info(TAG, "Requesting permission");
            requestCameraPermission();
        }
    }

    private void showDatePicker() {
        // The picker opens on today's date.
        final Calendar c = Calendar.getInstance();
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                (view, year, monthOfYear, dayOfMonth) -> onDateSelected(view, year, monthOfYear, dayOfMonth),
                pickerYear, pickerMonth, pickerDay);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // The latest selectable day is today, so a date of birth cannot be in the future.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showBrandListDialog(int position, Brand selectedBrand) {
        // Opens the brand picker for the slot at the given 1-based position, with its current
        // brand, and registers this fragment with request code 2. The choice returns through
        // onBrandSelected.
        BrandListDialog dialog = new BrandListDialog(position, selectedBrand);
        dialog.show(getParentFragmentManager(), "BrandListDialog");
        dialog.setTargetFragment(NewAddressFragment.this, 2);
    }
}
