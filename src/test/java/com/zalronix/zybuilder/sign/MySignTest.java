/*
 * Checks daily sign-in on the MySign screen against the test server. It covers the calendar cells,
 * the gold total and its dialog, the refusal of a second sign-in on one day, month paging, and the
 * gold-record list on MySignDetails. Before each test the device clock is set to the host clock,
 * so the day the screen calls today is the SignDate that signRows compares against. cell reads one
 * bound calendar cell and signRows counts the server's sign-in rows for today, so the screen and
 * the store can be compared.
 */
package com.zalronix.zybuilder.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Daily sign-in on MySign (calendar, gold, the gold dialog) and the gold records. */
public class MySignTest extends AppTest {

    /** The device's clock shows the same day as the server's (Robolectric's clock starts in 1970). */
    @Before
    public void setDeviceClock() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The calendar cell of the given day, bound the way the grid binds it. */
    private static TextView cell(MySign sign, int day) {
        RecyclerView grid = sign.findViewById(R.id.calendar_content);
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder of type 0, and the first cell whose text
            // equals the day number is returned.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            TextView tv = holder.itemView.findViewById(R.id.tv);
            if (String.valueOf(day).equals(tv.getText().toString())) {
                return tv;
            }
        }
        // Reached when no cell of the shown month carries that number, which fails the test.
        throw new AssertionError("no cell for day " + day);
    }

    private int signRows(String user) {
        int n = 0;
        for (JsonElement e : server.store().table("sign_ins")) {
            JsonObject row = e.getAsJsonObject();
            // LocalDate.toString gives yyyy-MM-dd, so a row counts only when its SignDate is today
            // in that form.
            if (user.equals(row.get("UserGroupId").getAsString()) && LocalDate.now().toString().equals(row.get("SignDate").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void signingInMarksTodayAndAddsGold() throws Exception {
        signIn("13800000001");
        MySign sign = start(MySign.class, new Intent());
        int today = LocalDate.now().getDayOfMonth();
        // The seeded user starts with 60 gold and a sign-in adds 5, so 65 is expected afterwards.
        assertEquals("60", text(sign, R.id.jinbi_num));
        assertEquals("立即签到", text(sign, R.id.sign_btn));
        // Before signing, today's cell has the ring background; afterwards it has the blue one.
        assertEquals(R.drawable.bg_sign_ring, shadowOf(cell(sign, today).getBackground()).getCreatedFromResId());

        sign.findViewById(R.id.sign_btn).performClick();
        idle(1000);
        assertEquals(1, signRows("10001"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the gold dialog, which shows the 5 gold won.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+5金币", ((TextView) dialog.findViewById(R.id.tv_num)).getText().toString());
        tapAsUser(dialog.findViewById(R.id.close_iv));
        idle(1000);
        assertEquals("65", text(sign, R.id.jinbi_num));
        // Once the user has signed, the button shows the already-signed text.
        assertEquals("已签到，坚持签到会有福利哦~", text(sign, R.id.sign_btn));
        assertEquals(R.drawable.bg_sign_blue, shadowOf(cell(sign, today).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndAddsNoGold() throws Exception {
        signIn("13800000001");
        MySign first = start(MySign.class, new Intent());
        // Both screens start before either one signs, so the second still has an active button and
        // the server must refuse the repeat.
        MySign second = start(MySign.class, new Intent());
        first.findViewById(R.id.sign_btn).performClick();
        idle(1000);
        second.findViewById(R.id.sign_btn).performClick();
        idle(1000);
        assertEquals("签到失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, signRows("10001"));
        // The refused sign-in adds no gold record, and the count is still the same after the third
        // screen's tap below.
        assertEquals(4, server.store().table("gold_records").size());

        // Once signed, the screen's button sends nothing.
        MySign third = start(MySign.class, new Intent());
        assertEquals("已签到，坚持签到会有福利哦~", text(third, R.id.sign_btn));
        third.findViewById(R.id.sign_btn).performClick();
        idle(500);
        assertEquals(4, server.store().table("gold_records").size());
    }

    @Test
    public void theGoldRecordsListNewestFirst() throws Exception {
        signIn("13800000001");
        MySign sign = start(MySign.class, new Intent());
        sign.findViewById(R.id.jinbi_info).performClick();
        // The click only queues the start, so the main looper is run before next reads the intent.
        shadowOf(Looper.getMainLooper()).idle();
        // The captured intent is reused below to start the details screen the way the click would.
        Intent details = next(sign);
        assertEquals(MySignDetails.class.getName(), details.getComponent().getClassName());

        sign.findViewById(R.id.tv_remind).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MySignInfo.class.getName(), next(sign).getComponent().getClassName());

        MySignDetails list = start(MySignDetails.class, details);
        RecyclerView body = list.findViewById(R.id.body);
        // User 10001 has three gold records, and row 0 is the newest, the invite reward.
        assertEquals(3, body.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = body.getAdapter().createViewHolder(body, 0);
        body.getAdapter().bindViewHolder(row, 0);
        assertEquals("邀请好友", ((TextView) row.itemView.findViewById(R.id.tv1)).getText().toString());
        assertEquals("2024-03-19 10:00:00", ((TextView) row.itemView.findViewById(R.id.tv2)).getText().toString());
        assertEquals("+50", ((TextView) row.itemView.findViewById(R.id.tv3)).getText().toString());
    }

    @Test
    public void theCalendarGoesBackAMonthButNotPastTheCurrentOne() throws Exception {
        // Day 3 of the previous month, so that month has a signed day 3 and an unsigned day 4.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(3);
        JsonObject signed = new JsonObject();
        signed.addProperty("UserGroupId", "10001");
        signed.addProperty("SignDate", lastMonth.toString());
        server.store().table("sign_ins").add(signed);
        signIn("13800000001");
        MySign sign = start(MySign.class, new Intent());
        // The month number is printed without a leading zero.
        String thisMonth = LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月";
        assertEquals(thisMonth, text(sign, R.id.calendar_tv));
        // The right arrow does nothing on the current month, so the title stays the same.
        sign.findViewById(R.id.calendar_right).performClick();
        idle(500);
        assertEquals(thisMonth, text(sign, R.id.calendar_tv));

        sign.findViewById(R.id.calendar_left).performClick();
        idle(1000);
        assertEquals(lastMonth.getYear() + "年" + lastMonth.getMonthValue() + "月", text(sign, R.id.calendar_tv));
        // Signed days are blue and past unsigned days are gray.
        assertEquals(R.drawable.bg_sign_blue, shadowOf(cell(sign, 3).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_sign_gray, shadowOf(cell(sign, 4).getBackground()).getCreatedFromResId());
        RecyclerView grid = sign.findViewById(R.id.calendar_content);
        // getValue runs from Monday 1 to Sunday 7, so the grid starts with weekday minus one blank
        // cells. For example, a 31-day month starting on a Wednesday gives 2 + 31 = 33 items.
        int firstWeekday = lastMonth.withDayOfMonth(1).getDayOfWeek().getValue();
        assertEquals(firstWeekday - 1 + lastMonth.lengthOfMonth(), grid.getAdapter().getItemCount());
    }

    @Test
    public void aUserWithNoGoldRecordsIsTold() throws Exception {
        // A user with no nickname and no gold records.
        JsonObject user = new JsonObject();
        user.addProperty("UserGroupId", "10002");
        user.addProperty("Mobile", "13800000002");
        user.addProperty("LoginCount", 1);
        server.store().table("users").add(user);
        signIn("13800000002");
        MySignDetails list = start(MySignDetails.class, new Intent());
        assertEquals("记录为空", ShadowToast.getTextOfLatestToast());
        // With no records the screen only shows the toast and sets no adapter.
        assertEquals(null, ((RecyclerView) list.findViewById(R.id.body)).getAdapter());
    }
}
