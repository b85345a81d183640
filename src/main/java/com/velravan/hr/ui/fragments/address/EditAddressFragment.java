/*
 * Loads one address record by addressId from the server and shows it in an editable form. The user
 * can change its choice fields through dialogs and retake the visiting card photo, then the form
 * is validated and sent back as a multipart update. Control runs onActivityCreated, setupViews,
 * fetchAddressDetails, setAddressFromJson, then fetchThanas and populateFields; saving runs
 * validateAddressData, buildBrandsJson, checkAllFields, then submitForAddressUpdate. The public
 * String and int fields hold the form between parsing, dialog callbacks and the request
 * parameters. The brands list is shared with the RecyclerView adapter. setupViews must run before
 * any response is parsed, because it creates the lists, adapter and session that parsing uses.
 */
package com.velravan.hr.ui.fragments.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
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
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.util.MyFileContentProvider;

import adapters.BrandListAdapter;

import app.databinding.EditAddressFragmentBinding;

import image.ImageCompressor;

import app.location.dialog.BrandListDialog;
import app.location.dialog.LocationPickerDialog;
import app.location.dialog.SpecialityDialog;

import app.model.Brand;
import app.model.PlaceStructureThana;
import app.model.Speciality;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.MultipartRequest;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import viewmodel.AddressEditFragmentArgs;
import viewmodels.AddressViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the receiver for three picker dialogs. Each dialog is given this fragment as its target
 * and reports back through onBrandSelected, onThanaSelected or onSpecialitySelected, which write
 * into the shared form fields.
 */
public class EditAddressFragment extends Fragment implements View.OnClickListener, BrandListDialog.BrandSelectListener, LocationPickerDialog.ThanaSelectListener,SpecialityDialog.SpecialityListener {
    /**
     * Also used as the Volley request tag, so that onDestroy can cancel every request this
     * fragment queued with one cancelAll call.
     */
    private static final String TAG = "EditAddressFragment";
    public EditAddressFragmentBinding binding;
    public AddressViewModel addressViewModel;
    public SessionManager sessionManager;
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult. Results with
     * any other code are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    public int addressId;
    public NavController navController;
    /**
     * Bound to the main looper so the delayed navigation after a successful save runs on the UI
     * thread. onDestroy removes its pending callbacks, so no navigation fires after the fragment
     * is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Form values as strings. setAddressFromJson fills them, validateAddressData reads the edit
     * texts back into them, dialogs set dob and remarksId, and getParams sends them.
     * specialityName starts as the placeholder label and keeps it when the server sends no
     * speciality.
     */
    public String code = "", chmCode = "",
            fourPId = "", title = "", degree = "",
            designation = "", dob = "", ptsPerDay = "",
            monthlyPractisingDay = "", specialityName = "Select Specialty" ,
            remarksId = "",phone = "",email = "",
            visitingCard = "", address = "";
    /**
     * Selections stored as ids, where 0 means nothing chosen. checkAllFields rejects 0 for each of
     * these. The dialogs store gender as 1 or 2 and religionId as 1 to 4.
     */
    public int gender,
            religionId,
            specialityId = 0,
            thanaId;

    public int extraInt1 = 0,extraInt2 = 0,extraInt3 = 0;

    /**
     * Holds the result of the last checkAllFields call made from validateAddressData.
     */
    public boolean isAllFieldsChecked = false;
    /**
     * Text shown by showFormMessage after a failed check. checkAllFields clears it and then
     * rewrites it at each step, so only the value set by the failing check matters.
     */
    public String validationMessage = "";
    public BrandListAdapter brandAdapter;
    /**
     * One entry per target brand slot, with slot n stored at index n-1. The adapter holds this
     * same list, so any change must be followed by notifyDataSetChanged.
     */
    public ArrayList<Brand> brands;
    /**
     * Flat list of every thana id and name, built by fetchThanas. It is used to turn a thana id
     * into the label shown in tvAddressDoctorPlace.
     */
    public ArrayList<PlaceStructureThana> thanas;
    /**
     * Filled slots only, as brand_id/position objects. checkAllFields counts it and getParams
     * sends its JSON text as "brands".
     */
    public JSONArray brandsJson;
    /**
     * Brands read from the server record, each keeping the 1-based slot position the server gave
     * it.
     */
    public ArrayList<Brand> productBrands;

    /**
     * Handles only PERMISSION_REQUEST_CODE. Only the first result is read, because only the camera
     * permission is requested. A grant opens the camera at once. A denial shows the dialog with
     * action 102, which leads to the app settings screen.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        AppLogger.info(TAG, "onRequestPermissionResult");
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                AppLogger.info(TAG, "User interaction was cancelled.");

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                openCamera();
            } else {
                // Permission denied: explain and offer the app settings screen.
                showCameraPermissionDialog(R.string.camera_permission_denied_explanation,
                        R.string.camera_permission_settings, 102);
            }
        }
    }

    /**
     * Launches the system camera and asks it to write the photo to the provider URI. The result
     * returns to onActivityResult with request code 2001, which must match the check there.
     * Devices without a camera feature get a toast and no intent.
     */
    public final void openCamera() {
        PackageManager packageManager = requireActivity().getPackageManager();

        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(requireActivity(), "Camera is not available", Toast.LENGTH_LONG).show();
            return;
        }

