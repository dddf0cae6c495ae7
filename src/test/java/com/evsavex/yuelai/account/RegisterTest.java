/*
 * Registers a new account from the login screen with the code texted by the server, and checks
 * that the new password then logs in. The second test shows that a malformed phone is refused on
 * the device with no SMS sent. It also shows that the server's errors are shown as toasts, a bad
 * invitation code first and, once that is cleared, a wrong verification code, with no account
 * created. Codes come from the server's record of the last SMS to each phone.
 */
package com.evsavex.yuelai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.LoginActivity;
import com.evsavex.yuelai.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountTest {

    @Test
    public void registersFromTheLoginScreenWithTheTextedCodeAndTheNewAccountLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        Intent next = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        type(a, R.id.input_phone, "13200000001");
        click(a, R.id.tv_getverycode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.input_verycode, code("13200000001"));
        type(a, R.id.input_password, "pw1234");
        type(a, R.id.input_password_confirm, "pw1234");
        click(a, R.id.bt_commit);
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(call("appLogin.jspx", "username", "13200000001", "password", "pw1234").get("success").getAsBoolean());
    }

    @Test
    public void aBadPhoneAsksForNoCodeAndAWrongCodeIsRefusedWithTheServersMessage() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Ten digits fail the format check, which is asserted at once because it runs before any
        // request.
        type(a, R.id.input_phone, "1320000002");
        click(a, R.id.tv_getverycode);
        assertEquals("输入手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // No SMS was recorded, so no request reached the server.
        assertNull(server.lastSms("1320000002"));

        type(a, R.id.input_phone, "13200000002");
        click(a, R.id.tv_getverycode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String right = code("13200000002");
        // Picks a code that surely differs from the real one: "111111" if the real code is
        // "000000", else "000000".
        type(a, R.id.input_verycode, right.equals("000000") ? "111111" : "000000");
        type(a, R.id.input_password, "pw1234");
        type(a, R.id.input_password_confirm, "pw1234");
        type(a, R.id.extend_code, "NOSUCH");
        click(a, R.id.bt_commit);
        // With a bad invitation code the server reports that error; clearing the field lets the
        // wrong-code error come through next.
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.extend_code, "");
        click(a, R.id.bt_commit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A failed registration leaves the phone unable to log in.
        assertFalse(call("appLogin.jspx", "username", "13200000002", "password", "pw1234").get("success").getAsBoolean());
    }
}
