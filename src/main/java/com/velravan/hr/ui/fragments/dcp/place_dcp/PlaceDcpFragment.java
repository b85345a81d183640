/*
 * Lists the daily-plan addresses stored in the local RunSheetDB table, lets the user remove an
 * entry or set its visiting time, and submits the whole list to the server. runSheetItems is one
 * list shared by the adapter, the delete and time-update paths and the submit path, so each change
 * is applied to both the table and that list. Setup happens in onActivityCreated: initViews sets
 * the layout manager and listeners, and then loadRunSheet attaches the adapter. Submission turns
 * the list into a JSON array string and posts it with Volley as form fields. On a body code of 201
 * it shows a success panel and navigates home one second later; onDestroy cancels that pending
 * navigation and any queued requests tagged with TAG.
 */
package com.velravan.hr.ui.fragments.dcp.place_dcp;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.room_db.RunSheetDB;

import adapters.PlaceAddressListAdapter;

import app.databinding.PlaceDcpFragmentBinding;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import entities.PlaceAddress;

import viewmodel.DcpViewModel;
import viewmodel.SessionHelper;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceDcpFragment extends Fragment implements View.OnClickListener {

    DcpViewModel viewModel;
    NavController navController;
    private PlaceAddressListAdapter adapter;

    /**
     * The adapter holds this same list object, so its positions index straight into it;
     * loadRunSheet replaces it with the rows read from the table.
     */
    List<PlaceAddress> runSheetItems;

    private static final String TAG = PlaceDcpFragment.class.getSimpleName();
    SessionManager session;

    /**
     * Stays empty unless the fragment arguments carry a date, and is sent unchanged as the "date"
     * form field.
     */
    String date = "";

    PlaceDcpFragmentBinding binding;
    View rootView;
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onDestroy clears
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlaceDcpFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = PlaceDcpFragmentBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        return rootView;
    }

    /**
     * The item is read before the dialog opens, so position must be a valid index into
     * runSheetItems at the moment of the tap.
     */
    private void removeRunSheet(int position) {
        Log.d(TAG + " removeRunSheet:: ", runSheetItems.size() +" "+position);
        PlaceAddress runSheetItem = runSheetItems.get(position);
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(getResources().getString(R.string.label_title_remove_address))
                .setMessage(getResources().getString(R.string.label_msg_remove_address))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // The row is deleted from the table first, then from the in-memory
                            // list, so the two stay the same.
                            RunSheetDB.getInstance(requireContext()).runSheetDao().delete(runSheetItem);
                            runSheetItems.remove(position);
                            adapter.notifyItemRemoved(position);
                            // The full refresh follows the removal notice, so the remaining rows
                            // are rebound after they shift up.
                            adapter.notifyDataSetChanged();

                            // After the last entry is removed, the empty-state panel replaces the
                            // list and is shown with isRetry true.
                            if (runSheetItems.size() == 0){
                                showStatus(getResources().getString(R.string.label_title_data_status_empty_place_dcp),
                                        getResources().getString(R.string.label_msg_data_status_empty_place_dcp),
                                        R.raw.data_status_empty_state, true);
                            }

                        })
                .setNegativeButton(getResources().getString(R.string.cancel),
                        (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The adapter receives runSheetItems itself, so later removals and time edits made on that
     * list show up in the adapter.
     */
    private void loadRunSheet(){

        /*----------------------------------- get offline added address -------------------------------------------*/
        runSheetItems = RunSheetDB.getInstance(requireContext()).runSheetDao().getAll();
        Log.d(TAG + " getRunAdd:: ", runSheetItems.size() + "");

        adapter = new PlaceAddressListAdapter(requireContext(), runSheetItems, new PlaceAddressListAdapter.AddressActionListener() {
            @Override
            public void onRemove(int position) {
                removeRunSheet(position);
            }

            @Override
            public void onEdit(int position) {
                // Editing a row opens the time picker for that entry; the chosen time is saved
                // through updateVisitingTime.
                showTimePicker(runSheetItems.get(position));
            }
        });

        binding.recyclerViewDcpAddresses.setAdapter(adapter);
    }

    private void initViews(){
        // The lookup needs the host activity to contain the nav_host_fragment view.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        viewModel = new ViewModelProvider(this).get(DcpViewModel.class);
        runSheetItems = new ArrayList<>();

        session = new SessionManager(requireContext());

        // About: Recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerViewDcpAddresses.setLayoutManager(layoutManager);

        binding.btnTryAgain.setOnClickListener(this);
        binding.btnCreateNewDcp.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

        // Without arguments, date keeps its empty default.
        if (getArguments() != null)
            date = SessionHelper.getInstance(getArguments()).getDate();

        // Must run after initViews, because the recycler view gets its layout manager there.
        loadRunSheet();
    }

    /**
     * isRetry and the animation resource are passed through to ViewUtils.showDataStatus together
     * with the retry button.
     */
    private void showStatus(String title, String message, @RawRes int animation, boolean isRetry) {
        ViewUtils.setVisible(binding.llNoDataState, true);
        ViewUtils.showDataStatus(binding.labelNoDataState, title,
                binding.labelMsgDataState, message, binding.btnTryAgain, isRetry,
                binding.lottieAnimation, true, animation);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCreateNewDcp || view.getId() == R.id.btnTryAgainPlaceDCP){
            submitDailyPlan();
        }
    }

    private void submitDailyPlan(){
        // An empty list does nothing and gives no feedback, so no request is sent.
        if (runSheetItems.size() > 0) {
            // Build a JSON array of address ids with their visiting times
            String stringSheet = "[";
            for (int i = 0; i < runSheetItems.size(); i++) {
                // For example, address ids 5 and 9 with times 09:30:00 and 14:00:00 build
                // [{"id":5,"visiting_time":"09:30:00"},{"id":9,"visiting_time":"14:00:00"}]. The
                // log prints getId, while the array sends getAddressId.
                stringSheet += "{\"id\":" + runSheetItems.get(i).getAddressId() + ",\"visiting_time\":\"" + runSheetItems.get(i).getVisitingTime() + "\"},";
                AppLogger.log("sheet:", runSheetItems.get(i).getId() + "");
            }

            // Removes the trailing comma. The size check guarantees the loop added at least one
            // object, so the string always ends with a comma here.
            stringSheet = stringSheet.substring(0, stringSheet.length() - 1);
            stringSheet += "]";
            AppLogger.log("sheet:", stringSheet);

            // When offline, the request is not sent and the internet-missing status is shown with
            // retry enabled.
            if (ViewUtils.isNetworkAvailable(requireContext())) {
                // The status area is hidden and the shimmer placeholder stays up until the
                // response or error callback hides it.
                ViewUtils.setVisible(binding.rlDataState, false);
                ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
                postDailyPlan(stringSheet);
            } else {
                showStatus(getResources().getString(R.string.label_internet_missing),
                        getResources().getString(R.string.label_internet_missing_msg),
                        R.raw.internet_connection_error_state, true);
            }
        }
    }

    private void postDailyPlan(String stringSheet) {

        StringRequest dailyPlanRequest = new StringRequest(Request.Method.POST,
                "https://api.hr-app.example/api/v1/daily-plan/create", response -> {
                // The shimmer is hidden on every successful HTTP response, whatever the body says.
                ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
                AppLogger.log(TAG, "addToDayPlan::" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Success is decided by the "code" field in the body, not by the HTTP status.
                    // Any other code, or a body that fails to parse, leaves the screen with no
                    // status panel.
                    if (code == 201) {
                        showStatus(getResources().getString(R.string.label_title_dcp_submission_success),
                                getResources().getString(R.string.label_msg_dcp_submission_success),
                                R.raw.success_state, false);

                        // The one-second delay keeps the success panel visible before leaving.
                        // onDestroy removes this callback if the fragment is destroyed first.
                        handler.postDelayed(this::navigateToHome, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }, this::handleRequestError) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read each time Volley builds the headers.
                headers.put("authorization", "Bearer " + session.getToken());
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Both values are sent as form fields; addresses carries the JSON array as one
                // string.
                params.put("date", date);
                params.put("addresses", stringSheet);
                return params;
            }
        };
        // The TAG tag lets onDestroy cancel this request.
        MUVHR.getInstance().addToRequestQueue(dailyPlanRequest, TAG);
    }

    private void navigateToHome(){
        navController.navigate(R.id.actionPlaceDcpToHome);
    }

    /**
     * Every error first hides the shimmer and shows a retry status; the response details are then
     * examined only for logging and the 401 case.
     */
    private void handleRequestError(VolleyError volleyError){
        volleyError.printStackTrace();
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
        showStatus(ViewUtils.getErrorMessage(requireContext(), volleyError), getResources()
                        .getString(R.string.label_volley_error_message),
                R.raw.internet_connection_error_state, true);
        NetworkResponse networkResponse = volleyError.networkResponse;
        // With no network response there is no status code or body to inspect, so handling stops
        // after the status panel.
        if (networkResponse == null) {
            return;
        }
        int statusCode = networkResponse.statusCode;
        AppLogger.log(TAG,"statusCode "+networkResponse.statusCode);
        if (networkResponse.data != null) {
            try {
                String responseBody = new String(networkResponse.data, "UTF-8");
                AppLogger.log(TAG,"Error: "+ responseBody);
                // The switch runs only after the body parses as JSON.
                JSONObject data = new JSONObject(responseBody);
                switch (statusCode){
                    // A 422 is only logged; the generic error status shown above is all the user
                    // sees.
                    case 422:
                        AppLogger.log(TAG,"Error: "+ 422);
                        break;
                    case 401:
                        ViewUtils.handleUnauthorized(requireActivity());
                        break;
                }
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The row is updated by its id in the table, and then the same object in the list is updated,
     * so both hold the new time before the adapter redraws.
     */
    private void updateVisitingTime(PlaceAddress address, String visitingTime){
        RunSheetDB.getInstance(requireContext()).runSheetDao().updateVisitingTime(visitingTime, address.getId());
        address.setVisitingTime(visitingTime);
        adapter.notifyDataSetChanged();
        Toast.makeText(requireContext(), "Updated", Toast.LENGTH_SHORT).show();
    }

    private void showTimePicker(PlaceAddress address) {
        ViewGroup viewGroup = rootView.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_time_select, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        // The dialog is shown before the views are looked up, so its custom layout is installed by
        // then.
        alertDialog.show();

        TimePicker timePicker = alertDialog.findViewById(R.id.tpVisitingTime);
        Button button = alertDialog.findViewById(R.id.btnSelectTime);

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The picker starts at the current hour and minute.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
                // Only the time of day is kept: for example, picking 21:05 gives time 21:05 today
                // with seconds zeroed, which formats as "21:05:00".
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                calendar.set(Calendar.SECOND, 0);
                long time = calendar.getTimeInMillis();
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                updateVisitingTime(address, dateFormat.format(time));

                // This second format is used only for the log line, for example "21:05:00 PM".
                dateFormat = new SimpleDateFormat("HH:mm:ss aa", Locale.ENGLISH);
                AppLogger.log("time::", dateFormat.format(time));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including the delayed navigateToHome, so it
        // cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        // Cancels every request queued under TAG, so no callback uses this fragment after it is
        // gone.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
