/*
 * Drives the Me tab of the main screen in two states: signed in, with a sign-in record for today
 * seeded into the test server, and signed out. The helpers find the Me fragment's view, tap a view
 * in it and read the class of the screen that tap starts. Each test clears the activities already
 * started, so each read belongs to one tap. The signed-in test waits for the server-fed name and
 * sign-in badge before checking nine link targets. The signed-out test checks that two entries
 * lead to login while downloads and the banner page open directly.
 */
package com.zalronix.zybuilder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.MainActivity;
import com.zalronix.zybuilder.activity.MyMsgCenterActivity;
import com.zalronix.zybuilder.activity.YouHuiQuanActivity;
import com.zalronix.zybuilder.activity.ZYCacheActivity;
import com.zalronix.zybuilder.activity.ZYFeedBackActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.activity.ZYMyCurriculumActivity;
import com.zalronix.zybuilder.activity.ZYMyOrderActivity;
import com.zalronix.zybuilder.activity.ZYPersonalDataActivity;
import com.zalronix.zybuilder.activity.ZYSettingActivity;
import com.zalronix.zybuilder.activity.ZYWebViewActivity;
import com.zalronix.zybuilder.sign.MyInvite;
import com.zalronix.zybuilder.sign.MySign;

import android.content.Intent;

import org.junit.Test;

import java.time.LocalDate;

/** The Me tab shows the signed-in user the server holds (name, today's sign-in) and opens its links. */
public class MyFragmentTest extends AppTest {

    /** The Me tab's own view (the question-bank tab has views with the same ids). */
    private static View me(Activity main) {
        // Scans the activity's fragments in manager order and returns the first MyFragment's root
        // view; a missing tab fails the test instead of yielding null.
        for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps the view as a user does and gives the screen it starts (ButterKnife takes the next tap once the looper ran). */
    private static Intent tap(Activity main, int viewId) {
        tapAsUser(me(main).findViewById(viewId));
        shadowOf(Looper.getMainLooper()).idle();
        return next(main);
    }

    private static String target(Activity main, int viewId) {
        // Only the started component's class name is compared, so the intent's extras are not
        // checked through this helper.
        return tap(main, viewId).getComponent().getClassName();
    }

    @Test
    public void showsTheServersUserAndOpensEachLink() throws Exception {
        signIn("13800000001");
        // A sign-in row for this user group dated today, so the tab should show the done badge and
        // hide the undone one.
        JsonObject signedToday = new JsonObject();
        signedToday.addProperty("UserGroupId", "10001");
        signedToday.addProperty("SignDate", LocalDate.now().toString());
        server.store().table("sign_ins").add(signedToday);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.home_wode).performClick();
        TextView name = me(main).findViewById(R.id.tvUserNickName);
        View signDone = me(main).findViewById(R.id.tv_sign_done);
        // Polls in 100 ms steps, up to 50 times (5 s), until both the name and the done badge are
        // visible, since both arrive from the server asynchronously.
        for (int i = 0; i < 50 && (name.getVisibility() != View.VISIBLE || signDone.getVisibility() != View.VISIBLE); i++) idle(100);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("考生一", name.getText().toString());
        assertEquals(View.GONE, me(main).findViewById(R.id.tvNoLogin).getVisibility());
        assertEquals(View.VISIBLE, signDone.getVisibility());
        assertEquals(View.GONE, me(main).findViewById(R.id.tv_sign_undone).getVisibility());
        // Drops the activities started while the main screen set up, so the intent read after each
        // tap is that tap's own.
        shadowOf(main).clearNextStartedActivities();

        // The personal-data screen receives the nickname and education id that the server holds
        // for this user.
        Intent personal = tap(main, R.id.tvUserNickName);
        assertEquals(ZYPersonalDataActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("考生一", personal.getStringExtra("nickName"));
        assertEquals("4", personal.getStringExtra("EducationSelectId"));
        assertEquals(ZYCacheActivity.class.getName(), target(main, R.id.tvMyDownload));
        assertEquals(ZYSettingActivity.class.getName(), target(main, R.id.rlMySetting));
        assertEquals(YouHuiQuanActivity.class.getName(), target(main, R.id.tvMySale));
        assertEquals(ZYMyCurriculumActivity.class.getName(), target(main, R.id.tvMyClass));
        assertEquals(MySign.class.getName(), target(main, R.id.rlMySign));
        assertEquals(MyMsgCenterActivity.class.getName(), target(main, R.id.rlMyNews));
        assertEquals(ZYFeedBackActivity.class.getName(), target(main, R.id.rlMyHelp));
        assertEquals(ZYMyOrderActivity.class.getName(), target(main, R.id.tvMyOrder));
        assertEquals(MyInvite.class.getName(), target(main, R.id.rlMyInvite));
    }

    @Test
    public void signedOutTheLinksAskForALoginButDownloadsAndTheBannerPageOpen() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.home_wode).performClick();
        // A short idle lets the tab settle into its signed-out state before its views are read.
        idle(300);
        assertEquals(View.VISIBLE, me(main).findViewById(R.id.tvNoLogin).getVisibility());
        shadowOf(main).clearNextStartedActivities();
        assertEquals(ZYLoginActivity.class.getName(), target(main, R.id.tvMySale));
        assertEquals(ZYLoginActivity.class.getName(), target(main, R.id.tvNoLogin));
        assertEquals(ZYCacheActivity.class.getName(), target(main, R.id.tvMyDownload));
        // Each of the three taps started exactly one screen, so nothing is left queued.
        assertNull(shadowOf(main).getNextStartedActivity());

        View banner = me(main).findViewById(R.id.banner);
        // The banner's pages are built asynchronously, so this polls up to 5 s until some view
        // under the banner has a click listener.
        for (int i = 0; i < 50 && clickable(banner) == null; i++) idle(100);
        clickable(banner).performClick();
        Intent page = next(main);
        assertEquals(ZYWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("报考指南", page.getStringExtra("title"));
        assertEquals("http://www.exam-portal.example/baokao/zhinan.html", page.getStringExtra("url"));
    }

    /** The first view under the given one that reacts to taps (a banner page), or null. */
    private static View clickable(View view) {
        // Depth-first and pre-order: the view itself wins over its children, and children are
        // tried in index order, so the first clickable descendant found is the one returned.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
