/*
 * Lists the items of one kind for a visiting address and posts the user's chosen quantities back
 * to the server with the device's last known location. The kind is itemType: 1, 2 or 3. On start,
 * onActivityCreated wires the views, reads the navigation arguments and fetches the first page.
 * The arguments fix itemType, pageUrl and the starting uploadedItems. fetchItemList appends each
 * page to the shared items list behind the adapter and stores nextPageUrl, which the scroll
 * listener uses to request later pages; search, refresh and retry clear the list and restart from
 * pageUrl. A submitted quantity goes through addItemWithLocation into uploadedItems, then
 * uploadItems. A 201 reply shows a success state and navigates away after a delay, while onDestroy
 * cancels the queued requests and pending handler callbacks.
 */
package com.velravan.hr.ui.fragments.visit_address.item;

import android.app.SearchManager;
import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.SimpleTextAdapter2;

import app.ui.args.ItemListFragmentArgs;

import app.databinding.ItemListFragmentBinding;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import app.model.Item;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all screen state in fields that the Volley listeners, the scroll listener and the search
 * handler share. Volley delivers its listener callbacks on the main thread, so these fields are
 * only touched from the UI thread. The fragment is also the click listener for the retry button.
 */
public class ItemListFragment extends Fragment implements View.OnClickListener {

    /**
     * Serves both as the log prefix and as the Volley request tag, so that cancelAll(TAG) in
     * onDestroy drops the requests this screen queued.
     */
    private static final String TAG = "ItemListFragment";

    private ItemListFragmentBinding binding;
    private SessionManager sessionManager;
    private FusedLocationProviderClient locationClient;
    private NavController navController;

    /**
     * Read from the navigation arguments; it is placed in the upload URL and passed on when
     * navigating after a successful upload.
     */
    private int visitingAddressId;
    /**
     * Chooses the list endpoint, the response key, the dialog, empty and success strings, and the
     * upload URL and parameter name. 1 selects the items endpoints and sample strings, 2 the ppms
     * endpoints and ppm strings, and 3 the gift-items endpoints and gift strings.
     */
    private int itemType;
    /**
     * JSON array of items received as an argument; Gson turns it into uploadedItems in
     * loadUploadedItems.
     */
    private String uploadedItemsJson;

    // Keys of the validation errors returned for the location parameters
    private String latKey = "lat";
    private String lngKey = "lng";


    /**
     * Kept as a field so that onOptionsItemSelected can attach queryTextListener to it again.
     */
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;
    /**
     * Main-thread handler used both for the 500 ms search debounce and for the delayed navigation
     * after an upload; onDestroy clears everything posted to it.
     */
    private Handler handler = new Handler();

    /**
     * Null means the last page has been loaded, and the scroll listener then stops requesting
     * pages. Otherwise it holds the URL of the next page from the most recent response.
     */
    private String nextPageUrl = "";
    /**
     * Base URL of the first page for the current itemType, set once by resolvePageUrl; search
     * appends its query to it and refresh reloads from it.
     */
    private String pageUrl = "";
    private String nextPageUrlFromResponse = "";

    /**
     * Set to true when the user starts dragging and back to false once the bottom is reached, so
     * one drag asks for at most one further page.
     */
    private boolean loadingMore = false;

    // Declaring variables paging recyclerview
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Wraps the same ArrayList instance as items, so every add or clear on items must be followed
     * by notifyDataSetChanged to reach the screen.
     */
    private SimpleTextAdapter2 adapter;

    // Location Services
    private Location lastLocation = null;
    /**
     * Fallback used when no last known location is available, so the upload still has a Location
     * to read lat and lng from: Dhaka's centre.
     */
    private final Location defaultLocation = new Location(String.valueOf(new LatLng(23.8103, 90.4125)));
    {
        // The Location constructor only takes a provider name, so the coordinates are set in this
        // instance initializer, which runs before the constructor body; without it both would stay
        // 0.0.
        defaultLocation.setLatitude(23.8103);
        defaultLocation.setLongitude(90.4125);
    }


