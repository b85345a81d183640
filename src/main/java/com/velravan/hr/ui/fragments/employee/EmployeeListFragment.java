/*
 * Loads employees from a paged HTTP endpoint with Volley, fills a RecyclerView from the JSON, and
 * sends taps on rows to a screen chosen by the list type. onActivityCreated reads the list type,
 * builds the views and adapter around the shared employees list and starts the first load. The
 * response handler appends parsed rows and records the next page URL, which the scroll listener
 * fetches when the list end is reached. Load, refresh and Try again clear the list and show the
 * shimmer first, and hideLoadingState turns the loading indicators off when a response or error
 * arrives.
 */
package com.velravan.hr.ui.fragments.employee;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.EmployeeAdapter;

import app.databinding.EmployeeListFragmentBinding;

import app.model.Employee;

import androidx.appcompat.app.AppCompatActivity;

import state.EmployeeDetailsArgs;
import state.EmployeeListArgs;
import state.EmployeeListViewModel;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of employees for the list type in the arguments. The first page loads on start and
 * further pages load when the list is scrolled to its end. Pull-to-refresh and Try again both
 * restart from the first page.
 */
public class EmployeeListFragment extends Fragment implements View.OnClickListener {

    /**
     * Also the Volley request tag that onDestroy uses to cancel pending loads.
     */
    public static final String TAG = EmployeeListFragment.class.getSimpleName();
    /**
     * Key looked up in the errors object of a 422 response.
     */
    public String employeeTypeKey = "employee_type";
    //View
    public EmployeeListFragmentBinding binding;

    //View Model
    public EmployeeListViewModel viewModel;

    //Local Variables
    public NavController navController;
    /**
     * Read from the arguments; 1, 3 and 4 pick a toolbar title and a tap destination.
     */
    public int listType;
    public SessionManager sessionManager;
    public EmployeeAdapter adapter;
    /**
     * Shared with the adapter: rows are added or cleared here and the adapter is then notified.
     */
    public ArrayList<Employee> employees;
    /**
     * Set from next_page_url after each successful response, or to null when the server sends
     * null, which stops further page loads.
     */
    public String nextPageUrl = "";
    /**
     * Holds next_page_url as read, before the null check decides nextPageUrl.
     */
    public String rawNextPageUrl = "";
    /**
     * Set when the user starts a touch scroll and cleared once the end of the list is reached, so
     * only user scrolling can trigger a page load.
     */
    public boolean isLoadingMore = false;
    public int visibleItemCount, totalItemCount, firstVisibleItem;

    public EmployeeListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = EmployeeListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupListType runs first because setupViews hands listType to the adapter;
        // setupViews must run before loadEmployeeList because it creates employees and adapter,
        // which loadEmployeeList clears.
        setupListType();
        setupViews();
        loadEmployeeList("https://api.example/api/v1/dashboard/dcr/employee-type-wise");

