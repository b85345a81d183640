/*
 * Shows a paged, searchable list of addresses fetched from a REST endpoint with a bearer token
 * from the session. Every load, whether first page, pull-to-refresh, search or the next page, ends
 * in fetchAddressList, whose Volley response parser appends rows to the shared addresses list that
 * the adapter displays. Callers that start over call clearAddresses first, which cancels in-flight
 * requests by TAG so stale pages cannot append. Scrolling to the end after a user drag requests
 * the stored next-page URL, and search text changes are debounced by 500 ms before reloading. The
 * shimmer, load-more bar, swipe refresh and empty-state view are switched around each request.
 */
package com.velravan.hr.ui.fragments.address;

import android.app.SearchManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.AddressAdapter;
import app.databinding.AddressListFragmentBinding;
import app.model.Address;
import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;
import viewmodels.AddressViewModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListFragment extends Fragment implements View.OnClickListener {

    /**
     * Volley request tag shared by every request here, so clearAddresses and onDestroy can cancel
     * them all at once.
     */
    public static final String TAG = "AddressListFragment";

    private AddressListFragmentBinding binding;

    private AddressViewModel viewModel;

    /**
     * The same list instance is handed to the adapter, so it is only ever mutated in place (clear
     * and add) and never reassigned.
     */
    private ArrayList<Address> addresses = new ArrayList<Address>();
    /**
     * nextPageUrl is overwritten from each successful response's next_page_url, and null means no
     * further page, which stops the scroll listener from fetching. pendingUrl holds the raw value
     * read before that null check.
     */
    private String nextPageUrl = "https://api.example/api/v1/addresses/untagged", pendingUrl = "";

    private SessionManager sessionManager;

    private NavController navController;

    /**
     * Refreshed on every onScrolled call and used only for the end-of-list test there.
     */
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Set only when the user starts dragging and cleared as soon as the end is reached, so
     * layout-driven scroll events alone never trigger paging and one drag yields at most one page
     * request.
     */
    private boolean loadingMore = false;
    private AddressAdapter adapter;
    /**
     * Debounces search input: each keystroke removes the pending post, and onDestroy removes any
     * that remain.
     */
    private Handler handler = new Handler();
    private SearchView.OnQueryTextListener queryListener;
    /**
     * Stays null until onCreateOptionsMenu finds the search menu item.
     */
    private SearchView searchView = null;

    /**
     * Order matters: initViews needs the binding from onCreateView, and it must create the adapter
     * before loadAddressUrl, because clearAddresses notifies that adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        loadAddressUrl("https://api.example/api/v1/addresses");
        // Pull-to-refresh skips the connectivity check that loadAddressUrl does and always
        // restarts from the first page.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> refreshAddresses());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddressListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Offline failures here come back through the error listener, which shows the error state
     * because the list was just cleared.
     */
    private void refreshAddresses() {
        clearAddresses();
        ViewUtils.setVisible(binding.emptyStateLayout, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        fetchAddressList("https://api.example/api/v1/addresses");
    }

    /**
     * Builds the list, paging and item navigation. It relies on the binding being inflated and the
     * activity hosting nav_host_fragment.
     */
    private void initViews() {
        sessionManager = new SessionManager(getContext());

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        binding.emptyStateButton.setOnClickListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.addressRecyclerView.setLayoutManager(layoutManager);
        binding.addressRecyclerView.setHasFixedSize(true);

        adapter = new AddressAdapter(getContext(), addresses, 4);
        binding.addressRecyclerView.setAdapter(adapter);
        binding.addressRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadingMore = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Load the next page once a user scroll reaches the end of the list
                if (loadingMore && ((visibleItemCount + firstVisibleItem) == totalItemCount)) {
                    // Cleared before the request goes out so further scroll callbacks while it is
                    // pending do not queue duplicates. For example, with 10 items, 4 visible and
                    // the first visible at index 6, 6+4 equals 10 and one fetch fires.
                    loadingMore = false;
                    // Null after the last page, so reaching the end then only hides nothing and
                    // fetches nothing.
                    if (nextPageUrl != null) {
                        binding.loadMoreProgressBar.setVisibility(View.VISIBLE);
                        fetchAddressList(nextPageUrl);
                    }
                }
            }
        });

        binding.addressRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.addressRecyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                ViewUtils.hideKeyboard(getActivity());
                // The position indexes the same list the adapter renders, and the address id is
                // passed as the navigation argument to the details screen.
                AddressListFragmentDirections.ActionAddressListToAddressDetails directions = AddressListFragmentDirections.actionAddressListToAddressDetails(addresses.get(position).getId());
                navController.navigate(directions);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Entry point for the initial load, search and clearing a search. Offline, the current rows
     * are kept and the missing-internet state is shown without a retry button.
     */
    private void loadAddressUrl(String url) {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearAddresses();
            ViewUtils.setVisible(binding.emptyStateLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchAddressList(url);
        } else {
            updateLoadingViews();
            ViewUtils.setVisible(binding.emptyStateLayout, true);
            showStatusView(getResources().getString(R.string.label_internet_missing), getResources().getString(R.string.label_internet_missing_msg), R.raw.internet_connection_error_state, false);
        }
    }

    private void clearAddresses() {
        // A page or search still in flight would append its rows to the new list, so it is dropped.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
        // The adapter must be told immediately, since it reads this same list and would otherwise
        // hold positions that no longer exist.
        addresses.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends one page to the current list rather than replacing it. Expected body: code, success,
     * data.addresses.data (the row array) and data.addresses.next_page_url. The nested objects are
     * read as strings and parsed again.
     */
    private void fetchAddressList(String url) {
        AppLogger.info(TAG, "fetchAddressList url :: " + url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Loading indicators are hidden before parsing, so they clear whatever the
                        // body turns out to be.
                        updateLoadingViews();
                        AppLogger.debug(TAG, "fetchAddressList::" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing key throws JSONException, which is only logged, leaving
                            // rows and the next-page URL as they were.
                            int status = jsonObject.getInt("code");

                            String message = jsonObject.getString("success");
                            // Any code other than 200 leaves the list and the next-page URL
                            // unchanged.
                            if (status == 200) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject_data = new JSONObject(data);
                                String addressesJson = jsonObject_data.getString("addresses");
                                JSONObject jsonObject_addresses = new JSONObject(addressesJson);
                                JSONArray jsonArray = new JSONArray(jsonObject_addresses.getString("data"));


                                // An empty array shows the empty state with its retry button,
                                // which refetches the first page.
                                if(jsonArray.length() > 0){
                                    addAddressesFromJson(jsonArray);
                                    ViewUtils.setVisible(binding.addressRecyclerView,true);
                                } else {
                                    ViewUtils.setVisible(binding.emptyStateLayout, true);
                                    showStatusView(getResources().getString(R.string.label_data_status_empty_address), getResources().getString(R.string.label_msg_data_status_empty_address), R.raw.data_status_empty_state, true);
                                }

                                pendingUrl = jsonObject_addresses.getString("next_page_url");
                                // isNull is true for an explicit JSON null or an absent key, and
                                // either one ends paging.
                                if (jsonObject_addresses.isNull("next_page_url")) {
                                    AppLogger.debug(TAG + "next page url ::", "null found");
                                    nextPageUrl = null;
                                } else {
                                    nextPageUrl = pendingUrl;
                                    AppLogger.debug(TAG, "next page url ::" + nextPageUrl);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error state is only shown when nothing is listed, so a failed next-page
                // request keeps the rows already loaded.
                updateLoadingViews();
                if (addresses.size() == 0) {
                    ViewUtils.setVisible(binding.emptyStateLayout, true);
                    showStatusView(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, false);
                }
                // Errors without a server response (timeouts, no connection) carry no status or body
                if (error.networkResponse == null) {
                    return;
                }
                // The 401 check below is reached only when a body is present and parses as JSON,
                // because parsing comes first inside the try.
                int statusCode = error.networkResponse.statusCode;
                AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
                if (error.networkResponse.data != null) {

                    try {
                        String responseBody = new String(error.networkResponse.data, "UTF-8");
                        AppLogger.debug(TAG, "Error: " + responseBody);
                        JSONObject output = new JSONObject(responseBody);
                        if (statusCode == 401) {
                            ViewUtils.handleUnauthorized(getActivity());
                        }
                    } catch (UnsupportedEncodingException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            // The token is read from the session each time Volley asks for headers, so a token
            // replaced in the session is picked up by later requests.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("authorization", "Bearer " + sessionManager.getToken());
                return headerMap;
            }
        };
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);

    }

    /**
     * The code and four_p_id fields may be JSON null and become empty strings. The other fields
     * are required, and a missing one throws, ending the loop with rows from earlier elements of
     * this page still in the list.
     */
    private void addAddressesFromJson(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = (JSONObject) jsonArray.get(i);

                int id = object.getInt("id");
                String code = "";
                if (!object.isNull("code")) {
                    code = object.getString("code");
                }
                String fourPCode = "";
                if (!object.isNull("four_p_id")) {
                    fourPCode = object.getString("four_p_id");
                }
                String title = object.getString("title");
                String address = object.getString("address");
                String territory = object.getString("territory");
                String area = object.getString("area");
                String region = object.getString("region");

                Address address1 = new Address();
                address1.setId(id);
                address1.setCode(code);
                address1.setFourPId(fourPCode);
                address1.setTitle(title);
                address1.setAddress(address);
                address1.setTerritory(territory);
                address1.setArea(area);
                address1.setRegion(region);
                addresses.add(address1);

                AppLogger.debug(TAG, "parseData: " + address1.toString());
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The title and message go to the empty-state labels, animationRes is the raw animation shown,
     * and showButton controls the retry button.
     */
    private void showStatusView(String title, String msg, int animationRes, boolean showButton) {
        ViewUtils.showDataStatus(binding.emptyStateTitleLabel, title, binding.emptyStateMessageLabel, msg, binding.emptyStateButton, showButton, binding.emptyStateAnimation, true, animationRes);
    }

    /**
     * If any one indicator is active, all three are turned off together, so whichever kind of load
     * started the request is covered.
     */
    private void updateLoadingViews() {
        if (binding.shimmerLayout.isShimmerStarted() || binding.loadMoreProgressBar.getVisibility() == View.VISIBLE || binding.swipeRefreshLayout.isRefreshing()) {
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
            ViewUtils.setVisible(binding.loadMoreProgressBar, false);
            ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
        }
    }

    /**
     * The retry button fetches the first page without clearing, appending to whatever the list
     * holds.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.labelNoDataStateBtnAddressList:
                ViewUtils.setVisible(binding.emptyStateLayout, false);
                ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
                fetchAddressList("https://api.example/api/v1/addresses");
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_address_list, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.actionSearchAddress);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            queryListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i(TAG + " onQueryTextSubmit ", query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    Log.i(TAG + " onQueryTextChange ", newText);
                    // Drops the previous keystroke's pending search, so only text left unchanged
                    // for 500 ms is searched. Typing "ab" quickly sends only "ab".
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppLogger.debug(TAG, "searchable string 1s: " + newText);
                            // Empty text, as when the query is erased, reloads the unfiltered
                            // list.
                            if (!newText.isEmpty()) {
                                getActivity().runOnUiThread(() -> search(newText));
                            } else {
                                getActivity().runOnUiThread(() -> showAll());
                            }
                        }

                        private void search(String query) {
                            // Uri.encode percent-escapes the query, so "a b" is sent as
                            // search=a%20b.
                            loadAddressUrl("https://api.example/api/v1/addresses?search=" + Uri.encode(query));
                        }

                        private void showAll() {
                            loadAddressUrl("https://api.example/api/v1/addresses");
                        }
                    }, 500L);
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Removes the pending search post and cancels tagged requests, so their callbacks are not
     * delivered after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    /**
     * Returning false for the search and add items lets other handlers still see the event. Add
     * navigates to the new-address screen, and other items re-attach the query listener before
     * deferring to super.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionSearchAddress:
                return false;
            case R.id.actionAddAddress:
                navController.navigate(R.id.actionAddressListToNewAddress);
                return false;
            default:
                break;
        }

        searchView.setOnQueryTextListener(queryListener);

        return super.onOptionsItemSelected(item);
    }
}
