/*
 * Follows one product through the order details screen. An unpaid order is cancelled, and a paid,
 * shipped order is confirmed received. That order's logistics are then shown and its product is
 * rated, with each step checked against the server's order status or product reviews. details() is
 * package-visible and is also used by OrderRulesTest to open the screen after its data has loaded.
 */
package com.evsavex.yuelai.orders;

import static com.evsavex.yuelai.orders.Ui.click;
import static com.evsavex.yuelai.orders.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.CommentProductsActivity;
import com.evsavex.yuelai.activity.LogisticsInfoActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends AppTest {

    /**
     * Returns only after the order number line has been filled, so callers can read the other
     * views at once.
     */
    static OrderDetailsActivity details(String order, String type) {
        Intent intent = new Intent().putExtra("orderId", order).putExtra("orderType", type);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(details, R.id.tv_order_num).startsWith("订单编号"));
        return details;
    }

    private static String state(String member, String order) {
        // Reads statusStr from the server so state checks do not depend on the screen.
        return call("myOrderView.jspx", "memberId", member, "orderId", order).get("statusStr").getAsString();
    }

    @Test
    public void cancelsAnUnpaidOrderTracksAndReceivesAShippedOneAndCommentsItsProduct() {
        int id = logIn("13400000005");
        String member = String.valueOf(id);
        String unpaid = placeOrder(id, "0", "187", "1871");
        OrderDetailsActivity first = details(unpaid, "0");
        // Cancelling finishes the activity; the wait catches that before the toast is read.
        click(first.findViewById(R.id.rl_cancleorder));
        waitFor(first::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", state(member, unpaid));

        String order = placeOrder(id, "0", "187", "1871");
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(order);
        OrderDetailsActivity shipped = details(order, "0");
        // For a shipped order the receive button shows and the pay button is hidden.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.rl_confirmreceive).getVisibility());
        assertEquals(View.GONE, shipped.findViewById(R.id.rl_tobepaid).getVisibility());
        click(shipped.findViewById(R.id.rl_confirmreceive));
        waitFor(shipped::isFinishing);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("待评价", state(member, order));

        // A new screen is opened because the previous one finished after confirming receipt.
        OrderDetailsActivity received = details(order, "0");
        click(received.findViewById(R.id.tv_logisticsinfo));
        LogisticsInfoActivity track = Robolectric.buildActivity(LogisticsInfoActivity.class, nextStarted(received)).setup().get();
        RecyclerView steps = (RecyclerView) track.findViewById(R.id.recycler_list);
        waitFor(() -> steps.getChildCount() == 2);
        // The tracking number is assigned on the server, so the test reads it from the order view.
        String no = call("myOrderView.jspx", "memberId", member, "orderId", order).get("invoiceNo").getAsString();
        assertEquals("快递单号：" + no, text(track, R.id.tv_num));
        assertEquals("圆通速递", text(track, R.id.tv_company));
        // The two steps are listed oldest first, the shipping step before the delivery one.
        assertTrue(text(steps.getChildAt(0), R.id.tv_address).startsWith("商家已发货"));
        View latest = steps.getChildAt(1).findViewById(R.id.tv_address);         // the last step is the one marked
        assertTrue(latest.isSelected() && text(steps.getChildAt(1), R.id.tv_address).startsWith("快件已签收"));

        assertEquals(View.VISIBLE, received.findViewById(R.id.rl_tocomment).getVisibility());
        click(received.findViewById(R.id.rl_tocomment));
        CommentProductsActivity comment = Robolectric.buildActivity(CommentProductsActivity.class, nextStarted(received)).setup().get();
        RecyclerView rows = (RecyclerView) comment.findViewById(R.id.recycler_list);
        waitFor(() -> rows.getChildCount() == 1);
        // The fourth star gives a rating of 4, which the saved review's discussType carries.
        click(rows.getChildAt(0).findViewById(R.id.iv_star4));
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_comment)).setText("滋润不油腻");
        click(comment.findViewById(R.id.bt_commit));
        // The commit finishes the screen at once, while the server's status change is polled
        // afterwards.
        assertTrue(comment.isFinishing());
        waitFor(() -> "已完成".equals(state(member, order)));
        // Takes the first review returned for product 187 as the one just written.
        JsonObject shown = call("productDiscuss.jspx", "productId", "187").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("滋润不油腻", shown.get("content").getAsString());
        assertEquals("4", shown.get("discussType").getAsString());
    }
}
