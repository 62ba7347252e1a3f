/*
 * Signs in, opens the main screen and switches to the news tab, then drives its refresh layout
 * through two load-more rounds against the test server before tapping an article. The first page
 * holds 10 items and the second adds 2. A third request leaves the count at 12 and shows a toast,
 * so the list stops where the server's data ends. The tapped row's intent is then started, to
 * check the view count that opening the details screen raises on the server.
 */
package com.zalronix.zybuilder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.MainActivity;
import com.zalronix.zybuilder.activity.ZYConsultationDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The news tab pages through the server's articles, and an article opens with its details. */
public class FoundFragmentTest extends AppTest {

    @Test
    public void theNewsTabPagesThroughTheArticlesAndOpensOne() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        main.findViewById(R.id.homeFound).performClick();
        idle(1500);
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The tab is found among the fragment manager's fragments by type, and the last
            // FoundFragment seen wins.
            if (fragment instanceof FoundFragment) tab = fragment.getView();
        }
        RecyclerView list = tab.findViewById(R.id.rvFound);
        SmartRefreshLayout refresh = tab.findViewById(R.id.mRefreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());

        refresh.autoLoadMore();
        idle(1500);
        assertEquals(12, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        idle(1000);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());

        // The row at position 2 is the seeded article with id 703, as the extras checked below
        // confirm.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = next(main);
        assertEquals(ZYConsultationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("703", intent.getStringExtra("RelationId"));
        assertEquals("建设工程经济高频考点梳理", intent.getStringExtra("Title"));
        ZYConsultationDetailsActivity article = start(ZYConsultationDetailsActivity.class, intent);
        // The seeded article has 102 views, and opening its details raises the stored count by
        // one.
        assertEquals(102 + 1, server.store().find("news", "RelationId", "703").get("ViewCount").getAsInt());
        assertFalse(((ImageView) article.findViewById(R.id.top_title_right_collection)).isSelected());
    }
}
