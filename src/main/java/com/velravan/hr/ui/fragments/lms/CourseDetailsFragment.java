/*
 * Loads one course from the server by its id and fills the screen with the title, the description,
 * a rounded banner image, a three-column grid of material files and a button that opens the
 * lecture player. onResume checks connectivity and starts a fetch each time, clearing the material
 * list first, while the retry button fetches again without that check. Volley hands the response
 * to handleCourseResponse, which parses the JSON, fills the views and the two lists, and routes
 * any parsing exception to handleCourseError, the same path that network failures take. The lists
 * are created once in setupViews and shared with the adapter and the click handlers.
 */
package com.velravan.hr.ui.fragments.lms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.MaterialAdapter;

import app.course.CourseDetailsFragmentArgs;
import app.course.CourseLectureActivity;
import app.databinding.CourseDetailsFragmentBinding;
import app.model.KeyValue;
import app.model.Videos;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

/**
 * Shows one course: title, description, banner, lecture list and a grid of materials, all loaded
 * by courseId. The data is reloaded on retry and whenever onResume runs.
 */
public class CourseDetailsFragment extends Fragment {

  /**
   * Serves as the Volley request tag, which lets onDestroy cancel this fragment's pending
   * requests, and also as the log tag.
   */
  public static final String TAG = CourseDetailsFragment.class.getSimpleName();
  public CourseDetailsFragmentBinding binding;
  public MaterialAdapter materialsAdapter;
  /**
   * Shared with materialsAdapter: the list is changed in place and the adapter is notified, and it
   * is not replaced after setupViews.
   */
  public ArrayList<KeyValue> materials;
  public SessionManager sessionManager;
  /**
   * Stays 0 if no arguments Bundle is present, in which case the request is made for course 0.
   */
  public int courseId;
  public NavController navController;
  /**
   * Filled by parseLectures and serialized to JSON when the lectures button is tapped.
   */
  public ArrayList<Videos> lectures;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {

    binding = CourseDetailsFragmentBinding.inflate(inflater, container,
        false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // setupViews creates the session, lists and adapter that every later step uses. courseId must
    // be read before onResume triggers the first fetch.
    setupViews();
    readCourseIdArgument();
    binding.btnTryAgainCourseDetails.setOnClickListener(this::onRetryClick);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling the requests tagged TAG on the main thread means none of their response callbacks
    // runs after the fragment is destroyed.
    MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, so the course is fetched again each time and the
    // materials list is rebuilt from empty.
    checkConnectionAndLoad();
    AppLogger.log(TAG, "resume");

  }

  private void onRetryClick(View v) {
    // Retry skips the connectivity check; if the network is still down, the request fails and
    // handleCourseError shows the error layout again.
    clearCourseData();
    // Unlike checkConnectionAndLoad, this also hides the data layout until the new response
    // arrives.
    ViewUtils.setVisible(binding.rlDataStateCourseDetails, false);
    ViewUtils.setVisible(binding.rlNoDataStateCourseList, false);
    ViewUtils.setShimmerVisible(binding.shimmerLayout, true);

    fetchCourseDetails();

  }
  public final void readCourseIdArgument() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      CourseDetailsFragmentArgs args =
          CourseDetailsFragmentArgs.fromBundle(bundle);
      courseId = args.getArgsCourseId();
      AppLogger.log(TAG, "getCourseDetailsArguments: " + courseId);

    }
  }

  public final void fetchCourseDetails() {
    StringRequest stringRequest = new StringRequest(
        Request.Method.GET,
        "https://api.company.example/api/v1/courses/" + courseId,
        this::handleCourseResponse,
        this::handleCourseError) {
      @Override
      public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        // Volley calls getHeaders when it sends the request, so the token is read from the session
        // at that moment and not when the request object is built.
        headers.put("authorization", "Bearer " + sessionManager.getToken());
        return headers;
      }
    };

    // Tagging the request with TAG ties it to the cancel call in onDestroy.
    MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
  }

  private void handleCourseResponse(String response) {
    // The loading indicators are stopped before parsing begins, so they also stop when parsing
    // fails.
    hideLoadingState();
    AppLogger.log(TAG + "fetchCourseList response :: ", response);

    try {

      JSONObject jsonObject = new JSONObject(response);

      // Only code 200 fills the screen; any other code leaves the views as they were once the
      // loading state was hidden.
      if (jsonObject.getInt("code") == 200) {

        // getString turns a nested object into its JSON text, so data and course are parsed again
        // whether they arrive as objects or as JSON-encoded strings.
        JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
        JSONObject course = new JSONObject(dataObj.getString("course"));
        String course_title = course.getString("title");
        String course_description = course.getString("description");
        String course_banner = course.getString("course_banner");

        ViewUtils.setVisible(binding.rlDataStateCourseDetails, true);

        binding.tvCourseTitle.setText(course_title);
        binding.tvCourseDescription.setText(course_description);

        com.bumptech.glide.Glide.with(getContext()).load(course_banner)
            .placeholder(R.drawable.bg_image_placeholder)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
            .into(binding.imageView);

        //parseLectures
        JSONArray course_lectures = course.getJSONArray("course_lectures");
        // With an empty array the lectures button is hidden and parseLectures is not called.
        if (course_lectures.length()>0) {
          AppLogger.log("size::", "" + course_lectures.length());
          parseLectures(course_lectures);


        } else {
          ViewUtils.setVisible(binding.btnCourseVideos, false);
        }

        //parseArray course_materials
        JSONArray course_materials = course.getJSONArray("course_materials");
        // A non-empty array shows the grid and hides the empty message, while an empty array shows
        // the empty-list text instead.
        if (course_materials.length()>0) {
          ViewUtils.setVisible(binding.recyclerView,true);
          ViewUtils.setVisible(binding.tvNoDataStateCourseMaterial,false);
          parseMaterials(course_materials);
        } else {
          ViewUtils.setVisible(binding.tvNoDataStateCourseMaterial, true);
          binding.tvNoDataStateCourseMaterial.setText(getResources().getString(R.string.label_message_course_list_empty));
        }

      }
    } catch (Exception e) {

      e.printStackTrace();
      // A missing key or a type mismatch throws JSONException, which is wrapped in a ParseError so
      // the user sees the same retry screen as for a network error.
      handleCourseError(new ParseError(e));
    }
  }

  public final void parseMaterials(JSONArray course_materials) {
    JSONObject obj;

    try {
      // Items are appended, not replaced; both load paths empty the list first through
      // clearCourseData, which keeps a reload from duplicating entries.
      for (int i = 0; i < course_materials.length(); i++) {

        obj = (JSONObject) course_materials.get(i);
        int id = obj.getInt("id");
        String file_name = obj.getString("file_name");
        String file_link = obj.getString("file_link");

         KeyValue material = new KeyValue();
        material.setId(id);
        material.setKey(file_name);
        material.setValue(file_link);
        // file_name is stored as the key and file_link as the value, and the grid click handler
        // later passes the value and then the key to the materials destination.
        materials.add(material);

      }
      // The adapter is notified once after the loop; an entry missing a field ends the loop early
      // and leaves the earlier entries in the list without a notification.
      materialsAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void parseLectures(JSONArray course_lectures) {

    // Clearing here means each successful load replaces the lecture list instead of adding to it.
    lectures.clear();
    JSONObject obj;
    try {
      for (int i = 0; i < course_lectures.length(); i++) {

        obj = (JSONObject) course_lectures.get(i);
        int id = obj.getInt("id");
        int course_id = obj.getInt("course_id");
        String title = obj.getString("title");
        String video_file = obj.getString("video_file");
        int pointer_at = obj.getInt("pointer_at");
        int is_completed = obj.getInt("is_completed");

        Videos lecture = new Videos();
        lecture.setId(id);
        lecture.setCourseId(course_id);
        lecture.setVideoTitle(title);//videoTitle
        lecture.setVideoFile(video_file);//videoFile
        lecture.setPointerAt(pointer_at);//pointerAt
        // is_completed is kept as the int from the JSON and is not converted to a boolean.
        lecture.setComplete(is_completed);//is_Complete
        lectures.add(lecture);
      }
      Log.d("List:", "" + lectures);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void handleCourseError(VolleyError error) {
    hideLoadingState();
    // Network errors and unreadable responses show the error layout with a retry button, which fetches again.
    ViewUtils.setVisible(binding.rlNoDataStateCourseList, true);

    showMessage(
        ViewUtils.getErrorMessage(getContext(), error),
        getResources().getString(R.string.label_volley_error_message),
        R.raw.internet_connection_error_state,
        true
    );
  }

  public final void clearCourseData() {
    // Only materials are cleared here; lectures are reset inside parseLectures.
    materials.clear();
    materialsAdapter.notifyDataSetChanged();
  }

  public final void setupViews() {
    sessionManager = new SessionManager(getContext());
    // Looks up the navigation host by id in the activity, so the activity layout must contain
    // nav_host_fragment.
    navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
    materials = new ArrayList<>();
    lectures = new ArrayList<>();

    // Uses three columns, so seven materials lay out as rows of 3, 3 and 1.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
    binding.recyclerView.setLayoutManager(gridLayoutManager);
    materialsAdapter = new MaterialAdapter(getContext(), materials);
    binding.recyclerView.setAdapter(materialsAdapter);


    binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
      @Override
      public void onItemClick(View view, int position) {
        // position indexes the same materials list that the adapter displays, so the tapped cell's
        // link and name are passed as value and then key.
        CourseDetailsDirections.ActionCourseDetailsToMaterials courseDetailsToMaterials = CourseDetailsDirections.actionCourseDetailsToMaterials(materials.get(position).getValue(), materials.get(position).getKey());
        navController.navigate(courseDetailsToMaterials);

      }

      @Override
      public void onItemLongClick(View view, int position) {

      }
    }));

    binding.btnCourseVideos.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Gson gson = new Gson();
        // The lectures go to the next activity as one JSON string under course_list, together with
        // the course id.
        String jsonString = gson.toJson(lectures);
        AppLogger.log(TAG + " jsonString::", jsonString);
        Intent intent = new Intent(getActivity(), CourseLectureActivity.class);
        intent.putExtra("course_list", jsonString);
        intent.putExtra("course_id", courseId);

        startActivity(intent);

      }
    });
  }

  public final void checkConnectionAndLoad() {
    // When offline, no request is made: the shimmer is hidden and the missing-internet message is
    // shown with a retry button.
    if (ViewUtils.isNetworkAvailable(getContext())) {
      clearCourseData();
      ViewUtils.setVisible(binding.rlNoDataStateCourseList, false);
      ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
      fetchCourseDetails();
    } else {
      ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
      ViewUtils.setVisible(binding.rlNoDataStateCourseList, true);

      showMessage(
          getResources().getString(R.string.label_internet_missing),
          getResources().getString(R.string.label_internet_missing_msg),
          R.raw.internet_connection_error_state,
          true
      );
    }
  }

  public final void hideLoadingState() {
    ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
    ViewUtils.setRefreshing(binding.swipeRefresh, false);
  }

  public final void showMessage(
      String title,
      String message,
      int animation,
      boolean showRetry
  ) {
    // Both callers make rlNoDataStateCourseList visible before this fills in the title, the
    // message, the retry button and the animation.
    ViewUtils.showDataStatus(
        binding.tvTitleNoDataStateCourseDetails,
        title,
        binding.tvMsgNoDataStateCourseDetails,
        message,
        binding.btnTryAgainCourseDetails,
        showRetry,
        binding.lottieAnimation,
        true,
        animation
    );
  }
}
