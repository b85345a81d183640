/*
 * Loads one employee's visiting-address report from the HR API and shows it as a list, a shimmer
 * while loading, or a status panel for empty data and errors. onViewCreated builds the list and
 * its adapter, reads the employee id from the fragment arguments, then fetches. Swipe-to-refresh
 * and the retry button fetch again. Every fetch first clears the shared visitingAddresses list, so
 * each response rebuilds it from scratch. Requests carry the session token as a bearer header and
 * are tagged with TAG, so onDestroy can cancel any still queued.
 */
package com.velravan.hr.ui.fragments.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.VisitingAdapter;

import app.databinding.VisitingAddressesReportBinding;
import app.model.VisitingAddress;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.VisitingAddressesReportArgs;

public class VisitingAddressesReportFragment extends Fragment {

    /**
     * Used both as the log tag and as the Volley request tag that onDestroy cancels by.
     */
    public static final String TAG = "VisitingAddressesReportFragment";
    /**
     * Set in onCreateView, which runs before onViewCreated and every method that touches views.
     */
    public VisitingAddressesReportBinding binding;
    public SessionManager session;
    public NavController navController;
    /**
     * Stays 0 until loadEmployeeId reads it from the arguments.
     */
    public int employeeId;
    /**
     * Created once in setupRecyclerView and afterwards only cleared or appended to in this class,
     * never reassigned.
     */
    public ArrayList<VisitingAddress> visitingAddresses;
    public VisitingAdapter visitingAddressAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here: checkInternetAndFetch calls clearData, which needs the list and
        // adapter built by setupRecyclerView, and the request URL needs the id set by
        // loadEmployeeId.
        setupRecyclerView();
        loadEmployeeId();
        checkInternetAndFetch();

