/*
 * Covers order rules outside the main paths. A points product bought at once is priced in points,
 * with the points deduction and shop choice hidden. The cart, confirmation and payment screens
 * refuse incomplete choices with a toast before any request, and the payment screen shows the
 * server's refusal for an order cancelled in the meantime. Both tests seed their member's state
 * over HTTP and pass intents from one screen to the next.
 */
package com.evsavex.yuelai.orders;

import static com.evsavex.yuelai.orders.Ui.click;
import static com.evsavex.yuelai.orders.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.PayActivity;
import com.evsavex.yuelai.activity.ShoppingCartActivity;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest extends AppTest {

    @Test
    public void aPointsOrderIsConfirmedInPointsWithNoPointsDeductionOffered() {
        int id = logIn("13400000006");
        String member = String.valueOf(id);
        OrderToPayTest.received(member, placeOrder(id, "0", "187", "1872"));      // 218.00: 218 points
        // buy now on the points product, handed on as ProductDetailsActivity does
        JsonObject now = call("appBuyNow.jspx", "memberId", member, "productId", "202", "fashionId", "2021", "count", "1");
        // Builds the single order line from the server's buy-now reply; the fashion id is set by
        // hand.
        OrderProductItemBean line = new OrderProductItemBean();
        line.setProductId(now.get("productId").getAsString());
        line.setProductName(now.get("productName").getAsString());
        line.setPrice(now.get("price").getAsString());
        line.setCount(now.get("count").getAsString());
        line.setIntegral(now.get("integral").getAsString());
        line.setFashionId("2021");
        List<OrderProductItemBean> lines = new ArrayList<>();
        lines.add(line);
        // buyType "quickbuy" is passed here, where the cart passes "shopcart".
        Intent buy = new Intent().putExtra("totalProductPrice", now.get("totalProductPrice").getAsString())
                .putExtra("list", (java.io.Serializable) lines).putExtra("buyType", "quickbuy").putExtra("productType", "1");
        OrderToPayActivity confirm = Robolectric.buildActivity(OrderToPayActivity.class, buy).setup().get();
        waitFor(() -> text(confirm, R.id.tv_address).endsWith("文三路1号"));
        // There is no view to wait on, so the test waits a fixed second of wall-clock time from
        // now.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);         // the member's points have come too
        // The total shows as 200 points while the member holds 218, and no deduction row is
        // offered.
        assertEquals("200积分", Ui.total(confirm, R.id.submitinfo));
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_point).getVisibility());
        assertEquals(View.GONE, confirm.findViewById(R.id.rl_chooseshop).getVisibility());

        click(confirm.findViewById(R.id.submitinfo));
        Intent opened = nextStarted(confirm);
        // The order is opened with type "1", the same type passed to the details screen below.
        assertEquals("1", opened.getStringExtra("orderType"));
        OrderDetailsActivity details = OrderDetailsTest.details(opened.getStringExtra("orderId"), "1");
        assertEquals("200积分", Ui.total(details, R.id.tv_discountfee));
        // The details screen carries the same total in tv_discountfee, but that view is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.tv_discountfee).getVisibility());
        // The score is still 218, so placing the points order took no points.
        assertEquals("218", call("appMyScore.jspx", "memberId", member).get("score").getAsString());
    }

    @Test
    public void incompleteChoicesAreRefusedBeforeAnyRequestAndTheServersRefusalIsShown() {
        int id = logIn("13400000007");
        String member = String.valueOf(id);
        call("addOrderItem.jspx", "memberId", member, "productId", "190", "fashionId", "1901", "productAmount", "1");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView lines = (RecyclerView) cart.findViewById(R.id.recycler_list);
        waitFor(() -> lines.getChildCount() == 1);
        // Nothing is ticked yet, so submitting is refused with a toast.
        click(cart.findViewById(R.id.tv_submit));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        click(cart.findViewById(R.id.rl_edit));
        // Deleting in edit mode with nothing ticked is refused as well.
        click(cart.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertNull(shadowOf(cart).getNextStartedActivity());
        // The second click leaves edit mode before the line is ticked.
        click(cart.findViewById(R.id.rl_edit));

        click(lines.getChildAt(0).findViewById(R.id.rl_check));
        click(cart.findViewById(R.id.tv_submit));
        OrderToPayActivity confirm = Robolectric.buildActivity(OrderToPayActivity.class, nextStarted(cart)).setup().get();
        // With no shop chosen the submit is refused, and the server's order count stays 0.
        click(confirm.findViewById(R.id.submitinfo));
        assertEquals("请选择发货店铺", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call("appMyOrder.jspx", "memberId", member, "type", "0").get("totalCount").getAsInt());
        click(cart.findViewById(R.id.back));
        assertTrue(cart.isFinishing());

        // an order cancelled elsewhere while its payment screen is open
        String order = placeOrder(id, "0", "190", "1901");
        OrderDetailsActivity details = OrderDetailsTest.details(order, "0");
        click(details.findViewById(R.id.bt_payorder));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(details)).setup().get();
        // The order is cancelled on the server after the payment screen opened, so the app learns
        // of it only from the payment request.
        call("abolishOrder.jspx", "memberId", member, "orderId", order);
        click(pay.findViewById(R.id.rl_ali));
        click(pay.findViewById(R.id.submit));
        // The refusal arrives asynchronously and is polled; the payment screen stays open.
        waitFor(() -> "订单已支付或已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}
