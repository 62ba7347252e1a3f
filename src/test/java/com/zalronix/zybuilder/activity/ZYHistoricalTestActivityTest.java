/*
 * Exercises the practice history screen, which pages one history list per paper type and can be
 * filtered by subject. The helper history moves the ViewPager to a tab, waits for that page to
 * load, and finds its fragment by the paper-type argument, which is the tab index plus one. The
 * tests open rows to check which screen and extras they start, toggle edit mode to check that rows
 * become pickable, and pick a subject from the popup to check that the pages reload for it.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYErrorSubjectActivityTest.laidOut;
import static com.zalronix.zybuilder.activity.ZYErrorSubjectActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.ZYTestHistoryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The practice history per paper type (and subject), continuing or reviewing a paper. */
public class ZYHistoricalTestActivityTest extends AppTest {

    /** The history list of the paper-type tab (0 考点 1 历年 2 模考 3 智能). */
    private static RecyclerView history(ZYHistoricalTestActivity activity, int tab) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vpMyHistorical);
        pager.setCurrentItem(tab);
        // ViewPager creates pages lazily, so the looper is idled to let the selected page attach
        // and fill its list before the fragments are searched.
        idle(1500);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Neighbouring pages stay attached as well, so the page is matched by its
            // key_paper_type argument rather than by position (tab 2 matches type 3), and a
            // fragment without a view is skipped because its list cannot be read.
            if (f instanceof ZYTestHistoryFragment && f.getArguments().getInt("key_paper_type") == tab + 1 && f.getView() != null) {
                return laidOut(f.getView().findViewById(R.id.rvHistory));
            }
        }
        // Reaching this line means no attached page had that type, and the test fails with the tab
        // index.
        throw new AssertionError("no page " + tab);
    }

    @Test
    public void finishedPapersOpenTheirReportAndSavedOnesContinue() throws Exception {
        signIn("13800000001");
        // Each test starts the screen with columnID 3.
        ZYHistoricalTestActivity activity = start(ZYHistoricalTestActivity.class, new Intent().putExtra("columnID", 3));
        // Tab 0 (type 1) has no history rows for this user.
        assertEquals(0, history(activity, 0).getAdapter().getItemCount());

        RecyclerView mocks = history(activity, 2);
        assertEquals(1, mocks.getAdapter().getItemCount());
        View row = mocks.getChildAt(0);
        assertEquals("第一期模考大赛《建设工程经济》", text(row, R.id.item_historical_test_title));
        assertEquals("已完成", text(row, R.id.item_historical_test_complete));
        assertEquals("做对42道", text(row, R.id.item_historical_test_right));
        // A finished paper opens its report, identified by record id 5001 and paper id 611, and
        // not the answer screen.
        row.performClick();
        Intent report = next(activity);
        assertEquals(ZYSubjectReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("5001", report.getStringExtra("key_rid"));
        assertEquals(611, report.getIntExtra("key_paper_id", 0));

        RecyclerView past = history(activity, 1);
        row = null;
        // The row is found by its title, so the test does not depend on where the past-papers list
        // places it; if nothing matches, row stays null and the next assertion throws.
        for (int i = 0; i < past.getChildCount(); i++) {
            if ("2019年一级建造师《建设工程经济》真题".equals(text(past.getChildAt(i), R.id.item_historical_test_title))) {
                row = past.getChildAt(i);
            }
        }
        assertEquals("未完成", text(row, R.id.item_historical_test_complete));
        row.performClick();
        // An unfinished paper continues in the answer screen with paper 601 and the extras from
        // its saved record.
        Intent dati = next(activity);
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        assertEquals(601, dati.getIntExtra("key_paper_id", 0));
        assertEquals(900, dati.getIntExtra("key_spendtime", 0));   // the seconds it had used
        assertEquals(1, dati.getIntExtra("key_yizuoshiti", 0));
        assertEquals(3, dati.getIntExtra("key_kaoshi_moshi", 0));
    }

    @Test
    public void editTurnsTheShownPageToPickingRowsAndCancelTurnsItBack() throws Exception {
        signIn("13800000001");
        ZYHistoricalTestActivity activity = start(ZYHistoricalTestActivity.class, new Intent().putExtra("columnID", 3));
        RecyclerView past = history(activity, 1);
        TextView edit = activity.findViewById(R.id.top_title_right_delete);
        // The title-bar button toggles edit mode on the shown page, and its label switches between
        // strCancel and strEdit.
        edit.performClick();
        idle(300);
        assertEquals(activity.getString(R.string.strCancel), edit.getText().toString());
        View row = laidOut(past).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.check_box).getVisibility());
        row.performClick();   // picks the row instead of opening its paper
        // No activity start shows that the tap was taken as a pick.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The check box is read after laying the list out again, so it reflects the rebinding that
        // follows the pick.
        assertTrue(((CheckBox) laidOut(past).getChildAt(0).findViewById(R.id.check_box)).isChecked());

        edit.performClick();
        idle(300);
        assertEquals(activity.getString(R.string.strEdit), edit.getText().toString());
        // Leaving edit mode hides the check boxes with GONE, so they take up no space.
        assertEquals(View.GONE, laidOut(past).getChildAt(0).findViewById(R.id.check_box).getVisibility());
    }

    @Test
    public void choosingASubjectRebuildsThePagesForThatSubject() throws Exception {
        signIn("13800000001");
        ZYHistoricalTestActivity activity = start(ZYHistoricalTestActivity.class, new Intent().putExtra("columnID", 3));
        tapAsUser(activity.findViewById(R.id.tvSubject));
        idle(1500);
        // The subject popup is reached through the application shadow's latest popup window,
        // because the activity holds no reference the test can use.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView subjects = laidOut(popup.getContentView().findViewById(R.id.rvPop));
        assertEquals("建设工程法规及相关知识", text(subjects.getChildAt(1), R.id.tvPopTitle));
        // Picking the second subject puts its name in the label and reloads the pages for it.
        subjects.getChildAt(1).performClick();
        idle(1500);
        assertEquals("建设工程法规及相关知识", text(activity.getWindow().getDecorView(), R.id.tvSubject));
        assertEquals(0, history(activity, 2).getAdapter().getItemCount());   // the mock was 建设工程经济
    }
}