        // Pull-to-refresh skips the network check that loadEmployeeList does.
        binding.swipeRefresh.setOnRefreshListener(this::refreshEmployees);
    }

    private void refreshEmployees() {
        clearEmployees();
        ViewUtils.setVisible(binding.dataStateLayout, false);
        ViewUtils.setVisible(binding.noDataStateLayout, false);
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        fetchEmployeeList("https://api.example/api/v1/dashboard/dcr/employee-type-wise");
    }

    public final void clearEmployees() {
        employees.clear();
        // Notifies the adapter after clearing so the RecyclerView drops the old rows.
        adapter.notifyDataSetChanged();
    }

    public final void loadEmployeeList(String url) {
        // Without a network no request is sent; the list is left as it is and the internet-missing
        // error state is shown with Try again.
        if (ViewUtils.isNetworkAvailable(requireContext())) {
            clearEmployees();
            ViewUtils.setVisible(binding.dataStateLayout, false);
            ViewUtils.setVisible(binding.noDataStateLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchEmployeeList(url);
        } else {
            hideLoadingState();
            showErrorView(getResources().getString(R.string.label_internet_missing)
                    , getResources().getString(R.string.label_internet_missing_msg)
                    , R.raw.internet_connection_error_state, true);
        }

    }

    public final void fetchEmployeeList(String url) {
        AppLogger.logInfo(TAG, "fetchEmployeeList called \n" + url);
        // A URL without a query gets ?employee_type=1 appended whatever listType holds, while a
        // next page URL that already has a query is sent unchanged.
        StringRequest request = new StringRequest(Request.Method.GET,
                url.contains("?") ? url : url + "?employee_type=1",
                this::handleEmployeeListResponse,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingState();

                        // Si employees not available, show message
                        if (employees.size() == 0) {
                            showErrorView(ViewUtils.getErrorMessage(requireContext(), error),
                                    getResources().getString(R.string.label_volley_error_message),
                                    R.raw.internet_connection_error_state, true);
                        }
                        NetworkResponse response = error.networkResponse;
                        if (response != null && response.data != null) {
                            int errorCode = response.statusCode;
                            // The body is parsed as JSON before the switch, so a body that is not
                            // JSON ends in the catch and no status case runs, 401 included.
                            try {
                                String responseBody = new String(response.data, "UTF-8");
                                AppLogger.log(TAG, "Error: " + responseBody);
                                JSONObject error_data = new JSONObject(responseBody);
                                switch (errorCode) {
                                    case 401:
                                        ViewUtils.handleUnauthorized(requireActivity());
                                        break;
                                    case 422:
                                        // Messages under errors.employee_type are joined with no
                                        // separator, so ["a", "b"] logs as "ab"; they are only
                                        // logged, not shown.
                                        JSONObject errorObject = error_data.getJSONObject("errors");
                                        String tmpErrorMessage = "";
                                        if (errorObject.has(employeeTypeKey)) {
                                            JSONArray jsonArray = errorObject.getJSONArray(employeeTypeKey);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                tmpErrorMessage += jsonArray.getString(i);
                                            }
                                            Log.d(TAG, "Employe Type Error: " + tmpErrorMessage);
                                        } else {
                                            Log.d(TAG, "Employe Type Error: 2131951971");
                                        }
                                        break;
                                    case 429:
                                        // getString throws when show_message is absent, and the
                                        // catch below absorbs it.
                                        String msg = error_data.getString("show_message");
                                        Log.d(TAG, "Employe Type Error: " + msg);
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
                Map<String, String> headers = new HashMap<>();
                // Volley asks for headers when it sends the request, so the token is read from the
                // session at that moment.
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        // Adding request to request queue
        MUVHR.getInstance().addToRequestQueue(request, TAG);


    }

    private void handleEmployeeListResponse(String response) {
        // Runs for every successful HTTP response, first page or later page, before the body is
        // checked.
        hideLoadingState();

        AppLogger.log(TAG + "fetchEmployeeList response :: ", response);

        try {
            JSONObject json = new JSONObject(response);
            // getInt throws if code is missing; the catch takes it and no error state is shown.
            int code = json.getInt("code");
            // This is the code field inside the body, not the HTTP status. Any other value shows
            // the error state when nothing is listed.
            if (code == 200) {
                ViewUtils.setVisible(binding.dataStateLayout, true);
                // The payload nests JSON inside strings: data, then employees, then its data
                // array, each read as a string and parsed again.
                String data = json.getString("data");
                JSONObject dataObject = new JSONObject(data);
                String tmpData = dataObject.getString("employees");
                JSONObject employeesObject = new JSONObject(tmpData);
                tmpData = employeesObject.getString("data");
                JSONArray jsonDataArray = new JSONArray(tmpData);
                // Rows are appended, not replaced, so each page adds to what earlier pages loaded;
                // an empty page adds nothing but still updates the next page URL.
                if (jsonDataArray.length() > 0)
                    parseEmployees(jsonDataArray);

                //Check if next page url is available
                rawNextPageUrl = employeesObject.getString("next_page_url");

                // A JSON null here sets nextPageUrl to null, which the scroll listener reads as no
                // more pages.
                if (employeesObject.isNull("next_page_url")) {
                    AppLogger.log(TAG + "next page url ::", "null found");
                    nextPageUrl = null;
                } else {
                    nextPageUrl = rawNextPageUrl;
                    AppLogger.log(TAG, "next page url ::" + nextPageUrl);
                }

            } else if (employees.size() == 0) {
                showErrorView(getResources().getString(R.string.label_server_error),
                        getResources().getString(R.string.label_volley_error_message),
                        R.raw.internet_connection_error_state, true);
            }
        } catch (JSONException e) {
            // After a parse failure the loading indicators are already hidden and no error state
            // is shown.
            e.printStackTrace();
        }
    }

    public final void setupListType() {
        listType = EmployeeListArgs.fromBundle(requireArguments()).getListType();
        String listTitle = "";
        // Other list types leave the title empty.
        switch (listType) {
            case 1:
                listTitle = "My Colleagues";
                break;
            case 3:
                listTitle = "DCP Approve";
                break;
            case 4:
                listTitle = "DCR";
                break;
        }
        setToolbarTitle(listTitle);
    }

    public final void hideLoadingState() {
        // Runs only when at least one indicator is active, then turns all three off together.
        if (binding.shimmerLayout.isShimmerStarted() || binding.progressBarLoadMore.getVisibility() == View.VISIBLE || binding.swipeRefresh.isRefreshing()) {
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
            ViewUtils.setVisible(binding.progressBarLoadMore, false);
            ViewUtils.setRefreshing(binding.swipeRefresh, false);
        }
    }

    public final void setupViews() {
        viewModel = new ViewModelProvider(this).get(EmployeeListViewModel.class);
        sessionManager = new SessionManager(requireContext());
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

        employees = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        adapter = new EmployeeAdapter(requireContext(), employees, listType);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Employee employee = employees.get(position);
                NavDirections action = null;
                // Type 1 opens the employee's details, 3 the plan approval and 4 the visiting-addresses
                // report; other types do nothing on tap.
                switch (listType) {
                    case 1:
                        // Type 1 passes the employee id and a "first last" name in a bundle; the
                        // details screen shows that name as its toolbar title.
                        navController.navigate(R.id.actionNavEmployeesToEmployeeDetails, new EmployeeDetailsArgs(employee.getId(), employee.getFirstName() + " " + employee.getLastName()).toBundle());
                        break;
                    case 3:
                        action = EmployeeListFragmentDirections.toApprovePlan(employee.getId());
                        navController.navigate(action);
                        break;
                    case 4:
                        action = EmployeeListFragmentDirections.toVisitingAddressReport(employee.getId());
                        navController.navigate(action);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This constant has the same value as RecyclerView.SCROLL_STATE_DRAGGING, so the
                // flag is set when a finger starts dragging the list.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    //When scrolling
                    isLoadingMore = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The counts are read on every scroll event, including scrolls caused by rows
                // being added.
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // The end is reached when the first visible position plus the visible row count
                // equals the item count, e.g. rows 15 to 24 visible with 25 items gives 15 + 10 =
                // 25.
                if (isLoadingMore && (visibleItemCount + firstVisibleItem) == totalItemCount) {
                    //Finished Scrolling
                    isLoadingMore = false;
                    //Fetch data if url is not null and no page is loading yet
                    if (nextPageUrl != null && binding.progressBarLoadMore.getVisibility() != View.VISIBLE) {
                        ViewUtils.setVisible(binding.progressBarLoadMore, true);
                        fetchEmployeeList(nextPageUrl);
                    }
                }
            }
        });

        binding.btnTryAgain.setOnClickListener(this);

    }

    /**
     * Each item must have every field read below; a missing or mistyped one throws, ends the loop
     * at that item and skips the notify, while items added before it stay in employees.
     */
    public final void parseEmployees(JSONArray jsonDataArray) {

        try {
            for (int i = 0; i < jsonDataArray.length(); i++) {
                // An element that is not a JSON object throws ClassCastException, which the
                // catch-all below also takes.
                JSONObject dataObject = (JSONObject) jsonDataArray.get(i);

                Employee employee = new Employee();
                employee.setId(dataObject.getInt("id"));
                employee.setFirstName(dataObject.getString("first_name"));
                employee.setLastName(dataObject.getString("last_name"));
                employee.setThumbnail(dataObject.getString("profile_picture_thumbnail"));
                employee.setOnlineState(dataObject.getInt("online"));
                employee.setTerritory(dataObject.getString("territory"));
                employee.setArea(dataObject.getString("area"));
                employee.setRegion(dataObject.getString("region"));

                String tmpData = dataObject.getString("visit_insights");
                // visit_insights is read as a string and parsed again into an object holding the
                // five counts.
                JSONObject visitInsightsObj = new JSONObject(tmpData);

                int visitInsightTotal = visitInsightsObj.getInt("total");
                int visitInsightPending = visitInsightsObj.getInt("pending");
                int visitInsightVisited = visitInsightsObj.getInt("visited");
                int visitInsightCanceled = visitInsightsObj.getInt("canceled");
                int visitInsightApproved = visitInsightsObj.getInt("approved");

                employee.setVisitInsightTotalDCP(visitInsightTotal);
                employee.setVisitInsightPendingDCP(visitInsightPending);
                employee.setVisitInsightVisitedDCP(visitInsightVisited);
                employee.setVisitInsightCanceledDCP(visitInsightCanceled);
                employee.setVisitInsightApprovedDCP(visitInsightApproved);

                employees.add(employee);

                AppLogger.log(TAG, " parseData: " + employee.toString());
            }

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setToolbarTitle(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same steps as refreshEmployees: clear, hide both state layouts, show the shimmer and
            // fetch the first page, with no network check.
            case R.id.btnTryAgainEmployeeList:
                clearEmployees();
                ViewUtils.setVisible(binding.dataStateLayout, false);
                ViewUtils.setVisible(binding.noDataStateLayout, false);
                ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
                fetchEmployeeList("https://api.example/api/v1/dashboard/dcr/employee-type-wise");
                break;
        }
    }

    /**
     * Show error view.
     *
     * @param labelMsg            - Title of error message
     * @param descriptionMsg      - Description of error message
     * @param lottieResId         - Resource Id of Lottie
     * @param isTryAgainAvailable - Is btn Try Again Visible?
     */
    public final void showErrorView(String labelMsg, String descriptionMsg, int lottieResId, boolean isTryAgainAvailable) {
        // Shows the no-data layout without hiding dataStateLayout.
        ViewUtils.setVisible(binding.noDataStateLayout, true);
        ViewUtils.showDataStatus(binding.labelDataStatus,
                labelMsg,
                binding.labelMsgDataStatus,
                descriptionMsg,
                binding.btnTryAgain,
                isTryAgainAvailable,
                binding.lottieAnimation,
                true,
                lottieResId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every queued Volley request tagged with TAG, so their listeners are not called
        // after the fragment is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
