/*
 * Drives the course screens from the drawer as the MPO user, through the course list, a course's
 * details and materials, the lecture screens and the exam. The lecture tests measure playback by
 * waiting on the host clock and parsing the time label, and they check that each stored position
 * comes back on a later visit. Tests that start a lecture screen by Intent pass course_id and a
 * JSON course_list, with each lecture's pointerAt in milliseconds. Other tests put a Volley cache
 * entry in place, or leave a course screen before its answer arrives, to reach error paths.
 */
package com.velravan.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.course.CourseLectureActivity;
import app.course.CourseVideoActivity;

import com.android.volley.Cache;
import com.velravan.hr.ui.activity.HomeActivity;
import com.velravan.hr.ui.fragments.lms.CourseDetailsFragment;
import com.velravan.hr.ui.fragments.lms.CourseExamFragment;
import com.velravan.hr.ui.fragments.lms.CourseListFragment;
import com.velravan.hr.ui.fragments.lms.CourseMaterialFragment;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Courses from the drawer: list, details, materials, lectures with the player, and the exam. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends AppTestBase {

    /**
     * Course row 0 is the seeded course that has a material and lectures; row 1 has neither.
     */
    private void openCourse(int row) {
        signIn(MPO);
        host.menu("navCourseList");
        host.row("rvCourseList", row, false);
    }

    private void openLectures() {
        openCourse(0);
        host.tap("btnCourseVideos");
    }

    private void openExam() {
        openLectures();
        host.tap("btnCourseExam");
        // shownFragment reads the nav host of whichever activity is current, here the lecture
        // screen.
        assertTrue(shownFragment() instanceof CourseExamFragment);
    }

    /** Lets the lecture play a second, then reads from the time label where it plays, in seconds. */
    private int playedSeconds() {
        // A label of "01:05 / 03:20" becomes "01:05", then minutes 1 and seconds 5, which gives
        // 65. Only a minutes:seconds field is read. Because of the one-second wait, a lecture that
        // starts at 40 s reads about 41.
        host.waitSeconds(1);
        String[] minutesSeconds = text("videoPlayTime").split(" / ")[0].split(":");
        return Integer.parseInt(minutesSeconds[0]) * 60 + Integer.parseInt(minutesSeconds[1]);
    }

    private void assertPlaysAt(int seconds) {
        int played = playedSeconds();
        // The tolerance allows for timing: against 41, a reading of 43 passes and one of 45 fails.
        assertTrue("plays at " + played + " s, not near " + seconds + " s", Math.abs(played - seconds) <= 3);
    }

    @Test
    public void drawerListsCoursesAndATapShowsItsDetails() {
        signIn(MPO);
        host.menu("navCourseList");

        assertTrue(shownFragment() instanceof CourseListFragment);
        assertEquals(2, rows("rvCourseList"));
        host.row("rvCourseList", 0, false);

        assertTrue(shownFragment() instanceof CourseDetailsFragment);
        assertEquals("Product knowledge: Paracet", text("tvCourseTitle"));
        assertEquals("Indications, dosage and safety.", text("tvCourseDescription"));
        assertNotNull(((ImageView) host.find("imgViewCourseBanner")).getDrawable());
        assertEquals(1, rows("rvCourseMaterials"));
        assertEquals("Paracet leaflet", text("tvMaterialName"));
        assertEquals("Lectures", text("btnCourseVideos"));

        host.back();
        host.row("rvCourseList", 1, false);
        assertEquals("Detailing skills", text("tvCourseTitle"));
        // A course without materials shows the empty-list message in the materials section.
        assertEquals(host.app().getString(R.string.label_message_course_list_empty), text("tvNoDataStateCourseMaterial"));
    }

    @Test
    public void materialTapShowsTheMaterialUnderItsName() {
        openCourse(0);
        host.row("rvCourseMaterials", 0, false);

        assertTrue(shownFragment() instanceof CourseMaterialFragment);
        // host.title is the toolbar title, here the material's name, and the WebView holds the
        // material's media URL.
        assertEquals("Paracet leaflet", host.title());
        assertEquals("https://api.example/media/courses/1/leaflet.png",
                ((WebView) host.find("webViewCourseMaterial")).getUrl());
    }

    @Test
    public void lectureTapPostsTheLectureLeftAndPlaysTheTappedOneFromItsStoredPosition() {
        openLectures();
        assertTrue(host.current() instanceof CourseLectureActivity);
        assertEquals(2, rows("rvVideos"));

        // Lecture 1 plays about 40 s. Tapping lecture 0 posts that position and plays lecture 0
        // from 0, which reads 1 after the wait. Tapping lecture 1 again resumes near 40, which
        // reads 41.
        host.row("rvVideos", 1, false);
        host.waitSeconds(40);
        host.row("rvVideos", 0, false);
        assertPlaysAt(1);
        host.row("rvVideos", 1, false);

        assertPlaysAt(41);
    }

    @Test
    public void pausingPostsTheWatchedPositionWhichTheCourseThenCarries() {
        openLectures();
        host.row("rvVideos", 0, false);
        host.waitSeconds(25);
        // After the pause the label must stay the same through five more seconds.
        host.tap("btnPauseVideo");
        String paused = text("videoPlayTime");
        host.waitSeconds(5);
        assertEquals(paused, text("videoPlayTime"));

        // Reopening the lectures loads positions through the course again, so the paused 25 s plus
        // the one-second wait gives 26.
        host.back();
        host.tap("btnCourseVideos");
        host.row("rvVideos", 0, false);

        assertPlaysAt(26);
    }

    @Test
    public void videoActivityStartedByItsIntentPlaysAndPostsTheSameWay() {
        signIn(MPO);
        // pointerAt 90000 is 90 s, so lecture 1 starts at 90 and reads 91 after the wait.
        host.launch(new Intent(host.app(), CourseVideoActivity.class).putExtra("course_id", 1).putExtra("course_list",
                "[{\"id\":1,\"courseId\":1,\"videoTitle\":\"Introduction\",\"videoFile\":\"qA7xZp3KfLm\",\"pointerAt\":0},"
                        + "{\"id\":2,\"courseId\":1,\"videoTitle\":\"Dosage\",\"videoFile\":\"R2dT9wYbQeU\",\"pointerAt\":90000}]"));

        host.row("rvVideos", 1, false);
        assertPlaysAt(91);
        // Lecture 1 reaches about 111 before the switch posts it. Lecture 0 then plays about 10 s
        // before the pause posts it. Through the course list they read 112 and 11.
        host.waitSeconds(20);
        host.row("rvVideos", 0, false);
        host.waitSeconds(10);
        host.tap("btnPauseVideo");
        host.back();

        host.menu("navCourseList");
        host.row("rvCourseList", 0, false);
        host.tap("btnCourseVideos");
        host.row("rvVideos", 1, false);
        assertPlaysAt(112);
        host.row("rvVideos", 0, false);
        assertPlaysAt(11);
    }

    @Test
    public void lectureScreensOfACourseWithoutLecturesOpenAndPause() {
        for (Class<?> screen : new Class<?>[] {CourseLectureActivity.class, CourseVideoActivity.class}) {
            // No sign-in is made here: each screen gets an empty course_list. Tapping pause with
            // nothing playing must leave the same screen open.
            host.launch(new Intent(host.app(), screen).putExtra("course_id", 2).putExtra("course_list", "[]"));
            assertEquals(0, rows("rvVideos"));
            host.tap("btnPauseVideo");
            assertTrue(screen.isInstance(host.current()));
            host.back();
        }
    }

    @Test
    public void anUnreadableCourseAnswerShowsTheErrorWithRetry() {
        signIn(MPO);
        Cache.Entry answer = new Cache.Entry();
        answer.data = "{\"code\":200,\"data\":{\"course\":{}}}".getBytes(StandardCharsets.UTF_8);
        // With ttl and softTtl at Long.MAX_VALUE, Volley treats the entry as fresh and answers
        // from it without the network. Its course object is empty, which the details screen cannot
        // read.
        answer.ttl = answer.softTtl = Long.MAX_VALUE;
        MUVHR.getInstance().getRequestQueue().getCache().put("https://api.company.example/api/v1/courses/1", answer);
        host.menu("navCourseList");
        host.row("rvCourseList", 0, false);

        assertEquals(host.app().getString(R.string.label_server_error), text("tvTitleNoDataStateCourseDetails"));
        assertTrue(shown("btnTryAgainCourseDetails"));
    }

    @Test
    public void leavingACourseWhoseRequestThenFailsKeepsTheCourseList() {
        signIn(MPO);
        host.menu("navCourseList");
        NavController nav = ((HomeActivity) host.current()).navController;
        FragmentManager fragments = shownFragment().getParentFragmentManager();
        Bundle args = new Bundle();
        // The action is taken from the list destination, and the pop runs before the request's
        // failure arrives, so that failure lands after the list is back.
        args.putInt("argsCourseId", 99); // a course the server no longer has
        nav.navigate(R.id.actionCourseListToCourseDetails, args);
        fragments.executePendingTransactions();
        nav.popBackStack();
        fragments.executePendingTransactions();
        host.settle();

        assertTrue(shownFragment() instanceof CourseListFragment);
    }

    @Test
    public void examFromTheLecturesMovesOnWhenAnOptionIsChosen() {
        openExam();
        assertEquals("Question 1 of 5", text("tvQStatus"));
        assertEquals("What is paracetamol mainly used for?", text("tvExamQuestion"));

        // Choosing any option moves on to the next question.
        host.row("rvOptions", 0, false);
        assertEquals("Question 2 of 5", text("tvQStatus"));

        host.back();
        // The exam runs inside the lecture activity, so going back from it stays on
        // CourseLectureActivity.
        assertTrue(host.current() instanceof CourseLectureActivity);
    }

    @Test
    public void examNextAndPreviousStayWithinTheQuestions() {
        openExam();
        // Previous on the first question stays on question 1.
        host.tap("btnPrevious");
        assertEquals("Question 1 of 5", text("tvQStatus"));
        // Six taps from question 1 would reach a seventh question without a bound; they stop at 5
        // of 5.
        for (int i = 0; i < 6; i++) {
            host.tap("btnNext");
        }
        assertEquals("Question 5 of 5", text("tvQStatus"));
        // Choosing an option on the last question keeps it there.
        host.row("rvOptions", 0, false);
        assertEquals("Question 5 of 5", text("tvQStatus"));
        host.tap("btnPrevious");
        assertEquals("Question 4 of 5", text("tvQStatus"));
    }
}
