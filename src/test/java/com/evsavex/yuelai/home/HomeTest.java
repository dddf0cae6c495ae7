/*
 * Drives the home tab of MainActivity and the screens it leads to under Robolectric, on a tall
 * screen so that more rows of the list are laid out. The tests tap banner pages, shortcut icons,
 * list rows and tabs, and check which activity each tap starts. They also check the group-buy
 * countdown, product paging, hot-sell filtering, the read state of messages and the redirect for a
 * logged-out user. homeList and row locate views in the home RecyclerView. opens turns each tap
 * into a short "ClassName id" string that the assertions compare. Most tests log in with their own
 * phone number; the logged-out test and the new-products test do not log in.
 */
package com.evsavex.yuelai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.evsavex.yuelai.activity.BannerDetailsActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.MessageActivity;
import com.evsavex.yuelai.activity.MessageDetailActivity;
import com.evsavex.yuelai.activity.NewProductRecommendActivity;
import com.evsavex.yuelai.fragment.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home tab, what its rows open, new products and messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeTest extends AppTest {

    /**
     * Assumes the first fragment in the support manager is a HomeFragment that already has a view;
     * otherwise the cast fails or getView returns null.
     */
    private static RecyclerView homeList(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        return home.getView().findViewById(R.id.recycler_list);
    }

    /** The list's row at the position, scrolled to (home: 0 banner, 1 notice, 2 recommend, 4 group buy, 5 hot sell, 7 products). */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone may not lay out the holder at once, so the scroll is retried inside
        // waitFor's condition until the adapter position has a holder.
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looks the holder up again after the wait, so the row must still be attached when this
        // line runs.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Simple class name and "id" extra of the screen the click opens. */
    private static String opens(Activity from, View view) {
        shadowOf(Looper.getMainLooper()).idle(); // a tap comes after the last one has been handled
        view.performClick();
        // The Intent that nextStarted reports for the activity the tap came from; the tests assume
        // each tap started exactly one screen.
        Intent next = nextStarted(from);
        // The regex drops everything up to the last dot, so
        // "com.evsavex.yuelai.activity.BannerDetailsActivity" becomes "BannerDetailsActivity".
        String name = next.getComponent().getClassName().replaceAll(".*\\.", "");
        // With a String extra "id" of "39" this gives "BannerDetailsActivity 39"; without that
        // extra it gives the bare class name.
        return next.hasExtra("id") ? name + " " + next.getStringExtra("id") : name;
    }

    private static RecyclerView inner(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void bannerNoticeRecommendAndShortcutsOpenTheirScreens() {
        logIn("13100000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);

        // the banner pages through the server's pictures by itself; each opens what its type says
        ViewPager pager = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        // A current item of 1 out of two pages shows that the pager has moved off page 0 without
        // any input.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1);
        // The pager's child views are not ordered by adapter position, so the pages are collected
        // as a set and compared without order.
        Set<String> banners = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            banners.add(opens(main, pager.getChildAt(i)));
        }
        assertEquals(Set.of("ProductDetailsActivity 187", "BannerDetailsActivity 39"), banners);
        // Builds the article screen directly with the same id extra rather than starting it from
        // the captured Intent.
        BannerDetailsActivity article = Robolectric.buildActivity(BannerDetailsActivity.class,
                new Intent().putExtra("id", "39")).setup().get();
        waitFor(() -> texts(article.getWindow().getDecorView()).contains("新人专享：注册即可参与免费试用"));

        // The shortcuts are a nested list inside row 0; positions 0 to 3 must already have
        // holders, or findViewHolderForAdapterPosition returns null and the click fails.
        RecyclerView shortcuts = inner(row(list, 0), R.id.recyclerview_classify);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            opened.add(opens(main, shortcuts.findViewHolderForAdapterPosition(i).itemView));
        }
        assertEquals(List.of("AllShopActivity", "NewProductRecommendActivity", "TryCenterActivity", "ScoreShopActivity"), opened);

        assertEquals("BannerDetailsActivity 37", opens(main, row(list, 1)));
        View recommend = row(list, 2);
        assertEquals("ShopListActivity", opens(main, recommend.findViewById(R.id.re3)));
        assertEquals("BannerDetailsActivity 38", opens(main, recommend.findViewById(R.id.re4)));
    }

    @Test
    public void groupBuyCountsDownHotSellFiltersProductsAndProductRowsPage() {
        logIn("13100000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(main);

        // group buy: the earliest open group's time left, counting down
        View group = row(list, 4);
        // Eight single-digit views; the parsing below reads them as two digits each of days,
        // hours, minutes and seconds.
        int[] ids = {R.id.tv_time1, R.id.tv_time2, R.id.tv_time3, R.id.tv_time4, R.id.tv_time5, R.id.tv_time6, R.id.tv_time7, R.id.tv_time8};
        StringBuilder digits = new StringBuilder();
        waitFor(() -> {
            digits.setLength(0);
            for (int id : ids) {
                digits.append(((TextView) group.findViewById(id)).getText());
            }
            // An all-zero reading is rejected, so the loop waits until a real time left is shown.
            return digits.length() == 8 && !digits.toString().equals("00000000");
        });
        String first = digits.toString();
        // For example, "02235959" gives 2*86400 + 23*3600 + 59*60 + 59 = 259199 s. That value lies
        // inside (216000, 259200], the range checked next.
        int secondsLeft = Integer.parseInt(first.substring(0, 2)) * 86400 + Integer.parseInt(first.substring(2, 4)) * 3600
                + Integer.parseInt(first.substring(4, 6)) * 60 + Integer.parseInt(first.substring(6));
        assertTrue(first, secondsLeft > 60 * 3600 && secondsLeft <= 72 * 3600); // group 1 closes 72 h after the server's start
        // Advances the main looper's clock by two seconds so that the countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StringBuilder later = new StringBuilder();
        for (int id : ids) {
            later.append(((TextView) group.findViewById(id)).getText());
        }
        // Both strings always hold exactly eight digits, so string order matches numeric order and
        // a smaller string means less time left.
        assertTrue(later + " < " + first, later.toString().compareTo(first) < 0);
        assertEquals("GroupBuyingActivity", opens(main, group.findViewById(R.id.rl_content)));

        // products: page 1 of tjProduct.jspx, the next page at the end, a tap opens the product
        waitFor(() -> inner(row(list, 7), R.id.recyclerview_products).getAdapter().getItemCount() == 10);
        // Queries the same endpoint directly for totalCount, the value the paged list must finally
        // reach.
        int total = call("tjProduct.jspx", "pageNo", "1", "pageSize", "10").get("totalCount").getAsInt();
        assertTrue(total > 10);
        dragUp(main.findViewById(R.id.xrefreshview));
        // Expects this one drag to load every remaining product, not just one more page.
        waitFor(() -> inner(row(list, 7), R.id.recyclerview_products).getAdapter().getItemCount() == total);
        waitFor(() -> texts(row(list, 7)).contains("当归足浴包"));
        RecyclerView products = inner(row(list, 7), R.id.recyclerview_products);
        // The row helper also works on the nested product list; the last product is expected to
        // open product 199.
        assertEquals("ProductDetailsActivity 199", opens(main, row(products, total - 1)));

        // hot sell: the first picture shows its category (144) on the products tab
        row(list, 5).findViewById(R.id.iv1).performClick();
        // Tapping the first hot-sell picture switches the main pager to index 1, the products tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        View productsTab = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Checks that one product is shown and another is absent, which proves the tab is filtered
        // by that category.
        waitFor(() -> texts(productsTab).contains("玫瑰保湿面霜") && !texts(productsTab).contains("烟酰胺焕亮精华液"));
    }

    @Test
    public void newProductsPageOnAndOpenOne() {
        // This test does not log in, so the new-products screen loads and pages without a user.
        NewProductRecommendActivity screen = Robolectric.buildActivity(NewProductRecommendActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Uses type 0 with the same page size the screen uses, so totalCount matches the list's
        // final length.
        int total = call("queryProduct.jspx", "type", "0", "pageSize", "10").get("totalCount").getAsInt();
        dragUp(screen.findViewById(R.id.xrefreshview));
        waitFor(() -> list.getAdapter().getItemCount() == total);
        assertEquals("ProductDetailsActivity 199", opens(screen, row(list, total - 1)));
    }

    @Test
    public void messagesShowUnreadAndReadingOneMarksItRead() {
        logIn("13100000003");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = (TextView) main.findViewById(R.id.tv_messagenum);
        // The badge must be visible and show "2" unread before the messages are opened.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));

        assertEquals("MessageActivity", opens(main, main.findViewById(R.id.rl_message)));
        // The test builds the messages screen itself; the tap above only proved that it would be
        // started.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(texts(list).contains("欢迎加入"));
        // The read flag is visible on the first message while that message is unread.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.read_flag).getVisibility());

        assertEquals("MessageDetailActivity 1", opens(messages, list.findViewHolderForAdapterPosition(0).itemView));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("欢迎加入"));

        // A fresh MessageActivity loads the list again, so it reflects the read that opening the
        // detail caused.
        RecyclerView again = (RecyclerView) Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.recycler_list);
        waitFor(() -> again.getAdapter() != null && again.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.INVISIBLE, again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.read_flag).getVisibility());
        assertEquals(View.VISIBLE, again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.read_flag).getVisibility());
        // Pausing and resuming MainActivity lets it refresh the badge, which should drop to "1".
        controller.pause().resume();
        waitFor(() -> "1".contentEquals(badge.getText()));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without logIn, tapping the group-buy row leads to LoginActivity and shows a toast.
        assertEquals("LoginActivity", opens(main, row(homeList(main), 4).findViewById(R.id.rl_content)));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        for (int tab : new int[]{R.id.four, R.id.five}) {
            // Clears the earlier toast so that each tab's own toast is the one checked.
            ShadowToast.reset();
            assertEquals("LoginActivity", opens(main, main.findViewById(tab)));
            assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
        }
        // Neither refused tab switched the pager away from page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
