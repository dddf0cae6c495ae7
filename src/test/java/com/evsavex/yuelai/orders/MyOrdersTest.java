/*
 * Seeds one order in each state (unpaid, paid, shipped and received) plus eight cancelled orders.
 * It checks that the mine tab's four badges each read 1 and that the to-receive badge opens My
 * Orders on pager page 3. Each state tab must list its one order, and the all tab must load ten
 * rows and then twelve. Tabs are matched to their lists by the "arg" argument each MyOrderFragment
 * carries, which is used as the pager index.
 */
package com.evsavex.yuelai.orders;

import static com.evsavex.yuelai.orders.Ui.click;
import static com.evsavex.yuelai.orders.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.MyOrderActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.fragment.MineFragment;
import com.evsavex.yuelai.fragment.MyOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest extends AppTest {

    @Test
    public void mineTabCountsEachStateAndMyOrdersListsEachStatesTabAndAllPageByPage() {
        int id = logIn("13400000004");
        String member = String.valueOf(id);
        String unpaid = placeOrder(id, "0", "190", "1901");
        String paid = placeOrder(id, "0", "190", "1901");
        String shipped = placeOrder(id, "0", "190", "1901");
        String received = placeOrder(id, "0", "190", "1901");
        // The unpaid order is left out, so it stays to pay.
        for (String o : new String[]{paid, shipped, received}) {
            call("alipayNotify.jspx", "out_trade_no", "O" + o, "trade_status", "TRADE_SUCCESS");
        }
        server.shipOrder(shipped);
        server.shipOrder(received);
        // Accomplishing moves the received order on to awaiting comment, leaving one order per
        // badge.
        call("accomplishOrder.jspx", "memberId", member, "orderId", received);
        // The eight cancelled orders bring the total to 4 + 8 = 12, two more than the all tab's
        // first page.
        for (int i = 0; i < 8; i++) {
            call("abolishOrder.jspx", "memberId", member, "orderId", placeOrder(id, "0", "190", "1901"));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.five));
        View mine = Ui.fragment(main, MineFragment.class).getView();
        // Only the comment badge is waited on; the other three are read once it shows.
        waitFor(() -> mine.findViewById(R.id.rl_needcomment_num).getVisibility() == View.VISIBLE);
        for (int badge : new int[]{R.id.needpay_num, R.id.needdelelivery_num, R.id.needreceive_num, R.id.needcomment_num}) {
            assertEquals("1", text(mine, badge));
        }

        click(mine.findViewById(R.id.rl_needreceive));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(main)).setup().get();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.pager);
        // Page 3 is the to-receive tab, matching the "3" page extra that MineTabTest expects this
        // badge's click to carry.
        assertEquals(3, pager.getCurrentItem());
        RecyclerView[] tabs = new RecyclerView[5];
        // Each poll rescans the fragment manager and fills slots by "arg". The wait succeeds only
        // when all five slots hold a list with an adapter.
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyOrderFragment && f.getView() != null) {
                    tabs[Integer.parseInt(f.getArguments().getString("arg"))] = f.getView().findViewById(R.id.recycler_list);
                }
            }
            for (RecyclerView t : tabs) {
                if (t == null || t.getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
        // Index 0 is the all tab, which has no single state label.
        String[] states = {null, "待付款", "待发货", "待收货", "待评价"};
        for (int i = 1; i < 5; i++) {
            assertEquals(1, tabs[i].getAdapter().getItemCount());
            // Each state tab holds exactly one order for product 190, count 1.
            assertTrue(texts(tabs[i]).contains(states[i] + "\n红枣枸杞养生茶\nx1\n"));
        }
        // Tab 3 lists the shipped order, so its first row must open that order's details.
        tabs[3].getChildAt(0).performClick();
        Intent details = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(shipped, details.getStringExtra("orderId"));

        pager.setCurrentItem(0);
        // Ten rows are the first page of the twelve orders.
        assertEquals(10, tabs[0].getAdapter().getItemCount());
        waitFor(() -> {
            // The drag goes to the list's parent, which takes the pull gesture, and it repeats
            // each poll until 10 + 2 = 12 rows have loaded.
            dragUp((View) tabs[0].getParent());
            return tabs[0].getAdapter().getItemCount() == 12;
        });
    }
}
