/*
 * Robolectric tests of the My orders list, its detail screen, the pay screen reached from it and
 * the refund dialog, run against seeded orders on the test server. Each state is a fragment
 * identified by its "key" argument; page() finds that fragment and waits until its list has rows
 * or its status view shows empty. The tests use "" for all orders, "1" for unpaid, "3" for paid
 * and "5" for the refunded order, and compare row texts and button visibility with the server's
 * data.
 */
package com.zalronix.zybuilder.activity;

import static com.zalronix.zybuilder.activity.ZYOrderDetailsActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.MultipleStatusView;
import com.zalronix.zybuilder.customview.TextTextHorView;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.server.OrderHandlers;

import org.junit.Test;

/** My orders by state, the order details with their refund, and paying from them. */
public class ZYMyOrderActivityTest extends AppTest {

    /** Opens My orders and waits until the page of the given state ("" all) has answered. */
    private static RecyclerView page(ZYMyOrderActivity activity, String state) throws InterruptedException {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (state.equals(f.getArguments().getString("key"))) {
                MultipleStatusView status = f.getView().findViewById(R.id.multipleStatusView);
                RecyclerView list = f.getView().findViewById(R.id.activity_my_order_rv);
                // Waiting for either rows or the empty state covers pages with no orders, such as
                // the unpaid page after markPaid.
                until(() -> list.getChildCount() > 0 || status.getViewStatus() == MultipleStatusView.STATUS_EMPTY);
                return list;
            }
        }
        throw new AssertionError("no page " + state);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPaidOrderWithAnEighteenDigitNumberIsListed() throws Exception {
        signIn("13800000001");
        // deepCopy keeps seeded order 5001 unchanged while the copy gets an 18-digit OrderId, too
        // large for an int, and joins the paid list beside it.
        JsonObject order = server.store().find("orders", "OrderId", "5001").deepCopy();
        order.addProperty("OrderId", "210618225804564200");
        server.store().table("orders").add(order);
        RecyclerView paid = page(start(ZYMyOrderActivity.class, new Intent()), "3");
        assertEquals(2, paid.getAdapter().getItemCount());
        // The order of the two paid rows is not asserted, so both ids are joined and searched.
        String ids = text(paid.getChildAt(0), R.id.tvOrderId) + " " + text(paid.getChildAt(1), R.id.tvOrderId);
        assertTrue(ids, ids.contains("210618225804564200"));
    }

    @Test
    public void aTestPaidOrderShowsAsPaidAndNoLongerAsUnpaid() throws Exception {
        signIn("13800000001");
        // markPaid moves seeded order 5002 into the paid state on the server before the screen
        // loads.
        OrderHandlers.markPaid(server.store(), "5002");
        ZYMyOrderActivity orders = start(ZYMyOrderActivity.class, new Intent());
        RecyclerView paid = page(orders, "3");
        assertEquals(2, paid.getAdapter().getItemCount());
        View row = paid.getChildAt(1);
        assertEquals("5002", text(row, R.id.tvOrderId));
        assertEquals("已付款", text(row, R.id.tvOrderState));
        assertEquals("¥680.00", text(row, R.id.tvOrderCash));
        // Paid rows hide the pay button, and the unpaid page is then empty.
        assertEquals(View.GONE, row.findViewById(R.id.tvPay).getVisibility());
        assertEquals(0, page(orders, "1").getAdapter().getItemCount());
    }

