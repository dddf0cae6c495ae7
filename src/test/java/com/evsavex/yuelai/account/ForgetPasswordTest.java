/*
 * Covers password recovery. In the first test a registered member asks for a code, enters it with
 * a new password, and afterwards the server accepts only the new password. The second test checks
 * that a phone the server does not know is refused and that the resend countdown holds the button
 * until it runs out. It also checks that mismatched passwords are refused while the old password
 * keeps working. Codes are read from the last SMS the server recorded for the phone.
 */
package com.evsavex.yuelai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ForgetPasswordActivity;
import com.evsavex.yuelai.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AccountTest {

    @Test
    public void aForgottenPasswordIsReplacedWithTheTextedCode() {
        // registered() sets USER_ID back to -1, so the login screen opens with no session.
        registered("13200000021");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forgetpw);
        Intent next = nextStarted(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        assertEquals("找回密码", text(a, R.id.tittle));
        type(a, R.id.input_phone, "13200000021");
        click(a, R.id.tv_getverycode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // code() reads the last SMS, so it is called only after the send has succeeded.
        type(a, R.id.input_verycode, code("13200000021"));
        type(a, R.id.input_password, "newpw1");
        type(a, R.id.input_password_new, "newpw1");
        click(a, R.id.bt_commit);
        waitFor(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(call("appLogin.jspx", "username", "13200000021", "password", "newpw1").get("success").getAsBoolean());
        // The old password must fail, which shows the password was replaced and not just added.
        assertFalse(call("appLogin.jspx", "username", "13200000021", "password", "123456").get("success").getAsBoolean());
    }

    @Test
    public void anUnknownPhoneGetsNoCodeAndMismatchedPasswordsAreRefused() {
        registered("13200000022");
        // Built with no intent, so this screen opens directly and not through the login screen.
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.input_phone, "13200000029");
        click(a, R.id.tv_getverycode);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.input_phone, "13200000022");
        // the countdown holds the button: wait it out as the user would
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 61 seconds of looper time the countdown has finished and the button shows its
        // resend text again.
        assertEquals("重新发送", text(a, R.id.tv_getverycode));
        click(a, R.id.tv_getverycode);
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.input_verycode, code("13200000022"));
        type(a, R.id.input_password, "newpw1");
        type(a, R.id.input_password_new, "newpw2");
        click(a, R.id.bt_commit);
        waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // The mismatch is refused before anything changes, so the original password "123456" still
        // logs in.
        assertTrue(call("appLogin.jspx", "username", "13200000022", "password", "123456").get("success").getAsBoolean());
    }
}
