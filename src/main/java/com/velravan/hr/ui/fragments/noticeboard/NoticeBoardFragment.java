/*
 * Shows a paged list of notices fetched from the server with Volley in a RecyclerView, with
 * shimmer, progress and empty or error states. When the activity is created, setupRecyclerView
 * builds the shared notices list and adapter, then loadNotices clears the list and requests the
 * first page. Each successful response appends its parsed notices to that list and stores the next
 * page URL. The scroll listener uses that URL to request the next page once the last item is
 * visible after a user drag. Swipe-to-refresh clears the list and reloads the first page, and
 * requests tagged with TAG are cancelled in onDestroy.
 */
package com.velravan.hr.ui.fragments.noticeboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DetailCardAdapter;

import app.databinding.NoticeBoardFragmentBinding;

import app.model.NoticeBoard;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import noticeviewmodel.NoticeBoardViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeBoardFragment extends Fragment implements View.OnClickListener {

    /**
     * Used both as the log tag and as the Volley request tag, so onDestroy can cancel every
     * request this fragment queued.
     */
    public static final String TAG = NoticeBoardFragment.class.getSimpleName();
    public NoticeBoardFragmentBinding binding;
    public NoticeBoardViewModel viewModel;
    public DetailCardAdapter adapter;
    /**
     * Backing list held by the adapter; parsed pages are appended to it, so it must be changed in
     * place rather than reassigned.
     */
    public ArrayList<NoticeBoard> notices;
    public SessionManager sessionManager;
    /**
     * nextPageUrl stays null until a successful response sets it, and is null again when the
     * server reports no further page; scroll-driven loading only fires while it is non-null.
     */
    public String rawNextPageUrl = "",nextPageUrl;
    /**
     * Set on a touch drag and cleared once the end check passes, so one drag to the bottom
     * triggers at most one page request.
     */
    public boolean isUserScrolling = false;
    /**
     * Scroll snapshot used to detect the end of the list, e.g. 5 visible items starting at
     * position 15 with 20 in total gives 5 + 15 == 20.
     */
    public int visibleItemCount, totalItemCount, firstVisibleItem;

    //region Override Methods

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NoticeBoardFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadNotices, which clears the notices list and notifies the adapter that
        // setup creates.
        setupRecyclerView();
        loadNotices("https://api.example/api/v1/notices");

        // Pull-to-refresh fetches without the connectivity check that loadNotices does, so an
        // offline refresh surfaces through the Volley error callback instead.
        binding.swipeRefreshLayout.setOnRefreshListener(()->{
            refreshNotices();
        });
    }

    @Override
    public void onClick(View v) {
        // Hides the status panel and shows the shimmer before refetching the first page; unlike
        // refreshNotices, notices already loaded are not cleared first.
        if(v.getId() == R.id.labelNoDataStateBtnNoticeBoard){
            ViewUtils.setVisible(binding.noDataLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchNoticeList("https://api.example/api/v1/notices");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued or in-flight notice requests tagged with TAG.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }
    //endregion

    //region Private Methods
    private void refreshNotices() {
        // Clear the notices list and notify the adapter
        clearNotices();
        // Set visibility of no data layout to gone
        ViewUtils.setVisible(binding.noDataLayout, false);
        // Show shimmer layout
        ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
        // Fetch notice list
        fetchNoticeList("https://api.example/api/v1/notices");
    }

    /**
     * Clearing in place keeps the adapter's reference valid; a full notify is used because no row
     * ranges are reported.
     */
    public final void clearNotices() {
        // Clear the notices list
        notices.clear();
        // Notify the adapter of data changes
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests one page with the session bearer token and appends its items, so passing a next
     * page URL extends the list rather than replacing it. The payload is nested: "data" holds an
     * object whose "notices" holds a paginated object with its own "data" array and
     * "next_page_url".
     */
    public final void fetchNoticeList(final String url){
        AppLogger.debug(TAG, "fetchNoticeList url :: "+url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Runs first so the shimmer, bottom progress bar and refresh spinner stop
                    // whatever the payload turns out to be.
                    hideLoadingIndicators();
                    AppLogger.info(TAG, "fetchNoticeList::" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A response whose code is not 200 is ignored entirely: the list, the
                        // status panel and the next page URL all stay as they were.
                        if (jsonObject.getInt("code") == 200) {
                            String data = jsonObject.getString("data");
                            JSONObject dataObject = new JSONObject(data);
                            String nts = dataObject.getString("notices");
                            JSONObject joNotices = new JSONObject(nts);
                            JSONArray jaData = new JSONArray(joNotices.getString("data"));
                            // An empty page shows the empty-state panel with a retry button, even
                            // if earlier pages already filled the list.
                            if (jaData.length() > 0) {
                                parseNoticeArray(jaData);
                                ViewUtils.setVisible(binding.recyclerView, true);
                            } else {
                                ViewUtils.setVisible(binding.noDataLayout, true);
                                showMessage(
                                        getResources().getString(R.string.label_title_data_status_empty_notice_board),
                                        getResources().getString(R.string.label_msg_data_status_empty_notice_board),
                                        R.raw.data_status_empty_state,
                                        true);
                            }

                            rawNextPageUrl = joNotices.getString("next_page_url");
                            // The isNull check, not the raw string, decides nextPageUrl; setting
                            // it to null here is what ends paging.
                            if(joNotices.isNull("next_page_url")) {
                                AppLogger.info(TAG + "next page url ::", "null found");
                                nextPageUrl = null;
                            } else {
                                nextPageUrl = rawNextPageUrl;
                                AppLogger.info(TAG, "next page url ::" + nextPageUrl);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    hideLoadingIndicators();

                    // A failed next-page fetch leaves the loaded list on screen; the error panel,
                    // without a retry button, appears only when nothing has been loaded.
                    if(notices.size() == 0){
                        ViewUtils.setVisible(binding.noDataLayout, true);
                        showMessage(
                                ViewUtils.getErrorMessage(getContext(), error),
                                getResources().getString(R.string.label_volley_error_message),
                                R.raw.internet_connection_error_state,
                                false);
                    }
                }){
            @Override
            public Map<String, String> getHeaders(){
                Map<String, String> params = new HashMap<>();
                // The token is read from the session when Volley asks for headers, not when the
                // request object is built.
                params.put("authorization", "Bearer "+ sessionManager.getToken());
                return params;
            }
        };
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    public final void hideLoadingIndicators() {
        // The views are only touched while some indicator is active, so repeated calls do nothing.
        if(binding.shimmerLayout.isShimmerStarted() || binding.progressBar.getVisibility() == View.VISIBLE || binding.swipeRefreshLayout.isRefreshing()) {
            ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
            ViewUtils.setVisible(binding.progressBar, false);
            ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
        }
    }

    /**
     * Checks connectivity before fetching; when offline, it issues no request and shows the
     * missing-internet panel without a retry button.
     */
    public final void loadNotices(String url) {
        if (ViewUtils.isNetworkAvailable(getContext())) {
            // Network is available, perform normal operations
            // Load notice list from the given url
            clearNotices();
            ViewUtils.setVisible(binding.noDataLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchNoticeList(url);
        } else {
            hideLoadingIndicators();
            ViewUtils.setVisible(binding.noDataLayout, true);
            showMessage(
                    getResources().getString(R.string.label_internet_missing),
                    getResources().getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state,
                    false);
        }
    }

    /**
     * Also creates the session manager and the notices list that fetchNoticeList relies on, so it
     * must run before any fetch.
     */
    public final void setupRecyclerView() {
        sessionManager = new SessionManager(getContext());
        viewModel = new ViewModelProvider(this).get(NoticeBoardViewModel.class);
        binding.retryButton.setOnClickListener(this);
        notices = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new DetailCardAdapter(getContext(), notices);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a touch drag arms paging, so scroll callbacks without user input, such as
                // layout passes, never start a fetch.
                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){

                    isUserScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Equality means the last adapter item is on screen. The flag is cleared even when
                // there is no next page, so another drag is needed before the check passes again.
                if(isUserScrolling && (visibleItemCount + firstVisibleItem == totalItemCount)){
                    isUserScrolling = false;
                    if(nextPageUrl != null){
                        // The bottom progress bar marks a page load, and hideLoadingIndicators
                        // hides it in either callback.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        fetchNoticeList(nextPageUrl);
                    }
                }
            }
        });
    }

    /**
     * Maps each notice object to a NoticeBoard and appends it. A missing or wrongly typed field
     * aborts the loop at that item, which keeps the items already added but skips the final
     * notify.
     */
    public final void parseNoticeArray(JSONArray data) {
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jo = (JSONObject) data.get(i);
                int id = jo.getInt("id");
                String subject = jo.getString("subject");
                String notice = jo.getString("notice");
                String banner = "";
                // isNull is true for both a missing key and a JSON null, so either case gives an
                // empty image URL instead of failing the item.
                if(!jo.isNull("banner")) {
                    banner = jo.getString("banner");
                }
                String timeStamps = jo.getString("created_at");

                NoticeBoard noticeBoard = new NoticeBoard();
                noticeBoard.setId(id);
                noticeBoard.setTitle(subject);
                noticeBoard.setMessage(notice);
                noticeBoard.setImageUrl(banner);
                noticeBoard.setTimeStamps(timeStamps);

                notices.add(noticeBoard);
                AppLogger.info(TAG, "parseData: "+noticeBoard.toString());
            }
            // One notify after the whole page is appended, rather than one per item.
            adapter.notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Fills the shared status panel with a title, message, retry visibility and animation. Callers
     * make noDataLayout visible themselves, and the animation flag is always passed as true.
     */
    public final void showMessage(String title,
                             String message,
                             int animationId,
                             boolean isRetryVisible){
        ViewUtils.showDataStatus(
                binding.titleLabel,
                title,
                binding.messageLabel,
                message,
                binding.retryButton,
                isRetryVisible,
                binding.lottieAnimation,
                true,
                animationId);
    }

    //endregion

}
