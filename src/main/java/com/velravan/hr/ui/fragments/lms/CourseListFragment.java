/*
 * Lists courses from the courses endpoint page by page in a recycler view. loadCourses clears the
 * list and fetches the first page; handleCourses appends each page and keeps the next page's URL,
 * which the scroll listener fetches once the last row is visible. handleCourses and handleError
 * both end every loading indicator through hideLoading, and showState puts up the empty or error
 * panel, whose retry button reloads. All of them share the courses list, which the adapter
 * displays directly, so each change to it is followed by notifyDataSetChanged.
 */
package com.velravan.hr.ui.fragments.lms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.ImageCardAdapter;

import app.databinding.CourseListFragmentBinding;
import app.model.Option;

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

/**
 * The courses open to the user, a page at a time, each with its banner and title. Tapping a course
 * opens its details.
 */
public class CourseListFragment extends Fragment {

    public static final String TAG = CourseListFragment.class.getSimpleName();
    public static final String COURSES_URL = "https://api.example/api/v1/courses";
    public CourseListFragmentBinding binding;
    public ImageCardAdapter adapter;
    /**
     * This is the same list object the adapter shows; it is cleared and appended in place and
     * never replaced, so the adapter keeps seeing it.
     */
    public ArrayList<Option> courses;
    public SessionManager sessionManager;
    /** Null when the last page is loaded. */
    public String nextPageUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every queued or running request tagged with TAG, so Volley delivers no response
        // to a fragment that is gone.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sessionManager = new SessionManager(getContext());
        courses = new ArrayList<>();
        adapter = new ImageCardAdapter(getContext(), courses);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.courseRecyclerView.setLayoutManager(layoutManager);
        binding.courseRecyclerView.setAdapter(adapter);
        binding.courseRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(),
                binding.courseRecyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle args = new Bundle();
                // The row position indexes courses directly because the adapter was built on that
                // same list.
                args.putInt("argsCourseId", courses.get(position).getId());
                NavHostFragment.findNavController(CourseListFragment.this)
                        .navigate(R.id.actionCourseListToCourseDetails, args);
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        }));
        binding.courseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The visible load-more spinner also guards against a second fetch. A fetch starts
                // only when a next page exists, no page is loading, and the last row (position
                // courses.size() - 1) is on screen, for example position 19 of 20 courses.
                if (nextPageUrl != null && binding.loadMoreProgress.getVisibility() != View.VISIBLE
                        && layoutManager.findLastVisibleItemPosition() == courses.size() - 1) {
                    ViewUtils.setVisible(binding.loadMoreProgress, true);
                    fetchCourses(nextPageUrl);
                }
            }
        });
        // Pull to refresh and the retry button both start over from the first page.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadCourses);
        binding.retryButton.setOnClickListener(v -> loadCourses());
        loadCourses();
    }

    /** Loads the first page again, in place of what the list shows. */
    public final void loadCourses() {
        // Clearing the list and nulling nextPageUrl first stops the scroll listener from loading a
        // later page of the old list during the reload.
        courses.clear();
        adapter.notifyDataSetChanged();
        nextPageUrl = null;
        ViewUtils.setVisible(binding.emptyStateLayout, false);
        if (ViewUtils.isNetworkAvailable(getContext())) {
            // The shimmer shows only when the swipe spinner is not already turning, so a pull to
            // refresh never shows two loaders.
            ViewUtils.setShimmerVisible(binding.shimmerLayout, !binding.swipeRefreshLayout.isRefreshing());
            fetchCourses(COURSES_URL);
        } else {
            // Without network nothing is requested, so the swipe spinner is stopped here and the
            // offline state is shown.
            ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
            showState(getString(R.string.label_internet_missing), getString(R.string.label_internet_missing_msg),
                    R.raw.internet_connection_error_state);
        }
    }

    public final void fetchCourses(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url, this::handleCourses, this::handleError) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The token is read each time Volley builds the headers, so every request carries
                // the session's current token.
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }
        };
        MUVHR.getInstance().addToRequestQueue(request, TAG);
    }

    private void handleCourses(String response) {
        // Every indicator is hidden first, so the screen stops loading whatever the body holds.
        hideLoading();
        AppLogger.log(TAG, "fetchCourses response :: " + response);
        try {
            JSONObject body = new JSONObject(response);
            if (body.getInt("code") != 200) {
                // A body whose code isn't 200 leaves the list as it was and shows no state.
                return;
            }
            // Expects code, then data.courses with a data array and next_page_url; each course
            // gives its id, title and course_banner.
            JSONObject page = body.getJSONObject("data").getJSONObject("courses");
            JSONArray data = page.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject course = data.getJSONObject(i);
                Option option = new Option();
                option.setId(course.getInt("id"));
                option.setTitle(course.getString("title"));
                option.setBannerUrl(course.getString("course_banner"));
                // Appends rather than replaces, so each page adds to the ones already shown.
                courses.add(option);
            }
            // A JSON null next_page_url marks the last page and leaves nextPageUrl null, which the
            // scroll listener checks before fetching.
            nextPageUrl = page.isNull("next_page_url") ? null : page.getString("next_page_url");
            adapter.notifyDataSetChanged();
            // The empty state appears only when even the first page brought no courses.
            if (courses.isEmpty()) {
                showState(getString(R.string.label_title_course_list_empty),
                        getString(R.string.label_msg_course_list_empty), R.raw.data_status_empty_state);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleError(VolleyError error) {
        hideLoading();
        // A failed later page keeps the courses already shown.
        if (courses.isEmpty()) {
            showState(ViewUtils.getErrorMessage(getContext(), error), getString(R.string.label_volley_error_message),
                    R.raw.internet_connection_error_state);
        }
    }

    /**
     * Clears all three loaders, whichever one was started.
     */
    private void hideLoading() {
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
        ViewUtils.setRefreshing(binding.swipeRefreshLayout, false);
        ViewUtils.setVisible(binding.loadMoreProgress, false);
    }

    /**
     * The panel always shows its retry button and animation; only the texts and the animation
     * resource change.
     */
    private void showState(String title, String message, int animation) {
        ViewUtils.setVisible(binding.emptyStateLayout, true);
        ViewUtils.showDataStatus(binding.emptyStateTitleLabel, title, binding.emptyStateMessageLabel, message,
                binding.retryButton, true, binding.courseAnimation, true, animation);
    }
}