        // With EXTRA_OUTPUT set, the camera app writes the full-size image to this URI instead of
        // returning a small thumbnail in the result intent.
        Uri capturedImageUri = MyFileContentProvider.CONTENT_URI;
        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);
        startActivityForResult(photoCaptureIntent, 2001);
    }

    /**
     * Reports only whether CAMERA is granted right now. The click handler uses this to choose
     * between opening the camera and asking for permission.
     */
    public final boolean hasCameraPermission() {
        int permissionState = ContextCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.CAMERA);
        Log.d(TAG, " permissionState :: " + permissionState);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both branches end in requestCameraPermission: directly, or after the user taps the positive
     * button of the rationale dialog (action 101).
     */
    public final void requestCameraPermissionWithRationale() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                Manifest.permission.CAMERA)) {
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            AppLogger.info(TAG, "Displaying permission rationale to provide additional context.");
            showCameraPermissionDialog(R.string.camera_permission_rationale,
                    R.string.camera_permission_accept, 101);

        } else {
            // Camera permission has not been granted yet. Request it directly.
            AppLogger.info(TAG, "Requesting permission");
            requestCameraPermission();
        }
    }

    /**
     * Uses the fragment's own requestPermissions, so the answer arrives in this fragment's
     * onRequestPermissionsResult rather than only in the activity.
     */
    public final void requestCameraPermission() {
        Log.d(TAG, "startContactPermissionRequest called");
        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Not cancelable, so the positive button is the only way out. action picks what it does in
     * handlePermissionDialogAction: 101 asks again, 102 opens the app settings.
     */
    public final void showCameraPermissionDialog(int message, int positiveText, final int action) {


        // The lambda carries the action code into handlePermissionDialogAction, so one dialog
        // builder serves both the rationale case and the denied case.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle("Camera Permission")
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton(positiveText,
                        (dialog, which) -> handlePermissionDialogAction(action, dialog, which))
                .show();

    }

    /**
     * Dismisses the dialog first, then acts on the code. Action values other than 101 and 102 only
     * dismiss it.
     */
    private void handlePermissionDialogAction(int action, DialogInterface dialog,
                                              int whichButton) {
        dialog.dismiss();
        if (action == 101) {
            // Request the camera permission now.
            requestCameraPermission();
        } else if (action == 102) {
            // Build intent that displays the App settings screen.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a package: URI from a fixed package name string, which
            // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app whose settings page opens.
            Uri uri = Uri.fromParts("package",
                    "com.velravan.hr", null);
            intent.setData(uri);
            // Opens the settings screen in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Only inflates the binding here. Views are wired in onActivityCreated through setupViews,
     * because that step also needs the activity's NavController.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = EditAddressFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Cancelling by TAG stops Volley from delivering responses to listeners that would use the
     * binding after the fragment is destroyed. Clearing the handler drops a pending navigation
     * posted after a save.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    /**
     * Copies the server address object into the form fields. Keys that are JSON null keep their
     * defaults. title, address and product_brands are read without an isNull test, so a missing
     * key throws. The catch at the end then skips populateFields, and fields already assigned keep
     * their new values.
     */
    public final void setAddressFromJson(JSONObject object) {
        try {
            if (!object.isNull("code")) code = object.getString("code");

            if (!object.isNull("four_p_id")) fourPId = object.getString("four_p_id");

            if (!object.isNull("chm_code")) chmCode = object.getString("chm_code");

            title = object.getString("title");

            if (!object.isNull("degree"))  degree = object.getString("degree");

            if (!object.isNull("designation"))  designation = object.getString("designation");

            // The date of birth goes straight into its view here. The other fields are written
            // later, all together, by populateFields.
            if (!object.isNull("dob")) {
                dob = object.getString("dob");
                binding.tvAddressDoctorDateOfBirth.setText(dob);
            }

            if (!object.isNull("pts_per_day")) ptsPerDay = object.getString("pts_per_day");

            if (!object.isNull("monthly_practising_day")) monthlyPractisingDay =
                    object.getString("monthly_practising_day");

            if (!object.isNull("speciality"))  specialityName = object.getString("speciality");

            if (!object.isNull("speciality_id"))  specialityId = object.getInt("speciality_id");

            if (!object.isNull("gender")) gender = object.getInt("gender");

            if (!object.isNull("religion_id")) religionId = object.getInt("religion_id");

            if (!object.isNull("phone")) phone = object.getString("phone");

            if (!object.isNull("email")) email = object.getString("email");

            if (!object.isNull("visiting_card"))  visitingCard = object.getString("visiting_card");

            address = object.getString("address");

            if (!object.isNull("thana_id")) thanaId = object.getInt("thana_id");

            // Hides the thana icon before the lookup starts. fetchThanas shows it again once any
            // response arrives.
            ViewUtils.setVisible(binding.imgViewIconDoctorThana, false);
            ViewUtils.setVisible(binding.progressBar, false);

            // Called only after thana_id has been read, because the asynchronous response compares
            // each thana against thanaId to pick the label.
            fetchThanas();

            if (!object.isNull("remarks_id")) remarksId = object.getString("remarks_id");

            // Each product brand keeps its server position, which the slot loop below uses to
            // place it.
            JSONArray productBrandsListJson = object.getJSONArray("product_brands");
            for (int i = 0; i < productBrandsListJson.length(); i++) {
                JSONObject productBrandJson = (JSONObject) productBrandsListJson.get(i);
                Brand b = new Brand();
                b.setId(productBrandJson.getInt("id"));
                b.setName(productBrandJson.getString("name"));
                b.setCode(productBrandJson.getString("code"));
                b.setPosition(productBrandJson.getInt("position"));
                productBrands.add(b);

            }

            // Builds exactly getTargetBrandCount slots. Slot i takes the first product brand whose
            // position is i+1, or else a "Select Brand" placeholder. Example: a target of 3 with
            // brands at positions 1 and 3 gives [brand1, placeholder, brand3]. Brands whose
            // position is outside 1..target are not shown.
            for (int i = 0; i < sessionManager.getTargetBrandCount(); i++) {
                boolean found = false;
                Brand brand = new Brand();
                for (int j = 0; j < productBrands.size(); j++) {
                    brand = productBrands.get(j);

                    if (brand.getPosition() == i + 1) {
                        found = true;
                        break;
                    }
                }
                if(!found) {
                    // A fresh object is needed, because after an unsuccessful search brand still
                    // points at the last product brand examined.
                    brand = new Brand();
                    brand.setName("Select Brand");
                    brands.add(brand);
                } else {
                    brands.add(brand);
                }
            }

            for (int i = 0; i < brands.size(); i++) {
                Log.d(TAG, "parseData: " + brands.get(i).toString());
            }


            // The adapter was built on this same brands list in setupViews, so it only needs to be
            // told that the list changed.
            brandAdapter.notifyDataSetChanged();

            // Runs last, so every field assigned above reaches the views together.
            populateFields();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the field values into the views and turns numeric ids into the same labels the
     * dialogs use. Ids that have no label show the matching "Select ..." placeholder.
     */
    public final void populateFields() {
        ViewUtils.setVisible(binding.rlDataStateEditAddress, true);

        binding.etDoctorAddressPhyCodeMaster.setText(code);
        binding.etDoctorAddressPhyCHM.setText(chmCode);
        binding.etDoctorAddressPhy4P.setText(fourPId);

        binding.etAddressDoctorName.setText(title);
        binding.etAddressDoctorDegree.setText(degree);
        binding.etAddressDoctorDesignation.setText(designation);
        binding.etAddressDoctorPtsPerDay.setText(String.valueOf(ptsPerDay));
        binding.etAddressDoctorMonthlyPracticingDay.setText(String.valueOf(monthlyPractisingDay));

        binding.tvAddressDoctorSpeciality.setText(specialityName);

        // Same mapping as showGenderDialog: 1 is MALE, 2 is FEMALE. 0 or any other value shows the
        // prompt.
        switch (gender) {
            case 1:
                binding.tvAddressDoctorGender.setText("MALE");
                break;

            case 2:
                binding.tvAddressDoctorGender.setText("FEMALE");
                break;

            default:
                binding.tvAddressDoctorGender.setText("Select gender");
                break;
        }

        // Same id table as showReligionDialog, so a value loaded from the server and a value
        // picked in the dialog show the same label.
        switch (religionId) {
            case 1:
                binding.tvAddressDoctorReligion.setText("ISLAM");
                break;

            case 2:
                binding.tvAddressDoctorReligion.setText("HINDUISM");
                break;

            case 3:
                binding.tvAddressDoctorReligion.setText("CHRISTIANITY");
                break;

            case 4:
                binding.tvAddressDoctorReligion.setText("BUDDHIST");
                break;

            default:
                binding.tvAddressDoctorReligion.setText("Select religion");
                break;
        }

        // remarksId is compared as a string, matching the "1" to "3" values that showRemarksDialog
        // stores.
        switch (remarksId) {
            case "1":
                binding.tvSelectRemarks.setText("COVERED");
                break;

            case "2":
                binding.tvSelectRemarks.setText("PRESENT BUT UNCOVERED");
                break;

            case "3":
                binding.tvSelectRemarks.setText("NOT PRESENT");
                break;

            default:
                binding.tvSelectRemarks.setText("Select remarks");
                break;
        }
        // The phone is stored without its plus sign, since submitForAddressUpdate strips it, so a
        // plus is put back for display. An empty value, or the literal text "null", becomes "+880"
        // in both the field and the view.
        if (!TextUtils.isEmpty(phone)
                && !TextUtils.equals(phone, "")
                && !TextUtils.equals(phone, "null")) {
            binding.etAddressDoctorPhone.setText("+" + phone);
        } else {
            phone = "+880";
            binding.etAddressDoctorPhone.setText("+880");
        }
        binding.etAddressDoctorEmail.setText(email);
        // The image Glide loads here stays in the view and is what getByteData uploads, unless a
        // new photo replaces it. With no URL the view is hidden and holds no drawable.
        if (!TextUtils.isEmpty(visitingCard)) {
            ViewUtils.setVisible(binding.imgViewDoctorVisitingCard, true);
            Glide.with(requireContext()).load(visitingCard).into(binding.imgViewDoctorVisitingCard);

        } else {
            ViewUtils.setVisible(binding.imgViewDoctorVisitingCard, false);
        }

        binding.etDoctorAddress.setText(address);

    }

    /**
     * Creates everything the response handlers need: the ViewModel, session, NavController, the
     * brand and thana lists, and the adapter. This is why onActivityCreated calls it before any
     * request is sent.
     */
    public final void setupViews() {
        addressViewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        sessionManager = new SessionManager(requireContext());
        navController =
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

        // These four fields force capital letters on the soft keyboard. Pasted or hardware-typed
        // text is not changed.
        binding.etAddressDoctorName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.etAddressDoctorDegree.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.etAddressDoctorDesignation.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        binding.etDoctorAddress.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        brands = new ArrayList<>();
        productBrands = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());

        binding.recyclerViewSelectedBrands.setLayoutManager(mLayoutManager);
        binding.recyclerViewSelectedBrands.setHasFixedSize(true);
        brandAdapter = new BrandListAdapter(requireContext(), brands);
        binding.recyclerViewSelectedBrands.setAdapter(brandAdapter);
        // A tap on a slot opens the brand picker for it. The 0-based adapter position is sent as
        // position+1, and onBrandSelected subtracts 1 again to index brands.
        binding.recyclerViewSelectedBrands.addOnItemTouchListener(
                new RecyclerItemClickListener(requireContext(), binding.recyclerViewSelectedBrands, new ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {
                        openBrandList(position + 1, brands.get(position));
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );


        // Filled by fetchThanas. It stays empty until that response arrives, so onThanaSelected
        // finds nothing before then.
        thanas = new ArrayList<>();

        binding.rlSelectDateOfBirth.setOnClickListener(this);

        binding.rlSelectSpeciality.setOnClickListener(this);

        binding.rlSelectGender.setOnClickListener(this);

        binding.rlSelectReligion.setOnClickListener(this);

        binding.rlUploadVisitingCard.setOnClickListener(this);

        binding.rlSelectPlace.setOnClickListener(this);

        binding.rlSelectRemarks.setOnClickListener(this);

        // Every section routes through onClick, which tells them apart by view id.
        binding.saveButton.setOnClickListener(this);

    }

    /**
     * Dispatches clicks by view id. For the visiting card section, the permission check comes
     * first. Without permission, the rationale or the system prompt is shown, and the camera opens
     * only after a grant.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUpdateAddress:
                validateAddressData();
                break;

            case R.id.rlSelectGender:
                showGenderDialog();
                break;

            case R.id.rlSelectDateOfBirth:
                showDatePicker();
                break;

            case R.id.rlSelectReligion:
                showReligionDialog();
                break;

            case R.id.rlSelectPlace:
                openPlaceStructureDialog();
                break;

            case R.id.rlSelectRemarks:
                showRemarksDialog();
                break;
            case R.id.rlSelectSpeciality:
                openSpecialityDialog();
                break;
            case R.id.rlUploadVisitingCard: {
                if (hasCameraPermission()) {
                    openCamera();
                } else {
                    // Camera permission has not been granted yet. Request it.
                    requestCameraPermissionWithRationale();
                }
                break;
            }
        }
    }

    /**
     * Request code 3 and the target fragment let the dialog report the chosen Speciality through
     * onSpecialitySelected.
     */
    public final void openSpecialityDialog() {
        SpecialityDialog specialityDialog = new SpecialityDialog();
        specialityDialog.show(getParentFragmentManager(), "SelectSpecialityDialog");
        specialityDialog.setTargetFragment(this, 3);
    }

    /**
     * Starts with no item checked (-1). Tapping an item stores remarksId "1" to "3", updates the
     * label and closes the dialog. Cancel leaves remarksId and the label unchanged. selectedItem
     * is a one-element array so the inner listener can write to it.
     */
    public final void showRemarksDialog() {
        final String[] listItems = new String[]{"COVERED", "PRESENT BUT UNCOVERED", "NOT PRESENT"};
        int[] selectedItem = {-1};

        // Initialize a new instance of alert dialog builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // Set a title for alert dialog
        builder.setTitle("Choose an Option");

        builder.setSingleChoiceItems(listItems, selectedItem[0], new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Update the current focused item's checked status
                selectedItem[0] = which;

                // Get the current focused item

                switch (listItems[which]) {
                    case "COVERED":
                        remarksId = "1";
                        break;

                    case "PRESENT BUT UNCOVERED":
                        remarksId = "2";
                        break;

                    case "NOT PRESENT":
                        remarksId = "3";
                        break;

                }

                // Dismiss the dialog
                binding.tvSelectRemarks.setText(listItems[which]);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();


    }

    /**
     * Works like showRemarksDialog, but maps the four labels to religionId 1 to 4 in list order.
     */
    public final void showReligionDialog() {
        final String[] listItems = new String[]{"ISLAM", "HINDUISM", "CHRISTIANITY", "BUDDHIST"};
        int[] selectedItem = {-1};

        // Initialize a new instance of alert dialog builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // Set a title for alert dialog
        builder.setTitle("Choose an Option");

        builder.setSingleChoiceItems(listItems, selectedItem[0], new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Update the current focused item's checked status
                selectedItem[0] = which;

                // Get the current focused item

                switch (listItems[which]) {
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

                // Dismiss the dialog
                binding.tvAddressDoctorReligion.setText(listItems[which]);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Works like the other choice dialogs: MALE sets gender to 1 and FEMALE sets it to 2. Cancel
     * keeps the previous value.
     */
    public final void showGenderDialog() {
        final String[] listItems = new String[]{"MALE", "FEMALE"};
        int[] selectedItem = {-1};

        // Initialize a new instance of alert dialog builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // Set a title for alert dialog
        builder.setTitle("Choose an Option");

        builder.setSingleChoiceItems(listItems, selectedItem[0], new DialogInterface.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Update the current focused item's checked status
                selectedItem[0] = which;

                // Get the current focused item

                switch (listItems[which]) {
                    case "MALE":
                        gender = 1;
                        break;

                    case "FEMALE":
                        gender = 2;
                        break;
                }

                // Dismiss the dialog
                binding.tvAddressDoctorGender.setText(listItems[which]);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The picker reports its choice through onThanaSelected. Request code 2 tells it apart from
     * the other target dialogs.
     */
    public final void openPlaceStructureDialog() {
        LocationPickerDialog locationPickerDialog = new LocationPickerDialog();
        locationPickerDialog.show(getParentFragmentManager(), "SelectPlaceStructureDialog");
        locationPickerDialog.setTargetFragment(this, 2);
    }

    /**
     * position is the 1-based slot number and brand is that slot's current entry. Both are handed
     * to BrandListDialog, which returns the pick through onBrandSelected with the same position.
     */
    public final void openBrandList(int position, Brand brand) {
        BrandListDialog brandListDialog = new BrandListDialog(position, brand);
        brandListDialog.show(getParentFragmentManager(), "BrandListDialog");
        brandListDialog.setTargetFragment(this, 1);
    }

    /**
     * setupViews runs first, so the lists and session exist before any response arrives. addressId
     * stays 0 when no arguments are present. When offline, the status panel is shown and no
     * request is made. Otherwise the shimmer stays up until fetchAddressDetails answers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();

        if (getArguments() != null) {
            // The same addressId is used in the fetch URL, the update URL and the navigation
            // action after a save.
            addressId = AddressEditFragmentArgs.fromBundle(getArguments()).getAddressId();
        }

        if (!ViewUtils.isNetworkAvailable(requireContext())) {
            hideShimmer();
            ViewUtils.setVisible(binding.llNoDataStateEditAddress, true);
            showStatusMessage(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state,
                    false);
            return;
        }

        ViewUtils.setVisible(binding.llNoDataStateEditAddress, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

        fetchAddressDetails();

    }

    /**
     * Handles only the camera request 2001 with RESULT_OK, so a cancelled capture changes nothing.
     * The photo is read from checkInImage.jpg in the app's files directory, compressed, decoded,
     * then shown, and possibly scaled down for display.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            // If the camera did not write this file, the user gets an error toast and the current
            // visiting card image stays.
            File imgFile = new File(requireActivity().getFilesDir(), "checkInImage.jpg");
            if (imgFile.exists()) {


                File compressedImageFile = null;
                try {
                    // On an IOException the method returns early with a toast, leaving the current
                    // image in place.
                    compressedImageFile = new ImageCompressor(requireActivity()).compress(imgFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Error while capturing image", Toast.LENGTH_LONG).show();
                    return;
                }

                // Decodes the compressed file. Its pixel size decides below whether the shown
                // bitmap is scaled.
                Bitmap myBitmap = BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath());
                double imageHeight = myBitmap.getHeight();
                double imageWidth = myBitmap.getWidth();

                AppLogger.debug("resulation::", myBitmap.getHeight() + "--" + myBitmap.getWidth());

                // Wide captures are scaled to 500 px width with the aspect ratio kept: 2000 x 1500
                // gives a ratio of 4 and a 500 x 375 bitmap. Narrower images are shown as decoded.
                // The bitmap placed in imgViewDoctorVisitingCard is the one later uploaded.
                if (imageWidth > 500) {
                    double ratio = imageWidth / 500;

                    AppLogger.debug("resulation::", ratio + "---500----" + imageWidth);

                    // The cast drops any fraction. Example: 1000 x 333 gives a ratio of 2 and
                    // 166.5, which becomes a 500 x 166 bitmap.
                    int newImageHeight = (int) (imageHeight / ratio);

                    AppLogger.debug("resulation::", ratio + "----");

                    // With filter set to false, the resize uses no bilinear smoothing.
                    Bitmap scaled = Bitmap.createScaledBitmap(myBitmap, 500, newImageHeight, false);

                    AppLogger.debug("resulation::", newImageHeight + "---500");

                    ByteArrayOutputStream os = new ByteArrayOutputStream();

                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    binding.imgViewDoctorVisitingCard.setImageBitmap(scaled);
                } else {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();

                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 10, os);
                    binding.imgViewDoctorVisitingCard.setImageBitmap(myBitmap);
                }

                // The view may have been hidden by populateFields when the record had no visiting
                // card, so it is shown once a capture is placed in it.
                ViewUtils.setVisible(binding.imgViewDoctorVisitingCard, true);

            } else {
                Toast.makeText(requireActivity(), "Error while capturing image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * GETs the address by id with the bearer token. The body's own "code" field decides the
     * outcome, not the HTTP status. On 200 the address is parsed and shown. On 401,
     * handleUnauthorized runs. Other codes only hide the shimmer. Network errors show the status
     * panel with the error message.
     */
    public final void fetchAddressDetails() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://api.example/api/v1/addresses/" + addressId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideShimmer();

                        AppLogger.debug(TAG, "fetchAddressDetails::" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            switch (code) {
                                case 200: {
                                    // getString returns the JSON text both when "data" and
                                    // "address" are nested objects and when they are JSON strings,
                                    // so parsing that text again handles both forms.
                                    String addressObjectString = new JSONObject(
                                            object.getString("data"))
                                            .getString("address");
                                    JSONObject addressJson = new JSONObject(
                                            addressObjectString);

                                    setAddressFromJson(addressJson);
                                    break;
                                }
                                case 401:
                                    ViewUtils.handleUnauthorized(requireContext());
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the shimmer is replaced by the no-data panel, with a message built
                // from the VolleyError and no retry button.
                ViewUtils.setShimmerVisible(binding.shimmerLayout, false);

                ViewUtils.setVisible(binding.llNoDataStateEditAddress, true);
                String errorMessage = ViewUtils.getErrorMessage(requireContext(), error);
                showStatusMessage(errorMessage,
                        getResources().getString(R.string.label_volley_error_message),
                        R.raw.internet_connection_error_state,
                        false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", "Bearer " + sessionManager.getToken());
                return params;
            }
        };

        // Tagged with TAG, so onDestroy cancels it if the response has not arrived yet.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Flattens places, then districts, then thanas into one list of ids and names, appended to
     * thanas without clearing it. After loading, the entry whose id equals thanaId sets
     * tvAddressDoctorPlace. No match leaves the label as it was.
     */
    public final void fetchThanas() {
        StringRequest fetchThanas = new StringRequest(Request.Method.GET,
                "https://api.example/api/v1/place-structure/bd",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLogger.debug(TAG, "fetchThanas::" + response);
                        // Runs before parsing, so the icon reappears even when the body turns out
                        // to be invalid.
                        ViewUtils.setVisible(binding.progressBar, false);
                        ViewUtils.setVisible(binding.imgViewIconDoctorThana, true);

                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            switch (code) {
                                case 200: {
                                    String data = object.getString("data");
                                    String placesArray = new JSONObject(data)
                                            .getString("places");
                                    // The levels run places, then districts, then thanas, and only
                                    // the innermost level becomes list entries.
                                    JSONArray array = new JSONArray(placesArray); //places

                                    if (array.length() > 0) {

                                        for (int i = 0; i < array.length(); i++) {

                                            JSONObject divisionJsonObject = (JSONObject) array
                                                    .get(i);

                                            JSONArray districtArray = divisionJsonObject
                                                    .getJSONArray("districts");

                                            for (int j = 0; j < districtArray.length(); j++) {

                                                JSONObject districtJsonObject = (JSONObject) districtArray
                                                        .get(j);

                                                JSONArray thanaArray = districtJsonObject
                                                        .getJSONArray("thanas");

                                                for (int k = 0; k < thanaArray.length(); k++) {

                                                    JSONObject thanaJsonObject = (JSONObject)
                                                            thanaArray.get(k);

                                                    PlaceStructureThana psThana = new PlaceStructureThana();
                                                    psThana.setId(thanaJsonObject.getInt("id"));
                                                    psThana.setName(thanaJsonObject.getString("name"));

                                                    thanas.add(psThana);
                                                }
                                            }
                                        }
                                    }
                                    AppLogger.info(TAG, "fetchThanas: size " + thanas.size());
                                    // Scans the whole list without stopping. If ids repeat, the
                                    // name of the last match stays on the label.
                                    for(int i=0;i<thanas.size();i++){
                                        PlaceStructureThana thana = thanas.get(i);
                                        if(thana.getId()==thanaId){
                                            //found thana
                                            Log.i(TAG, "fetchThanas ids found: "
                                                    + thana.getId()+"=="+thanaId);
                                            binding.tvAddressDoctorPlace.setText(thana.getName());
                                        }
                                    }
                                    break;
                                }

                                // A 401 in the body goes to the shared unauthorized handler, and
                                // no thanas are added.
                                case 401:
                                    ViewUtils.handleUnauthorized(requireContext());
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
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "Bearer " + sessionManager.getToken());
                return params;
            }
        };

        MUVHR.getInstance().addToRequestQueue(fetchThanas, TAG);
    }

    /**
     * Hides the loading placeholder. The form itself is shown separately by populateFields.
     */
    public final void hideShimmer() {
        ViewUtils.setVisible(binding.shimmerLayout, false);

    }


    /**
     * Reads the edit texts into the fields. dob, gender, religionId, specialityId, thanaId and
     * remarksId were already set by dialogs or loading. buildBrandsJson must run before
     * checkAllFields, because the final brand count check reads brandsJson. On failure the
     * keyboard is hidden, the message shown and the form scrolled to the top.
     */
    public final void validateAddressData() {
        fourPId = binding.etDoctorAddressPhy4P.getText().toString();
        title = binding.etAddressDoctorName.getText().toString();
        degree = binding.etAddressDoctorDegree.getText().toString();
        designation = binding.etAddressDoctorDesignation.getText().toString();
        ptsPerDay =  binding.etAddressDoctorPtsPerDay.getText().toString();
        monthlyPractisingDay =  binding.etAddressDoctorMonthlyPracticingDay.getText().toString();
        phone = binding.etAddressDoctorPhone.getText().toString();
        email = binding.etAddressDoctorEmail.getText().toString();
        address =  binding.etDoctorAddress.getText().toString();

        buildBrandsJson();
        isAllFieldsChecked = checkAllFields();
        if (isAllFieldsChecked) {
            AppLogger.debug(TAG, "validateAddressData: isAllFieldsChecked true");
            submitForAddressUpdate();
        } else {
            AppLogger.error(TAG, "validateAddressData: isAllFieldsChecked false");

            ViewUtils.hideKeyboard(requireContext());
            showFormMessage(validationMessage);
            binding.scrollView.fullScroll(View.FOCUS_UP);

        }
    }

    /**
     * Runs only after checkAllFields passed, so the phone matches the +88 pattern and starts with
     * a plus sign. Example: "+8801..." becomes "8801...". brandsJson is then rebuilt from the
     * slots the same way buildBrandsJson does it, placeholders excluded.
     */
    public final void submitForAddressUpdate() {
        // drop the leading '+' from the phone number
        phone = phone.substring(1);
        // Example: slots [id 5 at position 1, placeholder, id 9 at position 3] give
        // [{"brand_id":5,"position":1},{"brand_id":9,"position":3}].
        brandsJson = new JSONArray();
        for (int i = 0; i < brands.size(); i++) {
            Log.d(TAG, "submitForAddressUpdate: " + brands.get(i).toString());
            Brand b = brands.get(i);
            try {
                JSONObject obj;

                if (b.getId() != 0) {
                    obj = new JSONObject()
                            .put("brand_id", b.getId())
                            .put("position", b.getPosition());

                    brandsJson.put(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d(TAG, "validateAddressData: " + brandsJson.toString());

        AppLogger.debug(TAG, " submitForAddressUpdate: php 4p code " + fourPId
                + "\nname " + title
                + "\ndegree " + degree
                + "\ndesignation " + designation
                + "\ndob " + dob
                + "\npatient per day " + ptsPerDay
                + "\npracticing day " + monthlyPractisingDay
                + "\nspeciality " + specialityId
                + "\ngender " + gender
                + "\nreligion " + religionId
                + "\nphone " + phone
                + "\nemail " + email
                + "\nvisiting card " + visitingCard
                + "\naddress " + address
                + "\nthana " + thanaId
                + "\nremarks " + remarksId
                + "\n");

        // The form is hidden during the upload and shown again on failure.
        ViewUtils.setVisible(binding.rlDataStateEditAddress, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

        // Multipart POST to the update URL for addressId. The text fields come from getParams and
        // the image from getByteData.
        MultipartRequest multipartRequest = new MultipartRequest(Request.Method.POST,
                "https://api.example/api/v1/addresses/" + addressId + "/update",
                new Response.Listener<NetworkResponse>() {
                    // Uses the generated navigation directions to open the details screen for the
                    // same addressId.
                    private void navigateToAddressDetails() {
                        AddressEditFragmentDirections.ActionEditAddressToAddressDetails action =
                                AddressEditFragmentDirections
                                        .actionEditAddressToAddressDetails(addressId);
                        navController.navigate(action);
                    }

                    @Override
                    public void onResponse(NetworkResponse response) {
                        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);

                        // Builds the string from the raw bytes with the platform default charset,
                        // which is UTF-8 on Android.
                        String resultResponse = new String(response.data);
                        AppLogger.debug(TAG + " submitForAddressUpdate res :: ", resultResponse);
                        try {

                            JSONObject result = new JSONObject(resultResponse);
                            int responseCode = result.getInt("code");

                            // Only a body code of 200 counts as success. The status panel shows
                            // the success animation, navigation is posted 1000 ms later, and the
                            // return skips the form-restore lines below.
                            if(responseCode == 200) {
                                ViewUtils.setVisible(binding.llNoDataStateEditAddress, true);
                                showStatusMessage("Address Edited",
                                        "Address edited successfully",
                                        R.raw.success_state, false);

                                handler.postDelayed(
                                        this::navigateToAddressDetails,
                                        1000);
                                return;
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any other code, or a body that is not JSON, brings the form back with an
                        // error.
                        ViewUtils.setVisible(binding.rlDataStateEditAddress, true);
                        showFormMessage(getString(R.string.label_server_error));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        error.printStackTrace();

                        // Becomes 0 when Volley got no HTTP response, for example no connection.
                        // In that case none of the status-code branches below can match.
                        int statusCode = error.networkResponse != null
                                ? error.networkResponse.statusCode : 0;

                        AppLogger.debug(TAG,
                                "statusCode " + statusCode);

                        // Restores the form before any parsing, so it is visible even when the
                        // error body cannot be read.
                        ViewUtils.setVisible(binding.rlDataStateEditAddress, true);
                        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);

                        // Only errors that carry a body are parsed. For 422, "errors" maps field
                        // names to arrays of messages. The dob, pts_per_day,
                        // monthly_practising_day and phone entries set an error on their view, and
                        // the other keys are only logged.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            try {
                                String errorMsg = new String(error.networkResponse.data, "UTF-8");
                                AppLogger.debug(TAG, "Error: " + errorMsg);

                                JSONObject object = new JSONObject(errorMsg);

                                switch (statusCode) {
                                    case 422: {
                                        AppLogger.debug(TAG, "Error: 422");

                                        String phoneError = "";
                                        JSONObject errorsObject = object.getJSONObject("errors");

                                        if(errorsObject.has("four_p_id")){
                                            AppLogger.error(TAG, "onErrorResponse: four p" );

                                        }
                                        if(errorsObject.has("title")){
                                            AppLogger.error(TAG, "onErrorResponse: title" );

                                        }

                                        if(errorsObject.has("dob")){
                                            AppLogger.error(TAG, "onErrorResponse: title" );
                                            JSONArray errorMessages = errorsObject
                                                    .getJSONArray("dob");

                                            String dobError = "";

                                            // The messages are joined with no separator. Example:
                                            // ["a", "b"] becomes "ab".
                                            for (int i = 0;
                                                 i < errorMessages.length(); i++) {
                                                dobError += errorMessages.getString(i);
                                            }

                                            AppLogger.debug(TAG, "ptsError " + errorMessages);

                                            binding.tvAddressDoctorDateOfBirth.setError(dobError);
                                            binding.tvAddressDoctorDateOfBirth.requestFocus();

                                        }

                                        if(errorsObject.has("degree")){
                                            AppLogger.error(TAG, "onErrorResponse: degree" );

                                        }

                                        if(errorsObject.has("designation")){
                                            AppLogger.error(TAG, "onErrorResponse: designation" );

                                        }

                                        if(errorsObject.has("pts_per_day")){
                                            JSONArray errorMessages = errorsObject
                                                    .getJSONArray("pts_per_day");

                                            String ptsError = "";

                                            for (int i = 0;
                                                 i < errorMessages.length(); i++) {
                                                ptsError += errorMessages.getString(i);
                                            }

                                            AppLogger.debug(TAG, "ptsError " + errorMessages);

                                            binding.etAddressDoctorPtsPerDay.setError(ptsError);
                                            // Each handled field requests focus in turn, so among
                                            // the fields with errors, the last one handled here
                                            // (phone last) ends up focused.
                                            binding.etAddressDoctorPtsPerDay.requestFocus();

                                        }

                                        if(errorsObject.has("monthly_practising_day")){
                                            JSONArray errorMessages = errorsObject
                                                    .getJSONArray("monthly_practising_day");

                                            String monthlyPracticeError = "";

                                            for (int i = 0;
                                                 i < errorMessages.length(); i++) {
                                                monthlyPracticeError += errorMessages.getString(i);
                                            }

                                            AppLogger.debug(TAG, "monthlyPracticeError " + errorMessages);

                                            binding.etAddressDoctorMonthlyPracticingDay.setError(monthlyPracticeError);
                                            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();

                                        }

                                        if (errorsObject.has("phone")) {
                                            JSONArray errorMessages = errorsObject
                                                    .getJSONArray("phone");

                                            phoneError = "";

                                            for (int i = 0;
                                                 i < errorMessages.length(); i++) {
                                                phoneError += errorMessages.getString(i);
                                            }

                                            AppLogger.debug(TAG, "versionError " + errorMessages);

                                            binding.etAddressDoctorPhone.setError(phoneError);
                                            binding.etAddressDoctorPhone.requestFocus();

                                        }
                                        break;
                                    }

                                    // Unauthorized on save goes to the shared handler with the
                                    // activity as its context.
                                    case 401: {
                                        ViewUtils.handleUnauthorized(requireActivity());
                                        break;
                                    }
                                }

                            } catch (UnsupportedEncodingException | JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }) {
            // Same bearer header as the GET requests. The token is read when the request is sent,
            // not when it is created.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }

            @Override
            public Map<String, MultipartRequest.DataPart> getByteData() {
                Map<String, MultipartRequest.DataPart> params = new HashMap<>();

                // The uploaded image is whatever drawable imgViewDoctorVisitingCard holds. That is
                // either the camera capture placed there in onActivityResult, or the image Glide
                // loaded from the saved visiting card URL.
                params.put("visiting_card",
                        new MultipartRequest.DataPart("visiting_card_image.jpg",
                                ViewUtils.drawableToBytes(requireContext(), binding.imgViewDoctorVisitingCard.getDrawable()),
                                "image/jpeg"));

                return params;
            }

            // Sends the current field values. Int ids go as decimal strings, so an unchosen one
            // goes as "0". dob is "" if it was never set. brands carries brandsJson as JSON text.
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("four_p_id", fourPId);
                params.put("title", title);
                params.put("degree", degree);
                params.put("designation", designation);
                params.put("dob", dob);
                params.put("pts_per_day",  ptsPerDay);
                params.put("monthly_practising_day",  monthlyPractisingDay);
                params.put("speciality_id", String.valueOf(specialityId));
                params.put("gender", String.valueOf(gender));
                params.put("religion_id", String.valueOf(religionId));
                params.put("phone", phone);
                params.put("email", email);
                params.put("address", address);
                params.put("thana_id", String.valueOf(thanaId));
                params.put("brands", String.valueOf(brandsJson));
                params.put("remarks_id", remarksId);

                return params;
            }
        };
        // A retry count of 0 means Volley sends the POST only once, so a slow save is not
        // resubmitted automatically.
        multipartRequest.setRetryPolicy(
                new DefaultRetryPolicy(0,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MUVHR.getInstance().addToRequestQueue(multipartRequest, TAG);

    }

    /**
     * Rebuilds brandsJson from scratch, keeping slot order. Slots with id 0 are placeholders and
     * are left out, so its length equals the number of filled slots.
     */
    public final void buildBrandsJson() {
        brandsJson = new JSONArray();
        for (int i = 0; i < brands.size(); i++) {
            Log.d(TAG, "submitForAddressUpdate: " + brands.get(i).toString());
            Brand b = brands.get(i);
            try {
                JSONObject obj;

                if (b.getId() != 0) {
                    obj = new JSONObject()
                            .put("brand_id", b.getId())
                            .put("position", b.getPosition());

                    brandsJson.put(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting that view's error
     * or red label, focus and validationMessage. The order is name, degree, address, patients per
     * day, monthly days, specialty, gender, religion, phone, visiting card image, thana, then
     * brand count. Each passing selector check resets its label to the normal grey style.
     */
    public final boolean checkAllFields() {
        validationMessage = "";

        if (binding.etAddressDoctorName.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: name is required");
            binding.etAddressDoctorName.setError("Doctor's name is required");
            binding.etAddressDoctorName.requestFocus();

            validationMessage = "Doctor's name is required.";

            return false;
        }

        if (binding.etAddressDoctorDegree.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: name is required");
            binding.etAddressDoctorDegree.setError("Doctor's degree is required");
            binding.etAddressDoctorDegree.requestFocus();

            validationMessage = "Doctor's degree is required.";

            return false;
        }

        if (binding.etDoctorAddress.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: address is required");
            binding.etDoctorAddress.setError("Doctor's address is required");
            binding.etDoctorAddress.requestFocus();

            validationMessage = "Doctor's address is required.";

            return false;
        }

        if (binding.etAddressDoctorPtsPerDay.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: patient per day is required");
            binding.etAddressDoctorPtsPerDay.setError("Doctor's patient per day is required");
            binding.etAddressDoctorPtsPerDay.requestFocus();

            validationMessage = "Doctor's patient per day is required.";

            return false;
        }

        // Only the exact text "0" is rejected here. An empty field was already caught by the
        // length check above.
        if (binding.etAddressDoctorPtsPerDay.getText().toString().equals("0")){
            AppLogger.error(TAG, "CheckAllFields: patient per day can not be 0");
            binding.etAddressDoctorPtsPerDay.setError("Doctor's patient per day can't be 0");
            binding.etAddressDoctorPtsPerDay.requestFocus();

            validationMessage = "Doctor's patient per day can't be 0.";

            return false;
        }

        if (binding.etAddressDoctorMonthlyPracticingDay.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: monthly practicing day is required");
            binding.etAddressDoctorMonthlyPracticingDay.setError("Doctor's monthly practicing day is required");
            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();

            validationMessage = "Doctor's monthly practicing day is required";

            return false;
        }

        if (binding.etAddressDoctorMonthlyPracticingDay.getText().toString().equals("0")){
            AppLogger.error(TAG, "CheckAllFields: monthly practicing day can not be 0");
            binding.etAddressDoctorMonthlyPracticingDay.setError("Doctor's monthly practicing day can't be 0");
            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();

            validationMessage = "Doctor's monthly practicing day can't be 0";

            return false;
        }

        // The upper bound is 30. Example: "30" passes and "31" fails.
        if (Integer.parseInt(binding.etAddressDoctorMonthlyPracticingDay.getText().toString()) > 30){
            AppLogger.error(TAG, "CheckAllFields: monthly practicing day can not be greater than 30");
            binding.etAddressDoctorMonthlyPracticingDay.setError("Doctor's monthly practicing day can not be greater than 30");
            binding.etAddressDoctorMonthlyPracticingDay.requestFocus();

            validationMessage = "Doctor's monthly practicing day can not be greater than 30.";

            return false;
        }

        // A specialty counts as chosen only when onSpecialitySelected or the server record has set
        // a non-zero id. The label text alone does not count.
        if (specialityId == 0){
            AppLogger.error(TAG, "CheckAllFields: speciality is required");

            binding.rlSelectSpeciality.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);

            binding.tvLabelDoctorSpeciality.setText("Doctor's specialty is required*");

            binding.tvLabelDoctorSpeciality.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));

            binding.tvLabelDoctorSpeciality.requestFocus();

            binding.scrollView.fullScroll(View.FOCUS_UP);

            validationMessage = "Doctor's specialty is required.";

            return false;
        }else {
            binding.rlSelectSpeciality.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);

            binding.tvLabelDoctorSpeciality.setText("Doctor's specialty*");

            binding.tvLabelDoctorSpeciality.setTextColor(Color.parseColor("#808080"));

            binding.tvLabelDoctorSpeciality.requestFocus();

            binding.scrollView.fullScroll(View.FOCUS_UP);

            validationMessage = "Doctor's specialty";
        }


        // gender stays 0 until the server record or showGenderDialog sets 1 or 2.
        if (gender == 0) {
            AppLogger.error(TAG, "CheckAllFields: gender is required");

            binding.rlSelectGender.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);

            binding.tvLabelDoctorGender.setText("Doctor's gender is required*");

            binding.tvLabelDoctorGender.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));

            binding.tvLabelDoctorGender.requestFocus();

            binding.scrollView.fullScroll(View.FOCUS_UP);

            validationMessage = "Doctor's gender is required.";

            return false;
        }
        else {
            binding.rlSelectGender.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);

            binding.tvLabelDoctorGender.setText("Doctor's gender*");

            binding.tvLabelDoctorGender.setTextColor(Color.parseColor("#808080"));

            binding.tvLabelDoctorGender.requestFocus();

            binding.scrollView.fullScroll(View.FOCUS_UP);

            validationMessage = "Doctor's gender.";
        }


        // religionId stays 0 until the server record or showReligionDialog sets 1 to 4.
        if (religionId == 0) {
            AppLogger.error(TAG, "CheckAllFields: religion is required");

            binding.rlSelectReligion.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);

            binding.tvLabelDoctorReligion.setText("Doctor's religion is required*");

            binding.tvLabelDoctorReligion.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));

            binding.tvLabelDoctorReligion.requestFocus();

            binding.scrollView.fullScroll(View.FOCUS_UP);

            validationMessage = "Doctor's religion is required.";

            return false;
        }else {
            binding.rlSelectReligion.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);

            binding.tvLabelDoctorReligion.setText("Doctor's religion*");

            binding.tvLabelDoctorReligion.setTextColor(Color.parseColor("#808080"));

            binding.tvLabelDoctorReligion.requestFocus();

            binding.scrollView.fullScroll(View.FOCUS_UP);

            validationMessage = "Doctor's religion.";
        }



        if (binding.etAddressDoctorPhone.length() == 0) {
            AppLogger.error(TAG, "CheckAllFields: phone is required");
            binding.etAddressDoctorPhone.setError("Doctor's mobile is required");
            binding.etAddressDoctorPhone.requestFocus();

            validationMessage = "Doctor's mobile is required.";

            return false;
        }


        else if(!Pattern.matches("(^(\\+88)(01){1}[3456789]{1}(\\d){8})$",
                binding.etAddressDoctorPhone.getText().toString())){
            // Reached when the text does not fully match "+88", then "01", then one digit from 3
            // to 9, then eight digits, which is fourteen characters in all. The "+880" default
            // from populateFields fails here until the number is completed.
            binding.etAddressDoctorPhone.setError("Doctor's mobile is Invalid. Add +88.");
            binding.etAddressDoctorPhone.requestFocus();

            validationMessage = "Doctor's mobile is Invalid. Add +88.";

            return false;
        }

        else if (binding.imgViewDoctorVisitingCard.getDrawable() == null) {
            // A drawable is required because getByteData always uploads the image currently shown
            // in imgViewDoctorVisitingCard.
            AppLogger.error(TAG, "visiting card is required");
            // The error goes on the label, because the image view has no error state of its own.
            // There is no focus change.
            binding.tvVisitingCard.setError("visiting card is required");

            validationMessage = "visiting card is required.";

            binding.scrollView.fullScroll(View.FOCUS_UP);

            return false;
        }

        // thanaId is set only by the server record or by onThanaSelected when the picked id is in
        // the loaded thana list.
        if (thanaId == 0){
            AppLogger.error(TAG, "CheckAllFields: thana is required");

            binding.rlSelectPlace.setBackgroundResource(R.drawable.bg_rounded_white_with_red_stroke);

            binding.tvLabelDoctorThana.setText("Doctor's thana is required*");

            binding.tvLabelDoctorThana.setTextColor(ContextCompat.getColor(requireContext(), R.color.red));

            binding.tvLabelDoctorThana.requestFocus();

            validationMessage = "Doctor's thana is required.";

            return false;
        }else {
            binding.rlSelectPlace.setBackgroundResource(R.drawable.bg_rounded_white_with_ash_stroke);

            binding.tvLabelDoctorThana.setText("Doctor's thana*");

            binding.tvLabelDoctorThana.setTextColor(Color.parseColor("#808080"));

            binding.tvLabelDoctorThana.requestFocus();

            validationMessage = "Doctor's monthly practicing day can't be 0";
        }

        // Since brandsJson counts only filled slots, every target slot must hold a brand. Example:
        // a target of 3 with two slots filled gives "Please select 3 brands.".
        if(brandsJson.length() < sessionManager.getTargetBrandCount()) {
            validationMessage = "Please select " + sessionManager.getTargetBrandCount() + " brands.";
            return false;
        }

        return true;
    }

    /**
     * Opens on today's date and blocks future dates through setMaxDate. The chosen date is stored
     * in dob as zero-padded year-month-day. The picker's month is 0-based, so 1 is added. Example:
     * year 1980, month 2, day 5 gives "1980-03-05".
     */
    public final void showDatePicker() {
        // Calendar instance to get current date to show in date picker dialog
        Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day_of_month) {
                        Log.i(TAG, "onDateSet: " + year + "-" + month + "-" + day_of_month);
                        StringBuilder date = new StringBuilder();
                        date.append(year);
                        date.append("-");
                        // Months 0 to 8 become "01" to "09" after adding 1. Months 9 to 11 already
                        // give two digits.
                        if (month < 9) {
                            date.append("0");
                            date.append(month + 1);
                        } else {
                            date.append(month + 1);
                        }

                        date.append("-");
                        if (day_of_month < 10) {
                            date.append("0");
                        }

                        date.append(day_of_month);
                        dob = date.toString();

                        binding.tvAddressDoctorDateOfBirth.setText(dob);
                    }
                }, pickerYear, pickerMonth, pickerDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
    /**
     * Today's date, captured each time the picker opens, is used as its starting selection.
     */
    public int pickerMonth;
    public int pickerDay;
    public int pickerYear;

    @Override
    public void onBrandSelected(int position, Brand brand) {
        // position is the 1-based slot passed by openBrandList. A brand whose id is already in any
        // slot, including the current one, is rejected. Id 0 skips that test and clears the slot
        // back to a placeholder. isBrandSelected is true when the id was found.
        AppLogger.info(TAG, "sendSelectedBrand: " + position + " " + brand.toString());
        boolean isBrandSelected = false;

        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).getId() == brand.getId()) {
                isBrandSelected = true;
                break;
            }
        }

        if (isBrandSelected && brand.getId() != 0) {
            Toast.makeText(requireContext(), " Already selected", Toast.LENGTH_SHORT).show();
        } else {
            // Filling a slot also sets its position to the slot number, which buildBrandsJson
            // sends. A cleared slot keeps its old position, but with id 0 it is left out of
            // brandsJson.
            if (brand.getId() != 0) {
                brands.get(position - 1).setId(brand.getId());
                brands.get(position - 1).setCode(brand.getCode());
                brands.get(position - 1).setName(brand.getName());
                brands.get(position - 1).setPosition(position);
            } else {
                brands.get(position - 1).setId(0);
                brands.get(position - 1).setName("Select Brand");
                brands.get(position - 1).setCode("");
            }
            brandAdapter.notifyDataSetChanged();

        }
    }

    // place selected
    @Override
    public void onThanaSelected(int selectedThanaId) {
        AppLogger.info(TAG, "sendSelectedThana: " + selectedThanaId);

        for(int i=0;i<thanas.size();i++){
            PlaceStructureThana item = thanas.get(i);

            if(item.getId()==selectedThanaId){
                AppLogger.info(TAG, "sendSelectedThana: found thana"+item.getName());

                thanaId = item.getId();
                binding.tvAddressDoctorPlace.setText(item.getName());
            }
        }
    }


    // speciality selected
    @Override
    public void onSpecialitySelected(Speciality speciality) {
        binding.tvAddressDoctorSpeciality.setText(speciality.getName());
        specialityId = speciality.getId();
    }

    /**
     * Shows the error banner above the form with the given text.
     */
    public final void showFormMessage(String message) {
        binding.llError.setVisibility(View.VISIBLE);

        binding.tvErrorDoctorEdit.setText(message);
    }

    /**
     * Fills the status panel with a title, subtitle, lottie animation and optional retry button.
     * The callers make llNoDataStateEditAddress visible themselves before calling this.
     */
    public final void showStatusMessage(String title, String subtitle, int animationRes,boolean showButton) {
        ViewUtils.showDataStatus(binding.labelTitleNoDataStateEditAddress, title,
                binding.labelMessageNoDataStateEditAddress, subtitle,
                binding.btnTryAgainEditAddress, showButton,
                binding.lottieNoDataStateEditAddress, true, animationRes);
    }

}
