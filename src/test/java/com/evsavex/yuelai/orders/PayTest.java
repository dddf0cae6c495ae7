/*
 * Pays a placed, unpaid order through the Alipay path: from the details screen to the pay screen,
 * then to the success screen and back to the order. The client's pay result follows a static
 * resultStatus field on PayTask, which the test sets by reflection. The server's status for the
 * order is moved by the alipayNotify call. The test checks the client side and the server side
 * separately.
 */
package com.evsavex.yuelai.orders;

import static com.evsavex.yuelai.orders.Ui.click;
import static com.evsavex.yuelai.orders.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.PayActivity;
import com.evsavex.yuelai.activity.PaySuccessActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTest {

    @Test
    public void alipayUnpaidLeavesTheOrderUnpaidAndAPaidTradeShowsSuccess() throws Exception {
        int id = logIn("13400000003");
        String member = String.valueOf(id);
        String order = placeOrder(id, "0", "189", "1891");
        Intent open = new Intent().putExtra("orderId", order).putExtra("orderType", "0");
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        waitFor(() -> details.findViewById(R.id.rl_tobepaid).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.bt_payorder));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(details)).setup().get();
        assertEquals("¥69.90", text(pay, R.id.tv_totalmoney));             // 59.90 and 10.00 delivery

        click(pay.findViewById(R.id.submit));
        // With no method picked, the submit is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.rl_ali));
        click(pay.findViewById(R.id.submit));
        // With resultStatus left as it was, the attempt ends in the failure toast and the server
        // still has the order unpaid.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", call("myOrderView.jspx", "memberId", member, "orderId", order).get("statusStr").getAsString());

        // Because resultStatus is static, its value outlives this test. The finally block puts
        // "6001" back even when an assertion fails.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        status.set(null, "9000");
        Intent success;
        try {
            click(pay.findViewById(R.id.submit));
            success = nextStarted(pay);
            assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
            // With "9000" set, the submit opens PaySuccessActivity and closes both the pay screen
            // and the details screen that opened it.
            assertTrue(pay.isFinishing() && details.isFinishing());
        } finally {
            status.set(null, "6001");
        }
        // The server's status becomes 待发货 through this notice, as the last assertion checks.
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        click(done.findViewById(R.id.tv_view_orderdetails));
        OrderDetailsActivity paid = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted(done)).setup().get();
        // The order number's label appears once the reloaded order is bound.
        waitFor(() -> text(paid, R.id.tv_order_num).startsWith("订单编号"));
        assertEquals(View.GONE, paid.findViewById(R.id.rl_tobepaid).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.tv_discountfee).getVisibility());   // no points used
        assertEquals("待发货", call("myOrderView.jspx", "memberId", member, "orderId", order).get("statusStr").getAsString());
    }
}
