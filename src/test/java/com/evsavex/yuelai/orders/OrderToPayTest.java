/*
 * Drives a checkout of cart lines end to end against the test server. A received order first gives
 * the member points, then two products go into the cart and are all selected and submitted. The
 * confirm screen is then steered through the address list, the shop list and the delivery wheel
 * before points are applied and the order is placed. Each child screen is built by Robolectric
 * from the Intent the previous screen started, and each pick comes back to the still-open confirm
 * screen, which the test reads after every step. The placed order is checked both in the server's
 * JSON and on the order details screen.
 */
package com.evsavex.yuelai.orders;

import static com.evsavex.yuelai.orders.Ui.click;
import static com.evsavex.yuelai.orders.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AddressListActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.ShopListActivity;
import com.evsavex.yuelai.activity.ShoppingCartActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderToPayTest extends AppTest {

    /** Pays, ships and receives the order as the member, the shop and Alipay would: the member earns its points. */
    static void received(String member, String order) {
        // The three calls run in this order: the payment notice, shipping, then the member's
        // accomplish call. The notice's trade number is the order id with "O" in front, as PayTest
        // sends it too.
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(order);
        call("accomplishOrder.jspx", "memberId", member, "orderId", order);
    }

    @Test
    public void settledLinesBecomeAnOrderForThePickedAddressShopDeliveryAndPoints() {
        int id = logIn("13400000002");
        String member = String.valueOf(id);
        // This comes before the cart is filled, so the confirm screen has 69 points to offer.
        received(member, placeOrder(id, "0", "189", "1891"));       // 69.90: 69 points, and a default address
        call("addAddress.jspx", "memberId", member, "username", "李四", "mobile", "13400000022", "province", "浙江省",
                "city", "杭州市", "country", "上城区", "detailaddress", "解放路2号");
        call("addOrderItem.jspx", "memberId", member, "productId", "189", "fashionId", "1891", "productAmount", "1");
        call("addOrderItem.jspx", "memberId", member, "productId", "190", "fashionId", "1901", "productAmount", "2");

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView lines = (RecyclerView) cart.findViewById(R.id.recycler_list);
        // Waits until both rows are bound, so select-all covers the two lines just added.
        waitFor(() -> lines.getChildCount() == 2);
        click(cart.findViewById(R.id.rl_selectall_buy));
        click(cart.findViewById(R.id.tv_submit));
        OrderToPayActivity confirm = Robolectric.buildActivity(OrderToPayActivity.class, nextStarted(cart)).setup().get();
        // The confirm screen first shows the address already on file, not the one just added, and
        // its points row appears later. Both are awaited before any total is read.
        waitFor(() -> text(confirm, R.id.tv_address).equals("浙江省杭州市西湖区文三路1号")
                && confirm.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        // This counts lines, not units: product 190 was added twice but is one line, while the
        // details screen later reports 3 units.
        assertEquals("共2件商品", text(confirm, R.id.productnum));
        assertEquals("69", text(confirm, R.id.tv_point));
        // 69 points are worth 0.69元, which is the amount later taken off 137.90.
        assertEquals("0.69元", text(confirm, R.id.tv_point_money));
        assertEquals("¥137.90", Ui.total(confirm, R.id.submitinfo));

        click(confirm.findViewById(R.id.chooseaddress));
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, nextStarted(confirm)).setup().get();
        RecyclerView addressRows = (RecyclerView) addresses.findViewById(R.id.recycler_list);
        waitFor(() -> addressRows.getChildCount() == 2);
        // Rows are matched by the receiver's name because the order of the two addresses is not
        // asserted.
        for (int i = 0; i < 2; i++) {
            if (texts(addressRows.getChildAt(i)).contains("李四")) {
                click(addressRows.getChildAt(i));
            }
        }
        // Picking a row finishes the list and hands the chosen address back to the confirm screen.
        assertTrue(addresses.isFinishing());
        assertEquals("浙江省杭州市上城区解放路2号", text(confirm, R.id.tv_address));

        // This must run before the shop list opens, so that the list can order the shops by the
        // fake GPS fix.
        Ui.locatedInHangzhou();
        click(confirm.findViewById(R.id.rl_chooseshop));
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, nextStarted(confirm)).setup().get();
        RecyclerView shopRows = (RecyclerView) shops.findViewById(R.id.recycler_list);
        waitFor(() -> shopRows.getChildCount() > 0);
        assertTrue(texts(shopRows.getChildAt(0)).startsWith("上城店"));      // the nearest first
        click(shopRows.getChildAt(0));
        // The confirm screen shows the picked shop's code, not its name.
        assertEquals("HZ002", text(confirm, R.id.tv_shopname));

        click(confirm.findViewById(R.id.rl_choosesendtype));
        ViewGroup wheel = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((ViewGroup) wheel.getChildAt(0)).getChildAt(1));      // 确定 on the offered 快递
        assertEquals("快递", text(confirm, R.id.tv_sendtype));
        // Ticks the points box, so the total becomes 137.90 − 0.69 = 137.21.
        click(confirm.findViewById(R.id.iv_check));
        assertEquals("¥137.21", Ui.total(confirm, R.id.submitinfo));

        click(confirm.findViewById(R.id.submitinfo));
        Intent next = nextStarted(confirm);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        String order = next.getStringExtra("orderId");
        JsonObject held = call("myOrderView.jspx", "memberId", member, "orderId", order);
        assertEquals("137.21", held.get("total").getAsString());          // 137.90, free delivery, less 0.69
        assertEquals("HZ002", held.get("storeCode").getAsString());
        assertEquals("李四", held.getAsJsonObject("receiveInfo").get("receiveName").getAsString());
        assertEquals(2, held.getAsJsonArray("items").size());
        // Submitting empties the cart and spends all 69 points, which leaves a score of 0.
        assertEquals(0, call("shoppingCart.jspx", "memberId", member).get("totalCount").getAsInt());
        assertEquals("0", call("appMyScore.jspx", "memberId", member).get("score").getAsString());

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        // This total has a space after ¥, unlike the confirm screen's. The order is still unpaid,
        // so the pay row shows.
        waitFor(() -> Ui.total(details, R.id.tv_discountfee).equals("¥ 137.21"));
        assertEquals("收货地址：浙江省杭州市上城区解放路2号", text(details, R.id.tv_address));
        assertEquals("合计3件商品", text(details, R.id.tv_product_num));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_tobepaid).getVisibility());
    }
}
