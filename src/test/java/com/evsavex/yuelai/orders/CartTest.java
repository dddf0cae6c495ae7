/*
 * Walks the cart tab of the main screen for a member with three seeded cart lines. Ticking lines
 * and raising a count must update the total on screen and on the server. Select-all and edit mode
 * change which lines are ticked, and a ticked line is deleted. Settling two lines then starts
 * order confirmation with their total, buy type and lines. Rows are found by adapter position
 * through the layout manager, so each index must refer to a laid-out row.
 */
package com.evsavex.yuelai.orders;

import static com.evsavex.yuelai.orders.Ui.click;
import static com.evsavex.yuelai.orders.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.evsavex.yuelai.fragment.ShoppingcartFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTest {

    private static View row(RecyclerView list, int i) {
        // Returns null for a position that is not laid out; here all three rows are laid out, as
        // the child count check confirms.
        return list.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void cartTabListsTheLinesCountsTicksDeletesAndSettlesTheTickedOnes() {
        String member = String.valueOf(logIn("13400000001"));
        call("addOrderItem.jspx", "memberId", member, "productId", "189", "fashionId", "1891", "productAmount", "1");
        call("addOrderItem.jspx", "memberId", member, "productId", "190", "fashionId", "1901", "productAmount", "2");
        // Three lines in this order, product 189 ×1, 190 ×2 and 187 ×1, which the totals below
        // follow.
        call("addOrderItem.jspx", "memberId", member, "productId", "187", "fashionId", "1871", "productAmount", "1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cart = Ui.fragment(main, ShoppingcartFragment.class).getView();
        RecyclerView list = cart.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter() != null);
        // The first adapter is kept so the wait can tell when the tab click has replaced it with a
        // fresh load.
        RecyclerView.Adapter<?> first = list.getAdapter();
        click(main.findViewById(R.id.four));           // the tab reloads the cart
        waitFor(() -> list.getAdapter() != first && list.getChildCount() == 3);
        assertEquals("购物车（3）", text(cart, R.id.cart_num));
        assertTrue(texts(list).startsWith("蚕丝补水面膜（10片）\n¥ 59.90\n1\n"));

        click(row(list, 0).findViewById(R.id.rl_check));
        click(row(list, 1).findViewById(R.id.rl_check));
        // With rows 0 and 1 ticked the total is 59.90 + 2 × 39.00 = 137.90, so the second line's
        // unit price is 39.00.
        assertEquals("¥ 137.90", text(cart, R.id.tv_totalmoney));
        click(row(list, 1).findViewById(R.id.jia));
        assertEquals("3", text(row(list, 1), R.id.numValue));
        // The count is now 3, so the total is 59.90 + 3 × 39.00 = 176.90.
        assertEquals("¥ 176.90", text(cart, R.id.tv_totalmoney));
        // The new count reaches the server asynchronously, so the cart is polled until it reports
        // 3.
        waitFor(() -> call("shoppingCart.jspx", "memberId", member).toString().contains("\"count\":\"3\""));
        click(cart.findViewById(R.id.rl_selectall_buy));
        // Select-all adds the third line, 304.90 − 176.90 = 128.00.
        assertEquals("¥ 304.90", text(cart, R.id.tv_totalmoney));

        click(cart.findViewById(R.id.rl_edit));        // nothing stays ticked, nor counted
        assertEquals("¥ 0", text(cart, R.id.tv_totalmoney));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_delete).getVisibility());
        // Only the third line is ticked, so only it is deleted.
        click(row(list, 2).findViewById(R.id.rl_check));
        click(cart.findViewById(R.id.tv_delete));
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("购物车（2）", text(cart, R.id.cart_num));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_account).getVisibility());
        // The deleted line's product name is gone from the server's cart as well.
        assertFalse(call("shoppingCart.jspx", "memberId", member).toString().contains("玫瑰保湿面霜"));

        // Ticking both remaining rows gives 59.90 + 117.00 = 176.90, the total handed on below.
        click(row(list, 0).findViewById(R.id.rl_check));
        click(row(list, 1).findViewById(R.id.rl_check));
        click(cart.findViewById(R.id.tv_submit));
        Intent next = nextStarted(main);
        assertEquals(OrderToPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("176.90", next.getStringExtra("totalProductPrice"));
        assertEquals("shopcart", next.getStringExtra("buyType"));
        List<?> lines = (List<?>) next.getSerializableExtra("list");
        assertEquals(2, lines.size());
        // Index 1 is product 190, whose count was raised to 3.
        assertEquals("3", ((OrderProductItemBean) lines.get(1)).getCount());
    }
}
