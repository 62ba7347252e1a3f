/*
 * Drives ModeRankActivity for subject 3 through its two ViewPager pages and its share card. The
 * first page shows the signed-in user's own mock results, and the second page, reached by setting
 * the pager to item 1, shows the site-wide top three. The toolbar share button opens a card
 * dialog, and that card's own share button opens a ShareDialog. The second case adds a fresh user
 * to the server's users table and expects an empty first page but the same site ranking. Both
 * cases reach each page's views through page(), which finds the fragment by class in the
 * activity's fragment manager.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.share.ShareDialog;
import com.zalronix.zybuilder.fragment.AllModeRankFragment;
import com.zalronix.zybuilder.fragment.MyModeRankFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mock ranking - mine per contest, the whole site's, and sharing my place. */
public class ModeRankActivityTest extends AppTest {

    /**
     * Returns the root view of the first attached fragment of the given class; failing with a
     * named AssertionError instead of returning null makes a missing page show up by its class
     * rather than as a later NullPointerException.
     */
    private static View page(ModeRankActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The cast is unchecked, so an id that is absent or not a TextView fails with a
     * NullPointerException or ClassCastException rather than an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myRankTheSiteRankingAndTheShareCardFollowTheScores() throws Exception {
        signIn("13800000001");
        ModeRankActivity activity = start(ModeRankActivity.class, new Intent().putExtra("subject_id", 3));
        View mine = page(activity, MyModeRankFragment.class);
        RecyclerView rows = mine.findViewById(R.id.rvMyRank);
        // The list is measured and laid out by hand so that getChildAt(0) has a bound row to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("第2名", text(rows.getChildAt(0), R.id.tvRank));
        assertEquals("最好成绩：70分", text(mine, R.id.tvBestResult));
        assertEquals("击败了全站50%的考生", text(mine, R.id.tvBeatAll));

        ((ViewPager) activity.findViewById(R.id.vpMode)).setCurrentItem(1);
        // The wait after switching pages lets the site-ranking page load and fill its views before
        // they are read.
        idle(1500);
        View all = page(activity, AllModeRankFragment.class);
        assertEquals("第一名85%", text(all, R.id.tvRank1));
        assertEquals("第二名70%", text(all, R.id.tvRank2));
        assertEquals("第三名55%", text(all, R.id.tvRank3));
        assertEquals("考生一", text(all, R.id.tvYear2));
        // Third place must be on screen with a nonzero width, not merely hold the right text.
        assertTrue(all.findViewById(R.id.tvRank3).isShown() && all.findViewById(R.id.tvRank3).getWidth() > 0);

        activity.findViewById(R.id.tvShare).performClick();
        idle(1500);
        // getLatestDialog returns the most recently created dialog, which right after the share
        // tap is the rank card.
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull(card);
        assertEquals("排名：NO.2", ((TextView) card.findViewById(R.id.tvRank)).getText().toString());
        assertEquals("70%", ((TextView) card.findViewById(R.id.tvZhengQueLv)).getText().toString());
        assertEquals("击败了50%的考生", ((TextView) card.findViewById(R.id.tvBeat)).getText().toString());
        View shared = card.findViewById(R.id.rlBG);
        // The card's rlBG view must have a real width and height, so a card that was created but
        // never laid out fails here.
        assertTrue(shared.getWidth() > 0 && shared.getHeight() > 0);
        card.findViewById(R.id.tvShare).performClick();
        idle(500);
        // After the card's own share button, the latest dialog changes again and must be a showing
        // ShareDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void someoneWithoutAMockSeesZerosButStillTheSiteRanking() throws Exception {
        // The user is added straight to the server's users table so signIn can find this mobile
        // number; the test then expects no ranked mock entries and a count of zero for it.
        JsonObject user = new JsonObject();
        user.addProperty("UserGroupId", "10009");
        user.addProperty("Mobile", "13800000009");
        user.addProperty("LoginCount", 1);
        server.store().table("users").add(user);
        signIn("13800000009");
        ModeRankActivity activity = start(ModeRankActivity.class, new Intent().putExtra("subject_id", 3));
        View mine = page(activity, MyModeRankFragment.class);
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.rvMyRank)).getAdapter().getItemCount());
        assertEquals("参加模考：0次", text(mine, R.id.tvAllCount));

        ((ViewPager) activity.findViewById(R.id.vpMode)).setCurrentItem(1);
        idle(1500);
        View all = page(activity, AllModeRankFragment.class);
        assertEquals("第一名85%", text(all, R.id.tvRank1));
        assertTrue(all.findViewById(R.id.tvRank1).isShown());
    }
}
