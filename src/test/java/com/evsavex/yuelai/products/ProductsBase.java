package com.evsavex.yuelai.products;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ProductDetailsActivity;

import org.robolectric.Robolectric;

/** What the product tests share: finding a shown text, a product's details screen, received orders. */
abstract class ProductsBase extends AppTest {

    /** The shown TextView under root whose text is exactly text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The details screen of the product, as a product row opens it, once the product is shown. */
    static ProductDetailsActivity details(String id, String productType) {
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("id", id).putExtra("productType", productType)).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_productname)).getText().length() > 1);
        return screen;
    }

    /** The member's cash order of one unit, paid (as Alipay's notice says), shipped and received; its item id. */
    static String receivedOrder(int member, String productId, String fashionId) {
        String order = placeOrder(member, "0", productId, fashionId);
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(order);
        call("accomplishOrder.jspx", "memberId", "" + member, "orderId", order);
        return call("myOrderView.jspx", "memberId", "" + member, "orderId", order).getAsJsonArray("items").get(0)
                .getAsJsonObject().get("itemid").getAsString();
    }

    /** The member receives the product and comments on it, as CommentProductsActivity sends it. */
    static void comment(int member, String productId, String fashionId, String text) {
        call("saveDiscuss.jspx", "memberId", "" + member, "productId", productId,
                "itemid", receivedOrder(member, productId, fashionId), "disContent", text, "discussType", "4");
    }

    /** A tap after the last one has been handled (butterknife's click listeners drop a tap in the same round). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A finger at (x, y) of the view: down, move or up. */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
