/*
 * Checks MainActivity's course tab against the test server's packages, live classes and orders.
 * Its static helpers are shared with other tests. openCourseTab switches to the tab and uses until
 * to wait for the first three pages' lists; list finds a list on a page; texts reads one view from
 * each row. The tests check the row texts per page. They also check that a refresh after emptying
 * live_classes clears only the live list. Finally, clicking a live class reserves it, opens the
 * live room or opens the free trial, depending on its time.
 */
package com.zalronix.zybuilder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.MainActivity;
import com.zalronix.zybuilder.activity.ZYFreeAuditionsActivity;
import com.zalronix.zybuilder.activity.ZYSeeding2Activity;
import com.zalronix.zybuilder.utils.ViewPagerUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The course tab (signed in) lists the server's packages and live classes per exam level. */
public class CourseFragmentTest extends AppTest {

    /** Runs the main looper until the condition holds, for up to 10 s (network answers). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 times with 100 ms of idle each, so it gives up after about 10 s
        // without failing; callers assert afterwards. If the condition already holds, no idle
        // runs.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(100);
        }
    }

    /** MainActivity of the signed-in user, switched to the course tab once its lists have come. */
    public static ViewPager openCourseTab(MainActivity main) throws InterruptedException {
        // The first second lets MainActivity's start-up requests answer before the tab is
        // switched.
        idle(1000);
        main.findViewById(R.id.home_kecheng).performClick();
        // The course tab is item 1 of home_frame_layout.
        assertEquals(1, ((ViewPagerUtils) main.findViewById(R.id.home_frame_layout)).getCurrentItem());
        ViewPager pages = main.findViewById(R.id.vpCourse);
        // Waits until all four pages exist and the lists on pages 0 to 2 have rows. Page 3, bought
        // live, is not waited for because it loads only when shown.
        until(() -> pages.getChildCount() == 4 && list(pages, 0, R.id.rvCourse).getChildCount() > 0
                && list(pages, 1, R.id.rvCourse).getChildCount() > 0 && list(pages, 2, R.id.rvCourse).getChildCount() > 0);
        return pages;
    }

    /** The list {@code listId} on page {@code page} of the course pager. */
    public static RecyclerView list(ViewPager pages, int page, int listId) {
        // getChildAt counts the pager's child views, so page here means child order, and only
        // pages the pager has created can be found.
        return pages.getChildAt(page).findViewById(listId);
    }

    /** The text of view {@code id} in each row of the list. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row needs a TextView with that id; a row without one throws
            // NullPointerException.
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void theCourseTabListsThePackagesAndLiveClassesOfEachExamLevel() throws Exception {
        signIn("13800000001");
        ViewPager pages = openCourseTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(4, pages.getAdapter().getCount());

        RecyclerView first = list(pages, 0, R.id.rvCourse);
        assertEquals(Arrays.asList("建设工程经济精讲班", "法规精讲班", "建设工程法规入门课"), texts(first, R.id.tvTitle));
        // Prices show ¥ with two decimals, except a free package, which shows ¥0.
        assertEquals(Arrays.asList("¥980.00", "¥580.00", "¥0"), texts(first, R.id.tvMoney));
        assertEquals(Arrays.asList("工程经济考点直播", "工程经济答疑直播"), texts(list(pages, 0, R.id.rvLive), R.id.tvTitle));
        assertEquals(Arrays.asList("施工管理冲刺班"), texts(list(pages, 1, R.id.rvCourse), R.id.tvTitle));
        // On page 1 the live row is checked by its button text, not its title.
        assertEquals(Arrays.asList("直播回放"), texts(list(pages, 1, R.id.rvLive), R.id.tvButton));
        // 已购课程: the package of the user's paid order
        assertEquals(Arrays.asList("一级建造师建设工程经济精讲班"), texts(list(pages, 2, R.id.rvCourse), R.id.tvTitle));
        // 已购直播: loaded when its tab shows
        pages.setCurrentItem(3);
        RecyclerView bought = list(pages, 3, R.id.rvCourse);
        until(() -> bought.getChildCount() > 0);
        assertEquals("工程经济答疑直播", texts(bought, R.id.tvTitle).get(0));
    }

    @Test
    public void aRefreshWithoutLiveClassesEmptiesTheLiveListAndKeepsThePackages() throws Exception {
        signIn("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pages = openCourseTab(main.get());
        RecyclerView lives = list(pages, 0, R.id.rvLive);
        assertEquals(2, lives.getChildCount());
        JsonArray classes = server.store().table("live_classes");
        // Empties the server's live_classes table in place, one row at a time.
        while (classes.size() > 0) {
            classes.remove(0);
        }
        // Pausing and resuming makes the tab ask the server again.
        main.pause().resume();
        until(() -> lives.getChildCount() == 0);
        assertEquals(0, lives.getChildCount());
        // The three package rows on page 0 are kept.
        assertEquals(3, list(pages, 0, R.id.rvCourse).getChildCount());
    }

    @Test
    public void aLiveClassIsReservedJoinedOrReplayedByItsTime() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = openCourseTab(main);
        RecyclerView lives = list(pages, 0, R.id.rvLive);

        // not started: reserved on the server, and the reloaded list says so
        lives.getChildAt(0).performClick();
        until(() -> "已预约".equals(texts(lives, R.id.tvButton).get(0)));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.store().find("live_reservations", "ZhiBoTableId", "901"));
        assertEquals("已预约", texts(lives, R.id.tvButton).get(0));
        // The reservation count on the row goes to 1.
        assertEquals("1", texts(lives, R.id.tvPeople).get(0));

        // on now: the live room with the class's room data
        lives.getChildAt(1).performClick();
        Intent room = next(main);
        assertEquals(ZYSeeding2Activity.class.getName(), room.getComponent().getClassName());
        assertEquals("10000902", room.getStringExtra("Num"));
        assertEquals("9021", room.getStringExtra("JoinPwd"));
        assertEquals("工程经济答疑直播", room.getStringExtra("LiveClassName"));
        assertEquals("考生一", room.getStringExtra("NickName"));

        // over: the free trial lessons
        pages.setCurrentItem(1);
        list(pages, 1, R.id.rvLive).getChildAt(0).performClick();
        Intent trial = next(main);
        assertEquals(ZYFreeAuditionsActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals("经济基础", trial.getStringExtra("key_free_name"));
    }
}
