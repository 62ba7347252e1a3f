/*
 * Walks the replay path from start to finish: the replay list shows a bought replay class, tapping
 * its child row starts the playback screen, and tapping the first replay there sets the player's
 * video URI to a stream under the test server. The helpers open, network and texts come from
 * LessonsTest.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.LessonsTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The live replays list the bought replay classes; a class opens its replays, and a replay plays from the server. */
public class ZYLivePlaybackActivityTest extends LessonsTest {

    @Test
    public void aReplayClassListsItsReplaysAndATappedReplayPlays() throws Exception {
        signInWithSites();
        network(ConnectivityManager.TYPE_WIFI);
        ZYLivePlaybackActivity replays = open(ZYLivePlaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZYLivePlaybackActivity.class));
        ExpandableListView list = replays.findViewById(R.id.live_exListview);
        // Groups start collapsed, so group 0 is expanded and the looper idled before its children
        // exist as views.
        list.expandGroup(0);
        idle(200);
        assertTrue(texts(list).toString(), texts(list).contains("直播回放班"));
        // Flat position 1 is the first child under the expanded group 0, and performItemClick
        // needs that child's view and id.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent intent = next(replays);
        assertEquals(ZYPlayBackActivity.class.getName(), intent.getComponent().getClassName());

        ZYPlayBackActivity playback = open(ZYPlayBackActivity.class, intent);
        RecyclerView lessons = playback.findViewById(R.id.plat_recyclerview);
        assertTrue(texts(lessons).toString(), texts(lessons).contains("答疑直播回放"));
        lessons.getChildAt(0).performClick();
        idle(200);
        View player = playback.findViewById(R.id.view_super_player);
        // The shadow of the view that videoOf returns gives the URI that was set on it: the
        // serverUrl base plus the stream path for replay 5101.
        assertEquals(serverUrl + "/video/5101/low.m3u8", shadowOf(ZYPlayActivityTest.videoOf(player)).getVideoURIString());
    }
}
