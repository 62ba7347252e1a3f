/*
 * Opens chapter practice with paper type 1 and checks it against the test server's subjects and
 * chapters. The expected tab count is worked out from the store's subjects table, then the page
 * for subject 18 is polled until its chapter list arrives; tapping a chapter expands it, and
 * tapping a section starts ZYDatiActivity with that section's paper. The second test finds the
 * page for subject 19 in the empty status, then deletes the column's subjects from the store so
 * that a fresh screen shows the no-data message instead of tabs.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.fragment.ZYZhangJieListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Chapter practice, one tab per subject of the column, each with its chapter tree. */
public class ZYChapterActivityTest extends AppTest {

    @Test
    public void listsTheSubjectsAndChaptersAndASectionOpensItsKnowledgePointPaper() throws Exception {
        signIn("13800000001");
        // key_paper_type 1 is carried on to the answer screen, as the assertion on the started
        // Intent below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYChapterActivity.class).putExtra("key_paper_type", 1);
        ZYChapterActivity chapters = start(ZYChapterActivity.class, intent);
        TabLayout tabs = chapters.findViewById(R.id.year_topic_tablayout);
        int subjects = 0;
        for (com.google.gson.JsonElement row : server.store().table("subjects")) {
            // Counts the seeded subjects of directory 3, the column the started answer screen
            // reports as key_lanmuid; each one becomes a tab.
            subjects += "3".equals(row.getAsJsonObject().get("EDirectoryID").getAsString()) ? 1 : 0;
        }
        assertEquals(subjects, tabs.getTabCount());
        assertEquals("建设工程经济", tabs.getTabAt(0).getText().toString());

        ZYZhangJieListFragment page = null;
        for (androidx.fragment.app.Fragment f : chapters.getSupportFragmentManager().getFragments()) {
            // Pages are picked by their key_subject_id argument rather than by their index in the
            // fragment list.
            if (f instanceof ZYZhangJieListFragment && f.getArguments().getInt("key_subject_id") == 18) {
                page = (ZYZhangJieListFragment) f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.zhangjie_list);
        // Waits at most 30 rounds of 100 ms, 3 s in all, for the chapters to load, stopping as
        // soon as the list has items.
        for (int i = 0; i < 30 && list.getAdapter().getItemCount() == 0; i++) idle(100);
        assertEquals(2, list.getAdapter().getItemCount());

        // 点章展开两节，点第一节出题
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(300);
        // Two chapters plus the two sections of the first one make four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is now the first section, right under its chapter.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1500);
        Intent dati = next(chapters);
        assertEquals(ZYDatiActivity.class.getName(), dati.getComponent().getClassName());
        // Paper id 1001 and the name come from the tapped section; lanmuid 3 and exam mode 1
        // travel with it.
        assertEquals(1001, dati.getIntExtra("key_paper_id", 0));
        assertEquals("资金时间价值的计算及应用", dati.getStringExtra("key_paper_name"));
        assertEquals(1, dati.getIntExtra("key_paper_type", 0));
        assertEquals(3, dati.getIntExtra("key_lanmuid", 0));
        assertEquals(1, dati.getIntExtra("key_kaoshi_moshi", 0));
    }

    @Test
    public void aSubjectWithoutChaptersShowsEmptyAndAColumnWithoutSubjectsShowsNoData() throws Exception {
        signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZYChapterActivity.class).putExtra("key_paper_type", 1);
        ZYChapterActivity chapters = start(ZYChapterActivity.class, intent);
        ((androidx.viewpager.widget.ViewPager) chapters.findViewById(R.id.year_topic_viewpager)).setCurrentItem(1);
        idle(1500);
        // Stays -1 if no page for subject 19 is found, which then fails the assertion below.
        int empty = -1;
        for (androidx.fragment.app.Fragment f : chapters.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZYZhangJieListFragment && f.getArguments().getInt("key_subject_id") == 19) {
                empty = ((MultipleStatusView) f.getView().findViewById(R.id.multipleStatusView)).getViewStatus();
            }
        }
        assertEquals(MultipleStatusView.STATUS_EMPTY, empty);

        // Rows are removed through the iterator so the table can change while it is walked; the
        // store is changed in place, so the next screen started sees no subjects of directory 3.
        for (java.util.Iterator<com.google.gson.JsonElement> it = server.store().table("subjects").iterator(); it.hasNext(); ) {
            if ("3".equals(it.next().getAsJsonObject().get("EDirectoryID").getAsString())) {
                it.remove();
            }
        }
        ZYChapterActivity none = start(ZYChapterActivity.class, intent);
        assertNull(none.findViewById(R.id.year_topic_tablayout));   // the message takes the place of the subject tabs and pages
        TextView message = none.findViewById(R.id.TextView);
        assertEquals(none.getString(R.string.strNoData), message.getText().toString());
    }
}
