/*
 * Opens OrderRefundMsgActivity with an order id and a sub-order id, the way the refund notice
 * does, and checks that a refund can be confirmed. The first case starts a refund on order 5001
 * through OrderHandlers.startRefund and keeps the returned record, so after the submit tap it can
 * check that State became 2 and that the screen finishes. The second case uses order 5003, whose
 * refund is already confirmed, and expects a refusal toast with the screen left open. Before any
 * amount is read, open() waits with until(), taken from ZYOrderDetailsActivityTest, for the refund
 * amount row to show text.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYOrderDetailsActivityTest.tapForToast;
import static com.zalronix.zybuilder.activity.ZYOrderDetailsActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.server.OrderHandlers;

import org.junit.Test;

/** A refund started for a paid order is shown to the user, who confirms it. */
public class OrderRefundMsgActivityTest extends AppTest {

    /** Opens the screen as MainActivity's refund notice does and waits for the refund's details. */
    private static OrderRefundMsgActivity open(String orderId, String subOrderId) throws Exception {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("orderIdSon", subOrderId);
        OrderRefundMsgActivity screen = start(OrderRefundMsgActivity.class, intent);
        // The refund details arrive asynchronously; waiting for the refund-amount row to show text
        // means the details have been bound before any row is read.
        until(() -> !right(screen, R.id.cusViewRefundMoney).isEmpty());
        return screen;
    }

    /** The amount a row shows on the right, or "" while it shows none. */
    private static String right(OrderRefundMsgActivity activity, int id) {
        TextView amount = activity.findViewById(id).findViewById(R.id.tvContentRight);
        // A row that is hidden or has a zero text size counts as empty, so the wait in open() ends
        // only once an amount is actually displayed.
        return amount.isShown() && amount.getTextSize() > 0 ? amount.getText().toString() : "";
    }

    @Test
    public void confirmingAPendingRefundReachesTheServerAndClosesTheScreen() throws Exception {
        signIn("13800000001");
        // State is read from this returned object after the submit, so the object must reflect the
        // server's later update of the refund.
        JsonObject refund = OrderHandlers.startRefund(server.store(), "5001");
        OrderRefundMsgActivity screen = open("5001", "50011");
        assertEquals("¥980.00", right(screen, R.id.cusViewTrueRefundMoney));
        screen.findViewById(R.id.tvSubmit).performClick();
        until(screen::isFinishing);
        assertEquals("2", refund.get("State").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAlreadyConfirmedRefundCannotBeConfirmedAgain() throws Exception {
        signIn("13800000001");
        OrderRefundMsgActivity screen = open("5003", "50031");
        assertEquals("¥580.00", right(screen, R.id.cusViewRefundMoney));
        // The refusal is read as toast text through tapForToast from the order details test, and
        // the screen stays open.
        assertEquals("退费单不存在或已确认", tapForToast(screen.findViewById(R.id.tvSubmit)));
        assertFalse(screen.isFinishing());
    }
}
