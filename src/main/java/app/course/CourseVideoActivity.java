/*
 * Plays a course's lecture videos in an embedded YouTube player and posts how far each one was
 * watched to a backend. The lecture list arrives as JSON in the launching intent, is parsed into
 * lectures and shown in a recycler view. Tapping a row first posts progress for the current
 * lecture, then cues the tapped one at its saved position. Once the player initializes, a handler
 * loop runs every 100 ms, storing the playback position in the current lecture and mirroring it on
 * the time label and seek bar. Pausing captures that position and posts it too.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.navigation.NavDeepLinkBuilder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.velravan.hr.MUVHR;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velravan.hr.R;
import com.velravan.hr.ui.activity.HomeActivity;

import adapters.VideoAdapter;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;

import app.model.Videos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs on YouTubeBaseActivity because the YouTubePlayerView used here is initialized from such an
 * activity, and handles the exam, play and pause button clicks itself.
 */
public class CourseVideoActivity extends YouTubeBaseActivity
        implements View.OnClickListener {
    private static final String TAG = "l";

    private Button courseExamButton;

    /**
     * Lecture list shared by the adapter, the row-click handler and the progress loop; each
     * entry's pointerAt holds its last known position in milliseconds.
     */
    private ArrayList<Videos> lectures;
    /**
     * Read from the intent extras and sent with every progress post; a missing course_id extra
     * reads as 0.
     */
    private int courseId;

    private YouTubePlayerView playerView;
    /**
     * Stays null until the YouTube player finishes initializing, and every playback method here
     * dereferences it.
     */
    private YouTubePlayer player;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private VideoAdapter adapter;
    private SeekBar seekBar;
    private TextView playTimeText;
    private SessionManager sessionManager;
    private RecyclerView recyclerView;
    /**
     * Created in initViews and used to repeat progressRunnable on the main thread.
     */
    private Handler handler = null;
    private int state = 0;

    boolean isSeeking = false;
    /**
     * Index into lectures of the lecture in the player; it starts at 0, so the first lecture's
     * progress is the one posted until another row is tapped.
     */
    private int currentIndex = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCourseExam:
                // Builds a deep-link stack into HomeActivity's nav_home graph at the course exam
                // destination, then starts only the stack's first intent with its flags reset to
                // none.
                startActivity(new NavDeepLinkBuilder(this).setComponentName(HomeActivity.class).setGraph(R.navigation.nav_home)
                        .setDestination(R.id.navCourseExam).createTaskStackBuilder().editIntentAt(0).setFlags(0));
                break;

            case R.id.btnPauseVideo:
                pauseVideo();
                break;
            case R.id.btnPlayVideo:
                playVideo();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before loadLectureList, which hands the adapter to the recycler view
        // created here.
        setContentView(R.layout.activity_course_video);

        initViews();

        loadLectureList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        // Returns true for every item, so the menu event counts as handled whether or not it was
        // the home button.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

        player.pause();
    }

    /**
     * Loads the lecture list
     */
    private void loadLectureList() {
        Bundle bundle = getIntent().getExtras();
        courseId = bundle.getInt("course_id");
        String jsonString = bundle.getString("course_list");

        Gson gson = new Gson();
        // Replaces the empty list set in initViews; the row-click handler reads the field, not a
        // copy, so it sees this parsed list.
        lectures = gson.fromJson(jsonString,
                new TypeToken<List<Videos>>(){}.getType());

        Log.d("List:", "" + lectures + "--" + courseId);

        // refreshing recycler view
        adapter = new VideoAdapter(this, lectures);
        // The adapter is built on the same list object, so pointerAt updates from onTick land in
        // the entries it displays.
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Initialize views
     */
    private void initViews() {
        courseExamButton = findViewById(R.id.btnCourseExam);
        courseExamButton.setOnClickListener(this);
        playButton = findViewById(R.id.btnPlayVideo);
        playButton.setOnClickListener(this);
        pauseButton = findViewById(R.id.btnPauseVideo);
        pauseButton.setOnClickListener(this);

        sessionManager = new SessionManager(this);

        playerView = findViewById(R.id.ytPlayer);
        // The success callback keeps the player and starts the progress loop; a failed
        // initialization leaves player null.
        playerView.initialize(getString(R.string.youtube_developer_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                player = youTubePlayer;
                handler.post(progressRunnable);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        });
        seekBar = findViewById(R.id.videoSeekbar);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        playTimeText = findViewById(R.id.videoPlayTime);
        handler = new Handler();

        lectures = new ArrayList<>();
        recyclerView = findViewById(R.id.rvVideos);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView,
                new ItemClickCallback() {

                    // The position sent is the one onTick last stored, so while playing it trails
                    // the player by at most one 100 ms tick.
                    @Override
                    public void onItemClick(View view, int position) {
                        // before switching video, save
                        sendProgress(lectures.get(currentIndex).getId(),
                                lectures.get(currentIndex).getPointerAt(),
                                0);

                        // now switch
                        currentIndex = position;
                        // position indexes the same list the adapter shows, and the new lecture
                        // resumes from its own saved pointerAt rather than from zero.
                        playCurrentLecture(lectures.get(position).getVideoFile());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) { }
                }));
    }

    /** Pauses the lecture and posts how far it was watched. */
    private void pauseVideo() {
        // onTick must run before pause, because once paused isPlaying is false and onTick would
        // not store the latest position.
        onTick();
        player.pause();
        // Guards get(currentIndex) against an empty lecture list.
        if (!lectures.isEmpty())
            sendProgress(lectures.get(currentIndex).getId(), lectures.get(currentIndex).getPointerAt(), 0);
    }

    private void playVideo() {
        player.play();
    }

    /**
     * Sends lecture progress to the backend
     *
     * @param lectureId       course lecture id
     * @param pointerAt       playback position of the lecture
     * @param complete        is it completed
     */
    private void sendProgress(final int lectureId, final int pointerAt,
                              final int complete) {
        AppLogger.d(TAG, "List:: " + pointerAt + "--" + courseId +
                        "--" + lectureId);
        String url = "https://lectures-api.example/api/v1/lectures/progress/update";
        // Volley sends the map from getParams as form fields and the map from getHeaders as
        // request headers; the response is only logged and a failure only prints its stack trace.
        StringRequest request = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    AppLogger.d(TAG, "res:: " + response);
                }
            },
            new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                // set token in auth header
                headers.put("authorization", "Bearer " + sessionManager.getToken());
                return headers;
            }

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("course_id", String.valueOf(courseId));
                params.put("course_lecture_id", String.valueOf(lectureId));
                params.put("pointer_at", String.valueOf(pointerAt));
                // Both callers here pass 0, so is_completed is always sent as "0".
                params.put("is_completed", String.valueOf(complete));
                return params;
            }
        };

        // adding request to request queue
        MUVHR.getInstance().addToRequestQueue(request);
    }

    private void playCurrentLecture(String videoId) {
        if (currentIndex == 0)
            AppLogger.d("pointerAt::", "" + lectures.get(currentIndex).getPointerAt());
        // pointerAt is in milliseconds, matching cueVideo's start-time argument, so a lecture
        // stored at 90000 resumes 90 seconds in.
        player.cueVideo(videoId, lectures.get(currentIndex).getPointerAt());
        // Sets the bar range in milliseconds, the same unit updatePlayback writes and the seek
        // listener passes to seekToMillis.
        seekBar.setMax(player.getDurationMillis());
        player.play();
    }

    private void updatePlayback() {
        // mirror the player position on the seek bar
        seekBar.setProgress(player.getCurrentTimeMillis());
    }

    /** While a lecture plays, keeps its position in the list and the time label. */
    private void onTick() {
        // Leaves the stored position and label unchanged whenever the player is not playing.
        if (player.isPlaying()) {
            lectures.get(currentIndex).setPointerAt(player.getCurrentTimeMillis());
            // formatElapsedTime takes whole seconds, so at 125000 ms of a 600000 ms video the
            // label reads "02:05 / 10:00".
            playTimeText.setText(DateUtils.formatElapsedTime(player.getCurrentTimeMillis() / DateUtils.SECOND_IN_MILLIS) + " / "
                    + DateUtils.formatElapsedTime(player.getDurationMillis() / DateUtils.SECOND_IN_MILLIS));
        }
    }

    YouTubePlayer.PlayerStateChangeListener playerListener = new YouTubePlayer.PlayerStateChangeListener() {};

    YouTubePlayer.PlaybackEventListener playerEventListener = new YouTubePlayer.PlaybackEventListener() {};

    /**
     * The bar is driven two ways: updatePlayback sets its progress from the player, and a user
     * drag seeks the player.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Seeks only when the user moves the bar: the bar's own updates mirror the player.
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

    /**
     * Started from the player's initialization callback; each run stores the position, schedules
     * the next run 100 ms later, then copies the player time onto the seek bar.
     */
    Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            // here we track playback
            onTick();
            handler.postDelayed(this, 100);
            updatePlayback();
        }
    };
}
