/*
 * Checks YouHuiQuanActivity, which spreads the signed-in user's coupons from the server over three
 * YouHuiQuanFragment tabs for unused, used and expired. Each case first changes one coupon's State
 * in the server store, then reads the tabs' lists or their empty-state texts. tabs() waits for the
 * fragments to exist and returns their views in fragment manager order. The last case checks that
 * the other coupon screen, ZYCouponActivity, starts with no adapter on its list.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.fragment.YouHuiQuanFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The user's coupons from the server, one tab per state. */
public class YouHuiQuanActivityTest extends AppTest {

    /** The three tabs' views, once the server's list has built them. */
    private static List<View> tabs(YouHuiQuanActivity activity) throws InterruptedException {
        // Polls up to 50 times at 100 ms until a fragment is attached, since the tabs are built
        // only after the coupon list arrives; on timeout the returned list is empty and the size
        // check fails.
        for (int i = 0; i < 50 && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) idle(100);
        List<View> tabs = new ArrayList<>();
        // Views are collected in the fragment manager's order, which the tests read as unused,
        // used and expired.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YouHuiQuanFragment) {
                tabs.add(fragment.getView());
            }
        }
        return tabs;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsUnusedUsedAndExpiredCoupons() throws Exception {
        signIn("13800000001");
        // Coupon 802's State is set to 1 before the screen starts; the test then expects exactly
        // one coupon in each of the three tabs.
        server.store().find("coupons", "YouHuiJuanId", "802").addProperty("State", "1");
        YouHuiQuanActivity activity = start(YouHuiQuanActivity.class, new Intent());
        List<View> tabs = tabs(activity);
        assertEquals(3, tabs.size());

        RecyclerView unused = tabs.get(0).findViewById(R.id.rvYouHui);
        assertEquals(1, unused.getAdapter().getItemCount());
        // The first unused row shows the amount, the minimum order the coupon needs and its date.
        View first = unused.getLayoutManager().findViewByPosition(0);
        assertEquals("50", text(first, R.id.tvMoney));
        assertEquals("满500元可用", text(first, R.id.tvFullMoney));
        assertEquals("2027-12-31", text(first, R.id.tvDate));

        RecyclerView used = tabs.get(1).findViewById(R.id.rvYouHui);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals("已使用", text(used.getLayoutManager().findViewByPosition(0), R.id.tvState));

        RecyclerView expired = tabs.get(2).findViewById(R.id.rvYouHui);
        assertEquals(1, expired.getAdapter().getItemCount());
        assertEquals("已过期", text(expired.getLayoutManager().findViewByPosition(0), R.id.tvState));
    }

    @Test
    public void anEmptyStateSaysSoInItsTab() throws Exception {
        signIn("13800000001");
        // With coupon 803 set to State 0, the first tab holds three coupons and the used and
        // expired tabs show their empty-state texts instead of rows.
        server.store().find("coupons", "YouHuiJuanId", "803").addProperty("State", "0");
        YouHuiQuanActivity activity = start(YouHuiQuanActivity.class, new Intent());
        List<View> tabs = tabs(activity);
        assertEquals(3, ((RecyclerView) tabs.get(0).findViewById(R.id.rvYouHui)).getAdapter().getItemCount());
        assertEquals("暂无已使用优惠券哦～", text(tabs.get(1), R.id.empty_view_tv));
        assertEquals("啊呦，优惠券都没有过期哟", text(tabs.get(2), R.id.empty_view_tv));
    }

    @Test
    public void theOlderCouponScreenStartsWithAnEmptyList() throws Exception {
        ZYCouponActivity activity = start(ZYCouponActivity.class, new Intent());
        // No adapter is set on this list, so getAdapter() is null rather than an empty adapter.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.activity_coupon_rv)).getAdapter());
    }
}