    /**
     * Rows currently shown, appended page by page; created in setupViews, so it is null until that
     * runs.
     */
    private ArrayList<Item> items;
    /**
     * Items with quantities that have been sent for this visiting address; loadUploadedItems
     * replaces this empty list with the list parsed from the arguments.
     */
    private ArrayList<Item> uploadedItems = new ArrayList<>();

    public ItemListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ItemListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters: setupViews creates items, the adapter and the session first, and
        // loadArguments then sets itemType and pageUrl. Only after both can checkInternetAndLoad
        // clear the list and fetch pageUrl.
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
        setupViews();
        loadArguments();
        checkInternetAndLoad();
        setupRefresh();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnTryAgainItem) {
            // A retry starts from an empty list and the first page, hiding the no-data panel and
            // showing the shimmer while the request runs.
            clearItemList();

            ViewUtils.setVisible(binding.llNoDataStatus, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchItemList(pageUrl);
        }
    }

    /**
     * Sends an authenticated GET to the given URL and appends the returned rows to items rather
     * than replacing them, so callers that want a fresh list clear it first. The expected body is
     * {code, data: {<kind key>: {data: [...], next_page_url}}}, and the kind key comes from
     * itemType.
     */
    private void fetchItemList(String pageUrl) {
        AppLogger.logDebug(TAG + "fetchItemList api :: ", pageUrl);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, pageUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Loading indicators are hidden before parsing, so the shimmer, the load-more bar
                // and the refresh spinner all stop even when the body fails to parse.
                hideLoadingState();
                AppLogger.logDebug(TAG + "fetchItemList response :: ", response);
                try {
                    JSONObject object = new JSONObject(response);
                    int statusCode = object.getInt("code");
                    // The status is read from the JSON body, not from HTTP; any code other than
                    // 200 leaves items and nextPageUrl unchanged.
                    if (statusCode == 200) {
                        // The nested object is read as text and parsed again; getString on an
                        // object value returns its JSON text.
                        String items_data = object.getString("data");
                        JSONObject items_json = new JSONObject(items_data);

                        String pages = "";

                        // With an itemType outside 1 to 3, pages stays "" and new JSONObject("")
                        // throws a JSONException, which the catch below absorbs.
                        switch (itemType) {
                            case 1:
                                pages = items_json.getString("items");
                                break;
                            case 3:
                                pages = items_json.getString("gift_items");
                                break;

                            case 2:
                                pages = items_json.getString("ppm_items");
                                break;
                        }

                        JSONObject pages_json = new JSONObject(pages);

                        JSONArray itemsArray = pages_json.getJSONArray("data");

                        int size = itemsArray.length();
                        // A page with rows shows the data layout and appends them; an empty data
                        // array shows the empty state for the current kind.
                        if (size > 0) {

                            AppLogger.logDebug(TAG + "fetchItemList :: ", "size is greater than zero");

                            ViewUtils.setVisible(binding.rlDataState, true);

                            addItemsFromJson(itemsArray);

                        } else {
                            showEmptyMessage();
                        }

                        nextPageUrlFromResponse = pages_json.getString("next_page_url");

                        // isNull is true when the key holds JSON null. In that case nextPageUrl
                        // becomes null and paging stops. For example, a value of
                        // ".../items?page=3" is stored and fetched on the next drag to the bottom.
                        if (pages_json.isNull("next_page_url")) {
                            AppLogger.logDebug(TAG + "next page url ::", "null found");
                            nextPageUrl = null;
                        } else {
                            nextPageUrl = nextPageUrlFromResponse;
                            AppLogger.logDebug(TAG, "next page url ::" + nextPageUrl);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingState();

                // The error state only replaces the screen when nothing is loaded yet, so a
                // failure on a later page keeps the rows already shown.
                if (items.size() == 0) {
                    ViewUtils.setVisible(binding.llNoDataStatus, true);

                    showStateView(ViewUtils.getErrorMessage(getContext(), error),
                            getResources().getString(R.string.label_volley_error_message),
                            R.raw.internet_connection_error_state, true);
                }

                // No response at all, e.g. when the connection failed
                if (error.networkResponse == null) {
                    return;
                }

                // The body must parse as a JSON object before any status is acted on; a body that
                // is not JSON ends in the catch block whatever the status. A 401 goes to
                // ViewUtils.handleUnauthorized, and 403 or 406 only log show_message.
                int statusCode = error.networkResponse.statusCode;

                AppLogger.logDebug(TAG, "statusCode " + error.networkResponse.statusCode);

                byte[] htmlBodyBytes = error.networkResponse.data;
                if (htmlBodyBytes != null) {

                    try {
                        String errorString = new String(htmlBodyBytes, "UTF-8");
                        AppLogger.logDebug(TAG, "Error: " + errorString);

                        JSONObject jsonObject = new JSONObject(errorString);

                        switch (statusCode) {
                            case 401:
                                ViewUtils.handleUnauthorized(getActivity());
                                break;
                            case 403:
                            case 406:
                                String showMessage = jsonObject.getString("show_message");
                                AppLogger.logDebug(TAG, "Image Upload Error: " + showMessage);
                                break;

                        }

                    } catch (UnsupportedEncodingException | JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };

        // Tagged with TAG so that onDestroy cancels it if the fragment goes away first.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Copies only id and name from each JSON row into a new Item and appends it. The adapter is
     * notified once after the loop rather than once per row.
     */
    private void addItemsFromJson(JSONArray itemsArray) {
        try {
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject jsonObject = itemsArray.getJSONObject(i);

                Item item = new Item();

                item.setId(jsonObject.getInt("id"));
                item.setName(jsonObject.getString("name"));

                items.add(item);
            }

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No default branch: for any itemType other than 1, 2 or 3, pageUrl keeps its initial ""
     * value.
     */
    private void resolvePageUrl() {
        switch (itemType) {
            case 3:
                pageUrl = "https://api.example/api/v1/gift-items";
                break;

            case 2:
                pageUrl = "https://api.example/api/v1/ppms";
                break;

            case 1:
                pageUrl = "https://api.example/api/v1/items";
                break;
        }

        AppLogger.logDebug(TAG, " setPageUrl: " + pageUrl);
    }

    private void setupViews() {
        // Must run before anything that uses sessionManager, locationClient, navController, items
        // or adapter; onActivityCreated calls it first.
        sessionManager = new SessionManager(getContext());
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // Found through the activity's nav host and used later by navigateToUploadSuccess.
        navController = Navigation.findNavController(
                getActivity(), R.id.nav_host_fragment
        );

        items = new ArrayList<>();

        // RecyclerView optimization
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        // The adapter gets the list reference itself, so later changes to items show after
        // notifyDataSetChanged.
        adapter = new SimpleTextAdapter2(getContext(), items);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView,
                new ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes straight into items, the list the adapter shows; a
                        // tap opens the quantity dialog for that row.
                        Item item = items.get(position);

                        showQuantityDialog(item);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a drag started by the user arms the load-more check in onScrolled.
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
                if (loadingMore) {

                    // Exact equality marks the bottom. For example, 10 visible children starting
                    // at position 40 out of 50 gives 40 + 10 == 50, so the next page is fetched.
                    if (visibleItemCount + firstVisibleItem == totalItemCount) {
                        // Reset before fetching so that further scroll events in the same drag do
                        // not request the page again.
                        loadingMore = false;

                        // After the last page nextPageUrl is null and no more requests are made;
                        // the load-more bar is shown until hideLoadingState runs in the response.
                        if (nextPageUrl != null) {
                            ViewUtils.setVisible(binding.progressBarLoadMore, true);
                            fetchItemList(nextPageUrl);
                        }
                    }
                }
            }
        });

        // Routes the retry button to onClick on this fragment.
        binding.btnTryAgain.setOnClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the search menu and, when its action view is a SearchView, gives it the
        // activity's searchable configuration and a debounced query listener.
        inflater.inflate(R.menu.menu_search_item, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        // Associate searchable configuration with the SearchView
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }

        if (searchView != null) {

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

            queryTextListener = new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextChange(final String newText) {
                    Log.i(TAG + " onQueryTextChange ", newText);

                    // Passing null removes every pending callback on this handler, including a
                    // scheduled navigation, not only the previous search.
                    handler.removeCallbacksAndMessages(null);

                    // Debounces typing: each change cancels the pending run and posts a new one
                    // 500 ms later. Typing "abc" quickly therefore sends one request, for "abc",
                    // 500 ms after the last key.
                    handler.postDelayed(new Runnable() {

                        private void searchWith(String queryText) {
                            // The query is appended, URL-encoded, as the only query parameter on
                            // the base pageUrl, so search results always start at page one.
                            String search_param = "?search=" + Uri.encode(queryText);
                            fetchItemList(pageUrl + search_param);
                        }

                        private void resetSearch() {
                            fetchItemList(pageUrl);
                        }

                        @Override
                        public void run() {

                            AppLogger.logDebug(TAG, "searchable string 1s: " + newText);

                            // Both branches start from an empty list with the shimmer shown,
                            // because fetchItemList appends.
                            clearItemList();

                            ViewUtils.setVisible(binding.llNoDataStatus, false);
                            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

                            // Clearing the query reloads the unfiltered first page from pageUrl.
                            if (!newText.isEmpty()) {

                                // runOnUiThread runs the action at once when already on the UI
                                // thread and posts it otherwise.
                                getActivity().runOnUiThread(() -> searchWith(newText));
                            } else {
                                getActivity().runOnUiThread(() -> resetSearch());

                            }
                        }
                    }, 500);

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i(TAG + " onQueryTextSubmit ", query);

                    // Returning true marks the submit as handled, so the SearchView does not run
                    // its default search action; searching is driven only by text changes.
                    return true;
                }
            };

            searchView.setOnQueryTextListener(queryTextListener);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // For the search item it returns false straight away, which skips attaching the listener
        // again and lets menu handling continue.
        switch (item.getItemId()) {
            case R.id.action_search:
                return false;

        }

        searchView.setOnQueryTextListener(queryTextListener);

        return super.onOptionsItemSelected(item);
    }

    private void clearItemList() {
        // Empties the shared list and refreshes the adapter; used before every load that replaces
        // the list.
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a bottom sheet asking for a quantity, with the title, hint, button text and
     * empty-input error chosen by itemType.
     */
    private void showQuantityDialog(Item item) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_item_input_quantity, null);

        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(bottomSheetView);

        // Sets the activity window to resize when the keyboard opens, so the quantity field stays
        // in view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.show();

        TextView labelTitle = dialog.findViewById(R.id.labelTitleItemInput);
        EditText etItemQuantity = dialog.findViewById(R.id.etItemQuantity);

        Button btnCancel = dialog.findViewById(R.id.btnCancelItemQuantityDialog);
        btnCancel.setOnClickListener(view -> dismissDialog(dialog, view));

        Button btnAddToCart = dialog.findViewById(R.id.btnAddItemToCart);

        String dialogTitle = "";
        String dialogHint = "";
        String dialogBtnText = "";
        String dialogErrorText = "";

        // For an itemType outside 1 to 3, all four strings stay empty.
        switch (itemType) {
            case 1:
                dialogTitle = getResources().getString(R.string.dialog_title_upload_sample_quantity);
                dialogHint = getResources().getString(R.string.dialog_hint_upload_sample_quantity);
                dialogBtnText = getResources().getString(R.string.dialog_btn_upload_sample_quantity);

                dialogErrorText = getResources().getString(R.string.dialog_error_upload_sample_quantity);
                break;
            case 3:
                dialogTitle = getResources().getString(R.string.dialog_title_upload_gift_quantity);
                dialogHint = getResources().getString(R.string.dialog_hint_upload_gift_quantity);
                dialogBtnText = getResources().getString(R.string.dialog_btn_upload_gift_quantity);

                dialogErrorText = getResources().getString(R.string.dialog_error_upload_gift_quantity);
                break;

            case 2:
                dialogTitle = getResources().getString(R.string.dialog_title_upload_ppm_quantity);
                dialogHint = getResources().getString(R.string.dialog_hint_upload_ppm_quantity);
                dialogBtnText = getResources().getString(R.string.dialog_btn_upload_ppm_quantity);

                dialogErrorText = getResources().getString(R.string.dialog_error_upload_ppm_quantity);
                break;
        }

        labelTitle.setText(dialogTitle);
        etItemQuantity.setHint(dialogHint);
        btnAddToCart.setText(dialogBtnText);

        // The lambda below may only capture effectively final variables, and dialogErrorText is
        // reassigned in the switch, so it is copied into a final local first.
        String finalDialogErrorText = dialogErrorText;
        btnAddToCart.setOnClickListener(view -> submitQuantity(etItemQuantity, item, dialog, finalDialogErrorText, view));
    }

    /**
     * Closes the sheet; the clicked view is not used.
     */
    private static void dismissDialog(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    private void submitQuantity(EditText etItemQuantity, Item item, BottomSheetDialog dialog, String dialogErrorText, View view) {

        // The text is trimmed first, so "  5 " becomes "5" and input of only spaces counts as
        // empty.
        String userQuantity = etItemQuantity.getText().toString().trim();

        // Empty input sets the error text on the field and keeps the dialog open. Otherwise the
        // keyboard is hidden, the quantity is handed on and the dialog is closed.
        if (!TextUtils.isEmpty(userQuantity)) {

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etItemQuantity.getWindowToken(), 0);

            AppLogger.logVerbose(TAG, "showDialogForItemQuantity " + userQuantity);

            // Only starts the upload: the location lookup and the POST complete later in
            // callbacks.
            addItemWithLocation(item.getId(), userQuantity);

            dialog.cancel();
        } else {
            etItemQuantity.setError(dialogErrorText);
        }
    }

    /**
     * Looks up the last known location, merges the new quantity into uploadedItems and uploads the
     * whole list. A SecurityException from the location call is only logged, and nothing is
     * uploaded then.
     */
    private void addItemWithLocation(int id, String quantity) {

        try {

            Task<Location> locationResult = locationClient.getLastLocation();
            // Registering the listener with the activity ties it to the activity's lifecycle: the
            // Tasks API removes it when the activity stops.
            locationResult.addOnCompleteListener(getActivity(), new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // A failed task or a null result falls back to defaultLocation, so getParams
                    // in uploadItems always has a Location to read.
                    if (task.isSuccessful() && task.getResult() != null) {
                        lastLocation = task.getResult();

                        AppLogger.logInfo(TAG, "lastKnownLocation " + lastLocation.getLatitude() + "-" + lastLocation.getLongitude());

                    } else {

                        AppLogger.logDebug(TAG, "Current location is null. Using defaults.");
                        AppLogger.logInfo(TAG, "Exception: %s" + task.getException());

                        lastLocation = defaultLocation;
                    }

                    // The list is cleared and the shimmer shown while the upload runs; the upload
                    // callbacks call hideLoadingState.
                    clearItemList();

                    ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

                    boolean productFound = false;
                    int matchIndex = 0;

                    int loop = 0;

                    // Linear search by id for the first matching entry.
                    while (loop < uploadedItems.size()) {
                        if (uploadedItems.get(loop).getId() == id) {
                            productFound = true;
                            matchIndex = loop;
                            break;
                        }

                        loop++;
                    }

                    // An existing id has its quantity replaced, not added to. With [{id 7, qty
                    // 2}], submitting 5 for id 7 gives qty 5, while submitting 1 for id 9 appends
                    // a new entry.
                    if (productFound) {
                        // Integer.parseInt reads the trimmed text from the dialog.
                        uploadedItems.get(matchIndex).setQuantity(Integer.parseInt(quantity));
                    } else {
                        Item item = new Item();
                        item.setId(id);
                        item.setQuantity(Integer.parseInt(quantity));

                        uploadedItems.add(item);
                    }

                    // Rebuilds the JSON from the full uploadedItems list, so every upload sends
                    // all items for this address, for example
                    // [{"id":7,"count":5},{"id":9,"count":1}].
                    JSONArray itemArray = new JSONArray();

                    int i = 0;

                    while (i < uploadedItems.size()) {
                        try {
                            itemArray.put(new JSONObject()
                                    .put("id", uploadedItems.get(i).getId())
                                    .put("count", uploadedItems.get(i).getQuantity()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        i++;
                    }

                    // lastLocation has been set above and is read later, when Volley calls
                    // getParams.
                    uploadItems(itemArray);
                }
            });

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }

    }

    /**
     * Posts the full item list as a form parameter together with lat and lng to the deliver
     * endpoint for the current kind. A 201 body shows the success state and schedules navigation.
     */
    private void uploadItems(JSONArray itemArray) {
        String items_json = itemArray.toString();
        Log.d(TAG, " uploadItemItem: " + items_json);

        String api_url_gift = "";
        String api_url_ppm = "";
        String api_url_sample = "";

        String gift_param = "";
        String ppm_param = "";
        String sample_param = "";

        switch (itemType) {
            case 1:
                api_url_sample = "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "/items";
                sample_param = "items";
                break;
            case 3:
                api_url_gift = "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "/gift-items";
                gift_param = "gift_items";
                break;

            case 2:
                api_url_ppm = "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "/ppms";
                ppm_param = "ppm_items";
                break;

        }

        // Only the string for the current kind is non-empty, so the concatenation gives that URL
        // plus "/deliver". For example, itemType 3 with address 42 gives
        // ".../visiting-addresses/42/gift-items/deliver".
        String postUrl = api_url_gift + api_url_ppm + api_url_sample + "/deliver";

        // The same concatenation picks the parameter name, for example gift_items for itemType 3.
        // This name is also looked up in the errors of a 422 reply.
        String itemsParam = ppm_param + gift_param + sample_param;

        StringRequest request = new StringRequest(Request.Method.POST,
                postUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideLoadingState();

                        AppLogger.logInfo(TAG + " uploadItemItem::", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statusCode = jsonObject.getInt("code");

                            // The status is read from the JSON body: 201 counts as success, 401
                            // goes to the unauthorized handler, and any other code is ignored.
                            switch (statusCode) {
                                case 201:
                                    showUploadSuccessMessage();
                                    scheduleUploadSuccessNavigation();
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

                //- Failure Case -------------------------------------------------------------------------------
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // On failure only the indicators are hidden; the remaining handling is
                        // logging and the unauthorized path.
                        hideLoadingState();

                        // No response at all, e.g. when the connection failed
                        if (error.networkResponse == null) {
                            return;
                        }

                        int statusCode = error.networkResponse.statusCode;

                        AppLogger.logDebug(TAG, "statusCode " + error.networkResponse.statusCode);

                        byte[] htmlBodyBytes = error.networkResponse.data;
                        if (htmlBodyBytes != null) {

                            try {
                                String errorString = new String(htmlBodyBytes, "UTF-8");
                                AppLogger.logDebug(TAG, "Error: " + errorString);

                                // As in fetchItemList, the body must parse as JSON before any
                                // status branch runs.
                                JSONObject jsonObject = new JSONObject(errorString);

                                switch (statusCode) {
                                    case 401:
                                        ViewUtils.handleUnauthorized(getActivity());
                                        break;
                                    case 403:
                                    case 406:
                                        String showMessage = jsonObject.getString("show_message");
                                        AppLogger.logDebug(TAG, "Image Upload Error: " + showMessage);
                                        break;

                                    case 422:
                                        // Validation messages for lat, lng and the items parameter
                                        // are joined into one string, which is only logged. For
                                        // errors {"lat":["A"],"gift_items":["B","C"]}, the result
                                        // is "ABC".
                                        JSONObject errors = jsonObject.getJSONObject("errors");

                                        if (errors.has(latKey) || errors.has(lngKey) || errors.has(itemsParam)) {
                                            String errorMessage = "";

                                            if (errors.has(latKey)) {
                                                JSONArray latEx = errors.getJSONArray(latKey);

                                                for (int i = 0; i < latEx.length(); i++) {
                                                    errorMessage = errorMessage + latEx.getString(i);
                                                }

                                                AppLogger.logDebug(TAG, "latE " + errorMessage);
                                            }

                                            if (errors.has(lngKey)) {
                                                JSONArray lngEx = errors.getJSONArray(lngKey);

                                                for (int i = 0; i < lngEx.length(); i++) {
                                                    errorMessage = errorMessage + lngEx.getString(i);
                                                }

                                                AppLogger.logDebug(TAG, "LngE " + errorMessage);
                                            }

                                            if (errors.has(itemsParam)) {
                                                JSONArray itemEx = errors.getJSONArray(itemsParam);

                                                for (int i = 0; i < itemEx.length(); i++) {
                                                    errorMessage = errorMessage + itemEx.getString(i);
                                                }

                                                AppLogger.logDebug(TAG, "LngE " + errorMessage);
                                            }

                                            AppLogger.logDebug(TAG, "Image Upload Error: " + errorMessage);
                                        }

                                        break;

                                }

                            } catch (UnsupportedEncodingException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put(itemsParam, items_json);

                params.put("lat", String.valueOf(lastLocation.getLatitude()));
                params.put("lng", String.valueOf(lastLocation.getLongitude()));

                return params;
            }
        };

        // Tagged with TAG so that onDestroy cancels it if the fragment is destroyed first.
        MUVHR.getInstance().addToRequestQueue(request, TAG);

    }

    /**
     * Online, it starts a fresh first-page load. Offline, it stops all loading indicators and
     * shows the internet-missing state with the retry button visible.
     */
    private void checkInternetAndLoad() {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearItemList();

            ViewUtils.setVisible(binding.llNoDataStatus, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

            fetchItemList(pageUrl);
        } else {
            hideLoadingState();

            ViewUtils.setVisible(binding.llNoDataStatus, true);

            showStateView(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.data_status_empty_state, true);

        }
    }

    /**
     * Shows the empty state for the current kind without a retry button; for an unknown itemType,
     * the title and message stay empty.
     */
    private void showEmptyMessage() {
        AppLogger.logDebug(TAG, "showItemListEmptyMessage: called");

        String emptyTitle = "";
        String emptyMessage = "";

        switch (itemType) {
            case 1:
                emptyTitle = getActivity().getString(R.string.label_data_status_empty_visiting_address_sample);
                emptyMessage = getActivity().getString(R.string.label_msg_data_status_empty_visiting_address_sample);

                break;
            case 3:
                emptyTitle = getActivity().getString(R.string.label_data_status_empty_visiting_address_gift);
                emptyMessage = getActivity().getString(R.string.label_msg_data_status_empty_visiting_address_gift);

                break;
            case 2:
                emptyTitle = getActivity().getString(R.string.label_data_status_empty_visiting_address_ppm);
                emptyMessage = getActivity().getString(R.string.label_msg_data_status_empty_visiting_address_ppm);

                break;
        }

        ViewUtils.setVisible(binding.llNoDataStatus, true);

        showStateView(emptyTitle, emptyMessage, R.raw.data_status_empty_state, false);
    }

    private void loadArguments() {
        // Safe Args parses the bundle for visit id, item type and the uploaded list JSON.
        if (getArguments() != null) {
            visitingAddressId = ItemListFragmentArgs.fromBundle(getArguments()).getVisitId();
            itemType = ItemListFragmentArgs.fromBundle(getArguments()).getItemType();
            uploadedItemsJson = ItemListFragmentArgs.fromBundle(getArguments()).getItemList();

            AppLogger.logDebug(TAG, " onActivityCreated: arguments " + visitingAddressId + "\n"
                    + itemType + "\n" + uploadedItemsJson);
        }

        // Runs whether or not arguments were present: uploadedItems is filled first, then pageUrl
        // is resolved from itemType.
        loadUploadedItems();
        resolvePageUrl();
    }

    private void loadUploadedItems() {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Item> at runtime, so
        // Gson builds Item objects rather than untyped maps.
        Gson gson = new Gson();

        Type listType = new TypeToken<ArrayList<Item>>() {
        }.getType();
        uploadedItems = gson.fromJson(uploadedItemsJson, listType);

        for (Item item : uploadedItems) {

            Log.d(TAG, "setUploadedItemList, item: " + item.toString());
        }
    }

    private void setupRefresh() {
        // A swipe reloads the list from the first page through reloadItems.
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadItems);
    }

    private void scheduleUploadSuccessNavigation() {
        // Posted on the main looper so navigation runs on the UI thread. The 1000 ms delay leaves
        // the success state visible before leaving; onDestroy drops it if the user leaves first.
        handler.postDelayed(this::navigateToUploadSuccess, 1000);
    }

    @Override
    public void onDestroy() {
        // Cancels every request queued with TAG and removes all handler callbacks, both the search
        // debounce and a pending navigation, so none of them run for this fragment afterwards.
        super.onDestroy();
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
        handler.removeCallbacksAndMessages(null);
    }

    private void reloadItems() {
        // Same steps as a retry: clear the list, hide the no-data panel, show the shimmer and
        // fetch pageUrl.
        clearItemList();

        ViewUtils.setVisible(binding.llNoDataStatus, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

        fetchItemList(pageUrl);
    }

    /**
     * Stops all three loading indicators; each response and error path calls it before handling
     * the result.
     */
    private void hideLoadingState() {
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
        ViewUtils.setVisible(binding.progressBarLoadMore, false);

        ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
    }

    /**
     * Fills the shared status panel, giving the title, message, retry button and animation views
     * from the binding to ViewUtils.showDataStatus; showButton controls whether the retry button
     * is shown.
     */
    private void showStateView(String titleText, String messageText, int animationResId, boolean showButton) {
        ViewUtils.showDataStatus(
                binding.labelTitleNoDataState,
                titleText,
                binding.labelMsgDataStatus,
                messageText,
                binding.btnTryAgain,
                showButton,
                binding.lottieAnimation,
                true,
                animationResId
        );
    }

    /**
     * Shows the success text for the current kind with the success animation and no retry button,
     * before the delayed navigation.
     */
    private void showUploadSuccessMessage() {
        String emptyTitle = "";
        String emptyMessage = "";

        switch (itemType) {
            case 1:
                emptyTitle = getActivity().getString(R.string.label_title_upload_sample_quantity_success);
                emptyMessage = getActivity().getString(R.string.label_message_upload_sample_quantity_success);
                break;

            case 3:
                emptyTitle = getActivity().getString(R.string.label_title_upload_gift_quantity_success);
                emptyMessage = getActivity().getString(R.string.label_message_upload_gift_quantity_success);
                break;

            case 2:
                emptyTitle = getActivity().getString(R.string.label_title_upload_ppm_quantity_success);
                emptyMessage = getActivity().getString(R.string.label_message_upload_ppm_quantity_success);
                break;
        }

        ViewUtils.setVisible(binding.llNoDataStatus, true);
        showStateView(emptyTitle, emptyMessage, R.raw.success_state, false);
    }

    /**
     * Runs 1000 ms after a 201 reply and navigates to the uploaded list screen with a title for
     * the kind, the visiting address id and itemType.
     */
    private void navigateToUploadSuccess() {
        String uploadedItemListTitle = "";

        switch (itemType) {
            case 1:
                uploadedItemListTitle = getActivity().getString(R.string.toolbar_uploaded_sample);
                break;
            case 3:
                uploadedItemListTitle = getActivity().getString(R.string.toolbar_uploaded_gift);
                break;
            case 2:
                uploadedItemListTitle = getActivity().getString(R.string.toolbar_uploaded_ppm);
                break;
        }

        ItemListDirections.ItemListToUploadedItemListAction action = ItemListDirections.toUploadedItemList(uploadedItemListTitle, visitingAddressId, itemType);
        navController.navigate(action);
    }
}
