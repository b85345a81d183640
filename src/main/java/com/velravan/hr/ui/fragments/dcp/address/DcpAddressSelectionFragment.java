/*
 * Shows a paged, searchable list of verified addresses fetched from a server. The user picks a
 * visiting time for an address, and the address is stored in a local run-sheet table; the screen
 * then moves on with the date it received as an argument. onActivityCreated sets up the views and
 * then starts loading. Refresh, retry, search, territory choice and scrolling all go through
 * fetchAddressList, which cancels requests tagged TAG, and onAddressListResponse appends the
 * parsed rows and records next_page_url. The addresses list is shared with the adapter, so fresh
 * loads clear it and notify the adapter first, while next pages append to it.
 */
package com.velravan.hr.ui.fragments.dcp.address;

import android.app.AlertDialog;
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
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.databinding.DcpAddressSelectionFragmentBinding;
import app.location.dialog.PlaceListDialog;
import app.model.Address;
import app.model.PlaceStructure;

import adapters.AddressAdapter;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.room_db.RunSheetDB;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import entities.PlaceAddress;

import addressselection.AddressSelectionFragmentArgs;
import viewmodels.AddressViewModel;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DcpAddressSelectionFragment extends Fragment implements View.OnClickListener, PlaceListDialog.PlaceSelectListener {

    /**
     * TAG also tags every request this screen queues, so cancelAll(TAG) in fetchAddressList and
     * onDestroy drops exactly those requests.
     */
    private static final String TAG = "DcpAddressSelectionFragment";

    private DcpAddressSelectionFragmentBinding binding;

    private NavController navController;
    private AddressViewModel viewModel;

    private SessionManager sessionManager;

    /**
     * This is the same list instance handed to the adapter in setupViews. It is only cleared and
     * appended to, never reassigned, so the adapter always renders it.
     */
    private ArrayList<Address> addresses;
    private AddressAdapter adapter;

    private Handler handler = new Handler();

    /**
     * These scroll metrics are recomputed on every onScrolled call to detect when the last row
     * comes into view.
     */
    private int visibleItemCount, firstVisibleItem, totalItemCount;

    /**
     * nextPageUrl becomes null when the server's next_page_url is JSON null, and that stops
     * paging. rawNextPageUrl keeps whatever getString returned.
     */
    private String nextPageUrl = "", rawNextPageUrl = "";
    /**
     * Set to true when the user starts dragging and consumed when the bottom is reached, so
     * layout-driven scroll callbacks alone never load a page.
     */
    private boolean loadingMore = false;

    private SearchView.OnQueryTextListener queryListener;

    private SearchView searchView = null;
    /**
     * Stays empty when the fragment has no arguments. It is passed on unchanged when navigating.
     */
    private String selectedDate = "";
    private String queryText = "";

    /**
     * Holds rows read from the local run-sheet table. Its size drives the count shown on the
     * navigate button.
     */
    private List<PlaceAddress> selectedAddresses = new ArrayList<>();

    /**
     * The base query. Search adds "&search=..." and territory selection adds "&territories=...",
     * and the existing "?&" lets those parameters be appended with &.
     */
    private String addressesUrl = "https://api.example/api/v1/addresses?&verified=true";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is created here, but its views are only wired up later, in
        // onActivityCreated.
        binding = DcpAddressSelectionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews must run first because it creates sessionManager, addresses and adapter. The
        // calls below depend on these: the visibility check reads sessionManager, and the load
        // clears the adapter's list.
        setupViews();

        loadSelectedDate();
        updateSelectButtonVisibility();
        loadSelectedAddresses();
        loadAddressesIfConnected(addressesUrl);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Pull-to-refresh resets the territory label and reloads the unfiltered list. It skips the
     * network check, so an offline failure arrives through the Volley error listener instead.
     */
    private void onRefresh() {
        binding.tvSelectPlace.setText("Select Territory");
        clearAddresses();
        ViewUtils.setVisible(binding.rlDataStateDCPAddresses, false);
        ViewUtils.setVisible(binding.llNoDataStateAddressSelection, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        fetchAddressList(addressesUrl);
    }

    private void updateSelectButtonVisibility() {
        // A user type of 2 shows the territory selector row; any other value hides it.
        boolean isDcpUser = sessionManager.getUserType() == 2;
        ViewUtils.setVisible(binding.llPlaceSelection, isDcpUser);
    }

    private void loadSelectedDate() {
        if (getArguments() != null) {
            // With no argument bundle, selectedDate keeps its empty default.
            AddressSelectionFragmentArgs args = AddressSelectionFragmentArgs.fromBundle(getArguments());
            selectedDate = args.getDate();
        }
    }


    private void setupViews() {
        sessionManager = new SessionManager(getContext());
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        setHasOptionsMenu(true);


        addresses = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new AddressAdapter(getContext(), addresses, 1);
        binding.recyclerView.setAdapter(adapter);


        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter renders, so it maps straight to
                // the tapped row.
                Address address = addresses.get(position);
                openTimePicker(view, address.getId(), address.getTitle(), address.getAddress());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This AbsListView constant has the same value as RecyclerView's dragging state,
                // so the flag is armed when a user drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    loadingMore = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Loads the next page once the end of the list is reached
                if (loadingMore) {
                    // Example: 8 visible rows starting at index 42 in a list of 50 gives 8 + 42 =
                    // 50, so the last row is visible. The flag is cleared before loading so that
                    // later scroll events in the same gesture do not request the page again.
                    if ((visibleItemCount + firstVisibleItem) == totalItemCount) {
                        loadingMore = false;
                        if (nextPageUrl != null) {
                            ViewUtils.setVisible(binding.progressBar, true);
                            loadNextPage(nextPageUrl);
                        }
                    }
                }
            }
        });


        /*Events*/
        binding.btnNavigateToPlaceDcp.setOnClickListener(this);
        binding.btnTryAgainAddressList.setOnClickListener(this);
        binding.rlSelectTerritory.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Routes each click by view id to one of the three registered click targets.
        int id = view.getId();
        if (id == R.id.btnNavigateToPlaceDcp) {
            // selectedDate is never null here (at worst empty), so the action's non-null check
            // passes.
            AddressSelectionFragmentDirections.ActionAddressSelectionToPlaceDcp action =
                    AddressSelectionFragmentDirections.actionAddressSelectionToPlaceDcp(selectedDate);
            navController.navigate(action);
        } else if (id == R.id.btnTryAgainAddressList) {
            // Retry performs the same reset as refresh and likewise skips the network check.
            clearAddresses();
            ViewUtils.setVisible(binding.rlDataStateDCPAddresses, false);
            ViewUtils.setVisible(binding.llNoDataStateAddressSelection, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchAddressList(addressesUrl);
        } else if (id == R.id.rlSelectTerritory) {
            openPlaceListDialog();
        }
    }

    private void openPlaceListDialog() {
        PlaceListDialog dialog = new PlaceListDialog();
        dialog.show(getParentFragmentManager(), "SelectPlaceStructureDialog");
        dialog.setTargetFragment(this, 1);
    }

    private void openTimePicker(View view, int addressId, String title, String address) {
        ViewGroup viewGroup = view.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_select, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // show() must come before the findViewById calls below, because an AlertDialog installs
        // its content view when it is first shown. Looking up views before that returns null.
        dialog.show();

        TimePicker timePicker = dialog.findViewById(R.id.tpVisitingTime);
        Button btnSelectTime = dialog.findViewById(R.id.btnSelectTime);


        // The picker starts at the device's current local time.
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        /*Setting time to time picker*/
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(min);

        btnSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Builds today's date with the chosen hour and minute and zero seconds. Only the
                // time of day survives formatting; for example, 14:05 becomes "14:05:00".
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                calendar.set(Calendar.SECOND, 0);

                //get time from calendar in millis
                long time = calendar.getTimeInMillis();

                // The local table is checked by address id, so each address can be planned only
                // once. A second pick shows the duplicate alert and stores nothing.
                int foundCount = RunSheetDB.getInstance(getContext()).runSheetDao().countByAddressId(addressId);
                AppLogger.debug(TAG, "address id found " + foundCount);
                if (foundCount == 0) {
                    insertSelectedAddress(addressId, title, address, new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(time));
                } else {
                    ViewUtils.showAlert(getContext(), getResources().getString(R.string.label_title_duplicate_address),
                            getResources().getString(R.string.label_msg_duplicate_address));

                }

                // "HH:mm:ss aa" prints 24-hour time followed by an AM/PM marker, for example
                // "14:05:00 PM". It is used only for logging.
                AppLogger.log("time::", new SimpleDateFormat("HH:mm:ss aa", Locale.ENGLISH).format(time));
            }
        });
    }

    private void insertSelectedAddress(int addressId, String title, String address, String visitingTime) {
        // Builds the row from the tapped address and the formatted time. Reloading afterwards
        // updates the selected-count button.
        PlaceAddress placeAddress = new PlaceAddress();
        placeAddress.setAddressId(addressId);
        placeAddress.setTitle(title);
        placeAddress.setAddress(address);
        placeAddress.setVisitingTime(visitingTime);
        AppLogger.log("times::", visitingTime);
        RunSheetDB.getInstance(getContext()).runSheetDao().insert(placeAddress);
        loadSelectedAddresses();
    }

    private void showStateMessage(String title, String message, int animationRes, boolean showButton) {
        ViewUtils.setVisible(binding.llNoDataStateAddressSelection, true);
        // The same state panel serves the offline, empty and error cases. showButton controls
        // whether the retry button appears.
        ViewUtils.showDataStatus(binding.titleView, title, binding.messageView, message, binding.btnTryAgainAddressList, showButton, binding.animationView, true, animationRes);

    }

    private void hideLoadingIndicators() {
        // All three indicators are turned off together as soon as any one of them is active.
        if (binding.shimmerLayout.isShimmerStarted() || binding.progressBar.getVisibility() == View.VISIBLE || binding.swipeRefreshLayout.isRefreshing()) {
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
            ViewUtils.setVisible(binding.progressBar, false);
            ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_item, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The search service supplies the host activity's searchable configuration to the
        // SearchView.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            queryListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String s) {
                    Log.i(TAG + " onQueryTextSubmit ", s);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String searchText) {
                    Log.i(TAG + " onQueryTextChange ", searchText);

                    // Debounces typing: each change cancels anything pending on this handler and
                    // schedules a new check 500 ms later. As a result, only the text left after a
                    // pause triggers a load.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> onQueryChanged(searchText), 500);
                    return true;
                }

                private void onQueryChanged(String s) {
                    AppLogger.log(TAG, "searchable string 1s: " + s);

                    // Empty text restores the unfiltered list. Other text is URI-encoded as the
                    // search parameter, so "main st" becomes "&search=main%20st".
                    if (!s.isEmpty()) {
                        getActivity().runOnUiThread(() -> searchAddresses(s));
                    } else {
                        getActivity().runOnUiThread(this::loadDefaultAddresses);
                    }
                }

                private void loadDefaultAddresses() {
                    loadAddressesIfConnected(addressesUrl);
                }

                private void searchAddresses(String s) {
                    loadAddressesIfConnected(addressesUrl + "&search=" + Uri.encode(s));
                }
            };

            searchView.setOnQueryTextListener(queryListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void loadAddressesIfConnected(String url) {
        // When offline, no request is sent. The internet-missing state with a retry button is
        // shown instead.
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearAddresses();
            ViewUtils.setVisible(binding.rlDataStateDCPAddresses, false);
            ViewUtils.setVisible(binding.llNoDataStateAddressSelection, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchAddressList(url);
        } else {
            hideLoadingIndicators();
            showStateMessage(getResources().getString(R.string.label_internet_missing), getResources().getString(R.string.label_internet_missing_msg), R.raw.internet_connection_error_state, true);
        }
    }


    /*Clearing old data for new data*/
    private void clearAddresses() {
        addresses.clear();
        // The adapter must be notified after clearing so it does not bind positions that no longer
        // exist.
        adapter.notifyDataSetChanged();
    }


    private void loadSelectedAddresses() {
        selectedAddresses = RunSheetDB.getInstance(getContext()).runSheetDao().getAll();
        Log.d(TAG, "daily plan :" + selectedAddresses.size());
        // The card and count change only when there is at least one row. An empty table leaves the
        // card as it was.
        if (selectedAddresses.size() > 0) {
            binding.cardView.setVisibility(View.VISIBLE);
            // For example, with three stored rows the button reads the label followed by " (3)".
            binding.btnNavigateToPlaceDcp.setText(getResources().getString(R.string.label_button_selected_address) + " (" + selectedAddresses.size() + ")");
        }
    }


    private void loadNextPage(String nextPageUrl) {
        // The server's next_page_url is used as is. fetchAddressList does not clear the list, so
        // the new page is appended to the rows already shown.
        fetchAddressList(nextPageUrl);
    }

    private void onAddressListResponse(String response) {

        // Indicators are hidden first, so they go away even if parsing fails.
        hideLoadingIndicators();
        AppLogger.log(TAG + "fetchAddressListList response :: ", response);


        JSONObject object = null;
        try {
            object = new JSONObject(response);

            // Expects {"code":200,"data":{"addresses":{"data":[...],"next_page_url":...}}},
            // reading each nested level as a string and parsing it again. Any other code leaves
            // the list unchanged. A JSONException is only printed.
            if (object.getInt("code") == 200) {
                ViewUtils.setVisible(binding.rlDataStateDCPAddresses, true);


                String data = object.getString("data");
                String addresses = new JSONObject(data).getString("addresses");

                JSONObject addressObj = new JSONObject(addresses);
                JSONArray addressData = new JSONArray(addressObj.getString("data"));


                if (addressData.length() > 0) {
                    parseAddresses(addressData);
                } else {
                    showStateMessage(getResources().getString(R.string.label_title_data_status_empty_address_selection), getResources().getString(R.string.label_msg_data_status_empty_address_selection), R.raw.data_status_empty_state, true);
                }

                rawNextPageUrl = addressObj.getString("next_page_url");
                // isNull decides whether paging stops, not the string returned by getString,
                // because a JSON null can come back from getString as the text "null".
                if (addressObj.isNull("next_page_url")) {
                    AppLogger.log(TAG + "next page url ::", "null found");
                    nextPageUrl = null;
                } else {
                    nextPageUrl = rawNextPageUrl;
                    AppLogger.log(TAG, "next page url ::" + nextPageUrl);
                    AppLogger.log(TAG, "next page url ::" + nextPageUrl);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void parseAddresses(JSONArray data) {
        try {

            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = (JSONObject) data.get(i);

                //Parsing data
                int id = obj.getInt("id");

                // code and four_p_id are optional, and null becomes "". Every other field is
                // required: a missing one throws into the catch below, which keeps rows already
                // added but skips the adapter notification.
                String code = "";
                if (!obj.isNull("code")) {
                    code = obj.getString("code");
                    Log.d(TAG, "parseData: code " + obj.getString("code"));
                }

                String fourPId = "";
                if (!obj.isNull("four_p_id")) {
                    fourPId = obj.getString("four_p_id");
                    Log.d(TAG, "parseData: 4p " + obj.getString("four_p_id"));
                }

                String title = obj.getString("title");
                String address = obj.getString("address");
                String territory = obj.getString("territory");
                String area = obj.getString("area");
                String region = obj.getString("region");
                int verified = obj.getInt("verified");


                //Creating model
                Address addressItem = new Address();
                addressItem.setId(id);
                addressItem.setCode(code);
                addressItem.setFourPId(fourPId);
                addressItem.setTitle(title);
                addressItem.setAddress(address);
                addressItem.setTerritory(territory);
                addressItem.setArea(area);
                addressItem.setRegion(region);

                // Rows are appended to the shared list, and the adapter is notified once after the
                // loop.
                addresses.add(addressItem);

                AppLogger.log(TAG, "parseData: " + addressItem.toString());
            }
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void fetchAddressList(String url) {
        // Sends an authenticated GET. The request is tagged with TAG in the shared queue; one still
        // in flight is cancelled first, so its rows are not appended to the new ones.
        AppLogger.log(TAG, "fetchAddressListList called " + "\n" + url);
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
        // volley request
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                this::onAddressListResponse,
                error -> {

                    hideLoadingIndicators();
                    NetworkResponse response = error.networkResponse;
                    // With no network response (no connection or a timeout), the generic error
                    // state with retry is shown.
                    if (response == null) {
                        showStateMessage(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, true);
                        return;
                    }
                    int statusCode = response.statusCode;
                    AppLogger.log(TAG, "statusCode " + response.statusCode);

                    // A JSON error body leads to action only on 401, which is handed to
                    // handleUnauthorized; other statuses just leave the indicators hidden. A body
                    // that is not JSON shows the error state.
                    if (response.data != null) {
                        String jsonError = "null";
                        try {
                            jsonError = new String(response.data, "UTF-8");
                            AppLogger.log(TAG, "Error: " + jsonError);
                            JSONObject errorObject = new JSONObject(jsonError);


                            if (statusCode == 401) {
                                ViewUtils.handleUnauthorized(getActivity());
                            }

                        } catch (UnsupportedEncodingException | JSONException e) {
                            e.printStackTrace();
                            showStateMessage(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, true);
                        }
                    }
                }) {
            /** Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                // The token is read from the session each time the headers are built.
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        // The request is tagged with TAG so the cancelAll calls can find it.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // For any item other than search, the query listener is reattached and the item goes to
        // default handling. For the search item, returning false leaves the event unconsumed.
        if (item.getItemId() != R.id.action_search) {
            searchView.setOnQueryTextListener(queryListener);
            return super.onOptionsItemSelected(item);
        }
        return false;
    }

    @Override
    public void onPlaceSelected(PlaceStructure place) {
        AppLogger.debug(TAG, "sendSelectedPlace: " + place.toString());
        // The chosen territory's name becomes the label, and its id filters a fresh load. A later
        // refresh resets the label and drops the filter.
        binding.tvSelectPlace.setText(place.getName());
        clearAddresses();
        ViewUtils.setVisible(binding.rlDataStateDCPAddresses, false);
        ViewUtils.setVisible(binding.llNoDataStateAddressSelection, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        fetchAddressList(addressesUrl + "&territories=" + place.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search and in-flight requests, so their callbacks, which use
        // binding and getActivity, do not run after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
