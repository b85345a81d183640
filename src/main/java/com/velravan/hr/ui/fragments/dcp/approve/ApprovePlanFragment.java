/*
 * Shows one employee's visiting addresses, fetched from a web service through Volley, and lets the
 * user approve or cancel each visit. onActivityCreated builds the views and adapter, reads the
 * employee id from the navigation arguments, then starts the first load; pull-to-refresh and the
 * try-again button run the same fetch again. The addresses list is shared state: the fetch path
 * clears and refills it, while the approve and cancel handlers change its items in place, and each
 * change ends with notifyDataSetChanged. A long press starts a selection mode kept in
 * selectionMode and selectedCount and shown through an options-menu counter. Every request is
 * queued under TAG, so onDestroy can cancel all of them at once.
 */
package com.velravan.hr.ui.fragments.dcp.approve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.ApprovePlanAdapter;
import app.databinding.ApprovePlanFragmentBinding;
import app.model.VisitSettings;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import plan.ApprovePlanFragmentArgs;
import plan.ApprovePlanViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Implements View.OnClickListener only for the try-again button, which initViews registers with
 * this fragment.
 */
public class ApprovePlanFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = ApprovePlanFragment.class.getSimpleName();
    /**
     * Set in onCreateView, and every view access goes through it, so the other methods here depend
     * on onCreateView having run first.
     */
    public ApprovePlanFragmentBinding binding;

    public NavController navController;
    public ApprovePlanViewModel viewModel;
    public SessionManager sessionManager;

    public ApprovePlanAdapter adapter;
    /**
     * Created in initViews and passed to the adapter. Later code only clears it and adds to it,
     * never reassigns it, and follows each change with notifyDataSetChanged.
     */
    public ArrayList<VisitSettings> addresses;

    /**
     * Stored in onCreateOptionsMenu. updateCounterTitle and setMenuItemsVisible look items up in
     * it, so they rely on the menu having been created first.
     */
    public Menu menu;
    public String pendingMessage = "";
    public String statusMessage = "";
    public boolean loadingFlag = false;

    /**
     * Turned on by a long press and turned off again only when taps unmark rows down to zero.
     */
    public boolean selectionMode = false;

    /**
     * Number of marked rows, shown in the menu as "Selected: n".
     */
    public int selectedCount = 0;
    public int pageCount = 0;
    public int selectionAction = 1;
    /**
     * Stays 0 if the fragment has no arguments, and every request URL is built with it.
     */
    public int employeeId;

    /**
     * Parses the arguments through ApprovePlanFragmentArgs. With no arguments employeeId keeps its
     * current value.
     */
    public final void loadEmployeeId() {
        if (getArguments() != null) {
            ApprovePlanFragmentArgs args = ApprovePlanFragmentArgs.fromBundle(getArguments());
            employeeId = args.getEmployeeId();
        }
    }

    /**
     * Expects an object holding an int code and a data field. Both data and its visiting_addresses
     * field are read as text and parsed again.
     */
    private void handleFetchResponse(String response) {
        // Runs first so the loading indicators stop even if parsing throws or the code is not 200.
        hideLoading();
        AppLogger.logDebug(TAG + "fetchDCP response :: ", response);
        try {

            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            // Any other code leaves the list container hidden, because each caller hid it before
            // fetching, and no status panel is shown.
            if (code == 200) {
                ViewUtils.setVisible(binding.rlDataStateApprovePlanAddresses, true);
                String data = jsonObject.getString("data");
                JSONObject dataObject = new JSONObject(data);
                JSONArray visitAddressArray = new JSONArray(dataObject.getString("visiting_addresses"));
                // An empty array shows the empty-state panel with its try-again button instead of
                // an empty list.
                if (visitAddressArray.length() > 0) parseAddresses(visitAddressArray);
                else
                    showStatus(getResources().getString(R.string.label_title_no_data_state_approve_plan),
                            getResources().getString(R.string.label_message_no_data_state_approve_plan),
                            R.raw.data_status_empty_state, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first because it creates the list and adapter that loadAddresses
        // clears. loadEmployeeId must run before the URL is built because the URL embeds
        // employeeId.
        initViews();

        loadEmployeeId();

        String url = "https://service.example/api/v1/employees/" + employeeId + "/visiting-addresses";
        loadAddresses(url);

        // The swipe gesture calls reloadAddresses, which skips the connectivity check in
        // loadAddresses.
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadAddresses);
    }

    public final void initViews() {
        // Without this call onCreateOptionsMenu would not be called, and menu would stay unset.
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(ApprovePlanViewModel.class);
        sessionManager = new SessionManager(getContext());
        // Looks up the navigation host by its id in the activity layout, not in this fragment's
        // view.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        //RecyclerView components
        addresses = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter reports button clicks by position, and the position indexes straight into
        // addresses.
        adapter = new ApprovePlanAdapter(getContext(), addresses, new ApprovePlanAdapter.AddressClickListener() {
            @Override
            public void onCancelClick(View view, int position) {

                // The row is busy while its request runs. The response handler clears that
                // again whatever the outcome.
                VisitSettings visitAddress = addresses.get(position);
                visitAddress.setBusy(true);
                adapter.notifyDataSetChanged();
                cancelVisit(visitAddress);

            }

            @Override
            public void onApproveClick(View view, int position) {
                VisitSettings visitAddress = addresses.get(position);
                visitAddress.setBusy(true);
                adapter.notifyDataSetChanged();
                // Resets selectionAction to 1 each time a single row is approved.
                selectionAction =  1;
                approveVisit(visitAddress);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // Taps change selection only; a tap outside selection mode is just logged. Example: long
        // press row A gives count 1 and shows the menu; tapping B gives 2; tapping A gives 1;
        // tapping B gives 0, which ends selection mode and hides the menu.
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                AppLogger.logDebug(TAG, "onClick: " + position);
                // Taps only change anything in selection mode. The item's marked flag is the
                // selection mark, and selectedCount counts the marked rows.
                VisitSettings visitAddress = addresses.get(position);
                if (selectionMode) {
                    if (visitAddress.isMarked()) {
                        visitAddress.setMarked(false);
                        selectedCount--;
                        updateCounterTitle(selectedCount);
                        if (selectedCount == 0) {
                            selectionMode = false;
                            setMenuItemsVisible(false);
                        }

                    } else {
                        visitAddress.setMarked(true);
                        selectedCount++;
                        updateCounterTitle(selectedCount);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                AppLogger.logDebug(TAG, "onLongClick: " + position);
                // A long press always enters selection mode and shows the menu items, even on a
                // row that is already marked.
                selectionMode = true;
                VisitSettings visitAddress = addresses.get(position);
                // A row already marked is not counted again.
                if (!visitAddress.isMarked()) {
                    visitAddress.setMarked(true);
                    selectedCount++;
                }
                setMenuItemsVisible(true);
                updateCounterTitle(selectedCount);

                adapter.notifyDataSetChanged();
            }
        }));

        binding.btnTryAgainApprovePlanAddresses.setOnClickListener(this);

    }

    /**
     * The visit's id identifies the address in the cancel URL.
     */
    public final void cancelVisit(VisitSettings visitAddress) {
        // A POST with no body. The visit to cancel is named only by its id in the path.
        String url = "https://service.example/api/v1/employees/" + employeeId + "/visiting-addresses/" + visitAddress.getId() + "/cancel";
        AppLogger.logDebug(TAG, "url :: " + url+"\n"+visitAddress.getTitle());

        // Volley delivers this callback on the main thread, so it may update the row and the
        // adapter directly.
        StringRequest updateRequest = new StringRequest(Request.Method.POST, url, response -> {

            AppLogger.logDebug(TAG, "approvePlan response :: " + response);
            visitAddress.setBusy(false);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // canceled_at is read before the code check. A response without data.canceled_at
                // throws here and skips the state updates below, but the row is still no longer busy
                // and redrawn.
                String canceledAt = jsonObject.getJSONObject("data").getString("canceled_at");
                if (code == 200) {
                    visitAddress.setBusy(false);
                    visitAddress.setCanceledAt(canceledAt);
                    visitAddress.setApprovable(false);
                    // With both flags cleared, the row records that neither approve nor cancel
                    // remains available for this visit.
                    visitAddress.setCancellable(false);
                    visitAddress.setStatus(3);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();

        }, error -> onCancelError(visitAddress, error)) {
            // The bearer token is read from SessionManager each time Volley builds the request
            // headers.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        MUVHR.getInstance().addToRequestQueue(updateRequest, TAG);
    }

    /**
     * Mirrors cancelVisit with the approve path. On success the row gets status 1 and loses its
     * selection mark.
     */
    public final void approveVisit(VisitSettings visitAddress) {
        String url = "https://service.example/api/v1/employees/" + employeeId + "/visiting-addresses/" + visitAddress.getId() + "/approve";
        AppLogger.logDebug(TAG, "url :: " + url);

        StringRequest updateRequest = new StringRequest(Request.Method.POST, url, response -> {

            AppLogger.logDebug(TAG, "approvePlan response :: " + response);
            visitAddress.setBusy(false);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // Only 200 and 406 are handled. Any other code just redraws the row, no longer busy.
                switch (code) {
                    case 200:
                        visitAddress.setBusy(false);
                        visitAddress.setStatus(1);
                        visitAddress.setApprovable(false);
                        visitAddress.setCancellable(false);
                        // Clears the selection mark so an approved row no longer shows as
                        // selected.
                        visitAddress.setMarked(false);
                        break;

                    case 406:
                        // errors is read as text and parsed again, and its show_message is shown
                        // as it stands. The row keeps its approvable and cancellable flags.
                        String errors = jsonObject.getString("errors");
                        String message = new JSONObject(errors).getString("show_message");
                        ViewUtils.showAlert(getContext(), getActivity().getString(R.string.label_dialog_title_approve_plan_error), message);
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();

        }, error -> onApproveError(visitAddress, error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        MUVHR.getInstance().addToRequestQueue(updateRequest, TAG);
    }

    /**
     * A failed request ends the row's processing state, and the user is told why nothing changed.
     */
    public final void onCancelError(VisitSettings visitAddress, VolleyError volleyError) {
        AppLogger.logDebug(TAG, " volley error :: " + volleyError);
        visitAddress.setBusy(false);
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), ViewUtils.getErrorMessage(getContext(), volleyError), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as onCancelError: clear the busy flag, redraw, and show a short toast built from
     * the Volley error by ViewUtils.getErrorMessage.
     */
    public final void onApproveError(VisitSettings visitAddress, VolleyError volleyError) {
        AppLogger.logDebug(TAG, " volley error :: " + volleyError);
        visitAddress.setBusy(false);
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), ViewUtils.getErrorMessage(getContext(), volleyError), Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the list in place and redraws at once, so the screen never shows rows that have been
     * removed.
     */
    public final void clearAddresses() {
        addresses.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * A GET with the bearer header. A successful response goes to handleFetchResponse; a network
     * or HTTP failure goes to the listener below.
     */
    public final void fetchAddresses(String url) {
        AppLogger.logInfo(TAG, "fetchDCP called \n" + url);
        StringRequest fetchRequest = new StringRequest(Request.Method.GET, url, this::handleFetchResponse,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoading();
                        // The error panel appears only when nothing is listed. Every caller clears
                        // the list before fetching, so a failed load normally shows it.
                        if (addresses.size() == 0) {
                            showStatus(ViewUtils.getErrorMessage(getContext(), error),
                                    getResources().getString(R.string.label_volley_error_message),
                                    R.raw.internet_connection_error_state, true);
                        }
                    }

                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        MUVHR.getInstance().addToRequestQueue(fetchRequest, TAG);
    }

    /**
     * When offline it sends no request and shows the missing-internet panel instead. When online
     * it clears old rows, hides both panels and starts the shimmer before fetching.
     */
    public final void loadAddresses(String url) {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearAddresses();
            ViewUtils.setVisible(binding.rlDataStateApprovePlanAddresses, false);
            ViewUtils.setVisible(binding.llNoDataStateApprovePlanAddresses, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchAddresses(url);
        } else {
            hideLoading();
            showStatus(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state, true);
        }
    }

    /**
     * Loads start the shimmer and refreshes start the swipe spinner, so all three indicators are
     * turned off whenever any one of them is active.
     */
    public final void hideLoading() {
        if (binding.shimmerLayout.isShimmerStarted()
                || binding.progressBar.getVisibility() == View.VISIBLE
                || binding.swipeRefreshLayout.isRefreshing()) {
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
            ViewUtils.setVisible(binding.progressBar, false);
            ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
        }
    }

    /**
     * Same steps as the online branch of loadAddresses, without the connectivity check. With no
     * network the failure shows up through the fetch error listener.
     */
    private void reloadAddresses() {
        clearAddresses();
        ViewUtils.setVisible(binding.rlDataStateApprovePlanAddresses, false);
        ViewUtils.setVisible(binding.llNoDataStateApprovePlanAddresses, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        String url = "https://service.example/api/v1/employees/" + employeeId + "/visiting-addresses";
        fetchAddresses(url);
    }


    /**
     * Field mapping used by the rest of this class: id, status, the time fields and canceled_at
     * under their own names, approvable holds can_approve, cancellable holds can_cancel, title and
     * address come from address_detail. A missing key or wrong type ends the loop, and
     * rows added before it stay in the list.
     */
    public final void parseAddresses(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // The cast expects every element to be an object. Anything else throws, and the
                // catch below stops the loop.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                VisitSettings visitAddress = new VisitSettings();

                visitAddress.setId(jsonObject.getInt("id"));
                visitAddress.setStatus(jsonObject.getInt("status"));
                visitAddress.setVisitingTime(jsonObject.getString("visiting_time"));
                visitAddress.setArrivedAt(jsonObject.getString("arrived_at"));
                visitAddress.setVisitedAt(jsonObject.getString("visited_at"));
                visitAddress.setApprovable(jsonObject.getBoolean("can_approve"));
                visitAddress.setCancellable(jsonObject.getBoolean("can_cancel"));
                visitAddress.setCanceledAt(jsonObject.getString("canceled_at"));

                String addressDetail = jsonObject.getString("address_detail");
                // The loop variable is reused for the nested address_detail object, which is
                // parsed from its text form.
                jsonObject = new JSONObject(addressDetail);
                visitAddress.setTitle(jsonObject.getString("title"));
                visitAddress.setAddress(jsonObject.getString("address"));

                addresses.add(visitAddress);
            }
            // Reached only after every element has parsed.
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the status panel and hands the title, message, animation and button visibility to
     * ViewUtils.showDataStatus.
     */
    public final void showStatus(String title, String message, int animationRes, boolean showButton) {
        ViewUtils.setVisible(binding.llNoDataStateApprovePlanAddresses, true);

        ViewUtils.showDataStatus(binding.titleLabel, title,
                binding.messageLabel, message, binding.btnTryAgainApprovePlanAddresses, showButton,
                binding.animationView, true, animationRes);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeats the reload steps directly, so a retry also skips the connectivity check.
        if (id == R.id.btnTryAgainApprovePlanAddresses) {
            clearAddresses();
            ViewUtils.setVisible(binding.rlDataStateApprovePlanAddresses, false);
            ViewUtils.setVisible(binding.llNoDataStateApprovePlanAddresses, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            String url = "https://service.example/api/v1/employees/" + employeeId + "/visiting-addresses";
            fetchAddresses(url);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.menu_approve_plan, menu);
        // The counter and approve items start hidden and appear only after a long press.
        setMenuItemsVisible(false);
    }

    public final void updateCounterTitle(int selectedCount) {
        // Called after every change to selectedCount, with the new count.
        menu.findItem(R.id.actionCounter).setTitle("Selected: " + selectedCount);
    }

    public final void setMenuItemsVisible(boolean isVisible) {
        menu.findItem(R.id.actionCounter).setVisible(isVisible);
        menu.findItem(R.id.actionApprovePlans).setVisible(isVisible);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Returning false leaves the selection unhandled here, and the marked rows stay as
            // they are.
            case R.id.actionApprovePlans: {
                // Do nothing
                return false;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument, false, is the attachToRoot flag, and the view is returned for the
        // fragment to attach itself.
        binding = ApprovePlanFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request queued under TAG, so Volley will not deliver their callbacks after
        // the fragment is gone.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
