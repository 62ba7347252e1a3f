/*
 * Drives the answer screen ZYDatiActivity through the test server: starting a past paper from its
 * detail screen, picking and writing answers, jumping and handing in through the answer cards, and
 * reading the report and its wrong-question review. Further tests cover the menu's favourite, font
 * and theme settings, error reports, the count-down and count-up timers, redoing a wrong question,
 * saving and ending a resumed attempt, and the wrong-question book. The singleton
 * AnswerCardManager and the default EventBus outlive each test, so each test starts with an empty
 * card and the screens opened through dati are taken off the bus afterwards.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.httpbean.PaperBean;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.service.OfflineStore;
import com.zalronix.zybuilder.service.PaperAnswerRecord;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Take a paper from its detail screen, answer, use the answer card, submit and see the report. */
public class ZYDatiActivityTest extends AppTest {

    /** The detail screen's Intent as ExamPaperAdapter (past papers) puts it. */
    static Intent detailIntent(int paperId) {
        // Describes a three-question paper with a pass mark of 14 out of 23 and 60 minutes, as the
        // detail screen shows it.
        PaperBean bean = new PaperBean();
        bean.setAllCount(3);
        bean.setPaperDec("单选、多选、案例各一题");
        bean.setHegeFen("14");
        bean.setManFen("23");
        bean.setPaperId(paperId);
        bean.setPaperName("2024年真题（节选）");
        bean.setTime("60");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYPaperDetailActivity.class);
        // Paper type 2 with exam mode 3 is the past-paper setting the other Intents here use as
        // well.
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_lanmuid", 3);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_paperbean", bean);
        intent.putExtra("key_update_paper", "2024-09-01");
        return intent;
    }

    /** The answer screen's Intent as ExamPaperAdapter puts it to go on with a past paper. */
    static Intent questionIntent(int paperId, int paperType, int minutes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYDatiActivity.class);
        intent.putExtra("key_detele", 1);
        intent.putExtra("key_paper_id", paperId);
        intent.putExtra("key_paper_name", "试卷" + paperId);
        intent.putExtra("key_paper_type", paperType);
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_lanmuid", 3);
        intent.putExtra("key_redo", 0);
        intent.putExtra("key_spendtime", 0);
        // key_tixing carries the time limit in minutes: the timer test passes 1 so the count-down
        // ends within it, and practice paper type 1 gets 0 and counts up.
        intent.putExtra("key_tixing", minutes);
        return intent;
    }

    private static final List<ZYDatiActivity> OPENED = new ArrayList<>();

    /** Starts an answer screen and remembers it, so that {@link #forget} can take it off the event bus. */
    static ZYDatiActivity dati(Intent intent) throws InterruptedException {
        ZYDatiActivity activity = start(ZYDatiActivity.class, intent);
        OPENED.add(activity);
        return activity;
    }

    /** Answer screens a test left open would still hear the error-report event of the next test. */
    @After
    public void forget() {
        for (ZYDatiActivity activity : OPENED) {
            // Screens no longer registered are skipped.
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        OPENED.clear();
    }

    @Before
    public void noPaperHeld() {
        // The card's paper lives in a singleton, so a paper left by an earlier test would
        // otherwise be seen by the next screen.
        AnswerCardManager.getInstance().clear();
    }

    static ViewPager pager(ZYDatiActivity activity) {
        return activity.findViewById(R.id.dati_viewpage);
    }

    /** Taps option {@code option} (0 = A) of the question shown on page {@code page}. */
    static void choose(ZYDatiActivity activity, int page, int option) throws InterruptedException {
        pager(activity).setCurrentItem(page);
        // Waits for the pager to lay out the page before its views are looked up by tag.
        idle(300);
        // Each question page is tagged AnswerModes plus its index, so the options come from the
        // page asked for and not from a neighbour the pager keeps.
        RecyclerView choices = pager(activity).findViewWithTag("AnswerModes" + page).findViewById(R.id.dati_item_choice_recyclerview);
        choices.findViewHolderForAdapterPosition(option).itemView.performClick();
        idle(300);
    }

    /** Types a case answer through the answer box's edit dialog. */
    static void write(ZYDatiActivity activity, int page, String text) throws InterruptedException {
        pager(activity).setCurrentItem(page);
        idle(300);
        pager(activity).findViewWithTag("AnswerModes" + page).findViewById(R.id.subject_answer_content_view).performClick();
        // Tapping the answer box opens a dialog; the text goes into its EditText and the confirm
        // view stores it as the answer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_answer_edittext)).setText(text);
        dialog.findViewById(R.id.user_answer_confirmview).performClick();
        idle(300);
    }

    /** Opens the answer card from the answer screen and returns it. */
    static <A extends BaseActivity> A openCard(ZYDatiActivity activity, Class<A> type) throws InterruptedException {
        activity.findViewById(R.id.dati_datika_view).performClick();
        // The card is started for a result; its Intent is taken from the shadow, its class
        // checked, and started here.
        Intent card = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), card.getComponent().getClassName());
        return start(type, card);
    }

    /** Hands the card's result back to the answer screen, as Android does when the card finishes. */
    static void back(BaseActivity card, ZYDatiActivity activity) throws InterruptedException {
        assertTrue(card.isFinishing());
        // Returns the card's result code and Intent to the answer screen, which reacts as if the
        // card had just finished.
        shadowOf(activity).receiveResult(new Intent(activity, card.getClass()), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        idle(300);
    }

    /** Taps the question numbered {@code tiHao} on the answer card (grouped by type, or one grid). */
    static void tapNumber(BaseActivity card, int tiHao) throws InterruptedException {
        RecyclerView groups = card.findViewById(R.id.datika_recyclerview);
        // Only the rows the RecyclerViews have laid out are searched.
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView numbers = groups.getChildAt(g).findViewById(R.id.item_datika_recyclerview);
            numbers = numbers == null ? groups : numbers;   // ZYTestDaTiKaActivity: one grid of numbers
            for (int i = 0; i < numbers.getChildCount(); i++) {
                TextView number = numbers.getChildAt(i).findViewById(R.id.item_datika_subject_subjectid);
                if (String.valueOf(tiHao).equals(number.getText().toString())) {
                    numbers.getChildAt(i).performClick();
                    idle(100);
                    return;
                }
            }
        }
        // No laid-out number on the card matched.
        throw new AssertionError("no number " + tiHao + " on the card");
    }

    @Test
    public void answerThePaperJumpWithTheCardSubmitAndTheReportShowsTheServerScoreAndTheWrongOne() throws Exception {
        signIn("13800000001");
        ZYPaperDetailActivity detail = start(ZYPaperDetailActivity.class, detailIntent(501));
        detail.findViewById(R.id.paper_start_button).performClick();
        ZYDatiActivity dati = dati(next(detail));
        // Progress shows the current page over the question count.
        assertEquals("1/3", ((TextView) dati.findViewById(R.id.dati_progress_textview)).getText().toString());

        choose(dati, 0, 0);                       // A: right; a single choice moves on by itself
        assertEquals(1, pager(dati).getCurrentItem());
        choose(dati, 1, 1);                       // B: wrong (AC)
        write(dati, 2, "约166.67万元");
        // Answers are kept on the questions of the card's paper, read back here.
        List<QuestionsBean> questions = AnswerCardManager.getInstance().getPaper().getQuestions();
        assertEquals("A", questions.get(0).getLastAnswer());
        assertEquals("B", questions.get(1).getLastAnswer());
        assertEquals("约166.67万元", questions.get(2).getLastAnswer());

        ZYDatikaActivity card = openCard(dati, ZYDatikaActivity.class);
        // Tapping number 2 takes the answer screen back to page index 1.
        tapNumber(card, 2);
        back(card, dati);
        assertEquals(1, pager(dati).getCurrentItem());

        card = openCard(dati, ZYDatikaActivity.class);
        // With answers given, handing in needs no confirmation and the card finishes, unlike the
        // empty case below.
        card.findViewById(R.id.datika_commit_answer_btn).performClick();
        back(card, dati);
        // The report is the screen the answer screen started after the hand-in.
        ZYSubjectReportActivity report = start(ZYSubjectReportActivity.class, next(dati));

        // The newest ExamRecords row is the one this hand-in wrote.
        JsonObject record = server.store().table("ExamRecords").get(server.store().table("ExamRecords").size() - 1).getAsJsonObject();
        assertEquals("501", record.get("PaperId").getAsString());
        // Only the first question is right, giving a server score of 1.00, shown as 1.0 with 50%
        // correct.
        assertEquals("1.00", record.get("DeFen").getAsString());
        assertEquals("1.0", ((TextView) report.findViewById(R.id.dati_report_defentwo)).getText().toString());
        assertEquals("50%", ((TextView) report.findViewById(R.id.report_defen_zhengquelv)).getText().toString());
        List<PaperAnswerRecord> saved = OfflineStore.listPaperQuestions(report, 501, 0, 3);   // the report keeps the answers offline
        assertEquals("B", saved.get(1).userAnswer);
        // The saved record keeps the time spent under paperShengyuTime.
        assertEquals(AnswerCardManager.getInstance().getPaper().getSpendTime() + "", saved.get(1).paperShengyuTime);

        report.findViewById(R.id.report_error_subject_jiexi).performClick();
        Intent review = next(report);
        // Reviewing wrong questions reopens the answer screen in view-error mode holding the wrong
        // question alone.
        assertTrue(review.getBooleanExtra("key_view_error", false));
        ZYDatiActivity analysis = dati(review);
        assertEquals(1, pager(analysis).getAdapter().getCount());
        assertEquals("1/1", ((TextView) analysis.findViewById(R.id.dati_progress_textview)).getText().toString());
    }

    @Test
    public void handingInWithNothingAnsweredAsksFirstAndTheReportHasNoWrongQuestionToReview() throws Exception {
        signIn("13800000001");
        ZYDatiActivity dati = dati(questionIntent(501, 2, 60));
        ZYDatikaActivity card = openCard(dati, ZYDatikaActivity.class);
        card.findViewById(R.id.datika_commit_answer_btn).performClick();
        idle(300);
        // Handing in with nothing answered asks first, so the card stays open.
        assertFalse(card.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_right).performClick();   // 交卷
        back(card, dati);
        ZYSubjectReportActivity report = start(ZYSubjectReportActivity.class, next(dati));
        JsonObject record = server.store().table("ExamRecords").get(server.store().table("ExamRecords").size() - 1).getAsJsonObject();
        assertEquals("0.00", record.get("DeFen").getAsString());
        assertEquals("0.0", ((TextView) report.findViewById(R.id.dati_report_defentwo)).getText().toString());

        // getNextStartedActivity takes each queued Intent off, so the loop ends once the queue is
        // empty.
        while (shadowOf(report).getNextStartedActivity() != null) {
            // only what the tap below starts counts
        }
        report.findViewById(R.id.report_error_subject_jiexi).performClick();
        // With no wrong question the tap shows a toast and starts no review screen.
        assertEquals("当前无错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    public void theReportWithoutAPaperOnTheCardOpensInsteadOfCrashing() throws Exception {
        signIn("13800000001");   // no paper on the answer card, e.g. after the process was restarted
        // Only the paper id is given; the screen must stay open with no paper on the card.
        ZYSubjectReportActivity report = start(ZYSubjectReportActivity.class, new Intent().putExtra("key_paper_id", 501));
        assertFalse(report.isFinishing());
    }

    @Test
    public void theMenuFavouritesAtTheServerAndSetsFontSizeAndNightModeAndAnErrorReportReachesTheServer() throws Exception {
        signIn("13800000001");
        ZYDatiActivity dati = dati(questionIntent(501, 2, 60));
        // Opens the menu that holds the favourite view.
        dati.findViewById(R.id.ivMenu).performClick();
        dati.collectView.performClick();
        idle(1000);
        // Question 50101, the first of paper 501, is stored for user group 10001.
        JsonObject favourite = server.store().find("ShiTiShouCang", "SbjId", "50101");
        assertEquals("10001", favourite.get("UserGroupId").getAsString());
        assertTrue(dati.collectView.isSelected());
        dati.collectView.performClick();
        idle(1000);
        assertNull(server.store().find("ShiTiShouCang", "SbjId", "50101"));
        assertFalse(dati.collectView.isSelected());

        // The menu's other controls are found from the favourite view's parent.
        View menu = (View) dati.collectView.getParent();
        menu.findViewById(R.id.tvBig).performClick();
        // tvBig stores font size 3; 2 is only the fallback of this read.
        assertEquals(3, PrefsUtil.get(dati, "fontSize", 2));
        ((ViewGroup) menu.findViewById(R.id.tabLayout)).getChildAt(1).performClick();   // tapping the current theme tab switches it
        assertEquals(true, PrefsUtil.get(dati, "subjectId", false));

        // The error button on page 0 reports that question together with its paper id.
        pager(dati).findViewWithTag("AnswerModes0").findViewById(R.id.tvError).performClick();
        idle(1000);
        assertEquals("501", server.store().find("subjectErrors", "SbjId", "50101").get("PaperId").getAsString());
    }

    @Test
    public void aPastPaperCountsDownAndHandsInAtZeroWhileAPracticePaperCountsUp() throws Exception {
        signIn("13800000001");
        // A one-minute limit on a past paper of type 2.
        ZYDatiActivity dati = dati(questionIntent(501, 2, 1));
        int left = dati.mTimeView.getLeaveTime();
        // Once the screen is up, the seconds left are under 60 but still above 50.
        assertTrue(left > 50 && left < 60);
        assertNull(shadowOf(dati).getNextStartedActivity());
        // Sixty idle seconds run the count-down to zero, which hands the paper in and starts the
        // report.
        idle(60000);
        assertEquals(ZYSubjectReportActivity.class.getName(), next(dati).getComponent().getClassName());

        // Clears the first paper off the card before the practice paper opens.
        AnswerCardManager.getInstance().clear();
        ZYDatiActivity practice = dati(questionIntent(502, 1, 0));
        int counted = practice.mTimeView.getLeaveTime();
        idle(3000);
        // A practice paper counts up: three idle seconds add three.
        assertEquals(counted + 3, practice.mTimeView.getLeaveTime());
    }

    @Test
    public void timeSpentKeepsCountingAfterTheRestDialogsContinue() throws Exception {
        signIn("13800000001");
        ZYDatiActivity dati = dati(questionIntent(501, 2, 60));
        // Tapping the time opens the rest dialog.
        dati.findViewById(R.id.dati_time_textview).performClick();
        idle(300);
        Dialog rest = ShadowDialog.getLatestDialog();
        assertEquals("继续做题", ((TextView) rest.findViewById(R.id.my_dialog_right)).getText().toString());
        rest.findViewById(R.id.my_dialog_right).performClick();
        int spent = dati.mTimeView.spendSeconds;
        idle(3000);
        // After continuing, spendSeconds keeps rising by one each second.
        assertEquals(spent + 3, dati.mTimeView.spendSeconds);
    }

    @Test
    public void redoingAWrongQuestionSubmitsThePickToTheServerAndShowsTheKey() throws Exception {
        signIn("13800000001");
        ZYErrorSubject.DataBean.SbjListBean wrong = new ZYErrorSubject.DataBean.SbjListBean();
        wrong.setSbjId("50102");                  // seeded: answered AB in record 5005, the key is AC
        ArrayList<ZYErrorSubject.DataBean.SbjListBean> wrongs = new ArrayList<>();
        wrongs.add(wrong);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYDatiActivity.class);   // as ZYErrorSubjectActivity puts it
        intent.putExtra("key_view_error", true);
        intent.putExtra("key_paper_id", 501);
        intent.putExtra("key_paper_name", "试卷501");
        intent.putExtra("key_paper_type", 2);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", 3);
        intent.putExtra("key_kaoshi_moshi", 3);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_rid", "5005");
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_error_id", wrongs);
        ZYDatiActivity dati = dati(intent);
        // The screen loads just the questions in key_error_id, one here.
        assertEquals(1, pager(dati).getAdapter().getCount());
        // The earlier answer is cleared for the redo.
        assertEquals("", AnswerCardManager.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
        View page = pager(dati).findViewWithTag("AnswerModes0");
        // The key stays hidden until the pick is submitted.
        assertEquals(View.GONE, page.findViewById(R.id.dati_item_anwer_layout).getVisibility());

        choose(dati, 0, 0);
        // Picking A and then C makes the multiple answer AC.
        choose(dati, 0, 2);
        page.findViewById(R.id.dati_item_choice_submit_single).performClick();
        idle(1000);
        // The first singleAnswers row is this submission.
        JsonObject submitted = server.store().table("singleAnswers").get(0).getAsJsonObject();
        assertEquals("AC", submitted.get("UserAnswer").getAsString());
        assertEquals("1", submitted.get("IsRight").getAsString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.dati_item_anwer_layout).getVisibility());
        // After submitting, the key is shown under the question.
        assertEquals("正确答案：  AC", ((TextView) page.findViewById(R.id.dati_item_right_anwer_textview)).getText().toString());
    }

    @Test
    public void aPracticePaperAdvancesOnAPickAndItsNumberGridCardJumpsToAQuestion() throws Exception {
        signIn("13800000001");
        ZYDatiActivity dati = dati(questionIntent(502, 1, 0));
        choose(dati, 1, 0);                       // 判断题 A: moves on by itself
        // After the pick on page 1 the pager is on page 2.
        assertEquals(2, pager(dati).getCurrentItem());
        ZYTestDaTiKaActivity card = openCard(dati, ZYTestDaTiKaActivity.class);
        tapNumber(card, 1);
        back(card, dati);
        // Number 1 brings the pager back to index 0.
        assertEquals(0, pager(dati).getCurrentItem());
    }

    @Test
    public void endingAResumedPaperDeletesItsSavedAttemptAtTheServer() throws Exception {
        signIn("13800000001");
        ZYDatiActivity dati = dati(questionIntent(501, 2, 60));
        choose(dati, 0, 0);
        // Leaving opens a dialog that offers to save or to end.
        dati.findViewById(R.id.top_title_back).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_right).performClick();   // 保存退出
        idle(1500);
        assertTrue(savedAttempt().get("YongShi").getAsInt() < 60);   // the seconds used (sent as ShengYuShiJian), not those left of the hour

        ZYDatiActivity again = dati(questionIntent(501, 2, 60));
        // Reopening the paper loads the saved attempt, its answer included.
        assertEquals("A", AnswerCardManager.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
        again.findViewById(R.id.top_title_back).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_left).performClick();    // 结束答题
        idle(1000);
        assertTrue(again.isFinishing());
        // Ending the resumed attempt deletes the saved row at the server.
        assertNull(savedAttempt());
    }

    /** The answer screen's Intent as CollectionItemFragment puts it for all wrong questions of a category (key). */
    private static Intent wrongBook(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYDatiActivity.class);
        intent.putExtra("key_view_error", true);
        // Paper id -1, with the category key as both paper type and exam mode, asks for the wrong
        // questions of a whole category instead of one paper.
        intent.putExtra("key_paper_id", -1);
        intent.putExtra("key_paper_type", key);
        intent.putExtra("key_mode", 3);
        intent.putExtra("key_lanmuid", 3);
        intent.putExtra("key_kaoshi_moshi", key);
        intent.putExtra("key_wrong_question", "0");
        intent.putExtra("key_clear", 1);
        intent.putExtra("key_redo", 1);
        intent.putExtra("key_chongzuo", 1);
        intent.putExtra("key_subject_type", 1);
        intent.putExtra("key_subject_id", 0);
        return intent;
    }

    @Test
    public void theWrongQuestionBookOpensTheUsersWrongQuestionsOfACategoryAsOnePaper() throws Exception {
        signIn("13800000001");
        ZYDatiActivity dati = dati(wrongBook(3));   // 历年真题: the seeded wrong ones of questions that still exist
        assertEquals(3, pager(dati).getAdapter().getCount());
        QuestionsBean wrong = AnswerCardManager.getInstance().getPaper().getQuestions().get(2);
        // The third question is 50102, carrying its seeded answer AB.
        assertEquals(50102, wrong.getSbjId());
        assertEquals("AB", wrong.getLastAnswer());

        // Clears the card before the second category opens.
        AnswerCardManager.getInstance().clear();
        assertEquals(0, pager(dati(wrongBook(1))).getAdapter().getCount());   // 考点练习: none
    }

    private JsonObject savedAttempt() {
        // Returns the first saved row of paper 501, one whose IsBaoCun is 1, or null when none is
        // left.
        for (com.google.gson.JsonElement e : server.store().table("ExamRecords")) {
            JsonObject row = e.getAsJsonObject();
            if ("501".equals(row.get("PaperId").getAsString()) && "1".equals(row.get("IsBaoCun").getAsString())) {
                return row;
            }
        }
        return null;
    }
}
