/*
 * Checks collecting from product details and managing the collection screen against the test
 * server. Stars are set on three products, and one of them is unset and set again, with the
 * server's collect list read after the changes. The collection screen is then opened from the main
 * screen's fifth tab. Rows are removed by select-all, by a left swipe and its delete button, and
 * by ticking, before a tap on a row opens its product. The tall-screen qualifier lets all three
 * rows be laid out at once.
 */
package com.evsavex.yuelai.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.MyCollectActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Collecting from the details screen, and the member's collection. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CollectTest extends ProductsBase {

    /**
     * The server's list is newest first: after 187, 202 and 189 are collected and 202 is removed,
     * it reads 189, 187.
     */
    private static List<String> collected(int member) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : call("collectList.jspx", "member.id", "" + member).getAsJsonArray("list")) {
            ids.add(item.getAsJsonObject().get("productId").getAsString());
        }
        return ids;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // would throw here. It is called only after the list has shown its rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the collect star and waits for it to show the new state. */
    private static void toggleCollect(ProductDetailsActivity screen, boolean collected) {
        tap(screen.findViewById(R.id.rl_collect));
        waitFor(() -> screen.findViewById(R.id.iv_collect).isSelected() == collected);
    }

    @Test
    public void productsAreCollectedAndUncollectedAndTheCollectionRemovesAndOpensThem() {
        int me = logIn("13300000031");
        for (String[] product : new String[][]{{"187", "0"}, {"202", "1"}, {"189", "0"}}) {
            toggleCollect(details(product[0], product[1]), true);
        }
        ProductDetailsActivity again = details("202", "1");
        assertTrue(again.findViewById(R.id.iv_collect).isSelected());
        // Reopened, 202 already shows its star selected, so one tap removes it.
        toggleCollect(again, false);
        assertEquals(List.of("189", "187"), collected(me));
        toggleCollect(again, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.five));
        tap(main.findViewById(R.id.rl_mycollect));
        Intent collection = nextStarted(main);
        MyCollectActivity screen;
        synchronized (server) {     // select-all and delete before the server has answered with the list
            screen = Robolectric.buildActivity(MyCollectActivity.class, collection).setup().get();
            tap(screen.findViewById(R.id.rl_selectall_delete));
            tap(screen.findViewById(R.id.tv_delete));
        }
        // Select-all with no rows loaded does not stay selected, and the delete removes nothing,
        // so all three rows still show below.
        assertFalse(screen.findViewById(R.id.rl_selectall_delete).isSelected());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_list);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);
        // The rows follow the server's newest-first order: 202, 189, 187. Each row's hidden delete
        // label is stripped from the text.
        assertEquals("化妆棉（积分兑换）\n积分：200\n蚕丝补水面膜（10片）\n¥ 59.90\n玫瑰保湿面霜\n¥ 128.00\n",
                texts(list).replace("删除\n", ""));

        // swipe the first row left and tap its delete button
        View first = row(list, 0);
        // The finger lands 20 px inside the row's right edge, halfway down.
        float y = first.getTop() + first.getHeight() / 2f, x = first.getRight() - 20;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Five moves of 60 px and a release 300 px to the left open the row's delete button. The
        // 500 ms idle lets it finish sliding, so that the tap at the starting point lands on that
        // button.
        for (int i = 1; i <= 5; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x - i * 60, y);
        }
        touch(list, MotionEvent.ACTION_UP, x - 300, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The swipe removed the first row, which was 202.
        assertEquals(List.of("189", "187"), collected(me));

        // tick the row now first (蚕丝补水面膜) and delete the ticked ones
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(list, 0).findViewById(R.id.iv_check));
        // Clears the earlier 删除成功 so that the wait below sees only this delete's toast.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only 187 is left, because the ticked 189 went.
        assertEquals(List.of("187"), collected(me));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("玫瑰保湿面霜\n¥ 128.00\n", texts(list).replace("删除\n", ""));

        // a tap on the row opens the product
        View last = row(list, 0);
        // A tap in the middle of the row, away from its delete button, opens the product with its
        // id and type.
        touch(list, MotionEvent.ACTION_DOWN, last.getWidth() / 2f, last.getTop() + last.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_UP, last.getWidth() / 2f, last.getTop() + last.getHeight() / 2f);
        Intent open = nextStarted(screen);
        assertEquals(ProductDetailsActivity.class.getName() + " 187 0", open.getComponent().getClassName() + " "
                + open.getStringExtra("id") + " " + open.getStringExtra("productType"));
    }
}
