/*
 * Shows one day's call report as two lists, address visits and online/offline spans, both filled
 * from a single authenticated GET request keyed by the date taken from the fragment arguments.
 * onCreateView builds the views and adapters through initViews, then onActivityCreated sets the
 * toolbar title (which also fills date), runs loadData and wires pull-to-refresh. loadData when
 * online, refreshData and the page-level retry button each clear the two backing lists, show the
 * shimmer placeholders and call fetchDcrData. Its response handler hides the shimmers and then
 * either parses each array into its list or shows that section's empty state, or switches the page
 * to an error state. The two lists are shared between the parsers and their adapters, and requests
 * carry TAG so onDestroy can cancel any still pending.
 */
package com.velravan.hr.ui.fragments.dcr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.DcrAdapter;
import adapters.OnlineTrackAdapter;

import app.model.DailyCallVisitingAddress;
import app.model.Gallery;
import app.model.OnlineTrack;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import args.DcrArguments;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DCRDetailsFragment extends Fragment
        implements View.OnClickListener {
    /**
     * Used both as the log prefix and as the Volley request tag that onDestroy cancels by.
     */
    public static final String TAG = DCRDetailsFragment.class.getSimpleName();
    /**
     * Set by updateTitle from the arguments and appended to the request URL as the date query
     * parameter; it keeps its initial value when no arguments are present.
     */
    public String date = "";

    public SwipeRefreshLayout swipeRefreshLayout;
    public ShimmerFrameLayout shimmerVisitingAddress;
    public ShimmerFrameLayout shimmerOnlineTrack;
    public RelativeLayout rlDataStateDcr;
    public RecyclerView recyclerViewVisitingAddress;
    public RecyclerView recyclerViewOnlineTrack;
    public LinearLayout llNoDataState, llNoDataStateVisitingAddress, llNoDataStateOnlineTrack;
    public Button btnNoDataState, btnVisitingAddress, btnOnlineTrack;
    public TextView tvTitleNoDataState, tvMessageNoDataState;
    public TextView tvTitleVisitingAddress, tvMessageVisitingAddress;
    public TextView tvTitleOnlineTrack, tvMessageOnlineTrack;
    public LottieAnimationView lottieNoDataState, lottieVisitingAddress, lottieOnlineTrack;
    /**
     * The instance handed to DcrAdapter; parseVisitingAddresses and clearData change it in place
     * and then notify the adapter, and item clicks index into it by adapter position.
     */
    public ArrayList<DailyCallVisitingAddress> visitingAddresses;
    /**
     * The instance handed to OnlineTrackAdapter, changed in place by parseOnlineTracks and
     * clearData.
     */
    public ArrayList<OnlineTrack> onlineTracks;
    public DcrAdapter dcrAdapter;
    public OnlineTrackAdapter onlineTrackAdapter;
    public SessionManager sessionManager;
    public NavController navController;

    public DCRDetailsFragment() {
        //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.dcr_details_fragment, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before loadData, because it sets date, which fetchDcrData reads when it builds
        // the URL.
        updateTitle();

        loadData();

        // Registered after the first load; refreshes go through refreshData, which does not check
        // connectivity, so an offline refresh ends in the Volley error callback.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * Unlike loadData, this also shows the data container and hides the page-level error state,
     * since an earlier failure may have swapped them.
     */
    private void refreshData() {
        clearData();

        ViewUtils.setVisible(rlDataStateDcr, true);

        ViewUtils.setVisible(llNoDataState, false);

        ViewUtils.setVisible(recyclerViewVisitingAddress, false);
        ViewUtils.setVisible(llNoDataStateVisitingAddress, false);
        ViewUtils.setShimmerVisible(shimmerVisitingAddress, true);

        ViewUtils.setVisible(recyclerViewOnlineTrack, false);
        ViewUtils.setVisible(llNoDataStateOnlineTrack, false);
        ViewUtils.setShimmerVisible(shimmerOnlineTrack, true);

        String url = "https://api.example/api/v1/daily-plan/calendar/";
        // fetchDcrData adds the date query string to this base endpoint.
        fetchDcrData(url);
    }

    public final void initViews(View rootView) {
        // Holds the token that getHeaders reads for the bearer authorization header.
        sessionManager = new SessionManager(requireContext());

        // Looks the controller up through the activity, so the hosting activity's layout must
        // contain nav_host_fragment; otherwise the Navigation library throws IllegalStateException
        // here.
        navController = Navigation
                .findNavController(getActivity(), R.id.nav_host_fragment);

        shimmerVisitingAddress = rootView.findViewById(R.id.shimmerLoaderDcrVisitingAddress);
        shimmerOnlineTrack = rootView.findViewById(R.id.shimmerLoaderDcrOnlineTrack);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshDcr);
        rlDataStateDcr = rootView.findViewById(R.id.rlDataStateDCRPage);

        recyclerViewVisitingAddress = rootView.findViewById(R.id.recyclerViewDCRVisitingAddress);
        visitingAddresses = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerViewVisitingAddress.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter content changes do not alter the list's own size,
        // letting it skip relayout of the parent.
        recyclerViewVisitingAddress.setHasFixedSize(true);
        dcrAdapter = new DcrAdapter(requireContext(), visitingAddresses);
        recyclerViewVisitingAddress.setAdapter(dcrAdapter);
        recyclerViewVisitingAddress.addOnItemTouchListener(new RecyclerItemClickListener(requireContext(), recyclerViewVisitingAddress, new ItemClickCallback() {
            @Override
            public void onItemClick(View mView, int position) {
                // The clicked position indexes visitingAddresses, and the numeric id is passed on
                // as a string; an item with id 42 navigates with "42".
                DcrDirections.ActionNavDcrToDcrDetails action
                        = DcrDirections.actionNavDcrToDcrDetails(String
                        .valueOf(visitingAddresses.get(position).getId()));
                navController.navigate(action);
            }

            // Long presses are deliberately ignored.
            @Override
            public void onItemLongClick(View mView, int position) {
            }
        }));

        recyclerViewOnlineTrack = rootView.findViewById(R.id.recyclerViewDcrOnlineTrack);
        onlineTracks = new ArrayList<>();
        RecyclerView.LayoutManager layoutManagerOnlineTrack = new LinearLayoutManager(requireContext());
        recyclerViewOnlineTrack.setLayoutManager(layoutManagerOnlineTrack);
        recyclerViewOnlineTrack.setHasFixedSize(true);
        onlineTrackAdapter = new OnlineTrackAdapter(requireContext(), onlineTracks);
        recyclerViewOnlineTrack.setAdapter(onlineTrackAdapter);

        /** No Data State **/
        llNoDataState = rootView.findViewById(R.id.llNoDataStateDCRPage);
        // Page-wide state used for no connection and request failures; its button is the retry
        // handled in onClick.
        lottieNoDataState = rootView.findViewById(R.id.lottieNoDataStateDCRPage);
        tvTitleNoDataState = rootView.findViewById(R.id.tvTitleNoDataStateDCRPage);
        tvMessageNoDataState = rootView.findViewById(R.id.tvMessageNoDataStateDCRPage);
        btnNoDataState = rootView.findViewById(R.id.btnNoDataStateDCRPage);
        btnNoDataState.setOnClickListener(this);

        llNoDataStateVisitingAddress = rootView.findViewById(R.id.llNoDataStateVisitingAddress);
        lottieVisitingAddress = rootView.findViewById(R.id.lottieNoDataStateDCRVisitingAddress);
        tvTitleVisitingAddress = rootView.findViewById(R.id.tvTitleNoDataStateDCRVisitingAddress);
        tvMessageVisitingAddress = rootView.findViewById(R.id.tvMessageNoDataStateDCRVisitingAddress);
        btnVisitingAddress = rootView.findViewById(R.id.btnNoDataStateDCRVisitingAddress);
        // onClick acts only on the page-level button's id, so taps on this section button trigger
        // nothing there.
        btnVisitingAddress.setOnClickListener(this);

        llNoDataStateOnlineTrack = rootView.findViewById(R.id.llNoDataStateDCROnlineTrack);
        lottieOnlineTrack = rootView.findViewById(R.id.lottieNoDataStateDCROnlineTrack);
        tvTitleOnlineTrack = rootView.findViewById(R.id.tvTitleNoDataStateDCROnlineTrack);
        tvMessageOnlineTrack = rootView.findViewById(R.id.tvMessageNoDataStateDCROnlineTrack);
        btnOnlineTrack = rootView.findViewById(R.id.btnNoDataStateDCROnlineTracks);
        btnOnlineTrack.setOnClickListener(this);
    }

    public final void updateTitle() {
        String title;
        // Without arguments the title is the plain resource string and date is left unchanged.
        if (getArguments() != null) {
            DcrArguments dcrArguments = DcrArguments.fromBundle(getArguments());
            date = dcrArguments.getDate();
            // The title resource text, then a colon and a space, then the date string from the
            // arguments.
            title = getResources().getString(R.string.toolbar_title_dcr) + ": " + date;
        } else {
            title = getResources().getString(R.string.toolbar_title_dcr);
        }

        setToolbarTitle(title);
    }

    public final void loadData() {
        // When offline, no request is made; the page shows the connection error with its retry
        // button instead.
        if (ViewUtils.isNetworkAvailable(requireContext())) {
            clearData();

            ViewUtils.setVisible(recyclerViewVisitingAddress, false);
            ViewUtils.setVisible(llNoDataStateVisitingAddress, false);
            ViewUtils.setShimmerVisible(shimmerVisitingAddress, true);

            ViewUtils.setVisible(recyclerViewOnlineTrack, false);
            ViewUtils.setVisible(llNoDataStateOnlineTrack, false);
            ViewUtils.setShimmerVisible(shimmerOnlineTrack, true);

            String url = "https://api.example/api/v1/daily-plan/calendar/";
            fetchDcrData(url);
        } else {
            // Also stops the swipe-refresh spinner, which may be active if this follows a pull.
            hideShimmers();
            ViewUtils.setVisible(rlDataStateDcr, false);
            ViewUtils.setVisible(llNoDataState, true);
            ViewUtils.showDataStatus(tvTitleNoDataState,
                    getResources().getString(R.string.label_internet_missing),
                    tvMessageNoDataState,
                    getResources().getString(R.string.label_internet_missing_msg),
                    btnNoDataState, true,
                    lottieNoDataState, true,
                    R.raw.internet_connection_error_state);
        }
    }

    /**
     * Needs initViews to have run, since it dereferences both lists and adapters.
     */
    public final void clearData() {
        visitingAddresses.clear();
        dcrAdapter.notifyDataSetChanged();
        onlineTracks.clear();
        onlineTrackAdapter.notifyDataSetChanged();
    }

    /**
     * Volley delivers both callbacks on the main thread, which is why they update views directly.
     */
    public final void fetchDcrData(String url) {
        StringRequest request = new StringRequest(Request.Method.GET,
                url + "?date=" + date, response -> {
            // Hidden before parsing, so the placeholders go away on success, on a non-200 body
            // code and when JSON parsing throws.
            hideShimmers();
            AppLogger.logDebug(TAG + "fetchDcrVisitingAddressList response :: ", response);
            try {
                JSONObject mainObject = new JSONObject(response);
                int code = mainObject.getInt("code");
                // Only a body code of 200 fills the sections; any other code shows the page-level
                // error state.
                if (code == 200) {
                    // Read as a string and parsed again; getString returns the JSON text of a
                    // nested object, so this works whether data is an object or a string holding
                    // JSON.
                    String data = mainObject.getString("data");
                    JSONObject dataObject = new JSONObject(data);
                    JSONArray visitingAddressesArray = dataObject.getJSONArray("visiting_addresses");
                    // Each section is decided independently; for example, 3 visits and 0 tracks
                    // shows the visit list next to the online-track empty state.
                    if (visitingAddressesArray.length() > 0) {
                        parseVisitingAddresses(visitingAddressesArray);
                        ViewUtils.setVisible(recyclerViewVisitingAddress, true);
                    } else {
                        ViewUtils.setVisible(llNoDataStateVisitingAddress, true);
                        ViewUtils.showDataStatus(tvTitleVisitingAddress,
                                getResources().getString(R.string.label_data_status_empty_dcr),
                                tvMessageVisitingAddress,
                                getResources().getString(R.string.label_msg_data_status_empty_dcr),
                                btnVisitingAddress, false,
                                lottieVisitingAddress, true,
                                R.raw.data_status_empty_state);
                    }

                    // A missing key throws JSONException to the catch below; the visit section
                    // keeps whatever state it was given, while this section stays hidden because
                    // both its list and its empty state were hidden before the request.
                    JSONArray onlineTracksArray = dataObject.getJSONArray("online_track_activities");
                    if (onlineTracksArray.length() > 0) {
                        parseOnlineTracks(onlineTracksArray);
                        ViewUtils.setVisible(recyclerViewOnlineTrack, true);
                    } else {
                        ViewUtils.setVisible(llNoDataStateOnlineTrack, true);
                        ViewUtils.showDataStatus(tvTitleOnlineTrack,
                                getResources().getString(R.string.label_data_status_empty_dcr_online_tracks),
                                tvMessageOnlineTrack,
                                getResources().getString(R.string.label_msg_data_status_empty_dcr_online_tracks),
                                btnOnlineTrack, false,
                                lottieOnlineTrack, true,
                                R.raw.data_status_empty_state);
                    }
                } else {
                    ViewUtils.setVisible(rlDataStateDcr, false);
                    ViewUtils.setVisible(llNoDataState, true);
                    ViewUtils.showDataStatus(tvTitleNoDataState,
                            getResources().getString(R.string.label_server_error),
                            tvMessageNoDataState,
                            getResources().getString(R.string.label_volley_error_message),
                            btnNoDataState, true, lottieNoDataState, true,
                            R.raw.internet_connection_error_state);
                }
            } catch (JSONException e) {
                // Parse failures are only printed; shimmers are already hidden, so any section not
                // yet shown stays blank.
                e.printStackTrace();
            }
        }, error -> {
            // Every failure first shows the page-level error with retry, using a message derived
            // from the Volley error; the status-specific handling below only adds to that.
            hideShimmers();
            ViewUtils.setVisible(rlDataStateDcr, false);
            ViewUtils.setVisible(llNoDataState, true);
            ViewUtils.showDataStatus(tvTitleNoDataState,
                    ViewUtils.getErrorMessage(requireContext(), error),
                    tvMessageNoDataState,
                    getResources().getString(R.string.label_volley_error_message),
                    btnNoDataState, true, lottieNoDataState, true,
                    R.raw.internet_connection_error_state);
            NetworkResponse errorResponse = error.networkResponse;
            // Errors such as timeouts or missing connectivity carry no network response
            if (errorResponse == null) {
                return;
            }
            // Safe to read here because the null check above returned early for errors without a
            // response.
            int errorCode = error.networkResponse.statusCode;
            AppLogger.logDebug(TAG, "statusCode " + error.networkResponse.statusCode);
            if (errorResponse.data != null) {
                try {
                    // UTF-8 decoding can only throw UnsupportedEncodingException by signature; it
                    // is caught together with JSON errors.
                    String errorBody = new String(errorResponse.data, "UTF-8");
                    AppLogger.logDebug(TAG, "Error: " + errorBody);
                    // The body is parsed before the switch, so a body that is not JSON throws here
                    // and none of the status cases runs, including the 401 handling.
                    JSONObject mainObject = new JSONObject(errorBody);
                    switch (errorCode) {
                        case 401:
                            ViewUtils.handleUnauthorized(getActivity());
                            break;
                        case 403:
                        case 406:
                            // Expects a show_message field; if it is absent, JSONException goes to
                            // the catch below, and in either case the message is only logged while
                            // the page keeps the generic error text.
                            String message = mainObject.getString("show_message");
                            AppLogger.logDebug(TAG, message);
                            break;
                        case 422:
                            AppLogger.logDebug(TAG, "Visit Arrive Error: 422");
                            break;
                        default:
                            break;
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Volley calls this when it builds the request's headers, so the token is read at send
            // time rather than when the request object is created.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };

        // Tagging with TAG lets onDestroy cancel this request if the fragment goes away first.
        MUVHR.getInstance().addToRequestQueue(request, TAG);
    }

    /**
     * Shared by both callbacks and the offline path so the placeholders and refresh spinner never
     * stay on after a load ends.
     */
    public final void hideShimmers() {
        ViewUtils.setShimmerVisible(shimmerVisitingAddress, false);
        ViewUtils.setShimmerVisible(shimmerOnlineTrack, false);
        ViewUtils.setRefreshing(swipeRefreshLayout, false);
    }

    /**
     * Appends to visitingAddresses without clearing, relying on callers having run clearData; the
     * whole loop shares one try, so if the third of five elements is malformed, two items are
     * added and the adapter is not notified, because the exception skips notifyDataSetChanged.
     */
    public final void parseVisitingAddresses(JSONArray visitingAddressesArray) {
        try {
            for (int i = 0; i < visitingAddressesArray.length(); i++) {
                JSONObject visitingAddressObj = visitingAddressesArray.getJSONObject(i);
                int id = visitingAddressObj.getInt("id");
                String visitingTime = visitingAddressObj.getString("visiting_time");
                String visitedAt = visitingAddressObj.getString("visited_at");
                int status = visitingAddressObj.getInt("status");
                String addressDetail = visitingAddressObj.getString("address_detail");
                // address_detail is read as a string and parsed again, the same way as data in
                // fetchDcrData.
                JSONObject addressDetailObject = new JSONObject(addressDetail);
                String title = addressDetailObject.getString("title");
                String address = addressDetailObject.getString("address");

                /** parse gallery array */
                JSONArray galleryArray = visitingAddressObj.getJSONArray("images");
                ArrayList<Gallery> galleries = new ArrayList<>();
                String thumbnailImage;
                // An empty images array leaves galleries as an empty list, so each address always
                // gets a non-null image list.
                if (galleryArray.length() > 0) {
                    for (int j = 0; j < galleryArray.length(); j++) {
                        // An element that is not an object throws ClassCastException, which the
                        // broad catch below absorbs like a JSON error.
                        JSONObject galleryObj = (JSONObject) galleryArray.get(j);
                        thumbnailImage = galleryObj.getString("thumbnail");

                        Gallery gallery = new Gallery();
                        gallery.setThumbnailImage(thumbnailImage);
                        galleries.add(gallery);
                        AppLogger.logInfo(TAG, gallery.toString());
                    }
                }

                DailyCallVisitingAddress dailyCallVisitingAddress = new DailyCallVisitingAddress();
                dailyCallVisitingAddress.setId(id);
                dailyCallVisitingAddress.setTitle(title);
                dailyCallVisitingAddress.setAddress(address);
                dailyCallVisitingAddress.setVisitingTime(visitingTime);
                dailyCallVisitingAddress.setVisitedAt(visitedAt);
                dailyCallVisitingAddress.setStatus(status);
                dailyCallVisitingAddress.setImages(galleries);

                visitingAddresses.add(dailyCallVisitingAddress);

                AppLogger.logInfo(TAG, dailyCallVisitingAddress.toString());
            }
            dcrAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as parseVisitingAddresses: it appends to onlineTracks, and any bad element ends
     * the loop before the adapter is notified.
     */
    public final void parseOnlineTracks(JSONArray onlineTracksArray) {
        try {
            for (int i = 0; i < onlineTracksArray.length(); i++) {
                JSONObject onlineTrackObj = onlineTracksArray.getJSONObject(i);
                String onlineAt = onlineTrackObj.getString("online_at");
                String offlineAt = onlineTrackObj.getString("offline_at");
                // getInt also accepts numeric strings and doubles, truncating the latter, and
                // throws if the value cannot be coerced.
                int duration = onlineTrackObj.getInt("duration");

                OnlineTrack onlineTrack = new OnlineTrack();
                onlineTrack.setOnlineAt(onlineAt);
                onlineTrack.setOfflineAt(offlineAt);
                onlineTrack.setDuration(duration);

                onlineTracks.add(onlineTrack);
            }
            onlineTrackAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the page-level retry reloads; it repeats refreshData's steps, including the lack of
        // a connectivity check.
        if (v.getId() == R.id.btnNoDataStateDCRPage) {
            clearData();

            ViewUtils.setVisible(rlDataStateDcr, true);

            ViewUtils.setVisible(llNoDataState, false);

            ViewUtils.setVisible(recyclerViewVisitingAddress, false);
            ViewUtils.setVisible(llNoDataStateVisitingAddress, false);
            ViewUtils.setShimmerVisible(shimmerVisitingAddress, true);

            ViewUtils.setVisible(recyclerViewOnlineTrack, false);
            ViewUtils.setVisible(llNoDataStateOnlineTrack, false);
            ViewUtils.setShimmerVisible(shimmerOnlineTrack, true);

            String url = "https://api.example/api/v1/daily-plan/calendar/";
            fetchDcrData(url);
        }
    }

    /**
     * Requires the host activity to be an AppCompatActivity with a support action bar; otherwise
     * the cast or the title call throws.
     */
    public final void setToolbarTitle(String title) {
        ((AppCompatActivity) getActivity())
                .getSupportActionBar()
                .setTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Volley does not deliver results for cancelled requests, so no callback touches this
        // fragment's views after it is destroyed.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
}
