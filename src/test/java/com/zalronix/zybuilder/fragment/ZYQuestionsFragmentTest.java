/*
 * Exercises the two exam-level tabs of the main screen, each a fragment found by type, against the
 * test server. openMain rewrites the stored dates of exams 3 and 4 relative to today before
 * starting the activity, so the countdown shows a known number of days. The tests open a subject's
 * chapter tree, start practice papers and follow banner and tile links. Each intent they check
 * carries the column id, 3 for the first level and 4 for the second. The continue card tests
 * resume a saved paper from the server's exam records, with and without its saved time.
 */
package com.zalronix.zybuilder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.MainActivity;
import com.zalronix.zybuilder.activity.MyMsgCenterActivity;
import com.zalronix.zybuilder.activity.ZYDatiActivity;
import com.zalronix.zybuilder.activity.ZYIntelligentActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.activity.ZYTestCollectionActivity;
import com.zalronix.zybuilder.activity.ZYYearTopicActivity;
import com.zalronix.zybuilder.adapter.answercard.ChapterExpandAdapter;
import com.zalronix.zybuilder.answercard.AnswerCardManager;
import com.zalronix.zybuilder.customview.TimeView;
import com.zalronix.zybuilder.httpbean.ZYZhangJieExamListBean;
import com.zalronix.zybuilder.sign.MySign;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The question-bank tab of both exam levels, from the main screen. */
public class ZYQuestionsFragmentTest extends AppTest {