    @Test
    public void eachStateShowsItsLabelAmountAndPayButton() throws Exception {
        signIn("13800000001");
        RecyclerView all = page(start(ZYMyOrderActivity.class, new Intent()), "");
        assertEquals(3, all.getAdapter().getItemCount());
        // Expected label and amount for the three seeded orders in list order; only the row at
        // index 1 shows tvPay.
        String[][] expected = {{"已付款", "¥980.00"}, {"待付款", "¥680.00"}, {"交易关闭", "¥580.00"}};
        for (int i = 0; i < 3; i++) {
            View row = all.getChildAt(i);
            assertEquals(expected[i][0], text(row, R.id.tvOrderState));
            assertEquals(expected[i][1], text(row, R.id.tvOrderCash));
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tvPay).getVisibility());
        }
    }

    @Test
    public void anUnpaidOrderOpensItsDetailsAndGoesOnToPayingWhatIsDue() throws Exception {
        signIn("13800000001");
        ZYMyOrderActivity orders = start(ZYMyOrderActivity.class, new Intent());
        page(orders, "1").getChildAt(0).performClick();
        Intent intent = next(orders);
        // The row hands its order bean to the detail screen as a Serializable extra.
        assertEquals("5002", ((MyOrderNewBean.ResultDataBean) intent.getSerializableExtra("order_bean")).getOrderId());
        ZYOrderCompleteDetailsActivity details = start(ZYOrderCompleteDetailsActivity.class, intent);
        // An unpaid order shows the bottom pay bar with the total, and its sub-order has no
        // tvLookDetail link.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rlOrderDetailBottom).getVisibility());
        assertEquals("¥680.00", ((TextView) details.findViewById(R.id.tvAllCash)).getText().toString());
        View subOrder = ((RecyclerView) details.findViewById(R.id.rvOrderList)).getChildAt(0);
        assertEquals("施工管理冲刺班", text(subOrder, R.id.tvOrderTitle));
        assertEquals(View.GONE, subOrder.findViewById(R.id.tvLookDetail).getVisibility());
        details.findViewById(R.id.tvGoPay).performClick();
        ZYOrderDetailsActivity pay = start(ZYOrderDetailsActivity.class, next(details));
        // The pay screen shows the order number with a T prefix and the same amount, and the
        // detail screen finishes once the pay screen is opened.
        assertEquals("订单号：T5002", ((TextView) pay.findViewById(R.id.tvOrderNum)).getText().toString());
        assertEquals("¥680.00", ((TextView) pay.findViewById(R.id.tvPayMoney)).getText().toString());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aRefundedSubOrderShowsItsRefundFromTheServer() throws Exception {
        signIn("13800000001");
        ZYMyOrderActivity orders = start(ZYMyOrderActivity.class, new Intent());
        page(orders, "5").getChildAt(0).performClick();
        ZYOrderCompleteDetailsActivity details = start(ZYOrderCompleteDetailsActivity.class, next(orders));
        // For the order on page "5" the pay bar is hidden and the sub-order offers tvLookDetail.
        assertEquals(View.GONE, details.findViewById(R.id.rlOrderDetailBottom).getVisibility());
        View lookDetail = ((RecyclerView) details.findViewById(R.id.rvOrderList)).getChildAt(0).findViewById(R.id.tvLookDetail);
        assertEquals(View.VISIBLE, lookDetail.getVisibility());
        lookDetail.performClick();
        // A one-element array lets the lambda keep the dialog it finds, since a lambda cannot
        // assign a local variable.
        DialogFragment[] dialog = new DialogFragment[1];
        until(() -> (dialog[0] = refundDialog(details)) != null);
        assertNotNull(dialog[0]);
        View refund = dialog[0].getDialog().findViewById(R.id.cusViewTrueRefundMoney);
        assertEquals("实退金额", text(refund, R.id.tvTip));
        assertEquals("¥580.00", text(refund, R.id.tvContentRight));
        // The dialog fields are filled from the refund record on the server.
        assertEquals("110101199001010000", ((TextTextHorView) dialog[0].getDialog().findViewById(R.id.cusViewPayeeIDCard)).getText().toString());
        assertEquals("银行卡", ((TextTextHorView) dialog[0].getDialog().findViewById(R.id.cusViewRefundType)).getText().toString());
        TextView amount = refund.findViewById(R.id.tvContentRight);
        // The amount must be visible and drawn with a non-zero text size, not merely present as
        // text.
        assertTrue(amount.isShown() && amount.getTextSize() > 0);
    }

    private static DialogFragment refundDialog(ZYOrderCompleteDetailsActivity details) {
        // Returns the first DialogFragment whose dialog has been created, or null while the refund
        // dialog has not yet appeared.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
