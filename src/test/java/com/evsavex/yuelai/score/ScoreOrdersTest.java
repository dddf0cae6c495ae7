/*
 * Builds one points order in each of the paid, shipped and received states, plus eleven unpaid
 * ones. It then opens the points-order screen on each tab through its page extra and checks what
 * each list holds. tab finds a tab's fragment by the pager's switcher tag once the fragment has a
 * view, open starts the screen on a page, and paidPointsOrder places a points order and pays it.
 * The unpaid tab also checks paging, and the shipped tab's row leads to the order details.
 */
package com.evsavex.yuelai.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MyScoreOrderActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreOrdersTest extends AppTest {

    /** The list of the tab the screen opened on ("page" as the mine tab's points entries send it). */
    private static View tab(MyScoreOrderActivity a, String page) {
        // One-element holder, because the lambda can only capture effectively final locals yet
        // must hand the found view out.
        View[] v = new View[1];
        waitFor(() -> {
            // The tag follows the naming FragmentPagerAdapter uses, so page must equal the tab's
            // item id.
            android.support.v4.app.Fragment f = a.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            return f != null && (v[0] = f.getView()) != null;
        });
        return v[0];
    }

    private static MyScoreOrderActivity open(String page) {
        return Robolectric.buildActivity(MyScoreOrderActivity.class, new Intent().putExtra("page", page)).setup().get();
    }

    private static String paidPointsOrder(int me) {
        String order = placeOrder(me, "1", "202", "2021");
        call("aliReturnOk.jspx", "id", order, "memberId", "" + me);
        return order;
    }

    @Test
    public void listsThePointsOrdersOfEachStatePageByPageAndOpensOne() {
        int me = logIn("13500000013");
        // Three earnings of 218 points give 654, enough for the three 200-point orders paid below,
        // which cost 600.
        for (int i = 0; i < 3; i++) {
            ScoreShopTest.earn(me, "187", "1872");
        }
        paidPointsOrder(me);
        String shipped = paidPointsOrder(me);
        server.shipOrder(shipped);
        String received = paidPointsOrder(me);
        server.shipOrder(received);
        call("accomplishOrder.jspx", "orderId", received, "memberId", "" + me);
        // These stay unpaid, so the unpaid tab holds 11, one more than the 10 its first page
        // shows.
        for (int i = 0; i < 11; i++) {
            placeOrder(me, "1", "203", "2031");
        }

        String[][] states = {{"2", "待发货"}, {"3", "待收货"}, {"4", "待评价"}};
        for (String[] state : states) {
            RecyclerView list = (RecyclerView) tab(open(state[0]), state[0]).findViewById(R.id.recycler_list);
            waitFor(() -> ScoreShopTest.rows(list) == 1);
            assertTrue(texts(list).contains(state[1]));
        }

        MyScoreOrderActivity a = open("1");
        View unpaid = tab(a, "1");
        RecyclerView list = (RecyclerView) unpaid.findViewById(R.id.recycler_list);
        waitFor(() -> ScoreShopTest.rows(list) == 10);
        // The drag repeats inside the wait until the 11th row has loaded.
        waitFor(() -> {
            dragUp(unpaid.findViewById(R.id.xrefreshview));
            return ScoreShopTest.rows(list) == 11;
        });

        a = open("3");
        RecyclerView sent = (RecyclerView) tab(a, "3").findViewById(R.id.recycler_list);
        waitFor(() -> ScoreShopTest.rows(sent) == 1 && sent.findViewHolderForAdapterPosition(0) != null);
        ScoreShopTest.tap(sent.findViewHolderForAdapterPosition(0).itemView);
        Intent next = nextStarted(a);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("orderType"));
        // Tab 3 holds only the shipped order, so its one row must open that order.
        assertEquals(shipped, next.getStringExtra("orderId"));
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        waitFor(() -> details.findViewById(R.id.rl_confirmreceive).getVisibility() == View.VISIBLE);
        assertTrue(texts(details.getWindow().getDecorView()).contains("200积分"));
    }
}