    private MainActivity openMain(int daysToFirstExam, int daysToSecondExam) throws Exception {
        // The dates are written into the store before the activity starts, so the tabs read the
        // shifted dates when they load; a negative offset puts the exam in the past.
        server.store().find("exam_dates", "ExamId", "3").addProperty("ExamDate", LocalDate.now().plusDays(daysToFirstExam).toString());
        server.store().find("exam_dates", "ExamId", "4").addProperty("ExamDate", LocalDate.now().plusDays(daysToSecondExam).toString());
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Returns the first fragment of the given type in manager order, cast to that type, and fails
     * the test with the type's name when none is attached.
     */
    private static <F extends Fragment> F find(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String countdown(View root) {
        // Joins the three countdown views in order, so 45 days reads "045" and 1234 days reads
        // "1234".
        return text(root, R.id.tvFirstTime) + text(root, R.id.tvTwoTime) + text(root, R.id.tvThreeTime);
    }

    @Test
    public void firstClassTabShowsBannersCountdownAndChapterTreeAndAChapterOpensItsPaper() throws Exception {
        signIn("13800000001");
        MainActivity main = openMain(123, 45);
        View one = find(main, HomeOneJianFragment.class).getView();

        // The banner view wraps a ViewPager as its first child, and the seeded banner list gives
        // it two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) one.findViewById(R.id.bannerErJian)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Exam 3 is 123 days away, so this tab shows "123"; exam 4's 45 days do not appear here.
        assertEquals("123", countdown(one));

        // 科目“建设工程经济”（18）：点开后从服务端取章节树
        ExpandableListView tree = one.findViewById(R.id.elvEngineeringEconomy);
        assertEquals(View.GONE, tree.getVisibility());
        one.findViewById(R.id.rlEngineeringEconomy).performClick();
        ChapterExpandAdapter adapter = (ChapterExpandAdapter) tree.getExpandableListAdapter();
        // The chapters come from the server, so this polls up to 5 s until the adapter has groups.
        for (int i = 0; i < 50 && adapter.getGroupCount() == 0; i++) idle(100);
        assertEquals(View.VISIBLE, tree.getVisibility());
        assertEquals(2, adapter.getGroupCount());
        ZYZhangJieExamListBean.DataBean chapter = (ZYZhangJieExamListBean.DataBean) adapter.getGroup(0);
        assertEquals("第一章 工程经济", chapter.getBigZhangJieName());
        // Group totals arrive as strings: the first chapter has two sections and a total count of
        // "3".
        assertEquals("3", chapter.getBigZongCount());
        assertEquals(2, adapter.getChildrenCount(0));

        // 整章练习：服务端由两节的题组成一张考点试卷，打开做题页
        adapter.getGroupView(0, false, null, tree).findViewById(R.id.item_zhangjie_linearyout).performClick();
        idle(2000);
        Intent dati = next(main);
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        // The server stores the paper it built for chapter 1801, and that paper's id must match
        // the one handed to the practice screen.
        JsonObject paper = server.store().find("papers", "ZhangJieId", "1801");
        assertNotNull(paper);
        assertEquals(paper.get("PaperId").getAsInt(), dati.getIntExtra("key_paper_id", 0));
        assertEquals("第一章 工程经济", dati.getStringExtra("key_paper_name"));
        // The paper is type 1, in column 3 (the first-level tab), with mode 2. key_redo is read
        // with a -1 default, so the expected 0 shows the extra was actually put.
        assertEquals(1, dati.getIntExtra("key_paper_type", 0));
        assertEquals(3, dati.getIntExtra("key_lanmuid", 0));
        assertEquals(2, dati.getIntExtra("key_mode", 0));
        assertEquals(0, dati.getIntExtra("key_redo", -1));
        idle(100);

        // 轮播图按 PageParameters 打开功能页；功能入口带上一级栏目
        banner.getChildAt(0).performClick();
        // The first banner page's parameters lead to the intelligent-practice screen.
        assertEquals(ZYIntelligentActivity.class.getName(), next(main).getComponent().getClassName());
        idle(100);
        one.findViewById(R.id.tvHomeHistoryTitle).performClick();
        Intent years = next(main);
        assertEquals(ZYYearTopicActivity.class.getName(), years.getComponent().getClassName());
        assertEquals(3, years.getIntExtra("columnID", 0));
    }

    @Test
    public void secondClassTabShowsItsOwnCountdownAndSubjectsAndTheTilesOpenTheirScreensWithTheColumn() throws Exception {
        signIn("13800000001");
        MainActivity main = openMain(123, 45);
        ViewPager pager = main.findViewById(R.id.vpHome);
        // Page 1 of the home pager is the second-level tab, and idling lets it load its countdown
        // and subjects.
        pager.setCurrentItem(1);
        idle(1500);
        View er = find(main, HomeErJianFragment.class).getView();
        // Exam 4 is 45 days away, and the first digit view shows 0, giving "045".
        assertEquals("045", countdown(er));

        er.findViewById(R.id.rlConstructionManagement).performClick();
        idle(1500);
        ExpandableListView tree = er.findViewById(R.id.elvConstructionManagement);
        ChapterExpandAdapter adapter = (ChapterExpandAdapter) tree.getExpandableListAdapter();
        // The construction-management subject has a single chapter on the server.
        assertEquals(1, adapter.getGroupCount());
        assertEquals("第一章 施工管理", ((ZYZhangJieExamListBean.DataBean) adapter.getGroup(0)).getBigZhangJieName());

        er.findViewById(R.id.tvHomeZhiNeng).performClick();
        Intent smart = next(main);
        assertEquals(ZYIntelligentActivity.class.getName(), smart.getComponent().getClassName());
        assertEquals(4, smart.getIntExtra("columnID", 0));
        idle(100);

        // 消息和签到入口
        main.findViewById(R.id.ivMsg).performClick();
        assertEquals(MyMsgCenterActivity.class.getName(), next(main).getComponent().getClassName());
        idle(100);
        main.findViewById(R.id.tv_sign_undone).performClick();
        assertEquals(MySign.class.getName(), next(main).getComponent().getClassName());
        idle(100);

        // “更多”里的收藏带上当前栏目
        main.findViewById(R.id.ivMore).performClick();
        idle(300);
        // The "more" menu opens as a dialog, so its collect entry is reached through the latest
        // shown dialog rather than the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvHomeCollect).performClick();
        Intent collect = next(main);
        assertEquals(ZYTestCollectionActivity.class.getName(), collect.getComponent().getClassName());
        // Collections open with the current tab's column, which is 4 here because the second tab
        // is showing.
        assertEquals(4, collect.getIntExtra("columnID", 0));
    }

    @Test
    public void countdownShowsTheDaysLeftDigitByDigitAndZeroOnceTheExamHasPassed() throws Exception {
        // Seven days gives "007", and 1234 days still shows all four digits. An exam three days
        // past shows "000" rather than a negative count. Exam 4 is set to today and does not
        // appear on this tab.
        assertEquals("007", countdown(find(openMain(7, 0), HomeOneJianFragment.class).getView()));
        assertEquals("1234", countdown(find(openMain(1234, 0), HomeOneJianFragment.class).getView()));
        assertEquals("000", countdown(find(openMain(-3, 0), HomeOneJianFragment.class).getView()));
    }

    @Test
    public void continueCardResumesTheSavedPaperWithTheTimeItUsedAndRunsOnInItsColumnOnly() throws Exception {
        signIn("13800000001");
        // The answer-card manager is a shared singleton; clearing it keeps state from an earlier
        // test out of the resumed paper.
        AnswerCardManager.getInstance().clear();
        MainActivity main = openMain(100, 100);
        View card = main.findViewById(R.id.custom_cv);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("2019年一级建造师《建设工程经济》真题", text(main.getWindow().getDecorView(), R.id.tv_home_contuine_content));

        main.findViewById(R.id.tv_home_contuine_send).performClick();
        Intent intent = next(main);
        assertEquals(ZYDatiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(601, intent.getIntExtra("key_paper_id", 0));
        // The resumed intent keeps the saved paper's mode 3, and key_tixing holds 120, the minutes
        // used below as the time limit: 120 × 60 = 7200 s.
        assertEquals(3, intent.getIntExtra("key_kaoshi_moshi", 0));
        assertEquals(120, intent.getIntExtra("key_tixing", 0));
        assertEquals(900, intent.getIntExtra("key_spendtime", 0));   // seeded: saved after 15 minutes
        assertEquals(3, intent.getIntExtra("key_lanmuid", 0));

        // 做题页：接着保存的作答，倒计时从剩下的 105 分钟走下去
        ZYDatiActivity dati = start(ZYDatiActivity.class, intent);
        // The paper has three question pages, and the first question's restored answer is B.
        assertEquals(3, ((ViewPager) dati.findViewById(R.id.dati_viewpage)).getAdapter().getCount());
        assertEquals("B", AnswerCardManager.getInstance().getPaper().getQuestions().get(0).getLastAnswer());
        TimeView timer = dati.findViewById(R.id.dati_time_textview);
        int left = timer.getLeaveTime();
        // The remaining time starts at no more than 7200 − 900 = 6300 s, allowing up to 5 s to
        // pass before it is read.
        assertTrue(left <= 120 * 60 - 900 && left > 120 * 60 - 900 - 5);
        idle(3000);
        // Three idle seconds take exactly 3 s off the timer.
        assertEquals(left - 3, timer.getLeaveTime());
        assertNull(shadowOf(dati).getNextStartedActivity());
        // The practice screen registered with the default EventBus; unregistering it keeps it from
        // receiving events in later steps or tests.
        EventBus.getDefault().unregister(dati);

        // 二级栏目没有保存的试卷：卡片收起
        ((ViewPager) main.findViewById(R.id.vpHome)).setCurrentItem(1);
        idle(1500);
        // The second level has no saved paper, so the card is hidden with INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, card.getVisibility());
    }

    @Test
    public void continueCardWithNoSavedTimeResumesFromZero() throws Exception {
        signIn("13800000001");
        AnswerCardManager.getInstance().clear();
        // Blanking the saved time of record 5004 makes the resumed paper start at 0 s.
        server.store().find("ExamRecords", "RId", "5004").addProperty("YongShi", "");
        MainActivity main = openMain(100, 100);
        main.findViewById(R.id.tv_home_contuine_send).performClick();
        Intent intent = next(main);
        assertEquals(601, intent.getIntExtra("key_paper_id", 0));
        assertEquals(120, intent.getIntExtra("key_tixing", 0));
        // The extra is read with a -1 default, so the expected 0 proves it was put rather than
        // missing.
        assertEquals(0, intent.getIntExtra("key_spendtime", -1));
    }

    @Test
    public void withoutLoginChaptersStillListAnEmptySubjectOpensEmptyAndPracticeAsksToLogIn() throws Exception {
        MainActivity main = openMain(100, 100);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.custom_cv).getVisibility());
        View one = find(main, HomeOneJianFragment.class).getView();

        // 科目 19 还没有章节
        one.findViewById(R.id.rlPM).performClick();
        idle(1500);
        // Subject 19 has no chapters, yet its tree still opens, showing zero groups.
        ExpandableListView empty = one.findViewById(R.id.elvPM);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, empty.getExpandableListAdapter().getGroupCount());

        one.findViewById(R.id.rlEngineeringEconomy).performClick();
        ExpandableListView tree = one.findViewById(R.id.elvEngineeringEconomy);
        ChapterExpandAdapter adapter = (ChapterExpandAdapter) tree.getExpandableListAdapter();
        for (int i = 0; i < 30 && adapter.getGroupCount() == 0; i++) idle(100);
        // Signed out, the first chapter's count of completed questions reads "0".
        assertEquals("0", ((ZYZhangJieExamListBean.DataBean) adapter.getGroup(0)).getBigYiZuoCount());
        // getNextStartedActivity pops one intent per call, so the empty loop drains the queue and
        // the next read returns the chapter tap's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 其他标签页启动时打开的页面
        }
        adapter.getGroupView(0, false, null, tree).findViewById(R.id.item_zhangjie_linearyout).performClick();
        assertEquals(ZYLoginActivity.class.getName(), next(main).getComponent().getClassName());
        // Because the tap asks for a login, the server ends up with no paper for chapter 1801.
        assertNull(server.store().find("papers", "ZhangJieId", "1801"));
    }
}
