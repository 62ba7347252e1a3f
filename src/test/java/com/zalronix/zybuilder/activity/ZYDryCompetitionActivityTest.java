/*
 * Drives the mock contest screen for column 3 as the signed-in user and checks both what the rows
 * show and what the server's store holds afterwards. The row and button helpers lay the list out
 * and pick rows by their title text. signedUp scans the MoKaoBaoMing table for user group 10001,
 * which the tests take to be the user behind signIn of 13800000001. Each test signs in before
 * starting the activity, and it idles after each tap so requests and reloads finish before the
 * checks.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The mock contest list, signing up, and the ways to past contests and the ranking. */
public class ZYDryCompetitionActivityTest extends AppTest {

    /**
     * Measures the list and lays it out in a 480 by 4000 box so rows are bound and attached as
     * children before the search; before layout the RecyclerView has no child views to look
     * through. Rows must match the title exactly, and a missing title fails with an AssertionError
     * that names it.
     */
    private static View row(ZYDryCompetitionActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.activity_dry_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.tvButton)).getText().toString();
    }

    /**
     * True when any sign-up row pairs user group 10001 with the paper id. Both fields are read
     * with getAsString, so an id stored as a JSON number still compares as text.
     */
    private boolean signedUp(String paperId) {
        for (JsonElement row : server.store().table("MoKaoBaoMing")) {
            if (row.getAsJsonObject().get("UserGroupId").getAsString().equals("10001")
                    && row.getAsJsonObject().get("PaperId").getAsString().equals(paperId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signingUpReachesTheServerAndTheReloadedListShowsIt() throws Exception {
        signIn("13800000001");
        ZYDryCompetitionActivity activity = start(ZYDryCompetitionActivity.class, new Intent().putExtra("columnID", 3));
        View row = row(activity, "第二期模考大赛《建设工程法规》");
        assertEquals("立即报名", button(row));
        // One signed up and none attended before the tap, so the later two proves that the server
        // count grew by exactly this sign-up.
        assertEquals("1人已报名  0人已参加", ((TextView) row.findViewById(R.id.tvPeople)).getText().toString());

        row.findViewById(R.id.tvButton).performClick();
        // The idle lets the request and the list reload finish. The row is looked up again
        // afterwards because the reload can rebind or replace the old row view.
        idle(1500);
        assertEquals(true, signedUp("612"));
        row = row(activity, "第二期模考大赛《建设工程法规》");
        assertEquals("已报名", button(row));
        assertEquals("2人已报名  0人已参加", ((TextView) row.findViewById(R.id.tvPeople)).getText().toString());
    }

    @Test
    public void anEndedContestOnlyToastsAndTheHeaderLeadsToPastContestsAndRanking() throws Exception {
        signIn("13800000001");
        ZYDryCompetitionActivity activity = start(ZYDryCompetitionActivity.class, new Intent().putExtra("columnID", 3));
        // An ended contest still shows a button, but the click only brings up the expired-exam
        // toast and writes no sign-up for paper 613.
        View ended = row(activity, "第三期模考大赛《建设工程经济》");
        assertEquals("已结束", button(ended));
        ended.findViewById(R.id.tvButton).performClick();
        idle(500);
        assertEquals(activity.getString(R.string.string_expire_exam), ShadowToast.getTextOfLatestToast());
        assertEquals(false, signedUp("613"));

        // Each header link is tapped as a user and its Intent is taken with next. Both links carry
        // the column id 3 as subject_id.
        tapAsUser(activity.findViewById(R.id.tvBeforeMode));
        Intent before = next(activity);
        assertEquals(BeforeModeTestActivity.class.getName(), before.getComponent().getClassName());
        assertEquals(3, before.getIntExtra("subject_id", 0));
        idle(100);
        tapAsUser(activity.findViewById(R.id.tvModeRank));
        Intent rank = next(activity);
        assertEquals(ModeRankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(3, rank.getIntExtra("subject_id", 0));
    }
}
