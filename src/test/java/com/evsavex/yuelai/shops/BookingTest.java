/*
 * Drives the booking screens against the test server. A member opens a shop, picks a head count
 * and a room type, then sets each room's time, item and person on separate screens that report
 * back into the rooms list, and submits the booking. The static room and book helpers build the
 * order JSON and reserve rooms directly, so a test can fill slots before the screens look at them;
 * ServiceOrdersTest reuses both helpers. A second test opens the item chooser on its own and
 * follows one item to its details.
 */
package com.evsavex.yuelai.shops;

import static com.evsavex.yuelai.shops.ShopsTest.click;
import static com.evsavex.yuelai.shops.ShopsTest.row;
import static com.evsavex.yuelai.shops.ShopsTest.rows;
import static com.evsavex.yuelai.shops.ShopsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ChooseItemActivity;
import com.evsavex.yuelai.activity.ChoosePeopleActivity;
import com.evsavex.yuelai.activity.ChooseTimeActivity;
import com.evsavex.yuelai.activity.PrecontactActivity;
import com.evsavex.yuelai.activity.PrecontactDetailsActivity;
import com.evsavex.yuelai.activity.ServiceDetailsActivity;
import com.evsavex.yuelai.activity.ShopDetailsActivity;
import com.evsavex.yuelai.adapter.ViewPagerAdapter;
import com.evsavex.yuelai.bean.RoomBean;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.fragment.ChooseTimeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Booking rooms at a shop (its items, time slots and people) and reading a service item. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTest {

    /** One room of a booking as PrecontactActivity sends it: each person (id, may be "") has item 3 (足部养生) once. */
    static String room(String date, String time, String roomtype, String... people) {
        // Entries are joined by commas with none before the first, and values go in unescaped, so
        // ids and dates must hold no quotes. Example: room("D", "10:00", "1", "11") gives
        // {"date":"D","time":"10:00","roomtype":"1","project":[{"userid":"11","projectinfo":[{"projectid":"3","num":"1"}]}]}.
        StringBuilder project = new StringBuilder();
        for (String p : people) {
            project.append(project.length() == 0 ? "" : ",")
                    .append("{\"userid\":\"").append(p).append("\",\"projectinfo\":[{\"projectid\":\"3\",\"num\":\"1\"}]}");
        }
        return "{\"date\":\"" + date + "\",\"time\":\"" + time + "\",\"roomtype\":\"" + roomtype + "\",\"project\":[" + project + "]}";
    }

    /** Books the rooms at the 西湖 shop for the member (type "3" with people, "4" by the shop); returns the booking id. */
    static String book(int member, String type, String... rooms) {
        // The store id is fixed at 1 and the rooms are wrapped in one JSON array; a reply without
        // an id field ends the test with an exception here.
        return call("reserveOrder.jspx", "storeId", "1", "memberId", "" + member, "type", type,
                "orderinfo", "[" + String.join(",", rooms) + "]").get("id").getAsString();
    }

    /**
     * Checks that the captured intent targets the expected screen before building it, so a wrong
     * navigation fails at this point rather than later as a cast or lookup error.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aMemberBooksARoomWithAnItemATimeAndAFreePersonAndItBecomesAServiceOrder() {
        // Tomorrow is used because the second entry of the seven-day strip, clicked below, must
        // hold the prepared bookings.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // another member holds both single rooms at 10:00, and 张伟 and 王芳 in the double room at 12:00
        book(logIn("13700000009"), "3", room(tomorrow, "10:00", "1", "11"), room(tomorrow, "10:00", "1", "12"),
                room(tomorrow, "12:00", "2", "13", "11"));
        int me = logIn("13700000003");
        // The shop bean comes from the same search the app uses, so ShopDetailsActivity gets the
        // server's fields rather than a hand-built bean.
        ShopItemBean shop = new Gson().fromJson(
                call("shopList.jspx", "queryStr", "西湖店").getAsJsonArray("data").get(0), ShopItemBean.class);
        ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent().putExtra("bean", shop)).setup().get();
        assertEquals("西湖店", text(details, R.id.tittle));
        assertEquals("西湖边的安静小店，提供面部护理与推拿。", text(details, R.id.des_field));
        click(details.findViewById(R.id.tv_precontact_normal));

        // one person, a single room
        PrecontactActivity booking = open(PrecontactActivity.class, nextStarted(details));
        click(booking.findViewById(R.id.rl_choose_people_num));
        // bt1 in the head-count dialog gives the one person of this booking, and the first room
        // type row gives a single room.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
        click(row((RecyclerView) booking.findViewById(R.id.recycler_list_roomtype), 0).findViewById(R.id.tv_roomtype));
        click(booking.findViewById(R.id.rl_precontact_details));
        PrecontactDetailsActivity rooms = open(PrecontactDetailsActivity.class, nextStarted(booking));
        RecyclerView roomRows = (RecyclerView) rooms.findViewById(R.id.recycler_list);

        // tomorrow: 10:00 is full, 12:00 taken
        click(row(roomRows, 0).findViewById(R.id.rl_choosetime));
        Intent choosing = nextStarted(rooms);
        ChooseTimeActivity time;
        synchronized (server) {     // 确定 before the server has answered with the days
            time = open(ChooseTimeActivity.class, choosing);
            click(time.findViewById(R.id.rl_confirm));
        }
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        RecyclerView days = (RecyclerView) time.findViewById(R.id.recycler_indicator);
        // rows gives -1 while no adapter is set, so this wait also covers the adapter being
        // attached.
        waitFor(() -> rows(days) == 7);
        click(row(days, 1));
        ViewPager pager = (ViewPager) time.findViewById(R.id.viewpager);
        // The fragment is taken from the pager's adapter, at index 1 to match the day clicked.
        ChooseTimeFragment day = (ChooseTimeFragment) ((ViewPagerAdapter) pager.getAdapter()).getAllData().get(1);
        waitFor(() -> day.getView() != null && rows((RecyclerView) day.getView().findViewById(R.id.recycler_time)) == 6);
        RecyclerView slots = (RecyclerView) day.getView().findViewById(R.id.recycler_time);
        // Slot 0 (10:00) is full because both single rooms were booked there; slot 1 (12:00) is
        // open because only the double room was taken at that hour.
        assertEquals(View.VISIBLE, row(slots, 0).findViewById(R.id.tv_full).getVisibility());
        assertEquals(View.GONE, row(slots, 1).findViewById(R.id.tv_full).getVisibility());
        click(row(slots, 1).findViewById(R.id.rl_time));
        ViewGroup screen = (ViewGroup) pager.getParent();
        click(screen.getChildAt(screen.getChildCount() - 1));              // the screen's own 确定
        // The chosen time comes back into row 0 of the rooms list as the date, a space and the
        // time.
        waitFor(() -> ((TextView) row(roomRows, 0).findViewById(R.id.tv_time)).getText().toString()
                .equals(tomorrow + " 12:00"));

        // the item 足部养生 (one choice in a booking with people)
        click(row(roomRows, 0).findViewById(R.id.rl_chooseitem));
        ChooseItemActivity items = open(ChooseItemActivity.class, nextStarted(rooms));
        RecyclerView itemRows = (RecyclerView) items.findViewById(R.id.recycler_list);
        waitFor(() -> rows(itemRows) == 3);
        // Row 2 of the three items is the one whose name and count then show in the room row.
        click(row(itemRows, 2).findViewById(R.id.rl_check));
        click(items.findViewById(R.id.rl_confirm));
        waitFor(() -> texts(row(roomRows, 0)).contains("足部养生x1"));

        // at 12:00 王芳 and 张伟 are busy: only 李静 is offered
        click(row(roomRows, 0).findViewById(R.id.rl_choosepeople));
        ChoosePeopleActivity people = open(ChoosePeopleActivity.class, nextStarted(rooms));
        RecyclerView peopleRows = (RecyclerView) people.findViewById(R.id.recycler_list);
        // Of the people booked earlier, ids 11 and 13 are in the 12:00 double room, so a single
        // row is offered.
        waitFor(() -> rows(peopleRows) == 1);
        assertTrue(texts(row(peopleRows, 0)).startsWith("李静  女  32岁"));
        click(row(peopleRows, 0).findViewById(R.id.bt_select));
        waitFor(() -> texts(row(roomRows, 0)).contains("李静"));

        click(rooms.findViewById(R.id.rl_confirm));
        // Confirming finishes the rooms screen and hands its rooms back to the booking, whose
        // total is then 128元 for one item.
        assertTrue(rooms.isFinishing());
        assertEquals("128元", text(booking, R.id.total_money));
        click(booking.findViewById(R.id.rl_confirm));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));   // Alipay answers unpaid

        // This member has one order only; its status stays 1 because the payment did not go
        // through.
        JsonObject order = call("myReserveOrder.jspx", "memberId", "" + me).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1", order.get("status").getAsString());
        assertEquals("足部养生 李静 西湖店 128.00", order.get("projectnames").getAsString() + " " + order.get("users").getAsString()
                + " " + order.get("storeName").getAsString() + " " + order.get("orderPrice").getAsString());
    }

    @Test
    public void aServiceItemShowsItsDetails() {
        // The intent carries the shop id, flag, item count, row position and room, so the chooser
        // opens without the earlier screens.
        RoomBean room = new RoomBean();
        room.setRoomType("single");
        Intent choose = new Intent().putExtra("id", "1").putExtra("flag", "normal").putExtra("itemnum", "one")
                .putExtra("position", 0).putExtra("roombean", room);
        ChooseItemActivity items;
        synchronized (server) {     // 确定 before the server has answered with the items
            items = Robolectric.buildActivity(ChooseItemActivity.class, choose).setup().get();
            click(items.findViewById(R.id.rl_confirm));
        }
        // The toast shows that the confirm was refused while no item was checked.
        assertEquals("请选择服务项目", ShadowToast.getTextOfLatestToast());
        RecyclerView itemRows = (RecyclerView) items.findViewById(R.id.recycler_list);
        waitFor(() -> rows(itemRows) == 3);
        // Tapping the row body, not its check area, opens the item's details.
        click(row(itemRows, 1).findViewById(R.id.rl_item));
        ServiceDetailsActivity item = open(ServiceDetailsActivity.class, nextStarted(items));
        // The wait is on the first field to arrive; the remaining fields are then read in one
        // assertion.
        waitFor(() -> text(item, R.id.tv_attention1).equals("热敷—推拿—拉伸"));
        assertEquals("肩颈推拿放松 饭后一小时内不宜 45分钟 柠檬水", text(item, R.id.tv_des1) + " " + text(item, R.id.tv_des2)
                + " " + text(item, R.id.tv_des3) + " " + text(item, R.id.tv_material));
    }
}
