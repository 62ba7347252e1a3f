/*
 * Checks the live-room path from the bought-live list. boughtLive signs in, hosts
 * CourseItemBuyLiveFragment in a bare FragmentActivity and waits for the list; each test then
 * clicks a row. A class that is on now starts ZYSeeding2Activity, where the test checks the join
 * toast, types and sends a chat message, and looks for it in the chat list. An ended class starts
 * ZYPlayBackActivity, whose first lesson must point the player at the server's video. The host
 * field passes the hosting activity from boughtLive to the tests, which read the started intent
 * from it.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.LessonsTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.CourseItemBuyLiveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A bought live class that is on now opens the live room, which joins through Gensee; a chat message sent shows;
 * an ended one plays its replay.
 */
public class ZYSeeding2ActivityTest extends LessonsTest {

    /**
     * Depth-first search for the first TextView whose text equals text. The view itself is checked
     * before its children, and null means no match. It finds the send button inside the emotion
     * input by its label.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // For a view that is not a ViewGroup, the loop condition fails at once, so leaves are
        // never cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private FragmentActivity host;

    /** 已购直播 of the signed-in user, shown as the course tab shows it, once its list has come. */
    private RecyclerView boughtLive() throws InterruptedException {
        signInWithSites();
        // Row clicks start their activities from this host, and next(host) reads them back.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseItemBuyLiveFragment bought = new CourseItemBuyLiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bought).commitNow();
        // The bought-live list loads when its tab shows, so the fragment is marked visible by
        // hand. The idle that follows gives the request time to answer.
        bought.setUserVisibleHint(true);
        idle(1500);
        return bought.getView().findViewById(R.id.rvCourse);
    }

    @Test
    public void aLiveClassOnNowJoinsAndAChatMessageSentShowsInTheChat() throws Exception {
        RecyclerView list = boughtLive();
        assertTrue(texts(list).toString(), texts(list).contains("工程经济答疑直播"));
        // Row 0 is the class that is on now; its room number arrives as the Num extra.
        list.getChildAt(0).performClick();
        Intent room = next(host);
        assertEquals(ZYSeeding2Activity.class.getName(), room.getComponent().getClassName());
        assertEquals("10000902", room.getStringExtra("Num"));

        ZYSeeding2Activity activity = open(ZYSeeding2Activity.class, room);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        View input = activity.findViewById(R.id.emotion_edit_text);
        ((EditText) ((ViewGroup) ((ViewGroup) input).getChildAt(0)).getChildAt(0)).setText("老师好");
        withText(input, "发送").performClick();
        idle(300);
        View chat = activity.findViewById(R.id.list_view_chat);
        // The user's own message appears prefixed with 我：.
        assertTrue(texts(chat).toString(), texts(chat).contains("我：老师好"));
        // "see my messages" and back keeps the chat
        activity.findViewById(R.id.tvSeeMy).performClick();
        idle(100);
        assertTrue(texts(chat).toString(), texts(chat).contains("我：老师好"));
        activity.findViewById(R.id.tvSeeMy).performClick();
        idle(100);
        assertTrue(texts(chat).toString(), texts(chat).contains("我：老师好"));
    }

    @Test
    public void anEndedLiveClassPlaysItsReplay() throws Exception {
        RecyclerView list = boughtLive();
        // The network type is set to Wi-Fi before the row click, so playback starts under that
        // network type.
        network(ConnectivityManager.TYPE_WIFI);
        list.getChildAt(1).performClick();
        ZYPlayBackActivity playback = open(ZYPlayBackActivity.class, next(host));
        RecyclerView lessons = playback.findViewById(R.id.plat_recyclerview);
        assertTrue(texts(lessons).toString(), texts(lessons).contains("串讲直播回放"));
        lessons.getChildAt(0).performClick();
        idle(200);
        // The player must be set to the low stream of that lesson, served under serverUrl.
        assertEquals(serverUrl + "/video/5102/low.m3u8",
                shadowOf(ZYPlayActivityTest.videoOf(playback.findViewById(R.id.view_super_player))).getVideoURIString());
    }
}
