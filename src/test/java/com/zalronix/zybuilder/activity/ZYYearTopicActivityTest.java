/*
 * Lists the past-year papers of column 3 in ZYYearTopicActivity and narrows them with a subject
 * tab row and a year tab row. Changing either filter rebuilds the list, and the helpers measure
 * and lay it out again so its rows can be read and tapped. A paper with no attempt opens its
 * detail, a saved attempt continues in the answer screen with its mode and time used, and without
 * a session the list still shows but a tap opens login.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.flycotablayout.SlidingTabLayout;

import org.junit.Test;

/** Past-year papers of a column, filtered by subject and year, opening a paper. */
public class ZYYearTopicActivityTest extends AppTest {

    private static ZYYearTopicActivity open() throws Exception {
        return start(ZYYearTopicActivity.class, new Intent().putExtra("columnID", 3));
    }

    /**
     * RecyclerView creates rows only in a layout pass, so the list is measured and laid out by
     * hand; the 4000-pixel height leaves room for every row of the test data.
     */
    private static RecyclerView list(ZYYearTopicActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rvRl);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Reads the paper name of a row that is already laid out, so it must be called after `list`.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.paper_name_textview)).getText().toString();
    }

    /**
     * Taps the first row whose name matches exactly, and fails the test if no row does, rather
     * than doing nothing.
     */
    private static void tap(RecyclerView list, String title) {
        for (int row = 0; row < list.getChildCount(); row++) {
            if (title.equals(title(list, row))) {
                list.getChildAt(row).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void papersOfTheColumnAreFilteredBySubjectAndYearAndOpenTheDetail() throws Exception {
        signIn("13800000001");
        ZYYearTopicActivity activity = open();
        // The unfiltered count is kept so the test can check that resetting both filters brings
        // back every paper.
        int all = list(activity).getAdapter().getItemCount();

        ((SlidingTabLayout) activity.findViewById(R.id.tabClassify)).getTitleView(2).performClick();   // 法规
        idle(100);
        RecyclerView list = list(activity);
        // Only one paper of column 3 is in the law subject.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2018年一级建造师《建设工程法规》真题", title(list, 0));

        ((ViewGroup) activity.findViewById(R.id.tabDate)).getChildAt(1).performClick();   // the newest year
        idle(100);
        // The newest year has no law paper, so the list becomes empty rather than keeping the old
        // rows.
        assertEquals(0, list(activity).getAdapter().getItemCount());

        ((ViewGroup) activity.findViewById(R.id.tabDate)).getChildAt(4).performClick();   // 更早
        idle(100);
        list = list(activity);
        // The "earlier" tab includes the 2018 law paper again.
        assertEquals(1, list.getAdapter().getItemCount());

        ((SlidingTabLayout) activity.findViewById(R.id.tabClassify)).getTitleView(0).performClick();
        ((ViewGroup) activity.findViewById(R.id.tabDate)).getChildAt(0).performClick();
        assertEquals(all, list(activity).getAdapter().getItemCount());

        ((SlidingTabLayout) activity.findViewById(R.id.tabClassify)).getTitleView(2).performClick();
        list = list(activity);
        list.getChildAt(0).performClick();
        Intent detail = next(activity);
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(602, detail.getIntExtra("key_paper_id", 0));
        // Paper type 2 and column 3 are passed on with the paper id.
        assertEquals(2, detail.getIntExtra("key_paper_type", 0));
        assertEquals(3, detail.getIntExtra("key_lanmuid", 0));
    }

    @Test
    public void aSavedAttemptContinuesInTheQuestionScreen() throws Exception {
        signIn("13800000001");
        ZYYearTopicActivity activity = open();
        // This paper has a saved attempt on the server, so the tap goes to the answer screen
        // rather than to the detail.
        tap(list(activity), "2019年一级建造师《建设工程经济》真题");
        Intent dati = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        assertEquals(601, dati.getIntExtra("key_paper_id", 0));
        // Mode 2 continues the attempt, and 900 seconds carries its time used forward.
        assertEquals(2, dati.getIntExtra("key_mode", 0));
        assertEquals(900, dati.getIntExtra("key_spendtime", 0));   // the seconds it had used
    }

    @Test
    public void withoutASessionThePapersAreListedAndATapAsksToLogIn() throws Exception {
        // No `signIn`: the papers still load, but opening one needs a session.
        ZYYearTopicActivity activity = open();
        RecyclerView list = list(activity);
        assertEquals("历年真题", ((TextView) activity.findViewById(R.id.questions_title)).getText().toString());
        tap(list, "2018年一级建造师《建设工程法规》真题");
        assertEquals(ZYLoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
