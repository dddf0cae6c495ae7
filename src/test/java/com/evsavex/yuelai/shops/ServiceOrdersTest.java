/*
 * Checks a member's service order list and its details screen against the test server. Orders are
 * made directly through BookingTest.book; one is marked paid through the Alipay notify call and
 * served on the server before MyServiceOrderActivity is opened. tabs() gathers the three tab lists
 * once all have views and adapters, details() opens one row's details screen, and status() reads
 * an order's status from the server to confirm what the screen did. Payment success is steered by
 * overwriting PayTask's static resultStatus and putting it back afterwards.
 */
package com.evsavex.yuelai.shops;

import static com.evsavex.yuelai.shops.BookingTest.book;
import static com.evsavex.yuelai.shops.BookingTest.room;
import static com.evsavex.yuelai.shops.ShopsTest.click;
import static com.evsavex.yuelai.shops.ShopsTest.row;
import static com.evsavex.yuelai.shops.ShopsTest.rows;
import static com.evsavex.yuelai.shops.ShopsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MyServiceOrderActivity;
import com.evsavex.yuelai.activity.ServiceOrderCommentActivity;
import com.evsavex.yuelai.activity.ServiceOrderDetailsActivity;
import com.evsavex.yuelai.fragment.ServiceOrderFragment;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The member's service orders by state; one paid through Alipay and refunded, a served one rated. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersTest extends AppTest {

    /** The lists of the three tabs (全部, 已确定, 待评价) once each has loaded. */
    private static RecyclerView[] tabs(MyServiceOrderActivity orders) {
        // Each fragment's "arg" string gives its slot; an arg outside 0 to 2 throws out of the
        // wait. The check answers false until all three slots hold a list with an adapter.
        RecyclerView[] tabs = new RecyclerView[3];
        waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof ServiceOrderFragment && f.getView() != null) {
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
        return tabs;
    }

    private static String status(int member, String booking) {
        // Reads the server's state of one order rather than the screen's.
        return call("reserveOrderInfo.jspx", "orderid", booking, "memberId", "" + member).get("status").getAsString();
    }

    private static ServiceOrderDetailsActivity details(MyServiceOrderActivity orders, RecyclerView tab, int position) {
        // Clicks the row, checks the started intent targets the details screen, and builds that
        // screen from the intent.
        click(row(tab, position));
        Intent next = nextStarted(orders);
        assertEquals(ServiceOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceOrderDetailsActivity.class, next).setup().get();
    }

    @Test
    public void serviceOrdersListByStateArePaidRefundedAndTheirPeopleRated() throws Exception {
        int me = logIn("13700000005");
        String later = LocalDate.now().plusDays(4).toString(), soon = LocalDate.now().plusDays(3).toString();
        String[] times = {"10:00", "12:00", "14:00", "16:00", "18:00", "20:00"};
        // Nine shop bookings on the later day cycle through the six times, so 10:00, 12:00 and
        // 14:00 get two single-room bookings each; with the two below there are 11 orders, one
        // more than the first page of 10.
        for (int i = 0; i < 9; i++) {
            book(me, "4", room(later, times[i % 6], "1", ""));             // booked through the shop, no people
        }
        String toPay = book(me, "3", room(soon, "14:00", "1", "13"));      // 张伟
        String served = book(me, "3", room(soon, "16:00", "1", "12"));     // 李静, paid, then served by the shop
        // The served order is paid by posting the notify call directly, with S before the booking
        // id, and then served on the server before any screen opens.
        call("alipayNotify.jspx", "out_trade_no", "S" + served, "trade_status", "TRADE_SUCCESS");
        server.serveBooking(served);

        MyServiceOrderActivity orders = Robolectric.buildActivity(MyServiceOrderActivity.class).setup().get();
        RecyclerView[] tabs = tabs(orders);
        // The first page shows 10 rows; dragging the list up loads the 11th.
        assertEquals(10, rows(tabs[0]));
        waitFor(() -> {
            dragUp((View) tabs[0].getParent());
            return rows(tabs[0]) == 11;
        });
        // Tab 1 is empty because the paid order has already been served and the other is unpaid;
        // tab 2 holds the served one.
        assertEquals(0, rows(tabs[1]));
        assertEquals(1, rows(tabs[2]));
        assertTrue(texts(row(tabs[2], 0)).contains("待评价\n"));

        // unpaid, then paid through Alipay (and Alipay tells the server): confirmed; then refunded
        ServiceOrderDetailsActivity pay = details(orders, tabs[0], 1);
        waitFor(() -> text(pay, R.id.tv_status).equals("待确定"));
        assertEquals("足部养生 张伟 西湖店 ¥128.00", text(pay, R.id.tv_project) + " " + text(pay, R.id.tv_people) + " "
                + text(pay, R.id.tv_shop) + " " + text(pay, R.id.tv_money));
        click(pay.findViewById(R.id.bt_payorder));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", status(me, toPay));
        // The static field is overwritten by reflection so the next payment answers 9000; the
        // finally block puts 6001 back even if the wait fails, so the change does not reach later
        // tests.
        Field result = PayTask.class.getDeclaredField("resultStatus");
        result.setAccessible(true);
        result.set(null, "9000");
        try {
            call("alipayNotify.jspx", "out_trade_no", "S" + toPay, "trade_status", "TRADE_SUCCESS");   // before the screen reloads
            click(pay.findViewById(R.id.bt_payorder));
            waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && text(pay, R.id.tv_status).equals("已确定"));
        } finally {
            result.set(null, "6001");
        }
        // Once confirmed, the pay button is hidden; the refund then shows 取消 on screen, hides its
        // own button and leaves status 3 on the server.
        assertEquals(View.GONE, pay.findViewById(R.id.bt_payorder).getVisibility());
        click(pay.findViewById(R.id.bt_getmoneyback));
        waitFor(() -> text(pay, R.id.tv_status).equals("取消"));
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pay.findViewById(R.id.bt_getmoneyback).getVisibility());
        assertEquals("3", status(me, toPay));

        // the served one: rate its person
        ServiceOrderDetailsActivity rate = details(orders, tabs[2], 0);
        waitFor(() -> rate.findViewById(R.id.bt_comment).getVisibility() == View.VISIBLE);
        click(rate.findViewById(R.id.bt_comment));
        Intent next = nextStarted(rate);
        assertEquals(ServiceOrderCommentActivity.class.getName(), next.getComponent().getClassName());
        ServiceOrderCommentActivity comment = Robolectric.buildActivity(ServiceOrderCommentActivity.class, next).setup().get();
        View person = row((RecyclerView) comment.findViewById(R.id.recycler_list), 0);
        assertEquals("李静", text(comment, R.id.tv_productname));
        // The second star gives the rating of 2 checked below; the comment text is set on the row
        // fetched again from the list.
        click(person.findViewById(R.id.iv_star2));
        ((EditText) row((RecyclerView) comment.findViewById(R.id.recycler_list), 0).findViewById(R.id.et_comment)).setText("一般");
        click(comment.findViewById(R.id.bt_commit));
        assertEquals("订单已评价", ShadowToast.getTextOfLatestToast());
        // The status is checked repeatedly until the rating has made it 5.
        waitFor(() -> status(me, served).equals("5"));
        String star = null;
        // Walks the shop's worker list and keeps the score of id 12, the person rated above; star
        // stays null if that id is absent, which fails the assertion.
        for (JsonElement w : call("shopWaiter.jspx", "id", "1", "datestr", later, "time", "12:00", "userids", "").getAsJsonArray("data")) {
            star = "12".equals(w.getAsJsonObject().get("id").getAsString()) ? w.getAsJsonObject().get("score").getAsString() : star;
        }
        assertEquals("2", star);
    }
}
