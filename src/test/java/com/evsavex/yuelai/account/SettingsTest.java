/*
 * Logs a member in, opens the about screen from the fifth tab of the main screen and checks its
 * version line. It then builds a settings screen on its own and taps each entry in turn. Three
 * entries must start their screens. Exit must finish the settings screen, leave a negative user id
 * in the stored parameters and put the main screen's pager back on its first page.
 */
package com.evsavex.yuelai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AboutUsActivity;
import com.evsavex.yuelai.activity.AddressListActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.PersonalInfoActivity;
import com.evsavex.yuelai.activity.SettingActivity;
import com.evsavex.yuelai.fragment.MineFragment;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTest {

    @Test
    public void aboutShowsTheVersionAndEverySettingsEntryWorks() {
        logIn("13200000041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.five);
        // Index 4 is read after the fifth tab is tapped, so the fragment list must hold the mine
        // fragment at that position.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(4);
        click(mine.getView().findViewById(R.id.rl_aboutus));
        // Built from the intent the main screen started, so the about screen sees the extras it
        // was actually sent.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, nextStarted(main)).setup().get();
        assertEquals("版本号：V1.0", text(about, R.id.tv_version));

        // nothing in the app opens the settings screen: it is started as its own
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(settings, R.id.tittle));
        click(settings, R.id.rl_personalinfo);
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.rl_address);
        assertEquals(AddressListActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.rl_aboutus);
        assertEquals(AboutUsActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.rl_exit);
        assertTrue(settings.isFinishing());
        assertTrue(SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0);
        // The main screen built at the start is still alive, and exiting settings must have
        // returned its pager to item 0.
        assertEquals(0, ((NoScrollViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
