/*
 * Tests the startup work and controls of MainActivity. Area data is stored in SystemParams as
 * province, city and district JSON arrays on the first start only. The version check shows an
 * update dialog only for a newer published version, whose button starts a download. Other tests
 * cover the share popup with its window dimming, tab switching and the double back press that
 * exits. names, idleTwoSeconds and updateDialog support the assertions. The tests set AREADATA or
 * watch it to tell a first start from a later one.
 */
package com.evsavex.yuelai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity: area data, version check, the share popup, the tabs and leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTest {

    /**
     * Each path index descends one level of nested arrays before the names are joined. For
     * example, path (0, 1) on the district list takes the first province and then its second city.
     */
    private static String names(String json, int... path) {
        JsonArray list = JsonParser.parseString(json).getAsJsonArray();
        for (int i : path) {
            list = list.get(i).getAsJsonArray();
        }
        StringBuilder out = new StringBuilder();
        list.forEach(e -> out.append(e.getAsJsonObject().get("name").getAsString()).append(' '));
        return out.toString().trim();
    }

    /** Runs the main looper for two seconds: the stand-in answers well within that. */
    private static void idleTwoSeconds() {
        int[] rounds = {0};
        // The condition first holds on its 80th evaluation, so the helper simply spends that many
        // waitFor rounds.
        waitFor(() -> ++rounds[0] == 80);
    }

    @Test
    public void areaDataIsDownloadedOnTheFirstStartOnly() {
        SystemParams params = SystemParams.getInstance();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the district list has been written before reading any of the three lists.
        waitFor(() -> !params.getString(ConstantKey.DISTRICT).isEmpty());
        // the pickers' lists: provinces, the cities of each province, the districts of each city
        assertEquals("浙江省 上海市", names(params.getString(ConstantKey.PROVINCE)));
        assertEquals("杭州市 宁波市", names(params.getString(ConstantKey.CITY), 0));
        assertEquals("海曙区 鄞州区", names(params.getString(ConstantKey.DISTRICT), 0, 1));
        assertEquals("黄浦区 徐汇区", names(params.getString(ConstantKey.DISTRICT), 1, 0));

        // the next start keeps what the first one stored
        String older = "[{\"id\":\"310000\",\"name\":\"上海市\",\"cities\":[]}]";
        // A non-empty AREADATA marks the next start as not the first one.
        params.setString(ConstantKey.AREADATA, older);
        Robolectric.buildActivity(MainActivity.class).setup();
        idleTwoSeconds();
        // The value is unchanged, so the second start neither downloaded nor rewrote the area
        // data.
        assertEquals(older, params.getString(ConstantKey.AREADATA));
    }

    /** The update dialog the version check shows, or null. */
    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getTitle returns a CharSequence, so contentEquals compares the text rather than the
            // object identity.
            if (d instanceof AlertDialog && d.isShowing() && "更新".contentEquals(shadowOf((AlertDialog) d).getTitle())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void updateDialogOnlyForAHigherVersionNumber() {
        SystemParams.getInstance().setString(ConstantKey.AREADATA, "[]"); // not the first start
        try {
            // Changes the version the test server publishes; the finally block sets it back to "1"
            // so later tests see no update.
            server.publishVersion("2");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> updateDialog() != null);
            AlertDialog update = updateDialog();
            assertEquals("有新的内容需要更新", shadowOf(update).getMessage().toString());
            update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button is expected to start an Intent whose data is the apk URL on the
            // test server.
            Intent download = nextStarted(main);
            assertEquals(server.url() + "img/update.apk", download.getDataString());

            // Clears the recorded dialogs so the first update dialog cannot be found again.
            ShadowDialog.reset();
            server.publishVersion("1");
            Robolectric.buildActivity(MainActivity.class).setup();
            idleTwoSeconds();
            // With "1" published, no update dialog may appear.
            assertNull(updateDialog());
        } finally {
            server.publishVersion("1");
        }
    }

    @Test
    public void shareEntryOpensThePopupAndWeChatDeclines() {
        logIn("13100000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int target : new int[]{R.id.rl_weixin, R.id.rl_friendscircle, R.id.rl_qq}) {
            ShadowToast.reset();
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.iv_share).performClick();
            // The popup is taken from the application shadow's record of the latest popup window.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The window is dimmed to 0.7 alpha while the popup shows, and restored to 1.0 once a
            // target is tapped.
            assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0.001f);
            popup.getContentView().findViewById(target).performClick();
            assertFalse(popup.isShowing());
            assertEquals(1.0f, main.getWindow().getAttributes().alpha, 0.001f);
            // WeChat is not installed: the SDK declines the request and the app says so
            assertEquals(target == R.id.rl_qq ? null : "分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() throws InterruptedException {
        logIn("13100000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        int[] tabs = {R.id.two, R.id.three, R.id.four, R.id.five, R.id.one};
        for (int i = 0; i < tabs.length; i++) {
            // Idles the looper before each tap so the previous tap has been handled first.
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(tabs[i]).performClick();
            // The click order two, three, four, five, one maps to pages 1, 2, 3, 4, 0, which is (i
            // + 1) % 5.
            assertEquals((i + 1) % 5, pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }

        SecurityManager keep = System.getSecurityManager();
        // Turns System.exit into a SecurityException so the test JVM keeps running.
        // checkPermission is overridden to allow every other check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            main.dispatchKeyEvent(back);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
            // After the sleep, the second press is handled like a first one: it shows the toast
            // again and does not finish the activity.
            Thread.sleep(2100); // the app reads the wall clock
            ShadowToast.reset();
            main.dispatchKeyEvent(back);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
            assertFalse(main.isFinishing());
            try {
                // The third press comes soon after the second and should exit with status 0. If no
                // exception is thrown, the catch is skipped and only isFinishing is checked.
                main.dispatchKeyEvent(back);
            } catch (SecurityException exit) {
                assertEquals("exit 0", exit.getMessage());
            }
            assertTrue(main.isFinishing());
        } finally {
            // Restores the previous security manager even when an assertion fails.
            System.setSecurityManager(keep);
        }
    }
}
