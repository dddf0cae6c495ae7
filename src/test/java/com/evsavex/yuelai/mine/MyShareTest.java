/*
 * Shows that rating the product of a received order creates one share for the member. The share
 * list must show it with its price, open the product's details with its id and type, and remove it
 * on a swipe delete, both from the list and on the server. Direct server calls take the order
 * through payment, shipping and receipt, so the details screen offers the rating entry.
 */
package com.evsavex.yuelai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.CommentProductsActivity;
import com.evsavex.yuelai.activity.MyShareActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyShareTest extends AppTest {

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void theProductRatedFromAReceivedOrderIsListedOpensAndIsDeleted() {
        int me = logIn("13500000004");
        String order = placeOrder(me, "0", "189", "1891");
        // The order is paid, shipped and accomplished in turn before the details screen is opened
        // and waited on for its rating entry.
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(order);
        call("accomplishOrder.jspx", "orderId", order, "memberId", "" + me);

        // the member rates the received order's product: that makes the share
        Intent intent = new Intent().putExtra("orderType", "0").putExtra("orderId", order);
        // orderType "0" matches the type the order was placed with.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> details.findViewById(R.id.rl_tocomment).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.rl_tocomment).performClick();
        Intent next = nextStarted(details);
        assertEquals(CommentProductsActivity.class.getName(), next.getComponent().getClassName());
        CommentProductsActivity rate = Robolectric.buildActivity(CommentProductsActivity.class, next).setup().get();
        // The form is committed with no stars or text set, and the resulting share is polled on
        // the server because the request finishes asynchronously.
        rate.findViewById(R.id.bt_commit).performClick();
        waitFor(() -> call("shareList.jspx", "memberId", "" + me).get("totalCount").getAsInt() == 1);

        MyShareActivity shares = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) shares.findViewById(R.id.recycler_list);
        waitFor(() -> rows(rv) == 1 && texts(rv).contains("蚕丝补水面膜（10片）"));
        assertTrue(texts(rv).contains("¥ 59.90"));

        Rows.tap(rv, 0);
        next = nextStarted(shares);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // "189" and "0" are the product id and type the order was placed with.
        assertEquals("189", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("productType"));

        Rows.swipeAndDelete(rv, 0);
        waitFor(() -> rows(rv) == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server count drops to 0 too, so the delete reached the server and not only the list.
        assertEquals(0, call("shareList.jspx", "memberId", "" + me).get("totalCount").getAsInt());
    }
}
