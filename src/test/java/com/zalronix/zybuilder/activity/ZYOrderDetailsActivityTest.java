/*
 * Drives the order confirmation screen, opened from a course purchase or for a seeded unpaid
 * order, through coupon choice and the pay button, and checks both the screen and the test
 * server's order and coupon rows. The coupon list is a separate activity: coupons starts it from
 * the intent the confirm screen launched, and the chosen result is handed back by hand with
 * receiveResult because Robolectric does not return results between activities. until polls the
 * main looper for asynchronous replies, and tapForToast uses it to wait for a new toast.
 */
package com.zalronix.zybuilder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.server.OrderHandlers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Confirm an order, pick a coupon, pay; the billing stand-in leaves it unpaid. */
public class ZYOrderDetailsActivityTest extends AppTest {

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each 100 ms idle and stops quietly when time runs out, so
        // the caller's next assertion is what reports a timeout.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle(100);
        }
    }

    /** Taps a view that asks the server and returns the toast that answers. */
    static String tapForToast(android.view.View view) throws InterruptedException {
        // The count is taken before the tap, so an older toast with the same text is not mistaken
        // for the answer.
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        until(() -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the coupon list the way the screen does; returns it once its unused coupons show. */
    private static YouHuiQuanActivity coupons(ZYOrderDetailsActivity confirm, Intent[] pick) throws Exception {
        confirm.findViewById(R.id.rlCoupon).performClick();
        // The launched intent is kept in pick[0] because it is the request later passed to
        // receiveResult, and because its extras are checked.
        pick[0] = next(confirm);
        YouHuiQuanActivity coupons = start(YouHuiQuanActivity.class, pick[0]);
        RecyclerView list = coupons.findViewById(R.id.rvYouHui);
        // The list fills after a server reply, so the test waits for rows before it taps them.
        until(() -> list.getChildCount() > 0);
        return coupons;
    }

    private static String text(ZYOrderDetailsActivity confirm, int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderForAPackageTakesTheCouponAndStaysUnpaidAfterThePayStep() throws Exception {
        signIn("13800000001");
        // Package 303 at 580.00 in directory 3; packageId is put as an int while Price is a
        // string.
        Intent course = new Intent().putExtra("packageId", 303).putExtra("Price", "580.00").putExtra("key_directory_id", "3");
        ZYCourseDetailsActivity details = start(ZYCourseDetailsActivity.class, course);
        details.findViewById(R.id.purchase).performClick();
        // The purchase tap starts the next screen only after an asynchronous step, so the test
        // polls for it instead of reading it at once.
        until(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent intent = next(details);
        ZYOrderDetailsActivity confirm = start(ZYOrderDetailsActivity.class, intent);
        assertEquals("¥580.00", text(confirm, R.id.tvOrderPrice));

        Intent[] pick = new Intent[1];
        YouHuiQuanActivity coupons = coupons(confirm, pick);
        // The coupon screen receives the full price under fullMoney, as a string.
        assertEquals("580.00", pick[0].getStringExtra("fullMoney"));
        ((RecyclerView) coupons.findViewById(R.id.rvYouHui)).getChildAt(0).performClick();
        // Passes the coupon screen's result code and intent back to the confirm screen as if that
        // screen had returned.
        shadowOf(confirm).receiveResult(pick[0], shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The first coupon takes 50 off: 580.00 − 50 = 530.00.
        assertEquals("¥530.00", text(confirm, R.id.tvPayMoney));

        assertEquals("订单未支付", tapForToast(confirm.findViewById(R.id.tvGoPay)));
        // The order row is found by the OrderId2 extra of the confirm intent, and it keeps State 1
        // with the discounted amount 530.00 owed.
        JsonObject row = server.store().find("orders", "OrderId", intent.getStringExtra("OrderId2"));
        assertEquals("法规精讲班", row.get("PackageName").getAsString());
        assertEquals("1", row.get("State").getAsString());
        assertEquals("530.00", row.get("QianFeiCash").getAsString());
        // The screen stays open after a pay step that leaves the order unpaid.
        assertFalse(confirm.isFinishing());
    }

    /** The confirm screen for the seeded unpaid order 5002 (680.00), as the course details start it. */
    private ZYOrderDetailsActivity confirmSeededOrder() throws Exception {
        signIn("13800000001");
        // OrderId2 5002 is the key the tests use to find this order in the orders table.
        Intent intent = new Intent().putExtra("orderType", "orderYes").putExtra("packageTypeName", "施工管理冲刺班")
                .putExtra("Price", "680.00").putExtra("packageId", 302)
                .putExtra("OrderId", "T5002").putExtra("OrderId2", "5002").putExtra("date", "2026-12-01 20:15:00");
        return start(ZYOrderDetailsActivity.class, intent);
    }

    @Test
    public void aCouponBelowItsThresholdIsRefusedAndAnotherLowersWhatAlipayIsAskedFor() throws Exception {
        ZYOrderDetailsActivity confirm = confirmSeededOrder();
        Intent[] pick = new Intent[1];
        YouHuiQuanActivity coupons = coupons(confirm, pick);
        RecyclerView list = coupons.findViewById(R.id.rvYouHui);
        // The order's 680.00 is below the second coupon's threshold, so that coupon is refused
        // with a toast and the list stays open.
        list.getChildAt(1).performClick();
        assertEquals("该优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(coupons.isFinishing());
        list.getChildAt(0).performClick();
        shadowOf(confirm).receiveResult(pick[0], shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The 50 coupon brings 680.00 down to ¥630.00.
        assertEquals("-¥50", text(confirm, R.id.tvCoupon));
        assertEquals("¥630.00", text(confirm, R.id.tvPayMoney));

        ((RadioButton) confirm.findViewById(R.id.rbAlipay)).setChecked(true);
        // With Alipay checked, the pay step still ends unpaid, and the order records 630.00 owed.
        assertEquals("订单未支付", tapForToast(confirm.findViewById(R.id.tvGoPay)));
        JsonObject row = server.store().find("orders", "OrderId", "5002");
        assertEquals("1", row.get("State").getAsString());
        assertEquals("630.00", row.get("QianFeiCash").getAsString());
        // Coupon 801 still has State 0 after the unpaid attempt.
        assertEquals("0", server.store().find("coupons", "YouHuiJuanId", "801").get("State").getAsString());
    }

    @Test
    public void anOrderPaidMeanwhileIsNotPaidAgain() throws Exception {
        ZYOrderDetailsActivity confirm = confirmSeededOrder();
        // Marks the order paid on the server after the screen has opened, so only the pay tap can
        // find out about it.
        OrderHandlers.markPaid(server.store(), "5002");
        // The screen reports 订单已支付 and stays open instead of paying again.
        assertEquals("订单已支付", tapForToast(confirm.findViewById(R.id.tvGoPay)));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void leavingAnUnpaidOrderAsksFirst() throws Exception {
        ZYOrderDetailsActivity confirm = confirmSeededOrder();
        // Both the title back button and the system back press lead to the same prompt.
        confirm.findViewById(R.id.top_title_back).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("订单还未支付，确定离开吗？", ((TextView) dialog.findViewById(R.id.dialog_prompt_message)).getText().toString());
        // Cancel dismisses the prompt and leaves the screen open.
        dialog.findViewById(R.id.dialog_prompt_cancel).performClick();
        assertFalse(confirm.isFinishing());
        confirm.onBackPressed();
        // Confirming in the new prompt finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_determine).performClick();
        assertTrue(confirm.isFinishing());
    }
}
