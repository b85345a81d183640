/*
 * Shows the items already recorded for one visit, in one of three kinds chosen by an item type
 * number, and offers a button to go on to the item list screen. On creation it wires the list and
 * click listeners, reads the visit id and item type from its arguments, builds the endpoint URL
 * from them and fetches it with an authenticated Volley GET. The JSON response is parsed into Item
 * objects in a list that the adapter shares, while a shimmer, swipe-refresh spinner and status
 * view show loading, empty or error states. Pull-to-refresh and the try-again button clear the
 * list and fetch again. The navigation button appears only when the server reports can_edit, and
 * it passes the current items to the next screen as a JSON string.
 */
package com.velravan.hr.ui.fragments.visit_address.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.SummaryAdapter;

import app.databinding.UploadedItemListFragmentBinding;

import app.ui.args.UploadedItemListFragmentArgs;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import app.model.Item;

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
import com.google.gson.Gson;

public class UploadedItemListFragment extends Fragment implements View.OnClickListener {
    /**
     * Serves both as the log tag and as the Volley request tag that onDestroy uses to cancel
     * pending requests.
     */
    private static final String TAG = "UploadedItemListFragment";
    private UploadedItemListFragmentBinding binding;
    /**
     * Set once by setPageUrl from itemType and visitId; for an item type other than 1, 2 or 3 it
     * keeps its initial value.
     */
    private String pageUrl = "";
    private int visitId;
    private int itemType;
    private NavController navController;
    private SessionManager sessionManager;
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private ArrayList<Item> items;
    private SummaryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = UploadedItemListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: setupViews creates items and adapter that clearItems and the response
        // callbacks use, and readArguments must run before loadItems because it builds pageUrl.
        setupViews();
        readArguments();
        loadItems();
        setupRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps pending responses from reaching callbacks that update views
        // after the fragment is gone.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    /**
     * Unlike loadItems this skips the network check, so an offline refresh ends in the error
     * listener instead of the internet-missing message.
     */
    private void refreshList() {
        clearItems();
        ViewUtils.setVisible(binding.noDataStateLayout,false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout,true);
        // Now Fetch Item List
        fetchItems(pageUrl);
    }
    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshList());
    }

    private void clearItems() {
        // Cleared in place so the adapter, which shares this list, sees the change.
        items.clear();
        adapter.notifyDataSetChanged();
    }

    private void readArguments() {
        // Without arguments visitId and itemType stay 0, so setPageUrl matches no case.
        if (getArguments() != null) {
            visitId = UploadedItemListFragmentArgs.fromBundle(getArguments()).getVisitId();
            itemType = UploadedItemListFragmentArgs.fromBundle(getArguments()).getItemType();
            AppLogger.log(TAG, " onActivityCreated: arguments " + visitId + ", " + itemType);
        }

        setPageUrl();
    }
    private void setupViews() {
        sessionManager = new SessionManager(getContext());
        // Looks up the controller through the activity, so the activity layout must contain the
        // nav_host_fragment view.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        items = new ArrayList<>();
        // adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter gets the same list that parseItems fills.
        adapter = new SummaryAdapter(getContext(), items);
        binding.recyclerView.setAdapter(adapter);

        binding.btnTryAgainButton.setOnClickListener(this);
        binding.fabNavigateToItemList.setOnClickListener(this);
    }

    /**
     * Checks connectivity first; offline, it shows the internet-missing status with a try-again
     * button and makes no request.
     */
    private void loadItems() {
        // has to fetch item details now
        if (ViewUtils.isNetworkAvailable(getContext())) {
            // Now Fetch Item List
            clearItems();
            ViewUtils.setVisible(binding.noDataStateLayout,false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout,true);
            // Now Fetch Item List
            fetchItems(pageUrl);
        } else {
            hideProgress();
            ViewUtils.setVisible(binding.noDataStateLayout,true);
            // Set the messages
            showStatusView(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.data_status_empty_state,true);
        }
    }

    private void fetchItems(String url) {
        // The response and error callbacks both run after the request finishes and both start by
        // hiding progress.
        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //hide progress
                        hideProgress();
                        AppLogger.log(TAG + "fetchSampleList response :: ", response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // Only code 200 is handled; any other code leaves the shimmer hidden
                            // and shows no list, empty state or error message.
                            int code = jsonObj.getInt("code");
                            if (code == 200) {
                                String data = jsonObj.getString("data");
                                JSONObject dataObj = new JSONObject(data);
                                // extract the current status from the response can return more items or not
                                boolean canEdit = dataObj.getBoolean("can_edit");
                                // The server decides whether the navigation button is shown,
                                // through the can_edit flag.
                                ViewUtils.setVisible(binding.fabNavigateToItemList, canEdit);
                                // now get the item list array from the response
                                JSONArray jsonArray = new JSONArray();
                                // Item type picks the array key: 1 reads items, 2 reads ppm_items,
                                // 3 reads gift_items; any other type keeps the empty array and so
                                // ends in the empty message.
                                switch (itemType) {
                                    case 1:
                                        jsonArray = dataObj.getJSONArray("items");
                                        break;
                                    case 2:
                                        jsonArray = dataObj.getJSONArray("ppm_items");
                                        break;
                                    case 3:
                                        jsonArray = dataObj.getJSONArray("gift_items");
                                        break;
                                }
                                //check array first.
                                if (jsonArray.length() > 0) {
                                    // Example: a response with three entries shows the data layout
                                    // and adds three items; zero entries shows the empty message
                                    // instead.
                                    AppLogger.log(TAG, "onResponse: list size is greater then zero ");
                                    // Show data state layout
                                    ViewUtils.setVisible(binding.dataStateLayout,true);
                                    // Parse Item
                                    parseItems(jsonArray);
                                } else {
                                    // show message that list is empty
                                    showEmptyMessage();
                                }

                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed; progress is already hidden and
                            // no status view is shown.
                            e.printStackTrace();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error view appears only when nothing is loaded yet, so a failed refresh
                // keeps the previously shown items on screen.
                hideProgress();
                // hide main layout and first load is failed.
                if (items.size() == 0) {
                    // show no data state view
                    ViewUtils.setVisible(binding.noDataStateLayout, true);
                    // Set the messages
                    showStatusView(ViewUtils.getErrorMessage(getContext(), error),
                            getResources().getString(R.string.label_volley_error_message),
                            R.raw.internet_connection_error_state, true);
                }
            }
        }) {
            // the following is overridden to send the authorization in the headers.
            @Override
            public Map<String, String> getHeaders() {
                // Adds a bearer token from the session to each request, read at the moment the
                // request is sent.
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        // Tagged with TAG so onDestroy can cancel it.
        MUVHR.getInstance().addToRequestQueue(strRequest, TAG);

    }

    /**
     * Appends to the list without clearing it, so callers clear first; each entry must have name,
     * id and quantity, and the loop stops at the first entry that lacks one.
     */
    private void parseItems(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // create a json object from the index array
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // map data to item model
                Item item = new Item();
                item.setName(jsonObject.getString("name"));
                item.setId(jsonObject.getInt("id"));
                item.setQuantity(jsonObject.getInt("quantity"));
                // add to the list
                items.add(item);
            }
            // One notify after the whole loop refreshes the list once rather than per item.
            adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void setPageUrl() {
        String apiEndPoint = "https://api.example/api/v1";
        // Each item type maps to its own path under the visit: 1 to items, 2 to ppms, 3 to
        // gift-items.
        switch (itemType) {
            case 1:
                pageUrl = apiEndPoint + "/visiting-addresses/" + visitId + "/items";
                break;
            case 2:
                pageUrl = apiEndPoint + "/visiting-addresses/" + visitId + "/ppms";
                break;
            case 3:
                pageUrl = apiEndPoint + "/visiting-addresses/" + visitId + "/gift-items";
                break;
        }

        AppLogger.log(TAG, " setPageUrl: " + pageUrl);
    }

    private void showStatusView(String title, String message, int iconId, boolean isShowButton) {
        // Fills the shared status layout with a title, message, animation and an optional
        // try-again button.
        ViewUtils.showDataStatus(
                binding.labelTitleNoDataText, title,
                binding.labelMessageNoDataText, message,
                binding.btnTryAgainButton, isShowButton,
                binding.lottieAnimation, true, iconId);
    }

    private void showEmptyMessage() {
        AppLogger.log(TAG, "showUploadedItemListEmptyMessage: called");
        // Labels start empty, so an item type outside 1 to 3 shows a status view with no text.
        String labelTitle = "",labelMessage="";
        switch (itemType){
            case 1: labelTitle = getActivity().getString(R.string.label_data_status_empty_visiting_address_uploaded_sample);
                    labelMessage = getActivity().getString(R.string.label_msg_data_status_empty_visiting_address_uploaded_sample);
                break;
            case 2: labelTitle = getActivity().getString(R.string.label_data_status_empty_visiting_address_uploaded_ppm);
                    labelMessage = getActivity().getString(R.string.label_msg_data_status_empty_visiting_address_uploaded_ppm);
                break;
            case 3: labelTitle = getActivity().getString(R.string.label_data_status_empty_visiting_address_uploaded_gift);
                    labelMessage = getActivity().getString(R.string.label_msg_data_status_empty_visiting_address_uploaded_gift);
                break;
        }

        // show no data state view
        ViewUtils.setVisible(binding.noDataStateLayout, true);
        // Set the messages
        showStatusView(labelTitle,labelMessage, R.raw.data_status_empty_state,false);
    }

    private void hideProgress() {
        // Stops both loading cues, the shimmer and the swipe refresh spinner, so either kind of
        // load ends cleanly.
        ViewUtils.setShimmerVisible(binding.shimmerLayout,false);
        ViewUtils.setRefreshing(binding.swipeRefreshLayout,false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fabNavigateToItemList) {
            // Starts empty and stays empty for an item type outside 1 to 3.
            String pageTitle = "";
            switch (itemType) {
                case 1: // sample
                    pageTitle = getActivity().getString(R.string.toolbar_upload_sample);
                    break;
                case 2: // ppm
                    pageTitle = getActivity().getString(R.string.toolbar_upload_ppm);
                    break;
                case 3: // gift
                    pageTitle = getActivity().getString(R.string.toolbar_upload_gift);
                    break;
            }
            // Serializes the items shown now into a JSON string, which becomes the itemList
            // argument of the next screen.
            String itemList = new Gson().toJson(items);
            UploadedItemListDirections.UploadedItemListToItemListAction action = UploadedItemListDirections.toItemList(pageTitle,visitId,itemType,itemList);
            navController.navigate(action);
        } else if (id == R.id.btnTryAgainUploadedItemList) {
            // Same clear-and-refetch path as pull-to-refresh.
            refreshList();
        }
    }
}
