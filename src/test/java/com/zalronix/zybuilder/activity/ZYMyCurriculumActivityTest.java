/*
 * Covers the course screens reached after signInWithSites: the recorded tab's expandable list of
 * bought subjects and class types, the live tab's list, and the screen for a bought package. Each
 * test looks for text anywhere in a list through texts, then taps an entry and reads the intent
 * the activity started with next to check the target class and extras. The live room and the
 * package screens are then opened from those intents or from intents built in the test.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.zybuilder.LessonsTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My courses lists the bought class types (a class type opens its lessons) and the bought live classes (one
 * on now opens the older live room); a bought package lists its own class types.
 */
public class ZYMyCurriculumActivityTest extends LessonsTest {

    @Test
    public void myCoursesListTheBoughtClassTypesAndOpenTheLessons() throws Exception {
        signInWithSites();
        ZYMyCurriculumActivity activity = open(ZYMyCurriculumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZYMyCurriculumActivity.class));
        ExpandableListView list = activity.findViewById(R.id.recording_expand);
        // Group 0 is expanded so that its class-type children are created as views and their texts
        // can be found.
        list.expandGroup(0);
        idle(200);
        assertTrue(texts(list).toString(), texts(list).contains("建设工程经济"));
        assertTrue(texts(list).toString(), texts(list).contains("精讲班"));
        assertTrue(texts(list).toString(), texts(list).contains("2节"));
        // The list is shown and the login prompt is hidden, so the screen treated the user as
        // signed in.
        assertTrue(list.isShown() && !activity.findViewById(R.id.login_text).isShown());

        // Flat position 1 is the first child of group 0, the 精讲班 class type.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent play = next(activity);
        assertEquals(ZYPlayActivity.class.getName(), play.getComponent().getClassName());
        // The lesson screen receives its ids as strings: subject 18, class type 3011, and the
        // class-type name under subj.
        assertEquals("18", play.getStringExtra("subjectID"));
        assertEquals("3011", play.getStringExtra("classTypeId"));
        assertEquals("精讲班", play.getStringExtra("subj"));
    }

    @Test
    public void theLiveTabListsMyLiveClassesAndOneOnNowOpensTheRoomWhichJoins() throws Exception {
        signInWithSites();
        ZYMyCurriculumActivity activity = open(ZYMyCurriculumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZYMyCurriculumActivity.class));
        ((ViewPager) activity.findViewById(R.id.curriculum_viewpage)).setCurrentItem(1);
        // Moving to page 1 and idling lets the live page load before its list is looked up by id
        // through the activity.
        idle(1500);
        RecyclerView live = activity.findViewById(R.id.live_listview);
        assertTrue(texts(live).toString(), texts(live).contains("工程经济答疑直播"));
        live.getChildAt(0).performClick();
        Intent room = next(activity);
        assertEquals(ZYSeedingActivity.class.getName(), room.getComponent().getClassName());
        // The room is identified by Num, which is passed as a string.
        assertEquals("10000902", room.getStringExtra("Num"));

        ZYSeedingActivity seeding = open(ZYSeedingActivity.class, room);
        assertEquals("工程经济答疑直播", ((TextView) seeding.findViewById(R.id.title)).getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Passes if no dialog was shown or if the latest one is dismissed, so a loading dialog
        // must not be left showing.
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void aBoughtPackageListsItsClassTypesAndAnotherPackageNone() throws Exception {
        signInWithSites();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlreadyBugActivity.class);
        // Package 301 is bought and lists 精讲班, and the same intent is then reused with 303 for the
        // empty case.
        intent.putExtra("key_package_id", "301");
        intent.putExtra("key_paper_name", "建设工程经济精讲班");
        AlreadyBugActivity bought = open(AlreadyBugActivity.class, intent);
        ExpandableListView list = bought.findViewById(R.id.already_expand);
        list.expandGroup(0);
        idle(200);
        assertTrue(texts(list).toString(), texts(list).contains("精讲班"));

        intent.putExtra("key_package_id", "303");
        // The reused intent keeps the paper name, and only the package id changes.
        AlreadyBugActivity other = open(AlreadyBugActivity.class, intent);
        View page = other.findViewById(android.R.id.content);
        // Searches the whole content view for the strNoData text, because there are no list rows
        // to search.
        assertTrue(texts(page).toString(), texts(page).contains(other.getString(R.string.strNoData)));
    }
}
