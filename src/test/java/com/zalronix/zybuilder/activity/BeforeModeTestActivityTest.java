/*
 * Drives the past-contest screen against the server store as one ordered run. It lists the
 * contests not yet taken, sits one through the paper detail, answering and answer-card screens,
 * then checks the written exam record and the new ranking row. Last it switches to the taken page
 * and reopens that contest's report. Each later step reads what an earlier one wrote, so the steps
 * cannot be split into separate tests. The helper list finds a page's RecyclerView and lays it
 * out, and the helper text reads one row of it.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.fragment.ModeAlreadyJoinFragment;
import com.zalronix.zybuilder.fragment.ModeNoJoinFragment;
import com.zalronix.zybuilder.fragment.MyModeRankFragment;
import com.zalronix.zybuilder.httpbean.PaperBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Past contests, split into those the user has not taken (sat from here) and those taken. */
public class BeforeModeTestActivityTest extends AppTest {

    /**
     * Uses the first attached fragment of the page class and fails with an AssertionError when
     * none is attached.
     */
    private static RecyclerView list(BeforeModeTestActivity activity, Class<? extends Fragment> page, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(id);
                // A RecyclerView makes no child rows until it is measured and laid out; the fixed
                // 480 by 4000 box is tall enough to hold every row these lists get.
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
                return list;
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * The row argument is an index among the laid-out child views; it equals the adapter position
     * only while the list is unscrolled, as it is right after list lays it out.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aContestNotTakenIsSatAfterConfirmingHandedInAndRankedAndATakenOneReopensItsReport() throws Exception {
        signIn("13800000001");
        // Empties the shared answer card so the sitting below starts with no answers in it.
        AnswerCardManager.getInstance().clear();
        BeforeModeTestActivity activity = start(BeforeModeTestActivity.class, new Intent().putExtra("subject_id", 3));
        RecyclerView notTaken = list(activity, ModeNoJoinFragment.class, R.id.rvModeTestNo);
        // The store seeds two contests for subject 3 that the signed-in user has not taken, and
        // the first row shows this title.
        assertEquals(2, notTaken.getAdapter().getItemCount());
        assertEquals("第二期模考大赛《建设工程法规》", text(notTaken, 0, R.id.tvTitle));

        // A tap on an untaken row asks for confirmation first; the idle lets the dialog show.
        notTaken.getChildAt(0).performClick();
        idle(200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The right button confirms. The detail intent then carries paper type 3, mode 4, the
        // subject id 3 as the column id, and the PaperBean of paper 612.
        confirm.findViewById(R.id.my_dialog_right).performClick();
        Intent detail = next(activity);
        assertEquals(ZYPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("key_paper_type", 0));
        assertEquals(4, detail.getIntExtra("key_mode", 0));
        assertEquals(3, detail.getIntExtra("key_lanmuid", 0));
        assertEquals(612, ((PaperBean) detail.getSerializableExtra("key_paperbean")).getPaperId());

        // 试卷详情 -> 开始答题 -> 作答三题 -> 交卷：记下成绩，我的排名里有这场
        ZYPaperDetailActivity paper = start(ZYPaperDetailActivity.class, detail);
        assertEquals("试题数量：3道", ((TextView) paper.findViewById(R.id.paper_details_count_textview)).getText().toString());
        paper.findViewById(R.id.paper_start_button).performClick();
        ZYDatiActivity dati = start(ZYDatiActivity.class, next(paper));
        assertEquals(3, ZYDatiActivityTest.pager(dati).getAdapter().getCount());
        // choose takes the answering screen, a question index and an option index; two of the
        // three answers are right, which the record below stores as a score of 2.00.
        ZYDatiActivityTest.choose(dati, 0, 0);   // A: right
        ZYDatiActivityTest.choose(dati, 1, 0);   // A: wrong (ABC)
        ZYDatiActivityTest.choose(dati, 2, 2);   // C: right
        ZYDatikaActivity card = ZYDatiActivityTest.openCard(dati, ZYDatikaActivity.class);
        card.findViewById(R.id.datika_commit_answer_btn).performClick();
        ZYDatiActivityTest.back(card, dati);
        // The answering screen stays alive under Robolectric, still registered on the default
        // EventBus. Unregistering it keeps it from handling events that the screens opened later
        // post.
        EventBus.getDefault().unregister(dati);
        start(ZYSubjectReportActivity.class, next(dati));
        // The last row of ExamRecords is the one the hand-in just wrote.
        JsonObject record = server.store().table("ExamRecords").get(server.store().table("ExamRecords").size() - 1).getAsJsonObject();
        assertEquals("612", record.get("PaperId").getAsString());
        assertEquals("2.00", record.get("DeFen").getAsString());
        ModeRankActivity rank = start(ModeRankActivity.class, new Intent().putExtra("subject_id", 3));
        // The loop keeps the list of the last MyModeRankFragment it meets; if there is none, mine
        // stays null and the measure call below throws.
        RecyclerView mine = null;
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MyModeRankFragment ? (RecyclerView) f.getView().findViewById(R.id.rvMyRank) : mine;
        }
        mine.measure(0, 0);
        mine.layout(0, 0, 480, 2000);
        // The seeded taken contest fills row 0, so the contest just sat is row 1, ranked first.
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals("第二期模考大赛《建设工程法规》", text(mine, 1, R.id.tvPaperName));
        assertEquals("第1名", text(mine, 1, R.id.tvRank));

        ((ViewPager) activity.findViewById(R.id.vpMode)).setCurrentItem(1);
        // The pager was just moved to page 1, the taken contests; the idle gives its fragment time
        // to load its list.
        idle(200);
        RecyclerView taken = list(activity, ModeAlreadyJoinFragment.class, R.id.rvModeTest);
        assertEquals(1, taken.getAdapter().getItemCount());
        // The one taken row is the seeded contest 611, scored 70 out of 100. Its tap opens the
        // report by paper id and the record id "5001".
        assertEquals("得分：70.00/100", text(taken, 0, R.id.tvScore));
        taken.getChildAt(0).performClick();
        Intent report = next(activity);
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(611, report.getIntExtra("key_paper_id", 0));
        assertEquals("5001", report.getStringExtra("key_rid"));
        // Empties the answer card the sitting above filled before the seeded report is reopened;
        // that report shows the seeded score.
        AnswerCardManager.getInstance().clear();
        ZYSubjectReportActivity reopened = start(ZYSubjectReportActivity.class, report);
        assertEquals("70.0", ((TextView) reopened.findViewById(R.id.dati_report_defentwo)).getText().toString());
    }
}
