/*
 * Tests the VIP purchase screen with the Alipay SDK's PayTask answer forced through a static
 * field. With one status the payment succeeds, the server's notify call makes the member VIP, and
 * a new screen shows it. Without that status the member and the screen stay as they were. shown()
 * joins the four description TextViews and the pay button text into one string for comparison.
 */
package com.evsavex.yuelai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.PayForVipActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest extends AppTest {

    /**
     * Concatenates the four descriptions with no separator, then a space and the pay button's
     * text.
     */
    private static String shown(PayForVipActivity a) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_userdes1, R.id.tv_userdes2, R.id.tv_userdes3, R.id.tv_userdes4}) {
            s.append(((TextView) a.findViewById(id)).getText());
        }
        return s + " " + ((TextView) a.findViewById(R.id.tv_paynow)).getText();
    }

    private static String authentication(String phone) {
        // Reads the flag from a new login response, so it reflects the server and not the open
        // screen.
        return call("appLogin.jspx", "username", phone, "password", "123456").get("authentication").getAsString();
    }

    private static void payTaskAnswers(String status) throws ReflectiveOperationException {
        // The field is set with a null target, so it is static and the value holds for every
        // PayTask in the JVM until it is changed again.
        Field f = PayTask.class.getDeclaredField("resultStatus");
        f.setAccessible(true);
        f.set(null, status);
    }

    @Test
    public void paidTheMemberBecomesVipAndTheScreenSaysSo() throws Exception {
        int me = logIn("13500000005");
        PayForVipActivity pay = Robolectric.buildActivity(PayForVipActivity.class).setup().get();
        assertEquals("普通用户 立即支付", shown(pay));
        payTaskAnswers("9000");
        try {
            pay.findViewById(R.id.tv_paynow).performClick();
            waitFor(pay::isFinishing);
        } finally {
            // Restored even if the click or the wait throws, so later tests do not inherit "9000".
            payTaskAnswers("6001");
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Alipay's server tells the shop's server of the paid trade
        call("alipayNotify.jspx", "out_trade_no", "V" + me, "trade_status", "TRADE_SUCCESS");
        // The login reports "1" once the notify has been received.
        assertEquals("1", authentication("13500000005"));

        pay = Robolectric.buildActivity(PayForVipActivity.class).setup().get();
        // A newly built screen is needed to see the new state, since the first one has finished.
        assertEquals("推广用户 已支付", shown(pay));
    }

    @Test
    public void unpaidTheMemberStaysNonVip() {
        logIn("13500000006");
        PayForVipActivity pay = Robolectric.buildActivity(PayForVipActivity.class).setup().get();
        pay.findViewById(R.id.tv_paynow).performClick();
        // The failure arrives asynchronously, so the toast is polled rather than read at once.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("普通用户 立即支付", shown(pay));
        // The server still reports "0", so no notify was sent for the failed payment.
        assertEquals("0", authentication("13500000006"));
    }
}
