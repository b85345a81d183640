/*
 * Shows the details of one visiting address: a header with its title, address, visit status and
 * time, and five lists for samples, images, PPMs, gifts and tagged employees. onCreateView builds
 * the views, lists and adapters, then onActivityCreated reads the address id from the arguments
 * and starts the first load. Each load path (first load, pull-to-refresh and the retry button)
 * clears the lists, shows the shimmer and sends one authorised GET through Volley. The response
 * either fills the header and lists or shows the shared no-data layout with an error message.
 * Requests are tagged with LOG_TAG and cancelled in onDestroy.
 */
package com.velravan.hr.ui.fragments.dcr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.VisitorAdapter;
import adapters.PhotoAdapter;
import adapters.ItemAdapter;

import app.model.Employee;
import app.model.Gallery;
import app.model.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import args.DCRAddressDetailsFragmentArgs;

/**
 * Implements OnClickListener only for the no-data retry button, which initViews registers with
 * this fragment.
 */
public class DCRAddressDetailsFragment extends Fragment implements View.OnClickListener{

    /**
     * Serves as a log prefix and as the Volley request tag, so onDestroy can cancel by the same
     * value that fetchDcrDetails tags with.
     */
    private static final String LOG_TAG = DCRAddressDetailsFragment.class.getSimpleName();

    private SessionManager sessionManager;
    private ShimmerFrameLayout shimmerLoader;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout noDataLayout;
    private TextView noDataTitle, noDataMessage, noImagesText, noPpmsText, noSamplesText, noGiftsText, noTaggedText;
    private LottieAnimationView noDataAnimation;
    private Button noDataButton;
    private RelativeLayout dataLayout, taggedListLayout;
    private ImageView visitedIcon;
    private TextView visitingStatus, addressTitle, address, visitTime;
    private RecyclerView imagesRecycler, ppmRecycler, samplesRecycler, giftsRecycler;
    private RecyclerView taggedRecycler;

    /**
     * Backing lists passed to the adapters in initViews. After that they are only cleared or
     * appended to, never reassigned, and each change is followed by notifyDataSetChanged on the
     * matching adapter.
     */
    private ArrayList<Gallery> imageItems;
    private ArrayList<Item> ppmItems;
    private ArrayList<Item> sampleItems;
    private ArrayList<Item> giftItems;
    private ArrayList<Employee> taggedEmployees;

    private PhotoAdapter imageAdapter;
    private ItemAdapter sampleAdapter;
    private ItemAdapter ppmAdapter;
    private ItemAdapter giftAdapter;
    private VisitorAdapter taggedAdapter;

    /**
     * Set by readArguments and joined into the request URL. Without arguments the field keeps its
     * initializer.
     */
    private String visitingAddressId = "";

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public DCRAddressDetailsFragment() { }



