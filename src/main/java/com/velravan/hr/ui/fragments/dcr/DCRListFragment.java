/*
 * Shows one month of daily call reports as a scrollable list. A month and year are turned into
 * strings, and a GET request carrying the session's bearer token fetches that month's calendar.
 * Each returned JSON entry becomes a DailyCallReport appended to dcrList, which the adapter
 * renders directly. selectedMonth and selectedYear hold the month last requested, so the retry
 * button repeats it, while pull-to-refresh goes back to the current month. The fragment switches
 * between a shimmer placeholder, the list and a status panel for loading, data and failure, and
 * tapping a row navigates to that day's report by its date string.
 */
package com.velravan.hr.ui.fragments.dcr;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import androidx.appcompat.app.AppCompatActivity;
import adapters.DcrListAdapter;
import app.model.DailyCallReport;
import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DCRListFragment extends Fragment implements  View.OnClickListener{
    public static final String TAG = DCRListFragment.class.getSimpleName();
    public SwipeRefreshLayout swipeRefreshLayout;
    public ShimmerFrameLayout shimmerLoader;
    public RecyclerView recyclerView;
    public DcrListAdapter adapter;

    /**
     * The adapter is built on this same list instance in initViews, so rows change by adding to or
     * clearing this list and then notifying the adapter; item clicks also index into it by
     * position.
     */
    public ArrayList<DailyCallReport> dcrList = new ArrayList<>();
    /**
     * Month names from resources, indexed with the 0-based month value that Calendar and the date
     * picker both report.
     */
    public String[] months;
    /**
     * Month as a two-digit string from "01" to "12" and year as a decimal string; the retry button
     * reloads exactly these values.
     */
    public String selectedMonth, selectedYear;

    public LinearLayout llDataStatus;
    public TextView labelDataStatus, labelMsgDataStatus;
    public Button btnTryAgain;
    public LottieAnimationView lottieAnimation;

    public NavController navController;
    public SessionManager sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dcr_list_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        loadCurrentMonth();

        swipeRefreshLayout.setOnRefreshListener(this::refreshCalendar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dcp_date_selection, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.actionChangeMonth) {
            showMonthPicker();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initViews(View view) {
        sessionManager = new SessionManager(getContext());
        // The controller is looked up from the activity's nav host, so the hosting activity must
        // contain R.id.nav_host_fragment or the lookup throws.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        shimmerLoader = view.findViewById(R.id.shimmerLoaderDcrList);
        lottieAnimation = view.findViewById(R.id.lottieAnimationDcrList);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshDcrList);
        months = getResources().getStringArray(R.array.months_array);

        // RecyclerView
        recyclerView = view.findViewById(R.id.recyclerViewDcrList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new DcrListAdapter(getContext(), dcrList);
        recyclerView.setAdapter(adapter);
        // The reported position indexes dcrList directly, which lines up with the rows because the
        // adapter renders that same list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                DcrListDirections.ActionDcrListToDcr action = DcrListDirections.actionDcrListToDcr( dcrList.get(position).getDate() ) ;
                navController.navigate(action);
            }

            @Override
            public void onItemLongClick(View view, int position) {}
        }));

        llDataStatus = view.findViewById(R.id.llDataStatusDcrList);
        labelDataStatus = view.findViewById(R.id.labelDataStatusDcrList);
        labelMsgDataStatus = view.findViewById(R.id.labelMsgDataStatusDcrList);
        btnTryAgain = view.findViewById(R.id.btnTryAgainDcrList);
        btnTryAgain.setOnClickListener(this);

    }

    /**
     * Calendar.MONTH is 0-based, so it is shifted by one and zero-padded. In March mMonth is 2,
     * giving "03"; in October it is 9, giving "10" with no padding.
     */
    public final void loadCurrentMonth() {
        // the calendar instance wil be set to current date upon construction
        final Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        AppLogger.log(TAG, " getCurrentMonthAndYear  mMonth ::" + mMonth + " mYear ::" + mYear);
        this.selectedYear = String.valueOf(mYear);
        if (mMonth >= 9) {
            this.selectedMonth = String.valueOf(mMonth + 1);
        } else {
            this.selectedMonth = "0" + String.valueOf(mMonth + 1);
        }
        AppLogger.log(TAG + " getCurrentMonthAndYear selected monthAndYear ::", this.selectedMonth + "--" + this.selectedYear);

        loadMonth(selectedMonth, selectedYear);
        // The title indexes months with the unshifted 0-based value, unlike selectedMonth.
        setActionBarTitle(months[mMonth] + ", " + mYear);
    }

    /**
     * The network is checked first. When online, the list is emptied and hidden behind the shimmer
     * before the request is sent. When offline, no request is made and the status panel shows the
     * missing-connection message with the retry button.
     */
    public final void loadMonth(String month, String year) {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearCalendar();
            ViewUtils.setVisible(recyclerView, false);
            ViewUtils.setVisible(this.llDataStatus, false);
            ViewUtils.setShimmerVisible(shimmerLoader, true);
            fetchCalendar(year,month);
        } else {
            ViewUtils.setVisible(recyclerView, false);
            ViewUtils.setVisible(this.llDataStatus, true);
            ViewUtils.setShimmerVisible(shimmerLoader, false);
            ViewUtils.showDataStatus(this.labelDataStatus, getResources().getString(R.string.label_internet_missing), this.labelMsgDataStatus, getResources().getString(R.string.label_internet_missing_msg), this.btnTryAgain, true, this.lottieAnimation, true, R.raw.internet_connection_error_state);
        }
    }

    /**
     * Pull-to-refresh reloads the current month, not selectedMonth and selectedYear, because
     * loadCurrentMonth resets both fields and the title.
     */
    private void refreshCalendar() {
        clearCalendar();
        ViewUtils.setVisible(recyclerView, false);
        ViewUtils.setVisible(this.llDataStatus, false);
        ViewUtils.setShimmerVisible(shimmerLoader, true);
        loadCurrentMonth();
    }

    /**
     * notifyDataSetChanged must follow the clear so RecyclerView does not keep binding positions
     * from the old contents.
     */
    public final void clearCalendar() {
        dcrList.clear();
        adapter.notifyDataSetChanged();
    }

    public final void setActionBarTitle(String monthYear) {
        // The cast fails with ClassCastException unless the host is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(monthYear);
    }

    @Override
    public void onClick(View view) {
        // Retry reuses the stored month and year, so after a picker choice it repeats that month
        // rather than the current one.
        if (view.getId() == R.id.btnTryAgainDcrList) {
            clearCalendar();
            ViewUtils.setVisible(recyclerView, false);
            ViewUtils.setVisible(this.llDataStatus, false);
            ViewUtils.setShimmerVisible(shimmerLoader, true);
            loadMonth(selectedMonth, selectedYear);
        }
    }


    /**
     * The dialog opens on today's date. In the callback the chosen day is ignored, the month is
     * shifted and padded as in loadCurrentMonth, the title is updated, and then that month is
     * loaded.
     */
    public final void showMonthPicker() {
        AppLogger.debug(TAG, " showDialogForChangeMonth ::  called");
        final Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        DatePickerDialog monthPickerDialog = new DatePickerDialog(getContext(), DatePickerDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
            AppLogger.log(TAG + "showDialogForChangeMonth selected monthAndYear ::", monthOfYear + "--" + year);
            setActionBarTitle(months[monthOfYear]+", "+year);
            this.selectedYear = String.valueOf(year);
            if (monthOfYear >= 9) {
                this.selectedMonth = String.valueOf(monthOfYear + 1);
            } else {
                this.selectedMonth = "0" + String.valueOf(monthOfYear + 1);
            }
            AppLogger.log(TAG + " showDialogForChangeMonth selected monthAndYear ::", this.selectedMonth + "--" + this.selectedYear);
            loadMonth(this.selectedMonth, this.selectedYear);

        }, mYear, mMonth, mDay);

        // The platform's "day" view id is looked up inside the holo spinner picker and that view
        // is hidden, so only month and year can be chosen.
        monthPickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);

        monthPickerDialog.show();
    }


    /**
     * Note the argument order (year, month), which is the reverse of loadMonth; both values are
     * appended as query parameters. Response outcomes: code 200 with a non-empty data.calendar
     * array fills the list; an empty array shows the empty-state panel; any other code in the body
     * shows the server-error panel.
     */
    public final void fetchCalendar(final String year, final String month) {
        String url = "https://api.hr-service.example/api/v1/daily-plan/calendar/full?&year=" + year + "&month=" + month;
        StringRequest calendarRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both loaders are hidden first, before any parsing, so the spinner stops even
                // when parsing later throws.
                hideShimmerAndRefresh();
                AppLogger.log("resCal:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int statusCode = jsonObject.getInt("code");
                    // The value is unused, but getString throws JSONException when "success" is
                    // missing, which skips everything below to the catch.
                    jsonObject.getString("success");

                    if (statusCode == 200) {
                        // getString returns the value's text whether "data" arrives as a nested
                        // object or as a JSON string, and it is then parsed again as an object.
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);

                        JSONArray jsonArray = dataObject.getJSONArray("calendar");
                        if(jsonArray.length() > 0) {
                            parseCalendarArray(jsonArray);
                            ViewUtils.setVisible(recyclerView, true);
                        } else {
                            ViewUtils.setVisible(llDataStatus, true);
                            ViewUtils.showDataStatus(labelDataStatus, getResources().getString(R.string.label_data_status_empty_dcr_list), labelMsgDataStatus, getResources().getString(R.string.label_msg_data_status_empty_dcr_list), btnTryAgain, true, lottieAnimation, true, R.raw.data_status_empty_state);
                        }
                    } else {
                        ViewUtils.setVisible(llDataStatus, true);
                        ViewUtils.showDataStatus(labelDataStatus, getResources().getString(R.string.label_server_error), labelMsgDataStatus, getResources().getString(R.string.label_volley_error_message), btnTryAgain, true, lottieAnimation, true, R.raw.internet_connection_error_state);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideShimmerAndRefresh();
                // The panel is shown only when no rows are present; loadMonth clears the list
                // before each request, so it is normally empty here.
                if(dcrList.size() <= 0) {
                    ViewUtils.setVisible(llDataStatus, true);
                    ViewUtils.showDataStatus(labelDataStatus, ViewUtils.getErrorMessage(getContext(), error), labelMsgDataStatus, getResources().getString(R.string.label_volley_error_message), btnTryAgain, true, lottieAnimation, true, R.raw.internet_connection_error_state);
                }
                NetworkResponse response = error.networkResponse;
                // Timeouts and connection failures carry no response
                if (response == null) {
                    return;
                }
                int statusCode = response.statusCode;
                AppLogger.log(TAG, "statusCode " + response.statusCode);
                if (response.data != null) {
                    try {
                        String result = new String(response.data, "UTF-8");
                        AppLogger.log(TAG, "Error: " + result);

                        JSONObject error_obj = new JSONObject(result);
                        // The switch is reached only when the error body parses as JSON. A 401 is
                        // handed to ViewUtils.handleUnauthorized, 403 and 406 log show_message,
                        // 422 only logs, and any other status does nothing more.
                        switch (statusCode) {
                            case 401:
                                ViewUtils.handleUnauthorized(getActivity());
                                break;
                            case 403:
                            case 406:
                                String errMsg = error_obj.getString("show_message");
                                AppLogger.log(TAG, errMsg);
                                break;
                            case 422:
                                AppLogger.log(TAG, "Visit Arrive Error: 422");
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
                Map<String,String> params = new HashMap<String, String>();
                params.put("authorization","Bearer " + sessionManager.getToken());
                return params;
            }
        };

        // Adding request to request queue
        MUVHR.getInstance().addToRequestQueue(calendarRequest, TAG);
    }

    /**
     * Called at the start of both the success and error callbacks, so either outcome stops the
     * shimmer and the pull-to-refresh spinner.
     */
    public final void hideShimmerAndRefresh(){
        ViewUtils.setShimmerVisible(this.shimmerLoader, false);
        ViewUtils.setRefreshing(this.swipeRefreshLayout,false);
    }

    /**
     * Every element must have all six keys, with integer counts. A missing key or wrong type
     * throws, and the catch ends the loop before notifyDataSetChanged runs.
     */
    public final void parseCalendarArray(JSONArray jsonArray) {
        try {
            for(int i=0 ; i < jsonArray.length(); i++) {
                DailyCallReport dcrDate = new DailyCallReport();
                JSONObject object = jsonArray.getJSONObject(i);
                dcrDate.setDate(object.getString("date"));
                dcrDate.setFormattedDate(object.getString("formatted_date"));
                dcrDate.setDayName(object.getString("day_name"));
                dcrDate.setTotalVisiting(object.getInt("total_visiting"));
                // The JSON key "visited" fills TotalVisited and "working_duration" fills
                // WorkDuration; the key names differ from the setter names.
                dcrDate.setTotalVisited(object.getInt("visited"));
                dcrDate.setWorkDuration(object.getInt("working_duration"));

                dcrList.add(dcrDate);
                AppLogger.debug(TAG, dcrDate.toString());

            }

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG means Volley delivers no response or error for this fragment's pending
        // requests once it is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
