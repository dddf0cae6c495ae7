/*
 * Checks the login flow from the mine tab. Tapping the tab with no session shows a toast and
 * starts the login screen. After a good login, the stored member fields are checked and the tab
 * opens with the name the server holds. The second test shows that empty fields are refused on the
 * device without a request, while a wrong password is refused by the server and leaves the session
 * empty. Each member is registered first and then logged out locally through registered().
 */
package com.evsavex.yuelai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.LoginActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.fragment.MineFragment;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTest {

    @Test
    public void theMineTabAsksForALoginAndThenShowsTheMember() {
        int id = registered("13200000011");
        // The name is set on the server only, so seeing it later shows that the mine tab fetched
        // it.
        call("updateUserInfo.jspx", "id", "" + id, "realName", "小悦");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.five);
        // This is asserted without waiting, since the login check happens on the device before any
        // request.
        assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.input_phone, "13200000011");
        // On this screen input_verycode holds the password; "123456" is the one that registered()
        // set.
        type(login, R.id.input_verycode, "123456");
        click(login, R.id.bt_commit);
        waitFor(login::isFinishing);

        SystemParams p = SystemParams.getInstance();
        assertEquals(id, p.getInt(ConstantKey.USER_ID));
        assertEquals("13200000011", p.getString(ConstantKey.USER_PHONE));
        // The member code is "YL" followed by the id zero-padded to six digits, so id 42 gives
        // "YL000042".
        assertEquals(String.format("YL%06d", id), p.getString(ConstantKey.MEMBER_CODE));
        assertEquals("0", p.getString(ConstantKey.VIPSTATUS));
        assertFalse(p.getString(ConstantKey.EXTENDCODE).isEmpty());
        click(main, R.id.five);
        // With a session present, tab index 4 (the mine tab) is now shown instead of the login
        // screen.
        assertEquals(4, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(4);
        TextView name = mine.getView().findViewById(R.id.tv_name);
        // The name arrives from a request, so the test waits for it instead of asserting at once.
        waitFor(() -> "小悦".equals(name.getText().toString()));
    }

    @Test
    public void emptyFieldsStopBeforeAnyRequestAndAWrongPasswordIsRefused() {
        registered("13200000012");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.bt_commit);
        // These toasts are asserted at once with no waitFor, as the empty-field checks run before
        // any request.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_phone, "13200000012");
        click(login, R.id.bt_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_verycode, "654321");
        click(login, R.id.bt_commit);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // USER_ID stays at the -1 that registered() left, so a failed login stores nothing.
        assertTrue(SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0);
    }
}
