/*
 * Plays a bought lesson in ZYPlayActivity against the test server's seeded course data.
 * `lessons()` builds the launch Intent for subject 18, class type 3011 and directory 3, and
 * `videoOf` finds the VideoView inside the player layout. One test checks the stream address, the
 * catalogue and the second page's paper list, whose rows open the answer screen. The other runs
 * the activity through its lifecycle to check that progress is reported after 30 seconds and that
 * study time is recorded on the next visit.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.LessonsTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A bought lesson plays with the address from the server, its related paper opens, study time reaches the server. */
public class ZYPlayActivityTest extends LessonsTest {

    /**
     * The explicit component makes this Intent usable both by `open` and by
     * `Robolectric.buildActivity`.
     */
    static Intent lessons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYPlayActivity.class);
        intent.putExtra("subjectID", "18");
        intent.putExtra("classTypeId", "3011");
        intent.putExtra("subj", "精讲班");
        intent.putExtra("key_directory_id", "3");
        return intent;
    }

    /**
     * Depth-first search for the first VideoView in the tree, or null; it only descends into
     * ViewGroups.
     */
    static VideoView videoOf(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = videoOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theFirstLessonPlaysFromTheServerAndTheRelatedPaperOpensTheAnswerScreen() throws Exception {
        signInWithSites();
        // Wi-Fi is set first, so the player does not stop for a mobile-network prompt before
        // loading the stream.
        network(ConnectivityManager.TYPE_WIFI);
        ZYPlayActivity activity = open(ZYPlayActivity.class, lessons());

        // The first lesson, id 5001, plays the low-quality HLS address the server returns.
        assertEquals(serverUrl + "/video/5001/low.m3u8",
                shadowOf(videoOf(activity.findViewById(R.id.view_super_player))).getVideoURIString());
        View catalogue = activity.findViewById(R.id.rvView);
        assertTrue(texts(catalogue).toString(), texts(catalogue).contains("第二讲 等值计算"));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle(1500);
        RecyclerView papers = activity.findViewById(R.id.rvSubject);
        assertTrue(texts(papers).toString(), texts(papers).contains("考点练习：资金时间价值"));
        papers.getChildAt(0).performClick();
        Intent paper = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), paper.getComponent().getClassName());
        // The paper id is sent as an int extra; 0 here would mean it was missing.
        assertEquals(502, paper.getIntExtra("key_paper_id", 0));
    }

    @Test
    public void watchingReportsProgressEveryThirtySecondsAndTheStudyTimeOnTheNextVisit() throws Exception {
        signInWithSites();
        network(ConnectivityManager.TYPE_WIFI);
        // `buildActivity(...).setup()` keeps the controller, so the test can drive pause, stop and
        // destroy itself.
        ActivityController<ZYPlayActivity> first = Robolectric.buildActivity(ZYPlayActivity.class, lessons()).setup();
        // Idling 31 seconds passes one 30-second reporting period, so exactly one progress record
        // for lesson 5001 should exist.
        idle(31000);
        JsonObject progress = server.store().find("lesson_progress", "LessonId", "5001");
        assertEquals("10001", progress.get("UserGroupId").getAsString());
        // Destroying the first activity ends the visit; the study time for it is checked only
        // after the next open.
        first.pause().stop().destroy();

        open(ZYPlayActivity.class, lessons());
        JsonObject studied = server.store().table("lesson_study_time").get(0).getAsJsonObject();
        assertEquals("10001", studied.get("UserGroupId").getAsString());
        // At least 30 seconds must be recorded, matching the 31 seconds watched.
        assertTrue(studied.toString(), Integer.parseInt(studied.get("ShiChang").getAsString()) >= 30);
    }
}
