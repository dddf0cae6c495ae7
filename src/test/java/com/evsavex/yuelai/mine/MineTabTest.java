/*
 * Checks the mine tab of the main screen for a member who has a name and three orders on the
 * server: a cash order to pay, a points order to pay and a trial without a report. The tab must
 * show the name, exactly the two to-pay badges and the report flag, and hide the six other badges.
 * Every entry on the tab must then start the expected activity with the expected "page" extra. The
 * fragment's root view is looked up once and reused for every check and click.
 */
package com.evsavex.yuelai.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AboutUsActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.MyCollectActivity;
import com.evsavex.yuelai.activity.MyNoteActivity;
import com.evsavex.yuelai.activity.MyOpinionActivity;
import com.evsavex.yuelai.activity.MyOrderActivity;
import com.evsavex.yuelai.activity.MyScoreActivity;
import com.evsavex.yuelai.activity.MyScoreOrderActivity;
import com.evsavex.yuelai.activity.MyServiceOrderActivity;
import com.evsavex.yuelai.activity.MyShareActivity;
import com.evsavex.yuelai.activity.PayForVipActivity;
import com.evsavex.yuelai.activity.PersonalInfoActivity;
import com.evsavex.yuelai.activity.SellCenterActivity;
import com.evsavex.yuelai.activity.TryReportListActivity;
import com.evsavex.yuelai.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsTheMemberTheirOrderCountsAndTheReportDueAndEveryEntryOpensItsScreen() {
        int me = logIn("13500000001");
        call("updateUserInfo.jspx", "id", "" + me, "realName", "米娜");
        placeOrder(me, "0", "190", "1901");     // a cash order to pay
        placeOrder(me, "1", "202", "2021");     // a points order to pay
        placeOrder(me, "2", "302", "3021");     // a trial, its report not yet written

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // R.id.five is the tab whose fragment is searched for below.
        main.findViewById(R.id.five).performClick();
        shadowOf(Looper.getMainLooper()).idle();    // clicks are taken again once the main thread has run
        View mine = null;
        // Keeps the view of the last MineFragment found. It stays null if the manager holds none,
        // and then the text lookups below throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f.getView() : mine;
        }
        // Copied into an effectively final local so the lambda can capture it, because mine is
        // reassigned in the loop.
        View v = mine;
        waitFor(() -> "米娜".equals(text(v, R.id.tv_name)) && shown(v, R.id.rl_needpay_num)
                && shown(v, R.id.rl_needget_num) && shown(v, R.id.isreport));
        // Each to-pay badge counts one order: the cash order and the points order.
        assertEquals("1", text(v, R.id.needpay_num));
        assertEquals("1", text(v, R.id.needget_num));
        // The six later-state badges stay GONE because no order has been paid, shipped or
        // received.
        for (int id : new int[]{R.id.rl_needdelelivery_num, R.id.rl_needreceive_num, R.id.rl_needcomment_num,
                R.id.rl_needdelelivery_score_num, R.id.rl_needreceive_score_num, R.id.rl_needcomment_score_num}) {
            assertEquals(View.GONE, v.findViewById(id).getVisibility());
        }

        // Each row holds the clicked view, the activity it must start and the expected "page"
        // extra. Null means no such extra. The four badge rows of each order kind pass "1" to "4"
        // in the badges' order.
        Object[][] entries = {
                {R.id.rl_update_vip, PayForVipActivity.class, null}, {R.id.iv_setting, PersonalInfoActivity.class, null},
                {R.id.rl_viewmore, MyOrderActivity.class, null}, {R.id.rl_viewmore_score, MyScoreOrderActivity.class, null},
                {R.id.rl_myshare, MyShareActivity.class, null}, {R.id.rl_mycollect, MyCollectActivity.class, null},
                {R.id.rl_mynote, MyNoteActivity.class, null}, {R.id.rl_myopinion, MyOpinionActivity.class, null},
                {R.id.rl_tryreport, TryReportListActivity.class, null},
                {R.id.rl_myprecontact, MyServiceOrderActivity.class, null}, {R.id.rl_myscore, MyScoreActivity.class, null},
                {R.id.rl_aboutus, AboutUsActivity.class, null}, {R.id.rl_sellcenter, SellCenterActivity.class, null},
                {R.id.rl_needpay, MyOrderActivity.class, "1"}, {R.id.rl_needdelelivery, MyOrderActivity.class, "2"},
                {R.id.rl_needreceive, MyOrderActivity.class, "3"}, {R.id.rl_needcomment, MyOrderActivity.class, "4"},
                {R.id.rl_needget, MyScoreOrderActivity.class, "1"},
                {R.id.rl_needdelelivery_score, MyScoreOrderActivity.class, "2"},
                {R.id.rl_needreceive_score, MyScoreOrderActivity.class, "3"},
                {R.id.rl_needcomment_score, MyScoreOrderActivity.class, "4"},
        };
        for (Object[] e : entries) {
            v.findViewById((Integer) e[0]).performClick();
            Intent next = nextStarted(main);
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
            // A null expected value also passes when the extra is absent, since getStringExtra
            // then returns null.
            assertEquals(e[2], next.getStringExtra("page"));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
