/*
 * Plays a course's lectures in a YouTube player beside a list of them, resumes each lecture where
 * it was left and reports the watch position to the server. onCreate runs initViews, which finds
 * the views, starts player setup and wires list taps, and then loadLectureList, which fills the
 * list from intent extras. Tapping a lecture reports progress for the one being left, restarts a
 * once-per-second tick and fetches the course again, so that the lecture list is rebuilt from the
 * response and the chosen video is cued at its saved pointer. The tick copies the player position
 * into the current lecture and updates the seek bar and time label, and pausing posts that
 * position. The lectures list, currentIndex, lectureDuration and player are shared across these
 * steps.
 */
package app.course;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;
import com.velravan.hr.ui.activity.HomeActivity;

import adapters.VideoAdapter;

import app.model.Videos;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseLectureActivity extends YouTubeBaseActivity implements View.OnClickListener , AppCompatCallback {

    public static final String TAG = CourseVideoActivity.class.getSimpleName();

    /**
     * The activity extends YouTubeBaseActivity rather than an AppCompat activity, so this delegate
     * supplies the toolbar action bar.
     */
    public AppCompatDelegate delegate;
    public ArrayList<Videos> lectures;
    public ShimmerFrameLayout shimmerLoader;
    public RelativeLayout dataStateLayout;
    public Button examButton;
    public ImageButton playButton, pauseButton, fullScreenButton;
    public YouTubePlayerView youTubePlayerView;
    public YouTubePlayer player;
    public SeekBar seekBar;
    public TextView playTimeText;
    public Handler handler = null;
    /**
     * Milliseconds, taken from the player on each progress tick and sent with every progress
     * update.
     */
    public int lastPosition = 0;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public SessionManager sessionManager;
    public int lectureDuration;
    /**
     * Index into lectures of the lecture being played. Both playCurrentLecture and pauseVideo read
     * it.
     */
    public int currentIndex = 0;
    public int courseId;

    /**
     * Set when the user starts dragging the seek bar.
     */
    public boolean isSeeking = false;


    public YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
    };

    public YouTubePlayer.PlayerStateChangeListener playerStateListener = new YouTubePlayer.PlayerStateChangeListener() {
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground.
        player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = AppCompatDelegate.create(this, this);
        // The delegate must receive onCreate before setContentView so that it can install its
        // decor and action bar.
        delegate.onCreate(savedInstanceState);
        delegate.setContentView(R.layout.activity_course_lecture);
        Toolbar toolbar = findViewById(R.id.toolbar_lecture);
        delegate.setSupportActionBar(toolbar);

        delegate.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        delegate.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        delegate.getSupportActionBar().setDisplayShowHomeEnabled(true);


        // initViews must come first, because loadLectureList hands its adapter to the RecyclerView
        // that initViews looks up.
        initViews();

        loadLectureList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Every item is reported as handled. Only the home arrow acts, by finishing the activity.
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void loadLectureList() {

        Bundle bundle = getIntent().getExtras();
        // Both extras are read without a null check, so the launching intent must carry them.
        courseId = bundle.getInt("course_id");
        String jsonString = bundle.getString("course_list");
        Gson gson = new Gson();
        //Parse Lists
        lectures = gson.fromJson(jsonString, new TypeToken<List<Videos>>() {
        }.getType());
        // currentIndex is 0 here; a course without lectures has no pointer to log.
        if (!lectures.isEmpty())
            AppLogger.log("time:: get", "" + lectures.get(currentIndex).getPointerAt());
        // The adapter is built on the list that Gson returned, which replaces the empty list
        // created in initViews.
        adapter = new VideoAdapter(this, lectures);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    public final void initViews() {
        shimmerLoader = findViewById(R.id.shimmerLoaderLecture);
        dataStateLayout = findViewById(R.id.rlDataStateLecture);
        examButton = findViewById(R.id.btnCourseExam);
        examButton.setOnClickListener(this);

        playButton = findViewById(R.id.btnPlayVideo);
        playButton.setOnClickListener(this);

        pauseButton = findViewById(R.id.btnPauseVideo);
        pauseButton.setOnClickListener(this);

        fullScreenButton = findViewById(R.id.btnFullScreen);
        fullScreenButton.setOnClickListener(this);

        sessionManager = new SessionManager(this);

        youTubePlayerView = findViewById(R.id.ytPlayer);
        youTubePlayerView.initialize(getString(R.string.youtube_developer_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // Until this callback runs, player is unset, and each play, pause and tick call
                // goes through it.
                player = youTubePlayer;
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        });
        seekBar = findViewById(R.id.videoSeekbar);
        seekBar.setOnSeekBarChangeListener(seekListener);
        playTimeText = findViewById(R.id.videoPlayTime);

        handler = new Handler();
        lectures = new ArrayList<>();



        recyclerView = findViewById(R.id.rvVideos);
        //Set the layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // This runs before currentIndex changes, so the position saved for the lecture
                // being left is posted with is_completed 0.
                postLectureProgress(lectures.get(currentIndex).getId(), lectures.get(currentIndex).getPointerAt(), 0);
                // Removing pending posts first keeps a single tick chain running. Otherwise each
                // tap would add one more.
                handler.removeCallbacks(progressRunnable);
                handler.postDelayed(progressRunnable, 100);
                currentIndex = position;
                // The lecture is not played straight away. It is played only after the course
                // request succeeds, from the rebuilt list.
                fetchCourseDetails(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

    }

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek the player. The setProgress calls in onProgressTick come
            // through with fromUser false, so they do not seek back.
            if (fromUser) player.seekToMillis(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    public final void fetchCourseDetails(int position) {

        dataStateLayout.setVisibility(View.GONE);
        // The shimmer placeholder stays visible until a response with code 200 arrives.
        shimmerLoader.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.example/api/v1/courses/" + courseId,
                response -> handleCourseResponse(position, response),
                error -> printVolleyError(error)) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> map = new HashMap<>();
                // Sends the session token as a bearer authorization header.
                map.put("authorization", "Bearer " + sessionManager.getToken());

                return map;
            }
        };

        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    private void handleCourseResponse(int position, String response) {
        AppLogger.log(TAG + "fetchCourseList response :: ", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            // For any other code, and on a JSON error, the layout is left in its loading state and
            // nothing is played.
            if (code == 200) {
                dataStateLayout.setVisibility(View.VISIBLE);
                shimmerLoader.setVisibility(View.GONE);

                // "data" and "course" are each read as strings and parsed again as objects.
                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));

                JSONObject course = new JSONObject(dataObject.getString("course"));

                //based on lecture list position get link of video and id of lecture
                JSONArray jsonArray = course.getJSONArray("course_lectures");
                parseLectures(jsonArray);
                // position was stored as currentIndex before the request, so the video id here and
                // the start pointer read in playCurrentLecture come from the same lecture.
                playCurrentLecture(lectures.get(position).getVideoFile());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void postLectureProgress(int lectureId, int pointerAt, int isComplete) {

        // Sends the progress as form parameters. The response is only logged.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api/v1/lectures/progress/update", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLogger.log(TAG, "response:: " + response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> map = new HashMap<>();
                map.put("authorization", "Bearer " + sessionManager.getToken());

                return map;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("course_id", String.valueOf(courseId));
                params.put("course_lecture_id", String.valueOf(lectureId));
                params.put("pointer_at", String.valueOf(pointerAt));
                // Uses the duration from the latest tick, which belongs to whichever lecture was
                // playing at that time.
                params.put("lecture_duration", String.valueOf(lectureDuration));
                AppLogger.log("time:: U", pointerAt+"--"+lectureId);
                params.put("is_completed", String.valueOf(isComplete));
                return params;
            }
        };
        MUVHR.getInstance().addToRequestQueue(stringRequest);
    }

    public final void parseLectures(JSONArray jsonArray) {
        // The list object is cleared and refilled rather than replaced. If a field is missing
        // partway through, the catch below leaves only the lectures parsed before it.
        lectures.clear();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject lectureObject = (JSONObject) jsonArray.get(i);
                int id = lectureObject.getInt("id");
                int course_id = lectureObject.getInt("course_id");
                String title = lectureObject.getString("title");
                String videoFile = lectureObject.getString("video_file");
                int pointerAt = lectureObject.getInt("pointer_at");
                int isComplete = lectureObject.getInt("is_completed");

                Videos lecture = new Videos();
                lecture.setId(id);
                lecture.setCourseId(course_id);
                lecture.setVideoTitle(title);
                lecture.setVideoFile(videoFile);
                lecture.setPointerAt(pointerAt);
                lecture.setComplete(isComplete);
                lectures.add(lecture);

            }
            Log.d("List:", "" + lectures);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void printVolleyError(VolleyError error) {
        error.printStackTrace();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPauseVideo: {
                pauseVideo();
                break;
            }
            case R.id.btnPlayVideo: {

                playVideo();
                break;
            }
            case R.id.btnCourseExam: {
                // Builds a deep link into HomeActivity's home navigation graph at the course exam
                // destination. editIntentAt(0) returns the root Intent, setFlags(0) clears its
                // flags and returns that Intent, and that Intent is then started.
                startActivity(new NavDeepLinkBuilder(this).setComponentName(HomeActivity.class).setGraph(R.navigation.nav_home)
                        .setDestination(R.id.navCourseExam).createTaskStackBuilder().editIntentAt(0).setFlags(0));
                break;
            }


        }
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null leaves creating the action mode to the delegate.
        return null;
    }

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            onProgressTick();
            // Reposts itself, so ticks go on every second until removeCallbacks is called.
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);

        }
    };

    public final void playCurrentLecture(String videoId) {

        AppLogger.log("time:: P", lectures.get(currentIndex).getPointerAt()+"--"+currentIndex);
        // The cue starts at the saved pointer in milliseconds, so a lecture left at 90000 resumes
        // at 1:30.
        player.cueVideo(videoId, lectures.get(currentIndex).getPointerAt());
        player.play();
    }

    /** Pauses the lecture and posts how far it was watched. */
    public final void pauseVideo() {
        // The tick is taken before pausing because onProgressTick records only while the player is
        // playing.
        onProgressTick();
        player.pause();
        if (!lectures.isEmpty())
            postLectureProgress(lectures.get(currentIndex).getId(), lectures.get(currentIndex).getPointerAt(), 0);
    }

    public final void playVideo() {
        player.play();
    }

    /** While a lecture plays, keeps its position in the list, the seek bar and the time label. */
    public final void onProgressTick() {
        if (player.isPlaying()) {
            // Saved in milliseconds. This is the pointer that later pause and tap handlers post.
            lectures.get(currentIndex).setPointerAt(player.getCurrentTimeMillis());
            lectureDuration = player.getDurationMillis();
            seekBar.setMax(lectureDuration);
            seekBar.setProgress(player.getCurrentTimeMillis());
            // formatElapsedTime takes seconds. For example, 125000 ms becomes 125 s and shows as
            // 02:05.
            playTimeText.setText(DateUtils.formatElapsedTime(player.getCurrentTimeMillis() / DateUtils.SECOND_IN_MILLIS) + " / "
                    + DateUtils.formatElapsedTime(lectureDuration / DateUtils.SECOND_IN_MILLIS));
        }
    }

}
