/*
 * Checks the free trial lesson screen against the server: which address the ZPlayer's VideoView is
 * given, and how each lesson's PlayCount in trial_lessons grows. It also covers resuming a lesson,
 * mobile-data consent, having no network, the fullscreen and back behaviour, and uploading a
 * stored study time. Before each test the user logs in through the login screen. network sets the
 * shadow connectivity state and open waits for the lesson list. Play counts and the study time are
 * polled with until because those uploads finish after the screen has moved on.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalronix.zybuilder.fragment.CourseFragmentTest.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Free trial lessons play in the project's ZPlayer and count their plays on the server. */
public class ZYFreeAuditionsActivityTest extends AppTest {

    /** The Intent the course tab puts for a live class that is over. */
    private static final Intent TRIAL = new Intent().putExtra("key_free_name", "经济基础");

    @Before
    public void logIn() throws Exception {
        // the login screen also fetches the video site (GetAllProductExam) that lesson addresses use
        ZYLoginActivityTest.logIn(new Intent(), "13800000001", "123456");
    }

    /**
     * A negative type clears the active network so the app sees none. Any other type, such as
     * TYPE_WIFI or TYPE_MOBILE, is reported as a connected network of that kind.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The trial lessons screen once its lessons have come. */
    private static ZYFreeAuditionsActivity open() throws InterruptedException {
        // Waits until the adapter has items, then idles 300 ms more so that work following the
        // list's arrival, such as starting the first lesson, has run before the checks.
        ZYFreeAuditionsActivity trial = start(ZYFreeAuditionsActivity.class, TRIAL);
        RecyclerView lessons = trial.findViewById(R.id.free_recycle);
        until(() -> lessons.getAdapter().getItemCount() > 0);
        idle(300);
        return trial;
    }

    private static void tapLesson(RecyclerView lessons, int position) throws InterruptedException {
        // Scrolls first so the row at that position has a view holder;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        lessons.scrollToPosition(position);
        idle(200);
        lessons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_play_titlelinear).performClick();
    }

    /** The address the player's VideoView was asked to play. */
    private static String playing(ZYFreeAuditionsActivity trial) {
        // The VideoView is taken to be the player's first child. The shadow gives null when
        // nothing was asked to play, which the mobile-data test relies on.
        ZPlayer player = trial.findViewById(R.id.view_super_player);
        return shadowOf((VideoView) player.getChildAt(0)).getVideoURIString();
    }

    private int plays(String lessonId) {
        // Reads the PlayCount from the trial_lessons row whose LessonId matches.
        return server.store().find("trial_lessons", "LessonId", lessonId).get("PlayCount").getAsInt();
    }

    @Test
    public void aTrialLessonPlaysTheServersAddressAndCountsThePlay() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        ZYFreeAuditionsActivity trial = open();
        assertEquals("经济基础", ((TextView) trial.findViewById(R.id.title_auditions)).getText().toString());
        RecyclerView lessons = trial.findViewById(R.id.free_recycle);
        assertEquals(2, lessons.getAdapter().getItemCount());

        // the first lesson starts at once, from the video site the server named
        assertEquals(serverUrl + "/shiting/801/low.m3u8", playing(trial));
        // The count is polled because the play report arrives after playback starts, and lesson
        // 802 stays at 0 until it is tapped.
        until(() -> plays("801") == 1);
        assertEquals(1, plays("801"));
        assertEquals(0, plays("802"));

        tapLesson(lessons, 1);
        assertEquals(serverUrl + "/shiting/802/low.m3u8", playing(trial));
        until(() -> plays("802") == 1);
        assertEquals(1, plays("802"));
    }

    @Test
    public void aLessonLeftForAnotherResumesWhereItWasLeft() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        ZYFreeAuditionsActivity trial = open();
        ZPlayer player = trial.findViewById(R.id.view_super_player);
        ((VideoView) player.getChildAt(0)).seekTo(90000);
        RecyclerView lessons = trial.findViewById(R.id.free_recycle);
        tapLesson(lessons, 1);
        idle(500);
        tapLesson(lessons, 0);
        assertEquals("继续上一次播放", ShadowToast.getTextOfLatestToast());
        assertEquals(serverUrl + "/shiting/801/low.m3u8", playing(trial));
    }

    @Test
    public void onMobileDataALessonWaitsForConsentAndWithoutNetworkNothingPlays() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE);
        ZYFreeAuditionsActivity trial = open();
        // On mobile data nothing plays until the popup's continue button is tapped.
        assertNull(playing(trial));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView go = popup.getContentView().findViewById(R.id.go_login);
        assertEquals("继续播放", go.getText().toString());
        go.performClick();
        assertEquals(serverUrl + "/shiting/801/low.m3u8", playing(trial));

        // With no network, tapping another lesson shows a toast, keeps 801 as the address and
        // sends no play for 802.
        network(-1);
        RecyclerView lessons = trial.findViewById(R.id.free_recycle);
        tapLesson(lessons, 1);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(serverUrl + "/shiting/801/low.m3u8", playing(trial));
        assertEquals(0, plays("802"));
    }

    @Test
    public void fullscreenHidesTheStatusBarAndBackLeavesItFirst() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        ZYFreeAuditionsActivity trial = open();
        Configuration landscape = new Configuration(trial.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly rather than by rotating, and landscape must
        // set FLAG_FULLSCREEN on the window.
        trial.onConfigurationChanged(landscape);
        assertTrue((trial.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // The first back press while in fullscreen only requests portrait and keeps the activity.
        // Once the portrait change clears the flag, the second back press finishes it.
        trial.onBackPressed();
        assertFalse(trial.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, trial.getRequestedOrientation());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        trial.onConfigurationChanged(portrait);
        assertEquals(0, trial.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        trial.onBackPressed();
        assertTrue(trial.isFinishing());
    }

    @Test
    public void theStudyTimeOfAnEarlierVisitIsUploadedOnOpening() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);
        Context context = RuntimeEnvironment.getApplication();
        // A stored play time of 42 from an earlier visit must be sent when the screen opens,
        // ending up as a lesson_study_time row for user group 10001 with ShiChang 42.
        PrefsUtil.put(context, "PlayTime", "{\"data\":\"2026-01-05 10:00:00\",\"shichang\":\"42\"}");
        open();
        until(() -> server.store().find("lesson_study_time", "UserGroupId", "10001") != null);
        JsonObject row = server.store().find("lesson_study_time", "UserGroupId", "10001");
        assertNotNull(row);
        assertEquals("42", row.get("ShiChang").getAsString());
    }
}
