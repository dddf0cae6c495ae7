/*
 * Drives the points shop end to end. A cash order earns points, and the shop lists banners,
 * categories and pages of products, with a category filtering them. A points product then goes
 * through details, spec choice, confirmation and payment until the balance drops by its 200-point
 * price. Two more tests tap the filter drawer's buttons before the categories load, and try to
 * redeem with too few points, both at the product and at payment. earn, points, rows, tap and
 * withText are package-level helpers the other points tests also call, and buy is the shared path
 * from a product's details to the order request.
 */
package com.evsavex.yuelai.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.PayActivity;
import com.evsavex.yuelai.activity.PaySuccessActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.evsavex.yuelai.activity.ScoreShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScoreShopTest extends AppTest {

    /** A cash order paid, shipped and received: the member earns its price in points. */
    static void earn(int me, String product, String fashion) {
        // Type "0" places a cash order, and the notify call names the trade as "O" followed by the
        // order id.
        String order = placeOrder(me, "0", product, fashion);
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(order);
        // Product 187 earns 218 points this way and product 190 earns 49, as the tests assert.
        call("accomplishOrder.jspx", "orderId", order, "memberId", "" + me);
    }

    static int points(int me) {
        return call("appMyScore.jspx", "memberId", "" + me).get("score").getAsInt();
    }

    static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait for any count, even 0, keeps waiting.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A tap, once the main thread has handled the last one. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches,
        // and the first match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // For a view that is not a ViewGroup the loop never runs, and the search ends with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Opens the points product from its details screen and asks to buy its one spec. */
    private static ProductDetailsActivity buy(Intent intent) {
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> shown(details).contains("积分：200"));
        tap(details.findViewById(R.id.rl_point));
        // The spec picker is a popup window, reached through the application's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> withText(pop, "120片") != null);
        // The spec text's parent view is tapped, not the text itself.
        tap((View) withText(pop, "120片").getParent());
        // Read by reflection, since the field is private.
        waitFor(() -> ReflectionHelpers.getField(details, "fashionsId") != null);     // the spec is priced
        tap(pop.findViewById(R.id.btnAdd));
        return details;
    }

    @Test
    public void showsBannersCategoriesAndProductsPageByPageAndAProductIsBoughtWithPoints() {
        int me = logIn("13500000010");
        earn(me, "187", "1872");
        assertEquals(218, points(me));

        ScoreShopActivity shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.recycler_list);
        RecyclerView categories = (RecyclerView) shop.findViewById(R.id.recycler_divide);
        ViewPager banner = (ViewPager) ((ViewGroup) shop.findViewById(R.id.banner)).getChildAt(0);
        // The first page holds 10 products. The banner's ViewPager is the banner view's first
        // child, and its adapter appears once the banners have loaded.
        waitFor(() -> rows(list) == 10 && rows(categories) == 2 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        // the drawer's categories filter the products
        tap(shop.findViewById(R.id.rl_divide));
        waitFor(() -> withText(categories, "面霜") != null && withText(categories, "香薰") != null);
        View chosen = withText(categories, "面霜");
        // Climbs from the category's text to the row view whose parent is the list, which is the
        // view that gets tapped.
        while (!(chosen.getParent() instanceof RecyclerView)) {
            chosen = (View) chosen.getParent();
        }
        tap(chosen);
        tap(shop.findViewById(R.id.rl_confirm));
        // Only one product is in the chosen category.
        waitFor(() -> rows(list) == 1 && texts(list).contains("化妆棉（积分兑换）"));
        tap(shop.findViewById(R.id.rl_divide));
        tap(shop.findViewById(R.id.rl_reset));
        waitFor(() -> rows(list) == 10);
        // Each try drags the list up again until the 11th product has loaded.
        waitFor(() -> {
            dragUp(shop.findViewById(R.id.xrefreshview));
            return rows(list) == 11;
        });

        // Scrolling and idling lay out the row at position 1, so its view holder exists.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(cell).contains("化妆棉（积分兑换）\n200积分"));
        tap(cell);
        Intent next = nextStarted(shop);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // "1" marks a points product, the same type the points orders are placed with.
        assertEquals("1", next.getStringExtra("productType"));

        ProductDetailsActivity details = buy(next);
        next = nextStarted(details);
        assertEquals(OrderToPayActivity.class.getName(), next.getComponent().getClassName());
        OrderToPayActivity confirm = Robolectric.buildActivity(OrderToPayActivity.class, next).setup().get();
        waitFor(() -> shown(confirm).contains("文三路1号"));
        tap(confirm.findViewById(R.id.submitinfo));
        next = nextStarted(confirm);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        String order = next.getStringExtra("orderId");
        OrderDetailsActivity unpaid = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        // Waits for the to-be-paid section, so the pay button belongs to the loaded unpaid order.
        waitFor(() -> unpaid.findViewById(R.id.rl_tobepaid).getVisibility() == View.VISIBLE);
        tap(unpaid.findViewById(R.id.bt_payorder));
        next = nextStarted(unpaid);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        assertEquals("200积分", ((TextView) pay.findViewById(R.id.tv_totalmoney)).getText().toString());
        tap(pay.findViewById(R.id.submit));
        next = nextStarted(pay);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());

        // 218 earned minus the 200-point price.
        assertEquals(18, points(me));
        // The payment status is "2" after paying, against "1" for the order left unpaid in the
        // last test.
        assertEquals("2", call("myOrderView.jspx", "orderId", order, "memberId", "" + me).get("paymentStatus").getAsString());
    }

    @Test
    public void theDrawersResetAndConfirmTappedBeforeTheCategoriesHaveLoadedStillListTheProducts() {
        ScoreShopActivity shop;
        synchronized (server) {     // the server answers only after these taps
            shop = Robolectric.buildActivity(ScoreShopActivity.class).setup().get();
            // These taps come before any category has arrived, so the drawer's buttons meet an
            // empty category list.
            tap(shop.findViewById(R.id.rl_reset));
            tap(shop.findViewById(R.id.rl_confirm));
        }
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.recycler_list);
        RecyclerView categories = (RecyclerView) shop.findViewById(R.id.recycler_divide);
        waitFor(() -> rows(list) == 10 && rows(categories) == 2);
    }

    @Test
    public void tooFewPointsAreRefusedAtTheProductAndAtPayment() {
        int me = logIn("13500000011");
        earn(me, "190", "1901");
        assertEquals(49, points(me));     // 39 and 10 freight
        // 49 is below the product's 200-point price, so the add is refused with a toast and no
        // screen opens.
        ProductDetailsActivity details = buy(new Intent().putExtra("id", "202").putExtra("productType", "1"));
        waitFor(() -> "您的积分不足，暂时无法兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(details).getNextStartedActivity());

        // an order placed anyway is not paid for by points the member hasn't got
        String order = placeOrder(me, "1", "202", "2021");
        // The extras give PayActivity the order, a points product type and the 200 amount it
        // shows.
        Intent intent = new Intent().putExtra("orderId", order).putExtra("productType", "1").putExtra("money", "200");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        tap(pay.findViewById(R.id.submit));
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused payment leaves both the balance and the order's payment status unchanged.
        assertEquals(49, points(me));
        assertEquals("1", call("myOrderView.jspx", "orderId", order, "memberId", "" + me).get("paymentStatus").getAsString());
    }
}