    /**
     * Requires initViews to have run, because it uses the lists and adapters. Every load path
     * calls it first because parseSection only appends; without it a reload would repeat the rows
     * already shown.
     */
    private void clearData() {
        imageItems.clear();
        ppmItems.clear();
        sampleItems.clear();
        giftItems.clear();
        taggedEmployees.clear();

        imageAdapter.notifyDataSetChanged();
        sampleAdapter.notifyDataSetChanged();
        ppmAdapter.notifyDataSetChanged();
        giftAdapter.notifyDataSetChanged();
        taggedAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one GET and handles both outcomes on the main thread, where Volley delivers its
     * callbacks. Callers hide both layouts and show the shimmer before calling, so each callback
     * starts by stopping the loading indicators.
     */
    private void fetchDcrDetails(String url) {
        StringRequest dcrDetailsRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Loading stops before parsing, so the shimmer and refresh spinner end on
                        // every outcome, including a body that fails to parse.
                        hideLoadingState();
                        AppLogger.log(LOG_TAG + "fetchDCRDetails response :: ", response);

                        try {
                            // Expected shape: {"code":...,
                            // "data":{"visiting_address":{"address_detail":{"title","address"},
                            // "visiting_time", "arrived_at", "visited_at", "status", "samples",
                            // "images", "ppms", "gift_items", optional "tagged_visits_with"}}}.
                            JSONObject jsonObject = new JSONObject(response);

                            // Any other code shows the no-data layout with the error.
                            if (jsonObject.getInt("code") == 200) {

                                ViewUtils.setVisible(dataLayout, true);

                                // Each nested object is read back as its JSON text and then parsed
                                // again into a JSONObject, one level at a time.
                                String data = jsonObject.getString("data");
                                JSONObject dataObject  = new JSONObject(data);
                                String visitingAddress = dataObject.getString("visiting_address");
                                JSONObject visitingAddressJsonObject = new JSONObject(visitingAddress);
                                String addressDetail = visitingAddressJsonObject.getString("address_detail");
                                JSONObject addressDetailJsonObject = new JSONObject(addressDetail);
                                String addressTitle = addressDetailJsonObject.getString("title");
                                String address = addressDetailJsonObject.getString("address");
                                String visitingTime = visitingAddressJsonObject.getString("visiting_time");
                                String arrivedAt = visitingAddressJsonObject.getString("arrived_at");
                                String visitedAt = visitingAddressJsonObject.getString("visited_at");
                                // Selects the icon, colour and time label in showAddressInfo.
                                // Values outside 1 to 4 leave those views as they were.
                                int status = visitingAddressJsonObject.getInt("status");

                                //SAMPLE LIST
                                JSONArray samples = visitingAddressJsonObject.getJSONArray("samples");
                                if (samples.length() > 0) {
                                    // The section number picks the target list inside
                                    // parseSection; 1 means samples, so these items go to
                                    // sampleItems.
                                    parseSection(1, samples);
                                    ViewUtils.setVisible(noSamplesText, false);
                                }
                                else {
                                    ViewUtils.setVisible(noSamplesText, true);
                                }
                                //IMAGE LIST
                                JSONArray images = visitingAddressJsonObject.getJSONArray("images");
                                if (images.length() > 0) {
                                    parseSection(2, images);
                                    ViewUtils.setVisible(noImagesText, false);
                                }
                                else {
                                    ViewUtils.setVisible(noImagesText, true);
                                }
                                //PPM LIST
                                JSONArray ppms = visitingAddressJsonObject.getJSONArray("ppms");
                                if (ppms.length() > 0) {
                                    parseSection(3, ppms);
                                    ViewUtils.setVisible(noPpmsText, false);
                                }
                                else {
                                    ViewUtils.setVisible(noPpmsText, true);
                                }
                                //GIFT LIST
                                JSONArray giftItems = visitingAddressJsonObject.getJSONArray("gift_items");
                                if (giftItems.length() > 0) {
                                    parseSection(4, giftItems);
                                    ViewUtils.setVisible(noGiftsText, false);
                                }
                                else {
                                    ViewUtils.setVisible(noGiftsText, true);
                                }
                                // TAGGED LIST
                                if (visitingAddressJsonObject.has("tagged_visits_with")) {
                                    JSONArray taggedVisitsWith = visitingAddressJsonObject.getJSONArray("tagged_visits_with");
                                    if (taggedVisitsWith.length() > 0) {
                                        parseSection(5, taggedVisitsWith);
                                        ViewUtils.setVisible(noTaggedText, false);
                                    }
                                    else {

                                        // When the tagged array is empty, user type 1 loses the
                                        // whole tagged section, and every other type sees the "no
                                        // tagged" text instead.
                                        if (sessionManager.getUserType() != 1) {
                                            ViewUtils.setVisible(noTaggedText, true);
                                        } else {
                                            ViewUtils.setVisible(taggedListLayout, false);
                                        }

                                    }
                                }

                                // Runs only when every getJSONArray above succeeds. parseSection
                                // catches its own errors, so a bad element inside a list does not
                                // stop the header from being filled.
                                showAddressInfo(addressTitle, address, visitingTime, arrivedAt, visitedAt, status);
                            } else {
                                // dataLayout is not hidden in this branch; every caller hides it
                                // before the fetch, so only the error layout shows.
                                ViewUtils.setVisible(noDataLayout, true);
                                ViewUtils.showDataStatus(noDataTitle, getResources().getString(R.string.label_server_error), noDataMessage, getResources().getString(R.string.label_volley_error_message), noDataButton, true, noDataAnimation, true, R.raw.internet_connection_error_state);
                            }

                        } catch (JSONException jsonException) {
                            // A body that fails to parse only prints the trace; no error state is
                            // shown for it.
                            jsonException.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener(){

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure hides the data layout and shows the message
                        // from ViewUtils.getErrorMessage, with the retry button enabled.
                        hideLoadingState();
                        ViewUtils.setVisible(dataLayout, false);
                        ViewUtils.setVisible(noDataLayout, true);
                        ViewUtils.showDataStatus(noDataTitle, ViewUtils.getErrorMessage(getContext(), error), noDataMessage, getResources().getString(R.string.label_volley_error_message), noDataButton, true, noDataAnimation, true, R.raw.internet_connection_error_state);
                    }
                }
        ) {
            // Volley calls getHeaders when it sends the request, so the token is read from the
            // session then and not when the request is built.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("authorization", "Bearer " + sessionManager.getToken());
                return params;
            }
        };

