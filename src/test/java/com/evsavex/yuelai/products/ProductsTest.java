/*
 * Covers the products tab of the main screen and the search screen against the test server's
 * catalogue. A grid is read as text, where a product name is a line starting with an ideographic
 * space, and is compared with the server's own first page for each sort key. Every action that
 * reloads the grid goes through reload, which waits for the grid to get a new adapter, so
 * assertions see only the new page. Further pages are loaded by dragging the refresh view up.
 */
package com.evsavex.yuelai.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.ProductSearchActivity;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The products tab (categories, sorting, pages) and the search screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ProductsTest extends ProductsBase {

    /** The product names a grid shows, in order (each name follows the tip icon's place, "　"). */
    private static List<String> names(View grid) {
        List<String> names = new ArrayList<>();
        for (String line : texts(grid).split("\n")) {
            if (line.startsWith("　")) {
                names.add(line.substring(1));
            }
        }
        return names;
    }

    /** Page 1 of the cash products as the server sorts them (orderBy). */
    private static List<String> serverPage1(String orderBy) {
        List<String> names = new ArrayList<>();
        // The query, type and page size stay fixed, so only orderBy changes between calls.
        for (JsonElement p : call("queryProduct.jspx", "queryString", "", "type", "0", "pageNo", "1", "pageSize", "10",
                "orderBy", orderBy).getAsJsonArray("data")) {
            names.add(p.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    private static RecyclerView productsTab(MainActivity main) {
        // Fragment 1 of the main screen is the products tab and fragment 0 is the home tab.
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView divide = tab.findViewById(R.id.recycler_divide);
        RecyclerView list = tab.findViewById(R.id.recycler_list);
        // The tab is ready once the category drawer has its adapter and the first page shows 10
        // names.
        waitFor(() -> divide.getAdapter() != null && names(list).size() == 10);
        return list;
    }

    /** Does what reloads the grid's first page, and waits for the new page. */
    private static void reload(RecyclerView list, Runnable action) {
        RecyclerView.Adapter<?> before = list.getAdapter();
        action.run();
        // A new page comes with a new adapter instance, so an unchanged adapter means the reload
        // is still pending. The idle then binds the rows.
        waitFor(() -> list.getAdapter() != before);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drawer, picks the category and confirms. */
    private static void pickCategory(View tab, String name) {
        tap(tab.findViewById(R.id.rl_divide));
        View divide = tab.findViewById(R.id.recycler_divide);
        waitFor(() -> withText(divide, name) != null);
        ((View) withText(divide, name).getParent().getParent()).performClick();
        tap(tab.findViewById(R.id.rl_confirm));
    }

    @Test
    public void aHomeCategoryOpensTheTabAndADrawerCategoryIsSortedByPricePageByPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = productsTab(main);
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();

        // the home tab's 养生 picture shows category 149 on the products tab
        RecyclerView home = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_list);
        waitFor(() -> {
            // Scrolling is repeated on each poll until position 2 of the home list is laid out.
            home.scrollToPosition(2);
            return home.findViewHolderForAdapterPosition(2) != null;
        });
        // The 养生 picture switches to the products tab and filters it to category 149.
        reload(list, () -> home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.re1).performClick());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(List.of("红枣枸杞养生茶"), names(list));

        // 足浴 from the drawer, then 价格升序: 13 products, 10 a page, cheapest first
        reload(list, () -> pickCategory(tab, "足浴"));
        tap(tab.findViewById(R.id.rl_sortbyscore));
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        // Item 2 of the sort popup gives 价格升序, as the label check below confirms.
        reload(list, () -> sorts.performItemClick(null, 2, 2));
        assertEquals("价格升序", ((TextView) tab.findViewById(R.id.tv_first_name)).getText().toString());
        assertEquals(10, names(list).size());
        dragUp(tab.findViewById(R.id.xrefreshview));
        // There are 13 足浴 products at 10 a page, so the drag adds the last 3.
        waitFor(() -> names(list).size() == 13);
        assertEquals("薄荷清凉足浴露", names(list).get(0));
        assertEquals("当归足浴包", names(list).get(12));
        List<BigDecimal> prices = new ArrayList<>();
        // The prices are the lines starting with "¥ ". BigDecimal orders them by value, so the
        // list must already be in natural order.
        for (String line : texts(list).split("\n")) {
            if (line.startsWith("¥ ")) {
                prices.add(new BigDecimal(line.substring(2)));
            }
        }
        List<BigDecimal> sorted = new ArrayList<>(prices);
        sorted.sort(null);
        assertEquals(sorted, prices);
    }

    @Test
    public void salesAndCommentTabsSortAndUnselectingOneGoesBackToTheDefaultOrder() {
        // a comment on 当归足浴包, last of the default order, moves it up when sorting by comments
        comment(logIn("13300000011"), "199", "1991", "泡脚舒服");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.two));
        RecyclerView list = productsTab(main);
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();

        // The sales sort matches the server's orderBy "5", the comment sort matches "2", and no
        // sort matches "".
        reload(list, () -> tap(tab.findViewById(R.id.rl_sortbysell)));
        assertEquals(serverPage1("5"), names(list));
        reload(list, () -> tap(tab.findViewById(R.id.rl_sortbycomment)));
        assertEquals(serverPage1("2"), names(list));
        // The sort tabs exclude each other: picking comments deselects sales.
        assertTrue(tab.findViewById(R.id.rl_sortbycomment).isSelected() && !tab.findViewById(R.id.rl_sortbysell).isSelected());
        // A second tap on the selected tab deselects it and reloads in the default order.
        reload(list, () -> tap(tab.findViewById(R.id.rl_sortbycomment)));
        // This makes sure the default page differs from the comment-sorted one; otherwise the next
        // check would prove nothing.
        assertNotEquals(serverPage1("2"), serverPage1(""));
        assertEquals(serverPage1(""), names(list));

        // a category without cash products shows the empty panel
        reload(list, () -> pickCategory(tab, "香薰"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_nodata).getVisibility());
        // With no products the grid has no adapter at all, which also ends reload's wait.
        assertNull(list.getAdapter());
    }

    @Test
    public void searchFromHomePagesStartsANewSearchOnItsFirstPageAndKeepsAndClearsTheHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_search));
        Intent next = nextStarted(main);
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class, next).setup().get();
        EditText text = (EditText) search.findViewById(R.id.editext);
        View list = search.findViewById(R.id.recycle);
        View tags = search.findViewById(R.id.myFlow2);

        // nothing typed: refused before any request, no history
        tap(search.findViewById(R.id.escBtn));
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        // No history tag exists yet.
        assertEquals("", texts(tags));

        text.setText("足浴");
        tap(search.findViewById(R.id.escBtn));
        // 足浴 matches 11 products: 10 on the first page and 1 more after the drag.
        waitFor(() -> names(list).size() == 10);
        dragUp(search.findViewById(R.id.xrefreshview));
        waitFor(() -> names(list).size() == 11);

        text.setText("面霜");
        tap(search.findViewById(R.id.escBtn));
        waitFor(() -> names(list).equals(List.of("玫瑰保湿面霜")));

        // back shows the history, newest first; a tag searches again, from its first page too
        tap(search.findViewById(R.id.back));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_searchhistory).getVisibility());
        // The history lists the newest search first.
        assertEquals("面霜\n足浴\n", texts(tags));
        withText(tags, "足浴").performClick();
        assertEquals("足浴", text.getText().toString());
        // A tag search starts again at page 1, so the grid drops back to 10 足浴 products and the 面霜
        // result is gone.
        waitFor(() -> names(list).size() == 10 && !names(list).contains("玫瑰保湿面霜"));
        dragUp(search.findViewById(R.id.xrefreshview));
        waitFor(() -> names(list).size() == 11);
        tap(search.findViewById(R.id.back));
        // A term that is searched again moves to the top instead of being listed twice.
        assertEquals("足浴\n面霜\n", texts(tags));
        withText(tags, "面霜").performClick();
        waitFor(() -> names(list).equals(List.of("玫瑰保湿面霜")));

        tap(search.findViewById(R.id.back));
        tap(search.findViewById(R.id.deleteIcon));
        // The delete icon clears the whole history.
        assertEquals("", texts(tags));
    }
}
