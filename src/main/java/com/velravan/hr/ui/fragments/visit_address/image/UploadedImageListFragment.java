/*
 * Shows the images already uploaded for one visiting address in a three-column grid and leads to
 * the upload screen. onActivityCreated wires the views, reads the address id, loads images if a
 * network is available, then enables pull-to-refresh. The try-again button and the swipe gesture
 * share reloadImages. A GET response's data object decides whether the add button is visible and
 * fills the list that PhotoAdapter renders. An empty result or an error replaces the grid with a
 * status panel.
 */
package com.velravan.hr.ui.fragments.visit_address.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.UploadedImageListFragmentBinding;
import app.model.Gallery;

import adapters.PhotoAdapter;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import screens.UploadedImageListArgs;
import screens.UploadedImageListViewModel;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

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

public class UploadedImageListFragment extends Fragment implements View.OnClickListener {
    //Const
    public static final String TAG = UploadedImageListFragment.class.getSimpleName();

    //View Binder
    public UploadedImageListFragmentBinding binding;
    //List
    public PhotoAdapter imageAdapter;
    /**
     * This is the same list given to PhotoAdapter, so it is changed in place and followed by
     * notifyDataSetChanged; giving the field a new list would cut it off from the adapter.
     */
    public ArrayList<Gallery> imageList;

    //Other
    public SessionManager sessionManager;
    public UploadedImageListViewModel viewModel;
    public NavController navController;
    /**
     * Read from the navigation arguments; stays 0 when there are none and is part of every fetch
     * URL.
     */
    public int visitingAddressId;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: setupViews creates the list, adapter and SessionManager that the
        // fetch uses, and the id must be loaded before fetchImages builds its URL from it.
        setupViews();
        loadVisitingAddressId();
        loadImagesIfConnected();
        setupRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending image fetch tagged with TAG so its listeners do not touch the binding
        // after the fragment is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = UploadedImageListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Try-again reloads in place; the add button opens the upload screen for the same visiting
        // address.
        if (id == R.id.btnTryAgainUploadedImages) {
            reloadImages();
        } else if (id == R.id.fabAddImage) {
            UploadedImageListDirections.UploadedImageListToUploadImageAction action = UploadedImageListDirections.toUploadImage(visitingAddressId);
            navController.navigate(action);
        }
    }

    // Setup Methods

    public final void setupViews() {
        // Initialize dependencies
        sessionManager = new SessionManager(getContext());
        viewModel = new ViewModelProvider(this).get(UploadedImageListViewModel.class);
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        // Initialize collections
        imageList = new ArrayList<>();
        // Setup RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself.
        binding.recyclerView.setHasFixedSize(true);
        imageAdapter = new PhotoAdapter(getContext(), imageList);
        binding.recyclerView.setAdapter(imageAdapter);
        // Set button listeners
        binding.btnTryAgain.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    public final void setupRefresh() {
        // Pull-to-refresh calls reloadImages, which skips the connectivity check done on the first
        // load.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> reloadImages());
    }

    // Bundle Loaders

    public final void loadVisitingAddressId() {
        if (getArguments() != null) {
            visitingAddressId = UploadedImageListArgs.fromBundle(getArguments()).getVisitingAddressId();
        }
    }

    // Network And UI State
    public final void loadImagesIfConnected() {
        // Only the first load checks connectivity; with no network the status panel shows a retry
        // button and no request is made.
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearImages();
            ViewUtils.setVisible(binding.llNoData, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            // fetchImages appends the id and "/images", so id 42 requests
            // .../visiting-addresses/42/images.
            fetchImages("https://hrapi.example/api/v1/visiting-addresses/");
        } else {
            hideLoading();
            showEmptyState(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    true, R.raw.internet_connection_error_state);
        }
    }

    /**
     * Does the same as the connected branch of loadImagesIfConnected but without the network
     * check; a failure reaches the error listener instead.
     */
    private void reloadImages() {
        clearImages();
        ViewUtils.setVisible(binding.llNoData, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        fetchImages("https://hrapi.example/api/v1/visiting-addresses/");
    }

    // Data Management

    public final void clearImages() {
        // Clearing before each fetch stops a refresh from adding the same images twice.
        imageList.clear();
        imageAdapter.notifyDataSetChanged();
    }

    public final void hideLoading() {
        ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
    }

    // UI State Updates
    public final void showEmptyState(String labelMsg, String labelTitle, boolean showButton, int imageId) {
        ViewUtils.setVisible(binding.llNoData, true);
        ViewUtils.showDataStatus(
                binding.labelNoDataStateUploadedImages, labelMsg, binding.labelMsgNoDataStateUploadedImages, labelTitle,
                binding.btnTryAgain, showButton,
                binding.lottieAnimation, true, imageId);
    }

// Server Thread


    public final void fetchImages(String baseUrl) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                baseUrl + visitingAddressId + "/images",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Loading is hidden first on every response, so the spinner and shimmer
                        // stop whatever code follows.
                        hideLoading();
                        int code = 0;
                        AppLogger.info(TAG + "fetchVisitingAddressImageList response :: ", response);
                        try {
                            JSONObject responseObj = new JSONObject(response);
                            code = responseObj.getInt("code");
                            // The switch uses the code field in the body, not the HTTP status: 200
                            // fills the grid, 401 goes to handleUnauthorized, and any other code
                            // leaves the list empty with no panel.
                            switch (code) {
                                case 200:
                                    // data and images are fetched with getString and parsed again;
                                    // Android's org.json turns a nested object or array into its
                                    // JSON text here, so this works whether they come nested or as
                                    // strings.
                                    JSONObject data = new JSONObject(responseObj.getString("data"));
                                    boolean canUpload = (data.getBoolean("can_upload"));
                                    // The add button is shown or hidden on every successful load,
                                    // following can_upload from the server.
                                    ViewUtils.setVisible(binding.fabAdd, canUpload);
                                    JSONArray dataArray = new JSONArray(data.getString("images"));
                                    // An empty images array shows the empty panel without a
                                    // try-again button.
                                    if (dataArray.length() > 0) {
                                        addImages(dataArray);
                                    } else {
                                        //If Empty
                                        String labelEmptyTitle = getResources().getString(R.string.label_data_status_empty_visiting_address_images);
                                        String labelEmptyMsg = getResources().getString(R.string.label_msg_data_status_empty_visiting_address_images);
                                        showEmptyState(labelEmptyTitle, labelEmptyMsg, false, R.raw.data_status_empty_state);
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
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoading();
                        // Any Volley failure shows the error panel with a try-again button; the
                        // message text comes from ViewUtils.getErrorMessage.
                        String labelErrorMsg = ViewUtils.getErrorMessage(getContext(), error);
                        String labelErrorTitle = getResources().getString(R.string.label_volley_error_message);
                        showEmptyState(labelErrorMsg, labelErrorTitle, true, R.raw.internet_connection_error_state);

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                // The bearer token is read from SessionManager each time the headers are built.
                params.put("authorization", "Bearer " + sessionManager.getToken());
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }


    /**
     * Only thumbnail_image is read from each element. An element that is not an object or lacks
     * that key throws and ends the loop; entries added before it stay in imageList, but
     * notifyDataSetChanged is skipped.
     */
    public final void addImages(JSONArray dataArray) {
        try {
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject imageJsonObject = (JSONObject) dataArray.get(i);
                Gallery gallery = new Gallery();
                gallery.setThumbnailImage(imageJsonObject.getString("thumbnail_image"));
                imageList.add(gallery);
                AppLogger.info(TAG, "galleries" + gallery.toString());
            }
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
