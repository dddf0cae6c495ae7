/*
 * Drives a cold launch from the splash screen through the ad screen into the home tab, checking
 * each hand-off by the intent it starts. Robolectric records a started activity instead of
 * launching it, so each next screen is built by hand from the previous screen's intent. The test
 * ends once the home list shows a product name that the server serves.
 */
package com.evsavex.yuelai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;

import com.evsavex.yuelai.activity.AdsActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.SplashActivity;
import com.evsavex.yuelai.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherGoesThroughTheAdToTheHomeTabWithTheServersRows() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ad = nextStarted(splash);
        assertEquals(AdsActivity.class.getName(), ad.getComponent().getClassName());
        // The ad URL must begin with the server's own address, the host the app is built to call.
        assertTrue(ad.getStringExtra("adsUrl").startsWith(server.url()));
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class, ad).setup().get();
        Intent main = nextStarted(ads);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The home tab is expected to be the first fragment the manager holds.
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView home = fragment.getView().findViewById(R.id.recycler_list);
        StringBuilder shown = new StringBuilder();
        // the recommended products (tjProduct.jspx) come in a row below the banners
        waitFor(() -> {
            // A RecyclerView binds only the rows near its visible area, so each position is
            // scrolled to and the looper idled before texts are collected. The shown buffer keeps
            // growing across polls, which only a containment check reads.
            for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
                home.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                shown.append(texts(home));
            }
            return shown.indexOf("玫瑰保湿面霜") >= 0;
        });
    }
}