        // The tag matches LOG_TAG, the value onDestroy passes to cancelAll.
        MUVHR.getInstance().addToRequestQueue(dcrDetailsRequest, LOG_TAG);
    }

    /**
     * Checks connectivity before sending anything. When offline, it makes no request: it stops any
     * loading indicator and shows the missing-internet state with a retry button.
     */
    private void loadData() {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearData();

            // Both layouts are hidden so only the shimmer shows while the request is in flight.
            // The response callbacks reveal the right layout.
            ViewUtils.setVisible(dataLayout, false);
            ViewUtils.setVisible(noDataLayout, false);
            ViewUtils.setShimmerVisible(shimmerLoader, true);

            // The address id is inserted as a path segment, and full_details=true is always
            // appended.
            String apiUrl = "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "?full_details=true";

            fetchDcrDetails(apiUrl);
        } else {
            hideLoadingState();
            ViewUtils.setVisible(dataLayout, false);
            ViewUtils.setVisible(noDataLayout, true);
            ViewUtils.showDataStatus(noDataTitle, getResources().getString(R.string.label_internet_missing), noDataMessage, getResources().getString(R.string.label_internet_missing_msg), noDataButton, true, noDataAnimation, true, R.raw.internet_connection_error_state);
        }
    }

    /**
     * Must run before loadData, because the URL is built from visitingAddressId. With no
     * arguments, the field keeps its current value.
     */
    private void readArguments() {
        if (getArguments() != null) {
            DCRAddressDetailsFragmentArgs args = DCRAddressDetailsFragmentArgs.fromBundle(getArguments());

            visitingAddressId = args.getVisitingAddressId();

            AppLogger.log(LOG_TAG, " getDcrDetailsPageArguments: " + visitingAddressId);
        }
    }

    /**
     * Pull-to-refresh repeats the load sequence of loadData but without the connectivity check;
     * offline failures reach the Volley error callback instead.
     */
    private void setupRefresh() {

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first stops the refreshed response from being appended after the old
                // rows.
                clearData();

                ViewUtils.setVisible(dataLayout, false);
                ViewUtils.setVisible(noDataLayout, false);
                ViewUtils.setShimmerVisible(shimmerLoader, true);
                String apiUrl = "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "?full_details=true";
                fetchDcrDetails(apiUrl);
            }
        });
    }

    /**
     * Called from both response callbacks and the offline branch, so the spinner and shimmer never
     * stay on after a load ends.
     */
    private void hideLoadingState() {
        ViewUtils.setRefreshing(swipeRefresh, false);
        ViewUtils.setShimmerVisible(shimmerLoader, false);
    }

    /**
     * Must run before any method that touches the lists or adapters; onCreateView calls it before
     * onActivityCreated starts loading.
     */
    private void initViews(View view) {
        sessionManager = new SessionManager(getContext());

        //No data state
        shimmerLoader = view.findViewById(R.id.shimmerLoaderDcrDetails);
        swipeRefresh = view.findViewById(R.id.swipeRefreshDcrDetailsPage);
        noDataLayout = view.findViewById(R.id.llNoDataStateDCRDetailsPage);
        noDataTitle = view.findViewById(R.id.tvTitleNoDataStateDCRDetailsPage);
        noDataMessage = view.findViewById(R.id.tvMessageNoDataStateDCRDetailsPage);
        noDataAnimation = view.findViewById(R.id.lottieNoDataStateDCRDetailsPage);
        noDataButton = view.findViewById(R.id.btnNoDataStateDCRDetailsPage);

        // Routes retry taps to onClick, which restarts the fetch.
        noDataButton.setOnClickListener(this);
        //noDataState

        noImagesText = view.findViewById(R.id.tvNoDataStateAddressImage);
        noPpmsText = view.findViewById(R.id.tvNoDataStateAddressPPM);
        noSamplesText = view.findViewById(R.id.tvNoDataStateAddressSample);
        noGiftsText = view.findViewById(R.id.tvNoDataStateAddressGift);
         noTaggedText = view.findViewById(R.id.tvNoDataStateTagged);

        dataLayout = view.findViewById(R.id.rlDataStateDCRDetails);
        taggedListLayout = view.findViewById(R.id.rlTaggedList);
        visitedIcon = view.findViewById(R.id.imgViewIconVisited);
        visitingStatus = view.findViewById(R.id.tvDCRAddressVisitingStatus);
        addressTitle = view.findViewById(R.id.tvDCRAddressTitle);
        address = view.findViewById(R.id.tvDCRAddress);
        visitTime = view.findViewById(R.id.tvDcrAddressVisitTime);
        imagesRecycler = view.findViewById(R.id.recyclerViewAddressImages);
        ppmRecycler = view.findViewById(R.id.recyclerViewAddressPPM);
        samplesRecycler = view.findViewById(R.id.recyclerViewAddressSample);
        giftsRecycler = view.findViewById(R.id.recyclerViewAddressGift);
        taggedRecycler = view.findViewById(R.id.recyclerViewTaggedList);

        // New lists are made each time the view is created, and the adapters below are built from
        // these instances.
        imageItems = new ArrayList<>();
        ppmItems = new ArrayList<>();
        sampleItems = new ArrayList<>();
        giftItems = new ArrayList<>();
        taggedEmployees = new ArrayList<>();

        imageAdapter = new PhotoAdapter(getContext(), imageItems);
        sampleAdapter = new ItemAdapter(getContext(), sampleItems);
        ppmAdapter = new ItemAdapter(getContext(), ppmItems);
        giftAdapter = new ItemAdapter(getContext(), giftItems);
        taggedAdapter = new VisitorAdapter(getContext(), taggedEmployees);

        // Images are laid out three per row; the other four lists are single vertical columns.
        GridLayoutManager imageLayoutManager = new GridLayoutManager(getContext(), 3);
        LinearLayoutManager ppmLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager sampleLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager giftLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager taggedLayoutManager = new LinearLayoutManager(getContext());

        imagesRecycler.setLayoutManager(imageLayoutManager);
        ppmRecycler.setLayoutManager(ppmLayoutManager);
        samplesRecycler.setLayoutManager(sampleLayoutManager);
        giftsRecycler.setLayoutManager(giftLayoutManager);
        taggedRecycler.setLayoutManager(taggedLayoutManager);

        imagesRecycler.setAdapter(imageAdapter);
        ppmRecycler.setAdapter(ppmAdapter);
        samplesRecycler.setAdapter(sampleAdapter);
        giftsRecycler.setAdapter(giftAdapter);
        taggedRecycler.setAdapter(taggedAdapter);

    }

    // Section types: 1 samples, 2 images, 3 PPMs, 4 gifts, 5 tagged employees
    private void parseSection(final int itemDetailsType, final JSONArray sectionItems) {
        try {
            switch (itemDetailsType) {
                case 2:
                    for (int i = 0; i < sectionItems.length(); i++) {
                        // Only the thumbnail field of each image element is read into the Gallery
                        // entry.
                        JSONObject item = (JSONObject) sectionItems.get(i);
                        Gallery gallery = new Gallery();
                        gallery.setThumbnailImage(item.getString("thumbnail"));
                        imageItems.add(gallery);
                    }
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 1:
                case 3:
                case 4:
                    for (int i = 0; i < sectionItems.length(); i++) {
                        JSONObject item = (JSONObject) sectionItems.get(i);
                        Item sectionItem = new Item();
                        // Samples, PPMs and gifts share the Item model and differ only by this
                        // label and the list they go into.
                        sectionItem.setLabel(itemDetailsType == 1 ? "Sample item" : itemDetailsType == 3 ? "PPM item" : "Gift item");
                        sectionItem.setName(item.getString("name"));
                        sectionItem.setQuantity(item.getInt("quantity"));

                        if (itemDetailsType == 1) {
                            sampleItems.add(sectionItem);
                        } else if (itemDetailsType == 3) {
                            ppmItems.add(sectionItem);
                        } else if (itemDetailsType == 4) {
                            giftItems.add(sectionItem);
                        }
                    }
                    // The adapter is notified once after the loop instead of once per item.
                    if (itemDetailsType == 1) {
                        sampleAdapter.notifyDataSetChanged();
                    }
                    else if (itemDetailsType == 3) {
                        ppmAdapter.notifyDataSetChanged();
                    } else if (itemDetailsType == 4) {
                        giftAdapter.notifyDataSetChanged();
                    }
                    break;
                case 5:
                    // The tagged section has its own catch for any Exception, so a failure here
                    // prints the trace and ends only this section.
                    try {
                        for (int i = 0; i < sectionItems.length(); i++) {

                            JSONObject jsonObject = (JSONObject) sectionItems.get(i);
                            String firstName = jsonObject.getString("first_name");
                            String lastName = jsonObject.getString("last_name");
                            String profile_picture = jsonObject.getString("profile_picture");
                            int employeeType = jsonObject.getInt("employee_type");

                            Employee visitingEmployee = new Employee();
                            visitingEmployee.setFirstName(firstName);
                            visitingEmployee.setLastName(lastName);
                            // Every employee parsed from this array is marked as tagged before
                            // being handed to the adapter.
                            visitingEmployee.setTagged(true);
                            visitingEmployee.setThumbnail(profile_picture);
                            visitingEmployee.setEmployeeType(employeeType);
                            taggedEmployees.add(visitingEmployee);
                        }
                        taggedAdapter.notifyDataSetChanged();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: the id must be read before loadData builds the URL. onActivityCreated
     * runs after onCreateView, so initViews has already set up the views and adapters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        readArguments();
        loadData();
        setupRefresh();

    }

    /**
     * Inflates without attaching to the container; the framework attaches the returned view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dcr_address_details_fragment, container, false);
        initViews(view);
        return view;
    }

    // Status: 1 not visited, 2 visited, 3 cancelled, 4 pending
    private void showAddressInfo(String addressTitle, String address, String visitingTime, String arrivedAt, String visitedAt, int status) {
        String visitingStatusText = "";
        String addressVisitingTime = "";

        this.addressTitle.setText(addressTitle);
        this.address.setText(address);

        switch (status) {
            case 1:
                this.visitedIcon.setImageResource(R.drawable.ic_baseline_pending_24);
                addressVisitingTime = "Visiting Time: " +  ViewUtils.formatTime(visitingTime);
                visitingStatusText = getResources().getString(R.string.label_visiting_address_status_not_visited);
                setVisitingStatus(visitingStatusText, ContextCompat.getColor(getContext(), R.color.grey));
                break;
            case 2:
                this.visitedIcon.setImageResource(R.drawable.ic_check_circle);
                // Drops the first 11 characters of visited_at. For a value laid out as a
                // ten-character date, one separator and then the time, only the time is left for
                // formatTime.
                String visitingAddressTime = visitedAt.substring(11);
                addressVisitingTime = "Visited At: " +  ViewUtils.formatTime(visitingAddressTime);
                visitingStatusText = getResources().getString(R.string.label_visiting_address_status_visited);
                setVisitingStatus(visitingStatusText, ContextCompat.getColor(getContext(), R.color.green));
                break;
            case 3:
                this.visitedIcon.setImageResource(R.drawable.ic_cancel);
                addressVisitingTime = "Visiting Time: " +  ViewUtils.formatTime(visitingTime);
                visitingStatusText = getResources().getString(R.string.label_visiting_address_status_cancelled);
                setVisitingStatus(visitingStatusText, ContextCompat.getColor(getContext(), R.color.red));
                break;
            case 4:
                this.visitedIcon.setImageResource(R.drawable.ic_baseline_pending_24);
                addressVisitingTime = "Visiting Time: " +  ViewUtils.formatTime(visitingTime);
                visitingStatusText = getResources().getString(R.string.label_visiting_address_status_pending);
                setVisitingStatus(visitingStatusText, ContextCompat.getColor(getContext(), R.color.grey));
                break;
        }

        visitTime.setText(addressVisitingTime);
    }

    /**
     * One colour is applied to both the status text and the icon tint, so the two always match.
     */
    private void setVisitingStatus(String visitingStatusText, int statusColor) {
        this.visitingStatus.setText(visitingStatusText);

        this.visitingStatus.setTextColor(statusColor);
        this.visitedIcon.setColorFilter(statusColor);
    }

    /**
     * Only the retry button is handled. It repeats the load sequence without checking connectivity
     * first, so an offline retry ends in the Volley error callback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNoDataStateDCRDetailsPage:
                clearData();
                ViewUtils.setVisible(dataLayout, false);
                ViewUtils.setVisible(noDataLayout, false);
                ViewUtils.setShimmerVisible(shimmerLoader, true);
                String apiUrl = "https://api.example/api/v1/visiting-addresses/" + visitingAddressId + "?full_details=true";
                fetchDcrDetails(apiUrl);
                break;
        }
    }

    /**
     * Cancels every request still queued under LOG_TAG, so Volley does not deliver a response to
     * this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MUVHR.getInstance().getRequestQueue().cancelAll(LOG_TAG);
    }
}
