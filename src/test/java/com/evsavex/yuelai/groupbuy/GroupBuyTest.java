/*
 * Covers group buying against the test server. It checks the group list and the member's group
 * orders on the group-buy screen, and a group product's details with price, places and countdown.
 * It also checks the confirm screen with address, shop, delivery, points and agreement, and the
 * server's refusals. Setup goes through call, placeOrder and shipOrder so orders reach the wanted
 * state, and screens are built from the intents earlier screens started. zoneEndingAtNoon changes
 * the default time zone around countdown checks, and each test that uses it restores the zone in
 * finally.
 */
package com.evsavex.yuelai.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.GroupBuyOrderToPayActivity;
import com.evsavex.yuelai.activity.GroupBuyRulesActivity;
import com.evsavex.yuelai.activity.GroupBuyingActivity;
import com.evsavex.yuelai.activity.GroupBuyingProductDetailsActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.ShopListActivity;
import com.evsavex.yuelai.fragment.GroupBuyOrderFragment;
import com.evsavex.yuelai.fragment.HomeFragment;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Group buying: the group-buy home, a group's details, joining it, and the member's group orders. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest extends AppTest {

    /** A tap; butterknife's listeners take the next tap only once the main looper has run. */
    private static void click(View view) {
        // Idling first runs work queued by earlier steps before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list's row at the position, scrolled to. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and looking up are retried together, as the holder exists only once the list
        // has laid out that position.
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again after the wait, which returned as soon as the holder existed.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView list) {
        // Zero until the list has an adapter, so waits can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The member's group order, as GroupBuyOrderToPayActivity sends it (pick-up at shop 1). */
    private static String join(String member, String address, String group) {
        // Returns the id of the order the server creates.
        return call("groupBuyNow.jspx", "memberId", member, "storeId", "1", "groupid", group, "deliveryMethodSelector", "1",
                "deliveryInfo", address).get("id").getAsString();
    }

    /** A device in a zone where the group's end falls in the 12 o'clock hour (the zone in effect before is returned). */
    private static TimeZone zoneEndingAtNoon(long overtime) {
        TimeZone before = TimeZone.getDefault();
        // Reads the hour of the group's end in UTC.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(overtime);
        // Offset that moves that hour to 12, folded into -11..+12: an end at 03 UTC gives
        // (12-3+11) mod 24 - 11 = 9, so GMT+09:00; an end at 20 UTC gives 3 - 11 = -8, so
        // GMT-08:00.
        int hours = Math.floorMod(12 - utc.get(Calendar.HOUR_OF_DAY) + 11, 24) - 11;
        // %+03d writes a sign and two digits, as in GMT+09:00; only whole hours shift, so the
        // minutes of the end stay as they are.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hours)));
        // The caller must restore this zone, as each test does in finally.
        return before;
    }

    @Test
    public void groupBuyingShowsTheGroupsPageByPageAndTheMembersGroupOrders() {
        String member = String.valueOf(logIn("13900000001"));
        String address = call("addAddress.jspx", "memberId", member, "username", "王五", "mobile", "13900000001",
                "province", "浙江省", "city", "杭州市", "country", "西湖区", "detailaddress", "文二路5号").get("id").getAsString();
        // The member joins group 6 first, so 我的拼团 has exactly one order to list.
        join(member, address, "6");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Row 4 of the home list holds the entry that starts the group-buy screen.
        click(row(home.getView().findViewById(R.id.recycler_list), 4).findViewById(R.id.rl_content));
        GroupBuyingActivity screen = Robolectric.buildActivity(GroupBuyingActivity.class, nextStarted(main)).setup().get();

        // 拼团: the banner, then the groups ten a page, the next page at the end of the list
        View homeTab = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView groups = homeTab.findViewById(R.id.recycler_list);
        // The banner row plus a first page of ten groups.
        waitFor(() -> count(groups) == 11);
        assertEquals("拼团", text(homeTab, R.id.tittle));
        // Row 1, the first group, read whole; texts ends each view's text with a newline.
        assertEquals("3人团\n玫瑰保湿面霜\n已拼1人\n拼团价¥99.00\n¥128.00\n去参团\n", texts(row(groups, 1)));
        assertTrue(texts(row(groups, 2)).contains("未开团"));
        // Scrolls to the last row so the push happens at the list's end.
        row(groups, 10);
        dragUp(homeTab.findViewById(R.id.xrefreshview));
        // The second page adds one group.
        waitFor(() -> count(groups) == 12);
        assertEquals("3人团\n草本养生足浴片\n未开团\n拼团价¥45.00\n¥55.00\n去参团\n", texts(row(groups, 11)));
        click(row(groups, 1));
        // The first group's row opens its details with id 1.
        assertEquals("1", nextStarted(screen).getStringExtra("id"));

        // 我的拼团: the member's group order
        click(screen.findViewById(R.id.tv_tab_order));
        // The order tab is the group-buy screen's second fragment, and its first child fragment
        // lists all orders.
        GroupBuyOrderFragment orders = (GroupBuyOrderFragment) screen.getSupportFragmentManager().getFragments().get(1);
        assertEquals("我的拼团", text(orders.getView(), R.id.tittle));
        RecyclerView all = orders.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_list);
        waitFor(() -> count(all) == 1);
        String shown = texts(row(all, 0));
        // Read from the server rather than fixed, since the member's own join changed it; the row
        // must show it after 20/.
        String joined = call("groupbuyInfo.jspx", "id", "6").getAsJsonObject("data").get("publicnumber").getAsString();
        assertTrue(shown, shown.contains("拼团中") && shown.contains("薰衣草助眠足浴液") && shown.contains("¥89.00")
                && shown.contains("20/\n" + joined + "\n"));
    }

    @Test
    public void groupProductShowsPriceSizeJoinedPlacesCountdownAndCommentsAndJoiningOpensTheOrder() {
        int me = logIn("13900000002");
        // A bought, paid, shipped and completed order of product 193 lets this member leave a
        // comment, which the details screen must then list.
        String order = placeOrder(me, "0", "193", "1931");
        call("alipayNotify.jspx", "out_trade_no", "O" + order, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(order);
        call("accomplishOrder.jspx", "memberId", "" + me, "orderId", order);
        // The comment names the order item, read from the order's view.
        String item = call("myOrderView.jspx", "memberId", "" + me, "orderId", order).getAsJsonArray("items").get(0)
                .getAsJsonObject().get("itemid").getAsString();
        call("saveDiscuss.jspx", "memberId", "" + me, "productId", "193", "itemid", item, "disContent", "泡完脚很暖和",
                "discussType", "5");

        long end = call("groupbuyInfo.jspx", "id", "3").getAsJsonObject("data").get("overtime").getAsLong();
        // Countdown checks run under the adjusted zone.
        TimeZone zone = zoneEndingAtNoon(end);
        try {
            GroupBuyingProductDetailsActivity details = Robolectric.buildActivity(GroupBuyingProductDetailsActivity.class,
                    new Intent().putExtra("id", "3")).setup().get();
            // Waits until the name, the countdown and the member's comment have all loaded.
            waitFor(() -> text(details, R.id.tv_productname).equals("生姜泡脚粉") && !text(details, R.id.tv_hour).isEmpty()
                    && texts(details.findViewById(R.id.fl_content)).contains("泡完脚很暖和"));
            assertEquals("¥59.00", text(details, R.id.tv_money));
            assertEquals("¥79.00", text(details, R.id.tv_money_past));
            // 59 over 79 is about 0.747, shown to one decimal as 7.5折.
            assertEquals("7.5折", text(details, R.id.tv_ratio));
            assertEquals("5人团", text(details, R.id.num_people));
            assertEquals("当前有2人参与", text(details, R.id.tv_join_num));
            // Places left: the five-person group minus the two joined, 3.
            assertEquals("3", text(details, R.id.tv_less_num));
            assertEquals("参与拼团", text(details, R.id.tv_groupbuy_recommend));
            long left = (end - System.currentTimeMillis()) / 1000;     // 75 h from the server's start
            // Hours, minutes and seconds back to seconds; hours may exceed a day, e.g. 75:00:00
            // gives 270000 s.
            long shown = Long.parseLong(text(details, R.id.tv_hour)) * 3600 + Long.parseLong(text(details, R.id.tv_minute)) * 60
                    + Long.parseLong(text(details, R.id.tv_second));
            // Allows five seconds between the screen's rendering and this check.
            assertTrue(shown + " vs " + left, Math.abs(shown - left) < 5);

            click(details.findViewById(R.id.rl_joingroup));
            Intent next = nextStarted(details);
            assertEquals(GroupBuyOrderToPayActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("3", next.getStringExtra("groupId"));
            // The group price is passed on without the currency sign.
            assertEquals("59.00", next.getStringExtra("totalProductPrice"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void groupOrderTakesAddressShopDeliveryPointsAndTheRulesAndItsPlaceFillsTheGroup() {
        int me = logIn("13900000003");
        String member = String.valueOf(me);
        String paid = placeOrder(me, "0", "190", "1901");      // 39.00 and 10.00 delivery: 49 points, and an address
        call("alipayNotify.jspx", "out_trade_no", "O" + paid, "trade_status", "TRADE_SUCCESS");
        server.shipOrder(paid);
        call("accomplishOrder.jspx", "memberId", member, "orderId", paid);

        GroupBuyingProductDetailsActivity details = Robolectric.buildActivity(GroupBuyingProductDetailsActivity.class,
                new Intent().putExtra("id", "4")).setup().get();
        // Waits for the details to load, shown by the joined count.
        waitFor(() -> text(details, R.id.tv_join_num).equals("当前有1人参与"));
        click(details.findViewById(R.id.rl_joinnow));
        GroupBuyOrderToPayActivity confirm = Robolectric.buildActivity(GroupBuyOrderToPayActivity.class, nextStarted(details))
                .setup().get();
        // The submit button's parent is the bottom bar, and reading tv_money inside it takes the
        // bar's total.
        View bar = (View) confirm.findViewById(R.id.submitinfo).getParent();
        // Waits until the address and the points row are filled in.
        waitFor(() -> text(confirm, R.id.tv_address).equals("浙江省杭州市西湖区文三路1号")
                && confirm.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        assertTrue(texts(confirm.findViewById(R.id.listview)).contains("红花足浴药包"));
        assertEquals("49", text(confirm, R.id.tv_point));
        // 49 points are shown as 0.49元, a hundredth of a yuan each.
        assertEquals("0.49元", text(confirm, R.id.tv_point_money));
        assertEquals("¥69.00", text(bar, R.id.tv_money));

        // the rules, from the link in the agreement
        TextView agreement = (TextView) confirm.findViewById(R.id.des1_readrule);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // The rules link is a ClickableSpan in the agreement text, whose onClick is called
        // directly above; the intent it started opens the rules screen.
        Intent rulesIntent = nextStarted(confirm);
        GroupBuyRulesActivity rules = Robolectric.buildActivity(GroupBuyRulesActivity.class, rulesIntent).setup().get();
        assertEquals("拼团规则", text(rules, R.id.tittle));
        assertTrue(texts(rules.getWindow().getDecorView()).contains("参团人数达到成团人数，即拼团成功"));

        // the shop nearest to the device, delivery, the points, the agreement
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions, an enabled GPS provider and a last known position are given so the
        // shop list can use the device's location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(confirm.findViewById(R.id.rl_chooseshop));
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, nextStarted(confirm)).setup().get();
        RecyclerView shopRows = (RecyclerView) shops.findViewById(R.id.recycler_list);
        waitFor(() -> shopRows.getChildCount() > 0);
        // The first row, the shop nearest that position, is chosen and fills in the confirm
        // screen.
        click(shopRows.getChildAt(0));
        assertEquals("HZ002", text(confirm, R.id.tv_shopname));
        click(confirm.findViewById(R.id.rl_choosesendtype));
        // The delivery choice appears in the latest popup window.
        ViewGroup wheel = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        click(((ViewGroup) wheel.getChildAt(0)).getChildAt(1));      // 确定 on the offered 快递
        assertEquals("快递", text(confirm, R.id.tv_sendtype));
        click(confirm.findViewById(R.id.iv_check));
        // Using the points takes 0.49 off: 69.00 - 0.49 = 68.51, while choosing 快递 left the total
        // unchanged.
        assertEquals("¥68.51", text(bar, R.id.tv_money));

        // not yet agreed: refused before any request
        click(confirm.findViewById(R.id.submitinfo));
        assertEquals("请勾选阅读协议", ShadowToast.getTextOfLatestToast());
        // No screen was started and the group still has one member, so nothing was sent.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals("1", call("groupbuyInfo.jspx", "id", "4").getAsJsonObject("data").get("publicnumber").getAsString());

        click(confirm.findViewById(R.id.iv_check_readrule));
        click(confirm.findViewById(R.id.submitinfo));
        Intent next = nextStarted(confirm);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The order id comes from the intent that opens the order details.
        JsonObject held = call("myOrderView.jspx", "memberId", member, "orderId", next.getStringExtra("orderId"));
        assertEquals("68.51", held.get("total").getAsString());      // as shown: a group's price takes no delivery fee
        assertEquals("HZ002", held.get("storeCode").getAsString());
        // All 49 points were spent on the order.
        assertEquals("0", call("appMyScore.jspx", "memberId", member).get("score").getAsString());
        // its place was the last: the group is formed
        JsonObject group = call("groupbuyInfo.jspx", "id", "4").getAsJsonObject("data");
        assertEquals("2", group.get("publicnumber").getAsString());
        // The server reports the formed group with two members and state 2.
        assertEquals("2", group.get("state").getAsString());

        OrderDetailsActivity shown = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        // The order details show the total with a space after the sign.
        waitFor(() -> texts(shown.getWindow().getDecorView()).contains("¥ 68.51"));
        assertTrue(texts(shown.getWindow().getDecorView()).contains("红花足浴药包"));
    }

    @Test
    public void myGroupOrdersListByStatePageByPageAndOpenTheirDetails() {
        String member = String.valueOf(logIn("13900000004"));
        String address = call("addAddress.jspx", "memberId", member, "username", "赵六", "mobile", "13900000004",
                "province", "浙江省", "city", "杭州市", "country", "西湖区", "detailaddress", "文一路9号").get("id").getAsString();
        // Ten joins of group 5 are cancelled at once; each cancel gives the place back, so the
        // member can join group 5 again below.
        for (int i = 0; i < 10; i++) {
            call("abolishOrder.jspx", "memberId", member, "orderId", join(member, address, "5"));
        }
        // Four more orders follow, each brought to a different state below.
        String toPay = join(member, address, "5");
        String toSend = join(member, address, "6");
        String toReceive = join(member, address, "7");
        String toComment = join(member, address, "8");
        // Paying three leaves toPay unpaid; shipping two and completing one gives each order its
        // own state.
        for (String o : new String[]{toSend, toReceive, toComment}) {
            call("alipayNotify.jspx", "out_trade_no", "O" + o, "trade_status", "TRADE_SUCCESS");
        }
        server.shipOrder(toReceive);
        server.shipOrder(toComment);
        call("accomplishOrder.jspx", "memberId", member, "orderId", toComment);

        long end = call("groupbuyInfo.jspx", "id", "5").getAsJsonObject("data").get("overtime").getAsLong();
        TimeZone zone = zoneEndingAtNoon(end);
        try {
            GroupBuyingActivity screen = Robolectric.buildActivity(GroupBuyingActivity.class).setup().get();
            click(screen.findViewById(R.id.tv_tab_order));
            GroupBuyOrderFragment orders = (GroupBuyOrderFragment) screen.getSupportFragmentManager().getFragments().get(1);
            ViewPager pager = orders.getView().findViewById(R.id.pager);

            // 全部: 14 orders, ten a page, newest first
            View allTab = orders.getChildFragmentManager().getFragments().get(0).getView();
            // The first child fragment of the order tab lists every state.
            RecyclerView all = allTab.findViewById(R.id.recycler_list);
            // Fourteen orders, the ten cancelled and the four above, with ten on page one.
            waitFor(() -> count(all) == 10);
            String first = texts(row(all, 0));
            assertTrue(first, first.contains("藏红花泡脚包"));
            // The countdown reads as days, hours, minutes and seconds.
            Matcher time = Pattern.compile("(\\d+)天(\\d+)小时(\\d+)分(\\d+)秒").matcher(first);
            assertTrue(first, time.find());
            // Back to seconds: 3天18小时0分0秒 gives ((3×24+18)×60+0)×60+0 = 324000.
            long shown = ((Long.parseLong(time.group(1)) * 24 + Long.parseLong(time.group(2))) * 60
                    + Long.parseLong(time.group(3))) * 60 + Long.parseLong(time.group(4));
            long left = (end - System.currentTimeMillis()) / 1000;     // 90 h from the server's start
            assertTrue(shown + " vs " + left, Math.abs(shown - left) < 5);
            // Scrolls to the last row of page one before pushing for more.
            row(all, 9);
            dragUp(allTab.findViewById(R.id.xrefreshview));
            waitFor(() -> count(all) == 14);
            // The last row is the oldest order, one of the cancelled group 5 joins.
            assertTrue(texts(row(all, 13)).contains("玫瑰花瓣足浴盐"));

            // each state's tab lists its order, and a row opens its details
            String[] products = {"玫瑰花瓣足浴盐", "薰衣草助眠足浴液", "老姜艾叶足浴礼盒", "藏红花泡脚包"};
            // Tabs 1 to 4 follow the order of these products and ids.
            String[] ids = {toPay, toSend, toReceive, toComment};
            for (int tab = 1; tab <= 4; tab++) {
                // Switching the pager page is what creates that tab's fragment, and idling lets it
                // load.
                pager.setCurrentItem(tab);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView list = null;
                for (Fragment f : orders.getChildFragmentManager().getFragments()) {
                    // Child fragments are matched by their arg value, not by their place in the
                    // fragment manager.
                    if (String.valueOf(tab).equals(f.getArguments().getString("arg"))) {
                        list = f.getView().findViewById(R.id.recycler_list);
                    }
                }
                // An effectively final copy for use in the lambdas below.
                RecyclerView tabList = list;
                // Each state tab lists only its one order, so the cancelled orders appear in none
                // of them.
                waitFor(() -> count(tabList) == 1);
                assertTrue(texts(row(tabList, 0)).contains(products[tab - 1]));
                click(row(tabList, 0));
                Intent next = nextStarted(screen);
                assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(ids[tab - 1], next.getStringExtra("orderId"));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void unopenedFormedAndRepeatedJoinsAreRefused() {
        String member = String.valueOf(logIn("13900000005"));
        String address = call("addAddress.jspx", "memberId", member, "username", "钱七", "mobile", "13900000005",
                "province", "浙江省", "city", "杭州市", "country", "西湖区", "detailaddress", "文一路1号").get("id").getAsString();

        // not yet open, and already formed: the screen refuses before any request
        GroupBuyingProductDetailsActivity unopened = Robolectric.buildActivity(GroupBuyingProductDetailsActivity.class,
                new Intent().putExtra("id", "11")).setup().get();
        // Group 11 has not opened yet, and its details show 未开团.
        waitFor(() -> text(unopened, R.id.tv_groupbuy_recommend).equals("未开团"));
        click(unopened.findViewById(R.id.rl_joingroup));
        assertEquals("拼团未开始", ShadowToast.getTextOfLatestToast());
        GroupBuyingProductDetailsActivity formed = Robolectric.buildActivity(GroupBuyingProductDetailsActivity.class,
                new Intent().putExtra("id", "9")).setup().get();
        // Group 9 has already formed: the flag shows and no places are left.
        waitFor(() -> text(formed, R.id.tv_groupbuy_recommend).equals("更多拼团推荐"));
        assertEquals(View.VISIBLE, formed.findViewById(R.id.iv_flag).getVisibility());
        assertEquals("0", text(formed, R.id.tv_less_num));
        click(formed.findViewById(R.id.rl_joingroup));
        assertEquals("拼团已结束", ShadowToast.getTextOfLatestToast());
        // Neither tap started a screen.
        assertNull(shadowOf(unopened).getNextStartedActivity());
        assertNull(shadowOf(formed).getNextStartedActivity());

        // the server too; one place a member in each group, given back when the order is cancelled
        assertEquals("拼团未开始", call("groupBuyNow.jspx", "memberId", member, "storeId", "1", "groupid", "11",
                "deliveryMethodSelector", "1", "deliveryInfo", address).get("msg").getAsString());
        // Group 10, also ended, is refused by the server too.
        assertEquals("拼团已结束", call("groupBuyNow.jspx", "memberId", member, "storeId", "1", "groupid", "10",
                "deliveryMethodSelector", "1", "deliveryInfo", address).get("msg").getAsString());
        // A first join of group 7 succeeds, and the joined count after it is kept to check the
        // cancel.
        String order = join(member, address, "7");
        int joined = call("groupbuyInfo.jspx", "id", "7").getAsJsonObject("data").get("publicnumber").getAsInt();
        // A second join by the same member is refused.
        assertEquals("您已参加过该拼团", call("groupBuyNow.jspx", "memberId", member, "storeId", "1", "groupid", "7",
                "deliveryMethodSelector", "1", "deliveryInfo", address).get("msg").getAsString());
        call("abolishOrder.jspx", "memberId", member, "orderId", order);
        // Cancelling the order frees the member's place, leaving one fewer than before.
        assertEquals(joined - 1, call("groupbuyInfo.jspx", "id", "7").getAsJsonObject("data").get("publicnumber").getAsInt());
    }
}
