/*
 * Lists the days of a month that the server reports for a daily plan and opens address selection
 * for the tapped day. onViewCreated calls setupViews before loadCurrentMonth, because setupViews
 * creates the list, adapter, month names and session those calls use. A month comes from today's
 * date or from the month picker and goes through requestMonth. requestMonth clears the list, shows
 * the shimmer and sends a Volley GET with a bearer token. Both response paths hide the loading
 * state, then either fill the shared dates list or show the status panel.
 */
package com.velravan.hr.ui.fragments.dcp.date;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.room_db.RunSheetDB;

import adapters.DayAdapter;

import app.databinding.DcpDateSelectionFragmentBinding;

import utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppLogger;
import utils.RecyclerItemClickListener;
import utils.ItemClickCallback;
import utils.SessionManager;

import viewmodels.DcpDateViewModel;

/**
 * Implements OnClickListener only for the try-again button, which setupViews registers.
 */
public class DcpDateSelectionFragment extends Fragment implements View.OnClickListener {

    /**
     * Also tags every request in the Volley queue, so fetchDates and onDestroy can cancel them as
     * a group.
     */
    public static final String TAG = DcpDateSelectionFragment.class.getSimpleName();
    /**
     * The same list instance is handed to DayAdapter, so adding or clearing entries and then
     * notifying the adapter updates the screen.
     */
    public ArrayList<String> dates;
    public DcpDateSelectionFragmentBinding binding;
    public DcpDateViewModel viewModel;
    public int currentYear, currentMonth;
    public DayAdapter adapter;
    public NavController navController;
    public SessionManager sessionManager;
    public String[] monthNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reads binding, so none of them may run before the view is created.
        binding = DcpDateSelectionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Swipe-to-refresh always reloads the current calendar month, not a month picked earlier.
     */
    private void reload() {
        clearDates();
        ViewUtils.setVisible(binding.recyclerView, false);
        ViewUtils.setVisible(binding.llNoDataStateDateSelection, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        loadCurrentMonth();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run first: clearDates needs dates and adapter, and setToolbarTitle needs
        // monthNames.
        setupViews();
        loadCurrentMonth();
        binding.swipeRefreshLayout.setOnRefreshListener(this::reload);
    }


    public final void clearDates() {
        dates.clear();
        adapter.notifyDataSetChanged();
    }

    public final void fetchDates(String year, String month) {
        AppLogger.info(TAG, " fetchDateListList :: year= " + year + " month " + month);
        // The month arrives as two digits, for example "03", and the year as four digits.
        String url = "https://api.example/api/v1/daily-plan/days?&year=" + year + "&month=" + month;
        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Loading is hidden before parsing, so the shimmer stops even if the JSON
                        // turns out to be malformed.
                        hideLoading();
                        AppLogger.debug(TAG + "fetchDateListList response :: ", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            // Any other code in the body leaves the list empty and the recycler
                            // hidden, as requestMonth left it, with no status panel.
                            if (code == 200) {
                                // getString returns the JSON text of the "data" value, which is
                                // parsed again to reach the "dates" array.
                                String data = obj.getString("data");
                                JSONObject jsonObject = new JSONObject(data);
                                JSONArray jsonArray = jsonObject.getJSONArray("dates");
                                // An empty array shows the empty-state panel without a try-again
                                // button.
                                if (jsonArray.length() > 0) {
                                    parseDates(jsonArray);
                                    ViewUtils.setVisible(binding.recyclerView, true);
                                } else {
                                    ViewUtils.setVisible(binding.recyclerView, false);
                                    showStatusView(getResources().getString(R.string.label_title_data_status_empty_date_selection),
                                            getResources().getString(R.string.label_msg_data_status_empty_date_selection), R.raw.data_status_empty_state, false);

                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure is only printed, and the list stays empty.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // Timeouts and connection failures carry no network response
                if (error.networkResponse == null) {
                    return;
                }
                // The body is parsed as JSON before the switch, so a body that is not JSON skips
                // every case, including 401.
                int statusCode = error.networkResponse.statusCode;
                AppLogger.debug(TAG, "statusCode " + error.networkResponse.statusCode);
                if (error.networkResponse.data != null) {
                    try {
                        String message;
                        String body = new String(error.networkResponse.data, "UTF-8");
                        AppLogger.debug(TAG, "Error: " + body);
                        JSONObject jsonObject = new JSONObject(body);

                        // Only 401, 403, 406 and 422 act; any other status just leaves the logged
                        // body.
                        switch (statusCode) {
                            case 401:
                                ViewUtils.handleUnauthorized(requireActivity());
                                break;
                            case 403:
                            case 406:
                                // If show_message is missing, getString throws and the status
                                // panel is never shown; the panel title comes from
                                // ViewUtils.getErrorMessage, not from this message.
                                message = jsonObject.getString("show_message");
                                AppLogger.debug(TAG, message);
                                showStatusView(ViewUtils.getErrorMessage(requireContext(), error), getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, true);

                                break;
                            case 422:
                                AppLogger.debug(TAG, "Visit Arrive Error: 422");
                                break;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The token is read from the session each time Volley builds the headers.
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };


        // Tagging with TAG lets the queue cancel these requests by tag; one still in flight is
        // cancelled first, so its dates are not appended to the new month's.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
        MUVHR.getInstance().addToRequestQueue(strReq, TAG);
    }

    public final void loadCurrentMonth() {
        Calendar myCal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, from 0 for January to 11 for December.
        int currentYear = myCal.get(Calendar.YEAR);
        int currentMonth = myCal.get(Calendar.MONTH);
        AppLogger.debug(TAG, " getCurrentMonthAndYear  mMonth ::" + currentMonth + " mYear ::" + currentYear);
        this.currentYear = currentYear;
        String paddedMonth;
        // Padding example: March gives MONTH 2, which becomes "03", while October gives 9, which
        // becomes "10".
        if (currentMonth >= 9) {
            this.currentMonth = (currentMonth + 1);
            paddedMonth = String.valueOf(this.currentMonth);
        } else {
            paddedMonth = "0" + (currentMonth + 1);
        }
        String year = String.valueOf(this.currentYear);
        requestMonth(paddedMonth, year);
        // The zero-based month indexes months_array directly, so that array needs twelve names
        // starting with January.
        setToolbarTitle(monthNames[currentMonth] + ", " + currentYear);
    }

    public final void requestMonth(String month, String year) {
        // When offline, no request is sent; the status panel offers try-again instead.
        if (ViewUtils.isNetworkAvailable(requireContext())) {
            // fetchDates only appends to the list, so it is cleared here before each request.
            clearDates();
            ViewUtils.setVisible(binding.recyclerView, false);
            ViewUtils.setVisible(binding.llNoDataStateDateSelection, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchDates(year, month);
        } else {
            hideLoading();
            showStatusView(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state, true);
        }
    }

    public final void hideLoading() {
        // Only acts when the shimmer or the refresh indicator is active.
        if (binding.shimmerLayout.isShimmerStarted() ||
                binding.swipeRefreshLayout.isRefreshing()) {
            ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
        }
    }

    public final void setupViews() {
        viewModel = new ViewModelProvider(this).get(DcpDateViewModel.class);
        setHasOptionsMenu(true);
        monthNames = getResources().getStringArray(R.array.months_array);
        sessionManager = new SessionManager(requireContext());
        navController =
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        dates = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter and this fragment share one dates list, so positions in the adapter match
        // indexes into dates.
        adapter = new DayAdapter(requireContext(), dates);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(requireContext(), binding.recyclerView, new ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Each tap deletes every run sheet row before opening the chosen date; the
                        // database call runs on the touch-handling thread.
                        RunSheetDB mDb = RunSheetDB.getInstance(requireContext());
                        mDb.runSheetDao().deleteAll();
                        DcpDateSelectionDirections.ActionDateSelectionToAddressSelection action =
                                DcpDateSelectionDirections.toAddressSelection(dates.get(position));
                        navController.navigate(action);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                })
        );
        binding.btnTryAgainDateList.setOnClickListener(this);
    }

    /**
     * Appends without clearing, so callers clear the list first; entries parsed before a malformed
     * one stay in the list.
     */
    public final void parseDates(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String date = jsonObject.getString("date");
                dates.add(date);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dcp_date_selection, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionChangeMonth) {
            showMonthPicker();
            // Returns false even though the picker was shown.
            return false;
        }
        return super.onOptionsItemSelected(item);

    }

    public final void setToolbarTitle(final String title) {
        // The host must be an AppCompatActivity; any other host throws ClassCastException here.
        AppCompatActivity act = (AppCompatActivity) requireActivity();
        act.getSupportActionBar().setTitle(title);
    }

    public final void showMonthPicker() {
        AppLogger.info(TAG, " showDialogForChangeMonth ::  called");

        final Calendar now = Calendar.getInstance();

        // The dialog opens at today's date; only the month and year it returns are used.
        int mYear = now.get(Calendar.YEAR);
        int mMonth = now.get(Calendar.MONTH);
        int mDay = now.get(Calendar.DAY_OF_MONTH);


        final DatePickerDialog datePickerDialog =
                new DatePickerDialog(requireContext(),
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        (view, year, month, dayOfMonth) -> {
                            AppLogger.debug(TAG + "showDialogForChangeMonth selected monthAndYear ::", month + "--" + year);
                            // The title changes as soon as a month is picked, before the request
                            // runs or even if it fails.
                            setToolbarTitle(monthNames[month] + ", " + year);
                            String paddedMonth;
                            String yearText = String.valueOf(year);
                            if (month >= 9) {
                                paddedMonth = String.valueOf(month + 1);
                            } else {
                                paddedMonth = "0" + (month + 1);
                            }
                            AppLogger.debug(TAG + " showDialogForChangeMonth selected monthAndYear ::", paddedMonth + "--" + yearText);
                            requestMonth(paddedMonth, yearText);
                        }, mYear, mMonth, mDay);
        // Hide the day spinner so that only month and year can be picked
        View daySpinner = datePickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
        daySpinner.setVisibility(View.GONE);

        datePickerDialog.show();
    }

    /**
     * The panel's animation comes from a raw resource id, and showActionButton decides whether
     * try-again appears.
     */
    public final void showStatusView(String title, String message, int animationId, boolean showActionButton) {
        ViewUtils.setVisible(binding.llNoDataStateDateSelection, true);
        ViewUtils.showDataStatus(binding.titleView, title, binding.messageView, message, binding.btnTryAgainDateList, showActionButton, binding.animationView, true, animationId);
    }

    @Override
    public void onClick(View v) {
        // Try-again reloads the current calendar month, not a month chosen in the picker.
        if (v.getId() == R.id.btnTryAgainDateList) {
            clearDates();
            ViewUtils.setVisible(binding.recyclerView, false);
            ViewUtils.setVisible(binding.llNoDataStateDateSelection, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            loadCurrentMonth();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops pending listeners from running after destruction, since they
        // touch binding and requireContext.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
