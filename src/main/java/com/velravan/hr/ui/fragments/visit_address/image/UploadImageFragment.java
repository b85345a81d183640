/*
 * Takes a photo with the system camera app, previews it, and uploads it with the device's last
 * known coordinates for one visiting address. When the fragment is ready it checks camera
 * permission. It then either launches the capture intent or goes through the rationale and
 * settings dialogs. The capture result is read back from a file in the app's files directory,
 * decoded, and shown in capturedImageView. Pressing upload hides the preview, starts the shimmer
 * and asks for the last location. Only that callback sends the multipart POST, whose image bytes
 * come from the ImageView's current drawable. A successful upload, or any result other than a
 * successful capture, moves on to the uploaded-image list, while an upload error brings the
 * preview back.
 */
package com.velravan.hr.ui.fragments.visit_address.image;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.util.concurrent.ListenableFuture;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.util.MyFileContentProvider;

import androidx.core.app.ActivityCompat;

import utils.AppLogger;
import utils.MultipartRequest;
import utils.SessionManager;
import utils.ViewUtils;

import image.ImageCompressor;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import androidx.core.content.ContextCompat;

import screens.UploadImageArgs;
import screens.UploadImageViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class UploadImageFragment extends Fragment implements View.OnClickListener {
    /**
     * Used both as the log tag and as the Volley request tag, so onDestroy can cancel every
     * request this fragment queued by this one key.
     */
    public static final String TAG = UploadImageFragment.class.getSimpleName();

    /**
     * Sent with startActivityForResult in launchCamera and matched in onActivityResult; it differs
     * from REQUEST_CAMERA_PERMISSION (1001), so the two replies never mix.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 2001;

    //Camera feld
    public ExecutorService executor;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public PreviewView previewView;

    public RelativeLayout cameraPreviewLayout;
    public ImageView shutterButton;
    public ImageView frontCameraButton;//front Camera
    public RelativeLayout capturedImageLayout;
    public ImageView capturedImageView, closeCapturedButton;
    public ShimmerFrameLayout shimmerLayout;
    public ProgressBar progressBar;
    public Button uploadButton;


    /**
     * These keys name the form field and file part in the request, and they are also the field
     * names looked up in a 422 error body, so both sides must use the same strings.
     */
    public String latKey = "lat";
    public String lngKey = "lng";
    public String imageKey = "image";

    /**
     * Stays null until the first upload attempt; the completion callback in fetchCurrentLocation
     * sets it just before calling uploadImage.
     */
    public Location currentLocation = null;
    /**
     * currentLocation is set to this when the last-location task does not succeed or has no
     * location: Dhaka's centre.
     */
    public Location defaultLocation = new Location(String.valueOf(new LatLng(23.8103, 90.4125)));
    {
        // The Location constructor only takes a provider name, here the LatLng's text, so the
        // coordinates must be set separately in this instance initializer.
        defaultLocation.setLatitude(23.8103);
        defaultLocation.setLongitude(90.4125);
    }

    /**
     * Read from the navigation arguments in onActivityCreated and stays 0 when there are none. It
     * is put into the upload URL and into both navigation actions to the list screen.
     */
    public int visitingAddressId;
    //Other
    public NavController navController;
    public UploadImageViewModel viewModel;
    public SessionManager sessionManager;
    public FusedLocationProviderClient locationClient;

    /**
     * Runs from onCreateView, which comes before onActivityCreated, so every view, the
     * SessionManager and the location client exist before the camera can be launched or an upload
     * sent. The NavController comes from the activity's nav_host_fragment, not from this
     * fragment's own view.
     */
    public final void initViews(View view) {
        sessionManager = new SessionManager(this.getContext());
        locationClient = LocationServices.getFusedLocationProviderClient(this.getActivity());

        cameraProviderFuture = ProcessCameraProvider.getInstance(this.getActivity());
        previewView = view.findViewById(R.id.previewView);
        executor = Executors.newSingleThreadExecutor();
        navController = Navigation.findNavController(this.getActivity(), R.id.nav_host_fragment);
        cameraPreviewLayout = view.findViewById(R.id.rlCameraPreview);
        shimmerLayout = view.findViewById(R.id.shimmerLoaderUploadImage);
        shutterButton = view.findViewById(R.id.btnHandleCameraShutter);
        shutterButton.setOnClickListener(this);
        frontCameraButton = view.findViewById(R.id.btnHandleFrontCamera);
        frontCameraButton.setOnClickListener(this);
        capturedImageLayout = view.findViewById(R.id.rlCapturedImage);

        capturedImageView = view.findViewById(R.id.imgViewCapturedImage);
        closeCapturedButton = view.findViewById(R.id.btnHandleCloseCapturedImage);
        closeCapturedButton.setOnClickListener(this);

        uploadButton = view.findViewById(R.id.btnHandleUploadImage);
        uploadButton.setOnClickListener(this);

        progressBar = view.findViewById(R.id.progressBarUploadImage);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(UploadImageViewModel.class);

        if (getArguments() != null) {
            this.visitingAddressId = UploadImageArgs.fromBundle(getArguments()).getVisitingAddressId();
        }
        // The camera opens as soon as the fragment is ready; without the permission, launchCamera
        // is reached later from onRequestPermissionsResult if the user grants it.
        if (hasCameraPermission()) {
            launchCamera();
        } else {
            requestCameraPermissionWithRationale();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any upload still in the queue under TAG so its listeners do not run against a
        // destroyed fragment.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_image_fragment, container, false);
        initViews(view);


        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_IMAGE_CAPTURE shows the preview; a cancelled camera
        // or any other result skips the preview and navigates straight to the uploaded-image list.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

            setCapturedVisible(true);
            // The photo is read from checkInImage.jpg in the app's files directory, the file this
            // code expects behind the EXTRA_OUTPUT URI set in launchCamera; if it is absent a
            // toast is shown and the preview stays empty.
            File imageFile = new File(getActivity().getFilesDir(), "checkInImage.jpg");
            if (!imageFile.exists()) {
                Toast.makeText(this.getActivity(), "Error while capturing image", Toast.LENGTH_LONG).show();
                return;
            }

            //File Compress
            ImageCompressor imageCompressor = new ImageCompressor(this.getActivity());
            File compressedFile = null;
            try {
                compressedFile = imageCompressor.compress(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The compressed file is decoded again so its real pixel size can decide whether the
            // preview is scaled down.
            Bitmap bitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());
            double bitmapWidth = bitmap.getWidth();
            double bitmapHeight = bitmap.getHeight();
            int maxWidth = 500;

            AppLogger.info("resulation::", bitmap.getHeight() + "--" + bitmap.getWidth());

            //resize

            if (bitmapWidth > maxWidth) {
                double scale = bitmapWidth / maxWidth;
                AppLogger.info("resulation::", scale + "---500----" + bitmapWidth);
                int scaledHeight = (int) (bitmapHeight / scale);

                AppLogger.info("resulation::", scale + "----");
                // With filter set to false the scaling uses no bilinear filtering, which is faster
                // but coarser.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, scaledHeight, false);
                AppLogger.info("resulation::", scaledHeight + "---500");

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                // The bitmap placed here is what gets uploaded, since getByteData later takes the
                // bytes from this view's drawable; in this branch that is the 500 px wide copy.
                capturedImageView.setImageBitmap(scaledBitmap);
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
                capturedImageView.setImageBitmap(bitmap);
            }

        } else {
            // Reached for a cancelled capture too, so backing out of the camera returns the user
            // to the list for the same address.
            UploadImageDirections.UploadImageToUploadedImageListAction action = UploadImageDirections.toUploadedImageList(visitingAddressId);
            navController.navigate(action);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the upload button is acted on here; the other buttons given this listener in
        // initViews fall through without effect.
        if (view.getId() == R.id.btnHandleUploadImage) {
            // The preview is hidden and the shimmer started before the location lookup, because
            // the upload itself is sent only from the location callback; the error listener shows
            // the preview again.
            setCapturedVisible(false);
            setLoading(true);
            fetchCurrentLocation();
        }
    }

    //Permission extensions

    private static final int REQUEST_CAMERA_PERMISSION = 1001;

    /**
     * Checked against the activity context; the result is logged with its raw int value (0 when
     * granted).
     */
    public final boolean hasCameraPermission() {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        Log.d(TAG, " permissionState :: " + permissionState);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The rationale dialog appears only when the system says an explanation is due, typically
     * after an earlier denial; its button (action 1) sends the same request that the else branch
     * sends directly.
     */
    public final void requestCameraPermissionWithRationale() {
        // Provide an additional rationale to the user if the permission was not granted
        // and the user would benefit from additional context for the use of the permission.

        if (ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(), Manifest.permission.CAMERA)) {
            AppLogger.debug(TAG, "Displaying permission rationale to provide additional context.");
            showPermissionDialog(R.string.camera_permission_rationale, R.string.camera_permission_accept, 1);
        } else {
            AppLogger.debug(TAG, "Requesting permission");
            requestCameraPermission();
        }
    }

    public final void requestCameraPermission() {
        Log.d(TAG, "startContactPermissionRequest called");
        // The fragment's own requestPermissions is used, so the answer arrives in this fragment's
        // onRequestPermissionsResult with REQUEST_CAMERA_PERMISSION.
        requestPermissions(
                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Besides the granted path, a denial shows dialog action 2, which opens the app's system
        // settings page instead of asking again.
        AppLogger.debug(TAG, "onRequestPermissionResult");
        // REQUEST_CAMERA_PERMISSION is the request code that requestCameraPermission sends, so
        // only that reply is handled here.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Check if the only required permission has been granted
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                AppLogger.debug(TAG, "User interaction was cancelled.");

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera permission has been granted, launch Camera
                launchCamera();
            } else {
                // Permission request was denied.
                showPermissionDialog(R.string.camera_permission_denied_explanation, R.string.camera_permission_settings, 2);
            }
        }

    }

    /**
     * The dialog cannot be cancelled and has just one button, so the user must press it to go on;
     * permissionAction picks what that press does (1 asks again, 2 opens settings), and any other
     * value only closes the dialog.
     */
    public final void showPermissionDialog(int message, int positiveButton, int permissionAction) {
        new AlertDialog.Builder(getContext())
                .setTitle("Camera Permission")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton, (dialog, which) -> onPermissionDialogAction(permissionAction, dialog, which))
                .show();
    }

    private void onPermissionDialogAction(int action, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (action == 1) {
            requestCameraPermission();
        } else if (action == 2) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The settings page is opened for the literal package name "com.velravan.hr", not for the
            // name of the running package.
            Uri uri = Uri.fromParts("package", "com.velravan.hr", null);
            intent.setData(uri);
            // The settings screen is started as a new task, outside this app's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * FEATURE_CAMERA checks for a rear-facing camera; a device without one gets only a toast and
     * never reaches the capture result.
     */
    public final void launchCamera() {
        PackageManager packageManager = this.getActivity().getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Camera is available on the device
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT has the camera app write the full-size image to this URI instead of
            // returning a thumbnail in the result intent, which is why onActivityResult reads a
            // file and ignores data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, MyFileContentProvider.CONTENT_URI);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);

        } else {
            // Camera is not available on the device
            Toast.makeText(getActivity(), "Camera is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a multipart POST to the images/upload path of this visiting address. It carries the
     * coordinates as form fields, the preview image as a file part and the bearer token as a
     * header, then queues it under TAG.
     */
    public final void uploadImage(Location currentLocation) {

        final MultipartRequest uploadImageRequest = new MultipartRequest(Request.Method.POST,
                "https://hrapi.example/api/v1/visiting-addresses/" + visitingAddressId + "/images/upload",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        setLoading(false);
                        // The body is decoded with the platform's default charset, while the error
                        // path below names UTF-8 explicitly.
                        String resStr = new String(response.data);
                        int code = 0;
                        AppLogger.info(TAG + " uploadImage res :: ", resStr);
                        try {
                            JSONObject responseObj = new JSONObject(resStr);
                            // The success check uses the code field inside the JSON body, not the
                            // HTTP status. Only 201 shows the toast and navigates. Any other code,
                            // or a body without code, leaves the shimmer stopped and the preview
                            // still hidden.
                            code = responseObj.getInt("code");
                            if (code == 201) {
                                // After the success toast the user is sent to the uploaded-image
                                // list for the same address.
                                Toast.makeText(getContext(), "\u099b\u09ac\u09bf \u0986\u09aa\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();
                                UploadImageDirections.UploadImageToUploadedImageListAction action = UploadImageDirections.toUploadedImageList(visitingAddressId);
                                navController.navigate(action);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // The preview comes back on every error, so the user can upload again.
                        setLoading(false);
                        setCapturedVisible(true);
                        // A failure with no HTTP response, such as a timeout or no connection,
                        // ends here once the preview has been restored.
                        if (error.networkResponse == null) {
                            return;
                        }
                        String error_message = "";
                        int statusCode = error.networkResponse.statusCode;
                        AppLogger.info(TAG, "statusCode " + error.networkResponse.statusCode + "");
                        if (error.networkResponse.data != null) {
                            String body;
                            try {
                                body = new String(error.networkResponse.data, "UTF-8");
                                AppLogger.info(TAG, "Error: " + body);
                                // The body is parsed as JSON before the status is examined, so a
                                // 401 whose body is not JSON throws here and handleUnauthorized is
                                // never called.
                                JSONObject jsonObject = new JSONObject(body);
                                // 401 goes to ViewUtils.handleUnauthorized, 403 and 406 read
                                // show_message, and 422 gathers field errors. These messages are
                                // only logged, not shown to the user, and any other status is
                                // ignored.
                                switch (statusCode) {
                                    case 401:
                                        ViewUtils.handleUnauthorized(getActivity());
                                        break;
                                    case 403:
                                    case 406:
                                        error_message = jsonObject.getString("show_message");
                                        AppLogger.info(TAG, "Image Upload Error: " + error_message);
                                        break;
                                    case 422:
                                        JSONObject errors = jsonObject.getJSONObject("errors");
                                        // Field messages are joined with no separator. Example:
                                        // errors {"lat":["is required"],"image":["too large","bad
                                        // type"]} gives errorText "is requiredtoo largebad type".
                                        if (errors.has(latKey) || errors.has(lngKey) || errors.has(imageKey)) {
                                            // Messages of all fields are appended to one text
                                            String errorText = "";
                                            if (errors.has(latKey)) {
                                                JSONArray latEArray = errors.getJSONArray(latKey);
                                                for (int i = 0; i < latEArray.length(); i++) {
                                                    errorText = errorText + latEArray.getString(i);
                                                }
                                                AppLogger.info(TAG, "latE " + errorText);
                                            }
                                            if ((errors.has(lngKey))) {
                                                JSONArray lngEArray = errors.getJSONArray(lngKey);
                                                for (int j = 0; j < lngEArray.length(); j++) {
                                                    errorText = errorText + lngEArray.getString(j);
                                                }
                                                AppLogger.info(TAG, "LngE " + errorText);
                                            }
                                            if ((errors.has(imageKey))) {
                                                JSONArray imageEArray = errors.getJSONArray(imageKey);
                                                for (int k = 0; k < imageEArray.length(); k++) {
                                                    errorText = errorText + imageEArray.getString(k);
                                                }
                                                AppLogger.info(TAG, "LngE " + errorText);
                                            }
                                            AppLogger.info(TAG, "Image Upload Error: " + errorText);
                                        }
                                        break;
                                }
                            } catch (UnsupportedEncodingException | JSONException errJson) {
                                // Couldn't properly decode data to string
                                errJson.printStackTrace();
                            }
                        }
                    }
                }) {
            // Called by MultipartRequest when the body is built, so the bytes come from whatever
            // drawable capturedImageView holds at send time, sent as address_image.jpg with type
            // image/jpeg under imageKey.
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> fileParams = new HashMap<>();
                byte[] data = ViewUtils.drawableToBytes(getContext(), capturedImageView.getDrawable());
                fileParams.put(imageKey, new DataPart("address_image.jpg", data, "image/jpeg"));
                return fileParams;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                // The token is read from SessionManager each time headers are built, not when the
                // request is created.
                params.put("authorization", "Bearer " + sessionManager.getToken());
                return params;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Coordinates go as decimal strings of the doubles; with the fallback location
                // that is "23.8103" and "90.4125".
                params.put(latKey, String.valueOf(currentLocation.getLatitude()));
                params.put(lngKey, String.valueOf(currentLocation.getLongitude()));
                return params;
            }
        };

        // An initial timeout of 0 and a retry count of 0 with backoff 1 mean Volley makes a single
        // attempt, so a slow upload is never posted twice.
        uploadImageRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        MUVHR.getInstance().addToRequestQueue(uploadImageRequest, TAG);
    }

    /**
     * Toggles only the shimmer; the progressBar found in initViews is not touched here.
     */
    public final void setLoading(boolean enabled) {
        if (enabled) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the whole captured-image layout, which holds the preview and the upload
     * button.
     */
    public final void setCapturedVisible(boolean isVisible) {
        if (isVisible) {
            capturedImageLayout.setVisibility(View.VISIBLE);
        } else {
            capturedImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * getLastLocation can complete with no fix cached, and that case falls back to
     * defaultLocation, so an upload is sent either way once the task completes. The listener is
     * bound to the activity, so it is dropped if the activity stops first. A SecurityException
     * from missing location permission is only logged, leaving the shimmer running with no upload.
     */
    public final void fetchCurrentLocation() {
        try {
            Task<Location> locationResult = locationClient.getLastLocation();
            locationResult.addOnCompleteListener(this.getActivity(), new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    if (task.isSuccessful() && task.getResult() != null) {
                        currentLocation = task.getResult();

                    } else {
                        AppLogger.info(TAG, "Current location is null. Using defaults.");
                        AppLogger.warn(TAG, "Exception: %s" + task.getException());
                        currentLocation = defaultLocation;
                    }
                    // The upload is started from inside the callback so the request always has
                    // coordinates; calling it right after getLastLocation would read a location
                    // not yet set.
                    uploadImage(currentLocation);
                }
            });


        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }
}
