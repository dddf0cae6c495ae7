/*
 * Covers the shop list ordered by the device's location, the all-shops search by area and text,
 * and the refusals the list and the booking screen give before doing any work. device() prepares
 * the shadow location manager before a screen is built, and the static click, row, rows and text
 * helpers are shared with the other shop tests. click drains pending main-thread work after each
 * tap, row scrolls until a view holder exists, and rows reports -1 while no adapter is set so
 * count checks cannot pass early.
 */
package com.evsavex.yuelai.shops;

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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AllShopActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.PrecontactActivity;
import com.evsavex.yuelai.activity.ShopDetailsActivity;
import com.evsavex.yuelai.activity.ShopListActivity;
import com.evsavex.yuelai.bean.ShopAreaBean;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop list by distance, all shops by area and text, and what the list and the booking check first. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest extends AppTest {

    /** The device may locate, its GPS is on or off, and it knows the position (latitude, longitude) when one is given. */
    static void device(boolean gps, double... position) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted each time, and the network provider is always
        // switched off, so only the GPS flag decides.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // A fix is stored only when exactly two values are given; device(true) alone leaves GPS on
        // with no last known position.
        if (position.length == 2) {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(position[0]);
            here.setLongitude(position[1]);
            // The fix is stamped with the current time.
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        }
    }

    static void click(View view) {
        // Runs the click and then drains the main looper, so handlers and posted work finish
        // before the next assertion.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(RecyclerView list) {
        // -1 rather than 0 when no adapter is set, so a wait for any count, even 0, cannot pass
        // before the list is bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, scrolled to. */
    static View row(RecyclerView list, int position) {
        // Scrolling and lookup are retried together, since a view holder exists only after the
        // list has laid out that position.
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type, the root itself included, or
        // null if none matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theShopListLocatesShowsBannersAndNearestShopsPageByPageFiltersAndOpensAShop() {
        logIn("13700000001");
        device(true, 30.25, 120.17);                 // at the 上城 shop in Hangzhou
        ShopListActivity list = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        RecyclerView shops = (RecyclerView) list.findViewById(R.id.recycler_list);
        // The first page holds 10 shops, nearest first, so the shop at the device's position reads
        // 0.00Km.
        waitFor(() -> rows(shops) == 10);
        assertEquals("上城店\n0.00Km\n★★★★★\n杭州市上城区解放路20号\n", texts(row(shops, 0)));
        assertTrue(texts(row(shops, 1)).startsWith("西湖店\n5.09Km"));
        // The banner's pager is the first child of the banner view; an adapter with 2 pages means
        // the banner data has loaded.
        ViewPager banner = (ViewPager) ((ViewGroup) list.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // the 11th, farthest booking shop on the next page
        waitFor(() -> {
            dragUp(list.findViewById(R.id.xrefreshview));
            return rows(shops) == 11;
        });
        assertTrue(texts(row(shops, 10)).startsWith("外滩店\n167.43Km"));

        // the area drawer: a district of the first city, another city, one of its districts; then a service item
        ListView cities = (ListView) list.findViewById(R.id.lv_city);
        ListView districts = (ListView) list.findViewById(R.id.lv_distriction);
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 2);
        // performItemClick(null, 1, 1) picks the second entry; picking a district narrows the list
        // to its one shop and shows city and district in tv_province.
        districts.performItemClick(null, 1, 1);
        waitFor(() -> rows(shops) == 1);
        assertEquals("杭州市西湖区", text(list, R.id.tv_province));
        // Picking the second city reloads both the districts, whose first becomes 海曙区, and the
        // shops, six of them.
        cities.performItemClick(null, 1, 1);
        waitFor(() -> rows(shops) == 6 && "海曙区".equals(((ShopAreaBean) districts.getAdapter().getItem(0)).getName()));
        assertEquals("宁波市", text(list, R.id.tv_province));
        districts.performItemClick(null, 1, 1);
        waitFor(() -> rows(shops) == 3);
        assertEquals("宁波市鄞州区", text(list, R.id.tv_province));
        ((ListView) list.findViewById(R.id.lv_item)).performItemClick(null, 2, 2);
        waitFor(() -> rows(shops) == 1);
        assertEquals("足部养生", text(list, R.id.tv_city));
        assertTrue(texts(row(shops, 0)).startsWith("东钱湖店"));

        click(row(shops, 0));
        Intent details = nextStarted(list);
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The shop travels as a serializable extra; its code identifies which shop was tapped.
        assertEquals("NB006", ((ShopItemBean) details.getSerializableExtra("bean")).getCode());
    }

    @Test
    public void allShopsSearchByAreaAndTextPageByPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // AllShopActivity is built only once MainActivity has stored non-empty area data in
        // SystemParams.
        waitFor(() -> !SystemParams.getInstance().getString(ConstantKey.AREADATA).isEmpty());
        AllShopActivity all = Robolectric.buildActivity(AllShopActivity.class).setup().get();
        RecyclerView shops = (RecyclerView) all.findViewById(R.id.recycler_list);
        waitFor(() -> rows(shops) == 10);
        // Twelve shops in all: ten on the first page and two more after the drag.
        waitFor(() -> {
            dragUp(all.findViewById(R.id.xrefreshview));
            return rows(shops) == 12;
        });
        assertTrue(texts(row(shops, 11)).startsWith("徐家汇店"));

        click(all.findViewById(R.id.rl_choosearea));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker's columns are found through the parent of its first ListView; children 1 and
        // 2 are the city and district columns.
        ViewGroup columns = (ViewGroup) find(picker, ListView.class).getParent();
        shadowOf((ListView) columns.getChildAt(1)).performItemClick(1);      // 浙江省 宁波市
        shadowOf((ListView) columns.getChildAt(2)).performItemClick(1);      // 鄞州区
        // The button bar is the first child of the columns' parent, and its last child confirms
        // the choice.
        ViewGroup bar = (ViewGroup) ((ViewGroup) columns.getParent()).getChildAt(0);
        click(bar.getChildAt(bar.getChildCount() - 1));                      // 确定
        waitFor(() -> rows(shops) == 3);
        assertEquals("鄞州区", text(all, R.id.tv_district));

        ((EditText) all.findViewById(R.id.input)).setText("东钱湖");
        // The text search is started from rl_message and leaves one row.
        click(all.findViewById(R.id.rl_message));
        waitFor(() -> rows(shops) == 1);
        assertTrue(texts(row(shops, 0)).startsWith("东钱湖店\n0.00Km\n★★★★★\n宁波市鄞州区钱湖南路2号"));
    }

    @Test
    public void withoutGpsOrAFixTheListSaysSoAndABookingWantsItsChoicesFirst() {
        int me = logIn("13700000002");
        device(true);                                // GPS on, but the device knows no position
        ShopListActivity noFix = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        waitFor(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        // GPS is switched off with a position present, so the message comes from the switch and
        // not from a missing fix.
        device(false, 30.25, 120.17);
        ShopListActivity gpsOff = Robolectric.buildActivity(ShopListActivity.class).setup().get();
        waitFor(() -> "请先打开手机GPS定位".equals(ShadowToast.getTextOfLatestToast()));
        // Neither screen binds an adapter to its list.
        assertNull(((RecyclerView) noFix.findViewById(R.id.recycler_list)).getAdapter());
        assertNull(((RecyclerView) gpsOff.findViewById(R.id.recycler_list)).getAdapter());

        // a booking confirmed or detailed before the head count is chosen is refused on the spot
        ShopItemBean shop = new com.google.gson.Gson().fromJson(
                call("shopList.jspx", "queryStr", "西湖店").getAsJsonArray("data").get(0), ShopItemBean.class);
        PrecontactActivity booking = Robolectric.buildActivity(PrecontactActivity.class,
                new Intent().putExtra("bean", shop).putExtra("flag", "normal")).setup().get();
        click(booking.findViewById(R.id.rl_confirm));
        assertEquals("请选择预约详情", ShadowToast.getTextOfLatestToast());
        click(booking.findViewById(R.id.rl_precontact_details));
        assertEquals("请选择人数", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts another screen, and the server holds no order for this member.
        assertNull(shadowOf(booking).getNextStartedActivity());
        assertEquals(0, call("myReserveOrder.jspx", "memberId", "" + me).get("totalCount").getAsInt());
    }
}
