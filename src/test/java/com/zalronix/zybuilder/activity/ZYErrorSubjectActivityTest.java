/*
 * Exercises the wrong-question book for column 3: the paper filter popup, deleting in edit mode,
 * opening or redoing a paper, and the per-subject counts on each category page. Static helpers lay
 * out lists and find rows by title, or find pages by their fragment key. errors and errorIds read
 * the ErrorSubjectRecords table, so the expected counts come from the server's data rather than
 * from fixed numbers. Tests sign in first, then drive the screen with taps, idling so requests and
 * reloads land before the checks.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.fragment.CollectionItemFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The wrong-question book - counts per category and subject, the per-paper list, filter, delete, redo. */
public class ZYErrorSubjectActivityTest extends AppTest {

    /**
     * Measures the list and lays it out at 480 by 4000 so that enough rows are bound for lookups
     * by child index. It returns the same list so calls can be chained.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /**
     * Reads the text of the TextView with this id under root. A view of another type fails with
     * ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown page of the category tab, found by its fragment's key (tabs 0..3 hold keys 1, 3, 4, 2). */
    static View page(androidx.fragment.app.FragmentActivity activity, int pagerId, int tab) throws Exception {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(tab);
        // Switching the tab and idling lets the pager create the fragment and load its data. The
        // fragment is then found by its key argument, not by its position in getFragments.
        idle(1500);
        // Maps the tab to its key. For example, page(activity, R.id.vpMyError, 1) looks for the
        // fragment whose key is 3.
        int key = new int[]{1, 3, 4, 2}[tab];
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof CollectionItemFragment && shown.getArguments().getInt("key") == key) {
                return shown.getView();
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /**
     * Lays the list out first, then matches rows by exact title text and fails with the title in
     * the message.
     */
    static View row(RecyclerView list, String title) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tvTitle))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The user's wrong questions of the column, of one paper type and (when not null) one subject. */
    private int errors(String paperType, String subjectId) {
        // Counts rows for user group 10001 in column 3 (EDirID) that have the given PaperType; a
        // null subjectId skips the subject test. For example, errors("2", "18") counts the rows of
        // subject 18 with paper type 2, which is the type the past-paper page checks against.
        int count = 0;
        for (JsonElement e : server.store().table("ErrorSubjectRecords")) {
            com.google.gson.JsonObject row = e.getAsJsonObject();
            // Each row adds 1 or 0 through the conditional, and every field is compared as a
            // string.
            count += "10001".equals(row.get("UserGroupId").getAsString()) && "3".equals(row.get("EDirID").getAsString())
                    && paperType.equals(row.get("PaperType").getAsString())
                    && (subjectId == null || subjectId.equals(row.get("SubjectID").getAsString())) ? 1 : 0;
        }
        return count;
    }

    /**
     * Collects every record id in table order with no user filter, so the comparisons below see
     * any deletion from the table.
     */
    private List<String> errorIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement row : server.store().table("ErrorSubjectRecords")) {
            ids.add(row.getAsJsonObject().get("RId").getAsString());
        }
        return ids;
    }

    private static ZYErrorSubjectActivity open() throws Exception {
        return start(ZYErrorSubjectActivity.class, new Intent().putExtra("columnID", 3));
    }

    /**
     * Opens the filter popup by tapping the filter label, clicks the given entry in the latest
     * popup window, and idles so the list can reload.
     */
    private static void filter(ZYErrorSubjectActivity activity, int entry) throws Exception {
        tapAsUser(activity.findViewById(R.id.activity_error_subject_tv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        idle(1500);
    }

    @Test
    public void filteringThePapersThenDeletingOneReachesTheServerAndLeavesTheOthers() throws Exception {
        signIn("13800000001");
        ZYErrorSubjectActivity activity = open();
        RecyclerView papers = laidOut(activity.activityCollectionTestRv);
        // With no filter chosen, the default category has no papers, and the screen leaves the
        // list without an adapter rather than with an empty one.
        assertEquals(null, papers.getAdapter());   // 考点练习: none

        filter(activity, R.id.questions_titleOne);   // 历年真题
        papers = laidOut(activity.activityCollectionTestRv);
        assertEquals("历年真题", text(activity.getWindow().getDecorView(), R.id.activity_error_subject_tv));
        // The paper count is kept so that the final check can expect exactly one fewer paper.
        int paperCount = papers.getAdapter().getItemCount();
        View paper = row(papers, "2019年一级建造师《建设工程经济》真题");
        assertEquals("错题2道", text(paper, R.id.tvCount));
        // This snapshot of every record id shows that the first delete, with nothing selected,
        // sent nothing, and that the second removed only this paper's records.
        List<String> before = errorIds();

        activity.findViewById(R.id.top_title_right_delete).performClick();
        idle(100);
        tapAsUser(activity.findViewById(R.id.delete));   // nothing selected yet: no request
        idle(500);
        assertEquals(before, errorIds());
        // In edit mode a row click selects the paper instead of opening it, and the counter then
        // shows one selected.
        paper.performClick();
        assertEquals("(1)", text(activity.getWindow().getDecorView(), R.id.tv_select_num));
        tapAsUser(activity.findViewById(R.id.delete));
        idle(1500);
        // The paper had two wrong questions, so deleting it removes exactly records 7001 and 7002.
        // removeAll keeps the order of the other ids, which assertEquals on lists requires.
        before.removeAll(List.of("7001", "7002"));
        assertEquals(before, errorIds());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, edit mode ends and the header button shows its edit label again.
        assertEquals("编辑", text(activity.getWindow().getDecorView(), R.id.top_title_right_delete));
        papers = activity.activityCollectionTestRv;
        // A list with no parent counts as zero papers, which covers the case where removing the
        // last paper takes the list off the screen.
        assertEquals(paperCount - 1, papers.getParent() == null ? 0 : papers.getAdapter().getItemCount());
    }

    @Test
    public void aPaperOpensItsWrongQuestionsFromItsExamRecordOrIsRedone() throws Exception {
        signIn("13800000001");
        // The answer-card singleton is cleared first so that the question checked after starting
        // the answering screen comes from this paper and not from an earlier test.
        AnswerCardManager.getInstance().clear();
        ZYErrorSubjectActivity activity = open();
        filter(activity, R.id.questions_titleOne);   // 历年真题
        View paper = row(activity.activityCollectionTestRv, "2024年一级建造师《建设工程经济》真题（节选）");
        // Outside edit mode a row click opens the answering screen in wrong-question view mode,
        // tied to the exam record the wrong answer came from.
        paper.performClick();
        Intent view = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getBooleanExtra("key_view_error", false));
        assertEquals(501, view.getIntExtra("key_paper_id", 0));
        assertEquals(2, view.getIntExtra("key_paper_type", 0));
        assertEquals(3, view.getIntExtra("key_kaoshi_moshi", 0));
        assertEquals("5005", view.getStringExtra("key_rid"));   // the exam record the question was answered wrong in
        // Starting the answering screen with the captured Intent shows that it loads a single
        // page, the one wrong question 50102. The screen is then unregistered from EventBus so
        // that later tests do not deliver events to it.
        ZYDatiActivity dati = start(ZYDatiActivity.class, view);
        assertEquals(1, ((ViewPager) dati.findViewById(R.id.dati_viewpage)).getAdapter().getCount());
        assertEquals(50102, AnswerCardManager.getInstance().getPaper().getQuestions().get(0).getSbjId());
        EventBus.getDefault().unregister(dati);

        // The row's button instead asks for a fresh network load of the same paper and the same
        // record.
        paper.findViewById(R.id.tvButton).performClick();
        Intent redo = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), redo.getComponent().getClassName());
        assertTrue(redo.getBooleanExtra("key_load_network", false));
        assertEquals(501, redo.getIntExtra("key_paper_id", 0));
        assertEquals("5005", redo.getStringExtra("key_rid"));
    }

    @Test
    public void eachCategoryPageCountsTheWrongQuestionsPerSubject() throws Exception {
        signIn("13800000001");
        ZYErrorSubjectActivity activity = open();
        // Tab 1 finds the fragment with key 3. Its total and the first subject's count are checked
        // against the store rather than fixed numbers.
        View pastPapers = page(activity, R.id.vpMyError, 1);   // 历年真题
        assertEquals(errors("2", null) + "题", text(pastPapers, R.id.tvAllCount));
        RecyclerView subjects = laidOut(pastPapers.findViewById(R.id.rvCollect));
        assertEquals("建设工程经济", text(subjects.getChildAt(0), R.id.tvSubjectName));
        assertEquals(errors("2", "18") + "道", text(subjects.getChildAt(0), R.id.tvCount));

        // A subject with no wrong questions only shows a toast. A subject with records opens a
        // review across the column, with paper id -1 and subject id 18.
        subjects.getChildAt(1).performClick();   // 法规: none
        assertEquals("你还没有错题记录", ShadowToast.getTextOfLatestToast());
        subjects.getChildAt(0).performClick();
        Intent review = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(-1, review.getIntExtra("key_paper_id", 0));
        assertEquals(3, review.getIntExtra("key_paper_type", 0));
        assertEquals(18, review.getIntExtra("key_subject_id", 0));
        assertEquals(1, review.getIntExtra("key_subject_type", 0));

        View smart = page(activity, R.id.vpMyError, 3);   // 智能组卷
        assertEquals("0题", text(smart, R.id.tvAllCount));
        // The toast shadow is reset so that the check below cannot pass on the toast left over
        // from the earlier subject tap.
        ShadowToast.reset();
        tapAsUser(smart.findViewById(R.id.tvAllTitle));
        assertEquals("你还没有错题记录", ShadowToast.getTextOfLatestToast());
    }
}
