/*
 * Checks that opening an article detail screen puts that article at the top of the reading
 * history, and that rows picked in the history's edit mode are removed by the delete button. Rows
 * are read through the list's layout manager, and the main looper is idled between taps so adapter
 * updates and the asynchronous delete finish before the assertions.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An opened article heads the reading history, and chosen history rows are deleted. */
public class ZYHistoricalNewsActivityTest extends AppTest {

    /**
     * Reads the title text of the row laid out at an adapter position; findViewByPosition returns
     * null for a position that is not laid out, so only visible rows can be read.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_consultation_content)).getText().toString();
    }

    @Test
    public void anOpenedArticleHeadsTheHistoryAndChosenRowsAreDeleted() throws Exception {
        signIn("13800000001");
        // The detail screen for this RelationId and Url has to be opened before the history screen
        // starts, because that visit is what the history is expected to show first.
        Intent intent = new Intent().putExtra("RelationId", "706").putExtra("Url", "http://www.exam-portal.example/zixun/706.html");
        start(ZYConsultationDetailsActivity.class, intent);

        ZYHistoricalNewsActivity history = start(ZYHistoricalNewsActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.acticity_historical_rv);
        // Three rows, with the article just opened at position 0.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("市政实务案例题答题技巧", title(list, 0));

        // Enters edit mode, where a row tap toggles its pick and the counter tracks how many are
        // picked.
        history.findViewById(R.id.top_title_right_delete).performClick();
        idle(200);
        list.getLayoutManager().findViewByPosition(0).performClick();
        idle(200);
        list.getLayoutManager().findViewByPosition(1).performClick();
        // Two taps on two different rows give the bracketed count (2).
        assertEquals("(2)", ((TextView) history.findViewById(R.id.tv_select_num)).getText().toString());
        history.findViewById(R.id.btn_delete).performClick();
        idle(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting rows 0 and 1 of three leaves one row, the former position 2, now at position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2024年一级建造师考试时间公布", title(list, 0));
    }
}
