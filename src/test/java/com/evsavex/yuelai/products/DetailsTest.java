/*
 * Exercises the product details screen through its buttons, the spec picker popup and the server.
 * A member picks a spec and a count, adds them to the cart and buys now. Eleven received orders
 * feed the paged comments tab. A points product and a trial product are gated by the member's
 * points and by an unsent trial report. A logged-out visitor is sent to login before the contact,
 * stock and share answers are checked. The picker helpers find options by their text and treat the
 * activity's fashionsId field as set once a spec has been priced.
 */
package com.evsavex.yuelai.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.LoginActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Product details: the product, the spec picker, cart, buy now, comments, points and trial checks, login, contact, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DetailsTest extends ProductsBase {

    /** The spec picker's window content, after the button that opens it is tapped. */
    private static View picker(ProductDetailsActivity screen, int button) {
        // The latest popup window is the one this tap opened.
        tap(screen.findViewById(button));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the option in the spec picker and waits for the server's price and spec (the loading dialog closes). */
    private static void pick(View picker, String option) {
        // Options arrive from the server, so the option's text is awaited before its cell, the
        // TextView's parent, is clicked.
        waitFor(() -> withText(picker, option) != null);
        ((View) withText(picker, option).getParent()).performClick();
        // fashionsId is read by reflection from the activity the popup belongs to.
        waitFor(() -> ReflectionHelpers.getField(picker.getContext(), "fashionsId") != null);     // a spec is priced
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailsShowTheProductAndThePickedSpecAndCountGoToTheCartAndToBuyNow() {
        int me = logIn("13300000021");
        ProductDetailsActivity screen = details("187", "0");
        View shown = screen.getWindow().getDecorView();
        assertTrue(texts(shown).contains("玫瑰保湿面霜\n¥ 128.00\n"));
        ViewGroup banner = (ViewGroup) screen.findViewById(R.id.banner);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount()); // a dot for each picture

        // no spec chosen yet: refused before any request
        View picker = picker(screen, R.id.rl_add);
        tap(picker.findViewById(R.id.btnAdd));
        // The toast is asserted right after the tap, with no wait.
        assertEquals("请先选择商品规格", ShadowToast.getTextOfLatestToast());

        pick(picker, "100g");
        assertTrue(texts(picker).contains("¥ 218.00"));
        // The count starts at 1, so two taps on + and one on − leave 2, the count the cart line
        // shows.
        tap(picker.findViewById(R.id.rl_jia));
        tap(picker.findViewById(R.id.rl_jia));
        tap(picker.findViewById(R.id.rl_jian));
        tap(picker.findViewById(R.id.btnAdd));
        waitForToast("商品已添加至购物车");
        // The first cart line holds the product, the picked spec's price and that count.
        JsonObject line = call("shoppingCart.jspx", "memberId", "" + me).getAsJsonArray("data1").get(0).getAsJsonObject();
        assertEquals("187 218.00 2", line.get("productId").getAsString() + " " + line.get("price").getAsString() + " "
                + line.get("count").getAsString());

        // buy now with the same spec and count opens the order confirmation
        tap(picker(screen, R.id.rl_buynow).findViewById(R.id.btnAdd));
        Intent next = nextStarted(screen);
        assertEquals(OrderToPayActivity.class.getName(), next.getComponent().getClassName());
        OrderToPayActivity confirm = Robolectric.buildActivity(OrderToPayActivity.class, next).setup().get();
        String confirmShows = texts(confirm.getWindow().getDecorView());
        // 436.00 is two units at 218.00. If the check fails, the message shows the confirm
        // screen's text.
        assertTrue(confirmShows, confirmShows.contains("玫瑰保湿面霜") && confirmShows.contains("¥436.00"));
    }

    @Test
    public void theCommentsTabPagesThroughTheProductsComments() {
        int me = logIn("13300000022");
        // Each comment needs its own received order, so eleven orders are placed.
        for (int i = 1; i <= 11; i++) {
            comment(me, "189", "1891", "第" + i + "条评价");
        }
        // The expected count is taken from the server rather than assumed to be 11.
        int total = call("productDiscuss.jspx", "productId", "189", "pageNo", "1").get("totalCount").getAsInt();
        ProductDetailsActivity screen = details("189", "0");
        tap(screen.findViewById(R.id.rl_comment));
        View comments = screen.findViewById(R.id.fl_content);
        RecyclerView list = comments.findViewById(R.id.recycler_list);
        // The first page holds 10 comments, newest first: the 11th is in and the 1st is not yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(texts(list).contains("第11条评价"));
        assertFalse(texts(list).contains("第1条评价"));
        // Dragging up loads the next page, and the wait holds until every comment the server
        // counts is listed.
        dragUp(comments.findViewById(R.id.xrefreshview));
        waitFor(() -> list.getAdapter().getItemCount() == total);
        // Idles so the new rows are bound before their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains("第1条评价"));
    }

    @Test
    public void pointsNeedTheMembersPointsAndAnotherTrialNeedsTheLastReport() {
        int me = logIn("13300000023");
        ProductDetailsActivity points = details("202", "1");
        assertTrue(texts(points.findViewById(R.id.tv_money)).contains("积分：200"));
        View picker = picker(points, R.id.rl_point);
        pick(picker, "120片");
        tap(picker.findViewById(R.id.btnAdd));
        // The product costs 200 points, and this refusal starts no screen.
        waitForToast("您的积分不足，暂时无法兑换");
        assertNull(shadowOf(points).getNextStartedActivity());
        receivedOrder(me, "187", "1872"); // 218 points for it
        // The same picker, still open, now passes the points check.
        tap(picker.findViewById(R.id.btnAdd));
        assertEquals("1", nextStarted(points).getStringExtra("productType"));

        ProductDetailsActivity trial = details("301", "2");
        View trialPicker = picker(trial, R.id.rl_point);
        pick(trialPicker, "5ml");
        tap(trialPicker.findViewById(R.id.btnAdd));
        // The first trial application passes and opens the next screen with type 2.
        assertEquals("2", nextStarted(trial).getStringExtra("productType"));
        placeOrder(me, "2", "301", "3011"); // the trial ordered, its report not in yet
        // The trial order still lacks its report, so the same tap is now refused.
        tap(trialPicker.findViewById(R.id.btnAdd));
        waitForToast("您还有试用报告未提交，提交后才能再次申请试用");
    }

    @Test
    public void loggedOutBuyersAreSentToLoginAndContactShareAndStockAnswerAsTheCodeSays() {
        ProductDetailsActivity screen = details("188", "0");
        ProductDetailsActivity points = details("202", "1");
        // These are the login-gated buttons: rl_point is tried on the points product and the rest
        // on the cash one.
        for (int button : new int[]{R.id.rl_add, R.id.rl_buynow, R.id.rl_collect, R.id.rl_shopcart, R.id.morfunc, R.id.rl_point}) {
            ProductDetailsActivity on = button == R.id.rl_point ? points : screen;
            // Resetting the toast ensures each assertion belongs to its own tap.
            ShadowToast.reset();
            tap(on.findViewById(button));
            assertEquals(LoginActivity.class.getName(), nextStarted(on).getComponent().getClassName());
            assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
        }
        // contact asks no login: the shop's QQ, and no QQ on the device
        waitFor(() -> {
            // The tap is repeated on every poll of waitFor until the toast shows.
            tap(screen.findViewById(R.id.rl_contact));
            return "本机未安装QQ应用".equals(ShadowToast.getTextOfLatestToast());
        });

        logIn("13300000024");
        // a spec out of stock (礼盒) is refused and unpicked
        View picker = picker(screen, R.id.rl_add);
        // 30ml is picked first so that the refused 礼盒 can be seen to leave it selected.
        pick(picker, "30ml");
        pick(picker, "礼盒");
        waitForToast("该规格产品库存不足！");
        // Idles so the unpicking is applied before the selected states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((View) withText(picker, "礼盒").getParent()).isSelected());
        assertTrue(((View) withText(picker, "30ml").getParent()).isSelected());

        // share: WeChat, not installed, declines
        tap(screen.findViewById(R.id.morfunc));
        // Now that the visitor is logged in, the more button opens the share popup rather than
        // login.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rl_weixin).performClick();
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());
    }
}
