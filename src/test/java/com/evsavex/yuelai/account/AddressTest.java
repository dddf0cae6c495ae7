/*
 * Walks a logged-in member through the address book. The member adds an address with the area
 * picker, edits one that was added directly on the server and makes it the default, picks an
 * address for an order screen, and deletes one. Each step is checked both in the list rows and in
 * what buyAddress.jspx returns. The list's controller is paused while an edit screen is up and
 * resumed afterwards, and the row-count waits rely on that resume to make the list fetch again.
 */
package com.evsavex.yuelai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AddressEditActivity;
import com.evsavex.yuelai.activity.AddressListActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.PersonalInfoActivity;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.google.gson.JsonArray;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest extends AccountTest {

    /** The row of the list at the position, laid out. */
    private static View row(AddressListActivity list, int position) {
        // findViewHolderForAdapterPosition finds only rows that are bound, so the list is first
        // measured and laid out at a fixed 480x2000. A position that falls outside that height
        // gives a null holder, and the itemView access then throws.
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(AddressListActivity list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list.findViewById(R.id.recycler_list)).getAdapter();
        // Returning -1 when no adapter is set keeps it apart from an empty list, so a wait for 0
        // rows passes only once an adapter exists.
        return a == null ? -1 : a.getItemCount();
    }

    private static JsonArray held(int id) {
        // Reads the member's addresses straight from the server, regardless of the screen. The
        // index checks below take the array to be in the order the addresses were added.
        return call("buyAddress.jspx", "memberId", "" + id).getAsJsonArray("data");
    }

    @Test
    public void addressesAreAddedEditedChosenForAnOrderAndDeleted() {
        int id = logIn("13200000051");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the area list the program caches at start
        waitFor(() -> !SystemParams.getInstance().getString(ConstantKey.AREADATA).isEmpty());
        // The area data must be cached before the picker is opened, which is why the wait above
        // comes first.
        PersonalInfoActivity profile = ProfileTest.openProfile(main);
        click(profile, R.id.rl_address);
        ActivityController<AddressListActivity> lc = Robolectric.buildActivity(AddressListActivity.class, nextStarted(profile)).setup();
        AddressListActivity list = lc.get();
        waitFor(() -> rows(list) == 0);

        // add one, the area through the picker
        click(list, R.id.morfunc);
        Intent add = nextStarted(list);
        // Pausing the list here and resuming it after the edit screen finishes imitates coming
        // back to the list.
        lc.pause();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, add).setup().get();
        type(edit, R.id.et_name, "张三");
        type(edit, R.id.et_phone, "13200000052");
        type(edit, R.id.et_detailaddress, "中山路1号");
        click(edit, R.id.rl_choosearea);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // province, city and district columns: the first province, its second city and district
        ViewGroup columns = (ViewGroup) find(picker, ListView.class, null).getParent();
        // Column 0 keeps its first province. Item 1 in the city and district columns picks the
        // second entry of each, which with the cached data gives the area asserted below.
        shadowOf((ListView) columns.getChildAt(1)).performItemClick(1);
        shadowOf((ListView) columns.getChildAt(2)).performItemClick(1);
        click(find(picker, null, "确定"));
        assertEquals("浙江省 宁波市 鄞州区", text(edit, R.id.et_area));
        click(edit, R.id.morfunc);
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        lc.resume();
        waitFor(() -> rows(list) == 1);
        // The row joins area and detail with no spaces, while the edit field shows the area with
        // spaces.
        assertTrue(texts(row(list, 0)).contains("浙江省宁波市鄞州区中山路1号"));

        // another address, edited in the app and made the default
        call("addAddress.jspx", "memberId", "" + id, "username", "李四", "mobile", "13200000053",
                "province", "上海市", "city", "上海市", "country", "徐汇区", "detailaddress", "衡山路2号");
        // The address added through call() appears only after another pause and resume makes the
        // list fetch again.
        lc.pause().resume();
        waitFor(() -> rows(list) == 2);
        click(row(list, 1).findViewById(R.id.rl_edit));
        Intent change = nextStarted(list);
        lc.pause();
        edit = Robolectric.buildActivity(AddressEditActivity.class, change).setup().get();
        assertEquals("上海市 上海市 徐汇区", text(edit, R.id.et_area));
        type(edit, R.id.et_detailaddress, "衡山路8号");
        // iv_check marks this address as the default. The checks that follow expect the server to
        // clear the flag on the other address.
        click(edit, R.id.iv_check);
        click(edit, R.id.morfunc);
        waitFor(edit::isFinishing);
        JsonArray held = held(id);
        assertEquals("衡山路8号", held.get(1).getAsJsonObject().get("detailaddress").getAsString());
        assertFalse(held.get(0).getAsJsonObject().get("default").getAsBoolean());
        assertTrue(held.get(1).getAsJsonObject().get("default").getAsBoolean());
        lc.resume();
        waitFor(() -> row(list, 1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);

        // an order screen shows the default and takes the tapped one back
        Intent order = new Intent().putExtra("productType", "0").putExtra("totalProductPrice", "10.00")
                .putExtra("list", new ArrayList<OrderProductItemBean>());
        // The order screen gets only a type, a price and an empty product list, and is expected to
        // fill in the default address by itself.
        OrderToPayActivity pay = Robolectric.buildActivity(OrderToPayActivity.class, order).setup().get();
        waitFor(() -> text(pay, R.id.tv_address).equals("上海市上海市徐汇区衡山路8号"));
        click(pay, R.id.chooseaddress);
        Intent choose = nextStarted(pay);
        // The flag "getdata" opens the list in choosing mode, where a tapped row finishes the list
        // and hands the address back.
        assertEquals("getdata", choose.getStringExtra("flag"));
        AddressListActivity chooser = Robolectric.buildActivity(AddressListActivity.class, choose).setup().get();
        waitFor(() -> rows(chooser) == 2);
        // Row 0 is not the default, so the changed address text shows that the tapped row came
        // back to the order screen.
        click(row(chooser, 0));
        assertTrue(chooser.isFinishing());
        assertEquals("浙江省宁波市鄞州区中山路1号", text(pay, R.id.tv_address));

        // delete one
        click(row(list, 0).findViewById(R.id.rl_delete));
        waitFor(() -> rows(list) == 1);
        assertEquals(1, held(id).size());
        assertEquals("李四", held(id).get(0).getAsJsonObject().get("username").getAsString());
    }
}