        // A swipe refresh goes straight to the request without the network check that the retry
        // button gets.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        binding.retryButton.setOnClickListener(v -> checkInternetAndFetch());
    }

    /**
     * If the device is offline, the request fails in the error listener, and because the list was
     * just cleared, the connection error status is shown.
     */
    private void refreshData() {
        clearData();
        ViewUtils.setVisible(binding.dataStateLayout, false);
        ViewUtils.setVisible(binding.noDataLayout, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        fetchVisitingAddresses("https://hrapi.example/api/v1/employees/" + employeeId + "/" + "visiting-addresses/report");
    }

    public final void clearData() {
        visitingAddresses.clear();
        visitingAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Asynchronous: the result arrives through one of the two listeners, and both call hideLoading
     * first.
     */
    public final void fetchVisitingAddresses(final String url) {
        AppLogger.log(TAG, "fetchVisitingPlacesList: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        AppLogger.log(TAG + "fetchVisitingPlacesList response ::", response);

                        // Runs before parsing, so the shimmer and the refresh spinner stop even
                        // when the body cannot be parsed.
                        hideLoading();
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            // The outcome depends on "code" in the body. Any code other than 200
                            // or 401 shows the error status.
                            int code = json.getInt("code");

                            switch (code) {
                                case 200:
                                    // getString on a nested object returns its JSON text, so data
                                    // and visiting_addresses are parsed again from that text.
                                    JSONObject dataNode = new JSONObject(json.getString("data"));
                                    JSONArray visitingAddresses = new JSONArray(dataNode.getString("visiting_addresses"));
                                    // The list was cleared before the request, so parsing here
                                    // fills it only with this response's items.
                                    if (visitingAddresses.length() > 0) {
                                        parseVisitingAddresses(visitingAddresses);
                                        ViewUtils.setVisible(binding.dataStateLayout, true);
                                    } else {
                                        // For an empty list showRetry is false, so no retry
                                        // button is shown.
                                        ViewUtils.setVisible(binding.noDataLayout, true);
                                        showStatus(getResources().getString(R.string.label_no_data_state_home_title_visiting_addresses),
                                                getResources().getString(R.string.label_no_data_state_home_message_visiting_addresses),
                                                R.raw.data_status_empty_state, false);
                                    }
                                    break;

                                case 401:
                                    // No layout is made visible here; handling is left to
                                    // ViewUtils.handleUnauthorized.
                                    ViewUtils.handleUnauthorized(requireContext());
                                    break;
                                default:
                                    ViewUtils.setVisible(binding.noDataLayout, true);
                                    showStatus(getResources().getString(R.string.label_server_error),
                                            getResources().getString(R.string.label_volley_error_message),
                                            R.raw.internet_connection_error_state, true);
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoading();
                // Both fetch paths clear the list before requesting, so the error status is
                // normally shown; if items are present, they stay on screen and no status appears.
                if (visitingAddresses.size() == 0) {
                    ViewUtils.setVisible(binding.noDataLayout, true);
                    showStatus(ViewUtils.getErrorMessage(requireContext(), error),
                            getResources().getString(R.string.label_volley_error_message),
                            R.raw.internet_connection_error_state, true);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // The token is read when Volley builds the request headers, so each request uses
                // the session's token at that moment.
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", "Bearer " + session.getToken());
                return params;
            }

        };

        // Tagging with TAG ties the request to the cancelAll call in onDestroy.
        MUVHR.getInstance().addToRequestQueue(request, TAG);
    }

    public final void loadEmployeeId() {
        VisitingAddressesReportArgs sessionStore = VisitingAddressesReportArgs.from(getArguments());
        employeeId = sessionStore.getEmployeeId();
    }


    /**
     * When online, the list is emptied, both the data and no-data layouts are hidden, and the
     * shimmer is shown before the request. When offline, the loading indicators stop and the
     * no-data layout shows the internet-missing status with a retry button.
     */
    public final void checkInternetAndFetch() {
        if (ViewUtils.isNetworkAvailable(requireContext())) {
            clearData();
            ViewUtils.setVisible(binding.dataStateLayout, false);
            ViewUtils.setVisible(binding.noDataLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchVisitingAddresses("https://hrapi.example/api/v1/employees/" + employeeId + "/" + "visiting-addresses/report");
        } else {
            hideLoading();
            ViewUtils.setVisible(binding.noDataLayout, true);
            showStatus(getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state, true);
        }
    }


    public final void hideLoading() {
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
        ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
    }

    /**
     * Also creates the SessionManager, which the request headers need, so this must run before any
     * fetch.
     */
    public final void setupRecyclerView() {
        session = new SessionManager(requireContext());
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
        visitingAddresses = new ArrayList<VisitingAddress>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        visitingAddressAdapter = new VisitingAdapter(requireContext(), visitingAddresses);
        binding.recyclerView.setAdapter(visitingAddressAdapter);

        // on item click listener
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), binding.recyclerView,
                new ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap on any row only shows a short toast, and a long press does
                        // nothing.
                        Toast.makeText(requireContext(), "Coming soon ...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
    }


    /**
     * Appends one VisitingAddress per array element, then notifies the adapter once. Any exception
     * ends the loop: elements already added stay in the list, and the final notifyDataSetChanged
     * is not reached.
     */
    public final void parseVisitingAddresses(JSONArray visitingLocations) {

        try {
            JSONObject visitingLocationsObj;

            for (int i = 0; i < visitingLocations.length(); i++) {
                visitingLocationsObj = (JSONObject) visitingLocations.get(i);
                VisitingAddress visitingAddressInfo = new VisitingAddress();
                visitingAddressInfo.setId(visitingLocationsObj.getInt("id"));
                visitingAddressInfo.setStatus(visitingLocationsObj.getInt("status"));
                // org.json getString returns the text "null" for a JSON null, so a null
                // instruction becomes "", while null time fields below are simply left unset.
                visitingAddressInfo.setInstruction(!visitingLocationsObj.getString("instruction").equals("null")
                        ? visitingLocationsObj.getString("instruction") : "");

                if (!visitingLocationsObj.getString("visiting_time").equals("null")) {
                    visitingAddressInfo.setVisitingTime(visitingLocationsObj.getString("visiting_time"));
                }
                if (!visitingLocationsObj.getString("arrived_at").equals("null")) {
                    visitingAddressInfo.setArrivedAt(visitingLocationsObj.getString("arrived_at"));
                }
                if (!visitingLocationsObj.getString("visited_at").equals("null")) {
                    visitingAddressInfo.setVisitedAt(visitingLocationsObj.getString("visited_at"));
                }
                if (!visitingLocationsObj.getString("canceled_at").equals("null")) {
                    visitingAddressInfo.setCanceledAt(visitingLocationsObj.getString("canceled_at"));
                }

                // The address detail is read as text and parsed again. getDouble also accepts lat
                // and lng sent as numeric strings.
                JSONObject addressDetails = new JSONObject(visitingLocationsObj.getString("address_detail"));
                visitingAddressInfo.setTitle(addressDetails.getString("title"));
                visitingAddressInfo.setAddress(addressDetails.getString("address"));
                visitingAddressInfo.setLat(addressDetails.getDouble("lat"));
                visitingAddressInfo.setLng(addressDetails.getDouble("lng"));

                visitingAddresses.add(visitingAddressInfo);
                AppLogger.log(TAG, "visitingAddressInfo:: " + visitingAddressInfo.toString());
            }
            visitingAddressAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = VisitingAddressesReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * lottieResId is a raw animation resource. showRetry shows or hides retryButton.
     */
    public final void showStatus(String title, String message, int lottieResId, boolean showRetry) {
        // Passes the title label, message label, retry button and animation view to
        // ViewUtils.showDataStatus together with their contents.
        ViewUtils.showDataStatus(binding.labelDataStatusVisitingAddressReport, title,
                binding.labelMsgDataStatusVisitingAddressReport, message,
                binding.retryButton, showRetry,
                binding.lottieAnimation, true, lottieResId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops Volley from delivering responses for this fragment's pending
        // requests after it is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
