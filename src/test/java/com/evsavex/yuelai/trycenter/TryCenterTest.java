/*
 * Exercises the try center and trial reports from the member's side, on a tall screen set by the
 * Config qualifier. Trials are prepared on the server through shippedTrial and placeOrder, and the
 * screens are then reached as a member reaches them, from MainActivity's home shortcut or its mine
 * tab. trialList returns a controller so a test can pause and resume the list to reload it. Report
 * forms are filled by fill and addPictures; addPictures writes real PNG files to the pictures
 * folder and passes them through GalleryActivity back to the form as an activity result. Server
 * calls such as haveConsult then confirm what the screens saved.
 */
package com.evsavex.yuelai.trycenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.evsavex.yuelai.activity.TryCenterActivity;
import com.evsavex.yuelai.activity.TryProductReportActivity;
import com.evsavex.yuelai.activity.TryReportDetailsActivity;
import com.evsavex.yuelai.activity.TryReportListActivity;
import com.evsavex.yuelai.fragment.HomeFragment;
import com.evsavex.yuelai.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The try center, trial orders, trial reports and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class TryCenterTest extends AppTest {

    /**
     * Repeated text long enough for the report length rule; the last test cuts it to 99
     * characters.
     */
    private static final String CONTENT = String.join("", java.util.Collections.nCopies(10, "试用两周，肤感清爽不油腻，")); // 120 chars

    /** A tap, once the main thread has handled the last one. */
    private static void tap(View v) {
        // The looper is idled before the click, not after, so the click's own posted work stays
        // queued until the next tap or idle; callers idle or wait where they need its effect.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static int rows(RecyclerView list) {
        // Gives -1 rather than 0 while no adapter is set, so count waits cannot pass before the
        // list is bound.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list's row (scrolled to) whose texts hold the line, or null. */
    private static View row(RecyclerView list, String line) {
        // Every row is scrolled to and laid out in turn; a match must equal a whole line, since
        // both sides are wrapped in newlines. Example: row texts "A\n已完成\n" become "\nA\n已完成\n",
        // which holds "\n已完成\n" but not "\n完成\n".
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ("\n" + texts(h.itemView)).contains("\n" + line + "\n")) {
                return h.itemView;
            }
        }
        return null;
    }

    private static View withText(View root, String text) {
        // contentEquals compares against the view's CharSequence without building a String; the
        // search is depth-first and returns the first match or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that returns the first view of the type, the root included, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A trial of the product, ordered, redeemed for 0 points as PayActivity does, and shipped; its order id. */
    private static String shippedTrial(int me, String product, String fashion) {
        // The trial is placed as order type 2, marked paid through aliReturnOk, whose success flag
        // must be true, and then shipped on the server.
        String order = placeOrder(me, "2", product, fashion);
        assertTrue(call("aliReturnOk.jspx", "id", order, "memberId", "" + me).get("success").getAsBoolean());
        server.shipOrder(order);
        return order;
    }

    /** The mine tab's trial orders screen, once its first page is in. */
    private static ActivityController<TryReportListActivity> trialList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tap leaves the tab switch queued, hence the extra idle before the fragments are read.
        tap(main.findViewById(R.id.five));
        shadowOf(Looper.getMainLooper()).idle();
        View mine = null;
        // The last MineFragment found wins; mine stays null if there is none, and the next tap
        // then fails with an exception.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f.getView() : mine;
        }
        tap(mine.findViewById(R.id.rl_tryreport));
        // A controller is returned rather than the activity so callers can pause and resume the
        // list.
        ActivityController<TryReportListActivity> list = Robolectric.buildActivity(TryReportListActivity.class, nextStarted(main)).setup();
        waitFor(() -> rows((RecyclerView) list.get().findViewById(R.id.recycler_list)) > 0);
        return list;
    }

    /** Picks the named pictures from the device's pictures folder through the form's grid and the gallery. */
    private static void addPictures(TryProductReportActivity form, String... names) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the public pictures folder exists before the files are written.
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            // Each image is one pixel wider than the one before (4, 5, 6 by 4), so the files
            // differ and an uploaded copy can be matched to its source.
            BufferedImage img = new BufferedImage(4 + i, 4, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(img, "png", new File(dir, names[i]));
        }
        GridView grid = (GridView) form.findViewById(R.id.gridview);
        int before = grid.getAdapter().getCount();
        // The grid's last cell is clicked to add pictures; its index is the count before adding,
        // less one.
        grid.performItemClick(grid.getChildAt(before - 1), before - 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        Intent pick = nextStarted(form);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        // The gallery's file list and its done button are taken as the first ListView and first
        // Button in its window; only rows whose item equals one of the names are selected.
        ListView files = find(gallery.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < files.getCount(); i++) {
            if (Arrays.asList(names).contains(files.getItemAtPosition(i))) {
                files.performItemClick(null, i, i);
            }
        }
        find(gallery.getWindow().getDecorView(), Button.class).performClick();
        // The gallery's result code and intent are handed to the form against the intent the form
        // started.
        shadowOf(form).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The grid must grow by exactly the number of pictures picked.
        assertEquals(before + names.length, grid.getAdapter().getCount());
    }

    private static void fill(TryProductReportActivity form, String sex, String content) {
        ((EditText) form.findViewById(R.id.et_sex1)).setText(sex);
        ((EditText) form.findViewById(R.id.et_age1)).setText("28");
        ((EditText) form.findViewById(R.id.et_age2)).setText("30");
        ((EditText) form.findViewById(R.id.et_skin)).setText("混合性");
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
    }

    @Test
    public void tryCenterFromHomeShowsBannersAndTrialsPageByPageAndATrialIsOrdered() {
        int me = logIn("13800000001");
        // An address is saved first because the order confirmation screen is checked for 试用路8号.
        call("addAddress.jspx", "memberId", "" + me, "username", "试用人", "mobile", "13800000001",
                "province", "浙江省", "city", "杭州市", "country", "西湖区", "detailaddress", "试用路8号");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is the first in the manager, and the first row of its list holds the
        // shortcut grid.
        RecyclerView home = ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).getView()
                .findViewById(R.id.recycler_list);
        waitFor(() -> home.findViewHolderForAdapterPosition(0) != null);
        RecyclerView shortcuts = home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview_classify);
        waitFor(() -> withText(shortcuts, "试用中心") != null);
        View cell = withText(shortcuts, "试用中心");
        // Climbs from the label to the child of the shortcut list that holds it, so the tap lands
        // on the whole cell.
        while (cell.getParent() != shortcuts) {
            cell = (View) cell.getParent();
        }
        tap(cell);
        TryCenterActivity center = Robolectric.buildActivity(TryCenterActivity.class, nextStarted(main)).setup().get();

        RecyclerView list = (RecyclerView) center.findViewById(R.id.recycler_list);
        ViewPager banner = (ViewPager) ((ViewGroup) center.findViewById(R.id.banner)).getChildAt(0);
        // Ten trials on the first page and a loaded banner; the 11th trial is not on the page yet.
        waitFor(() -> rows(list) == 10 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(row(list, "　修护精华试用装") != null && row(list, "　红枣枸杞茶试用装") == null);
        // the next page comes as the list is pushed up at its end
        waitFor(() -> {
            dragUp(center.findViewById(R.id.xrefreshview));
            return rows(list) == 11;
        });
        assertTrue(row(list, "　红枣枸杞茶试用装") != null);

        tap(row(list, "　修护精华试用装"));
        Intent next = nextStarted(center);
        // The trial opens with id 301 and productType 2, the same type the trial orders use.
        assertEquals("301 2", next.getStringExtra("id") + " " + next.getStringExtra("productType"));
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        waitFor(() -> text(details, R.id.tv_productname).contains("修护精华试用装"));
        tap(details.findViewById(R.id.rl_point));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> withText(picker, "5ml") != null);
        // Taps the parent of the 5ml label, which is the spec's cell.
        tap((View) withText(picker, "5ml").getParent());
        // fashionsId is a private field of the details screen read by reflection; the add button
        // is tapped only once it is set.
        waitFor(() -> ReflectionHelpers.getField(details, "fashionsId") != null);     // the spec is priced
        tap(picker.findViewById(R.id.btnAdd));       // getCanBuy says yes, then buy now
        next = nextStarted(details);
        assertEquals(OrderToPayActivity.class.getName(), next.getComponent().getClassName());
        OrderToPayActivity confirm = Robolectric.buildActivity(OrderToPayActivity.class, next).setup().get();
        // The confirmation screen counts as ready once the saved address shows among its texts.
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("试用路8号"));
        tap(confirm.findViewById(R.id.submitinfo));
        next = nextStarted(confirm);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The newest type 2 order must be the one the app opened, with its title and isShow 0.
        JsonObject order = call("appMyOrder.jspx", "memberId", "" + me, "type", "2").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(next.getStringExtra("orderId"), order.get("orderId").getAsString());
        assertEquals("修护精华试用装 0", order.get("title").getAsString() + " " + order.get("isShow").getAsString());
    }

    @Test
    public void aReportIsWrittenForAReceivedTrialWithRatingsAndGalleryPicturesAndSaved() throws Exception {
        int me = logIn("13800000002");
        String order = shippedTrial(me, "302", "3021");
        // The list is opened after the trial has shipped, so its row offers 可上报 and the add-report
        // button.
        ActivityController<TryReportListActivity> screen = trialList();
        TryReportListActivity list = screen.get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_list);
        View due = row(rows, "养生花茶试用装");
        assertTrue(texts(due).contains("可上报"));
        tap(due.findViewById(R.id.rl_addreport));
        Intent next = nextStarted(list);
        assertEquals(order, next.getStringExtra("orderId"));
        TryProductReportActivity form = Robolectric.buildActivity(TryProductReportActivity.class, next).setup().get();
        waitFor(() -> "养生花茶试用装".equals(text(form, R.id.tv_product)));

        fill(form, "女", CONTENT);
        // The second colour star tap replaces the first, so the saved colour is 4; feel gets 3,
        // effect gets 5 and smell is left untouched.
        tap(form.findViewById(R.id.iv_seze_star2));
        tap(form.findViewById(R.id.iv_seze_star4));
        tap(form.findViewById(R.id.iv_fugan_star3));
        tap(form.findViewById(R.id.iv_gongxiao1_star5));
        String[] names = {"trial-a.png", "trial-b.png", "trial-c.png"};
        addPictures(form, names);
        tap(form.findViewById(R.id.rl_submit));
        // The form finishing is the sign of a successful submit, hence the wait on isFinishing.
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject report = call("haveConsult.jspx", "memberId", "" + me, "orderid", order);
        assertEquals("女 28 30 混合性", report.get("foodSex").getAsString() + " " + report.get("foodAge").getAsString() + " "
                + report.get("useAge").getAsString() + " " + report.get("useSkin").getAsString());
        assertEquals(CONTENT, report.get("content").getAsString());
        // The smell field comes back empty since no smell star was tapped, hence the trailing
        // space.
        assertEquals("4 3 5 ", report.get("foodColor").getAsString() + " " + report.get("useFeel").getAsString() + " "
                + report.get("useEffet").getAsString() + " " + report.get("foodSmell").getAsString());
        // the pictures went to the store and are served at the addresses the report holds
        String[] pictures = report.get("imgurl").getAsString().split(",");
        // imgurl holds three comma-separated addresses, each expected under the test server's url.
        assertEquals(3, pictures.length);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        byte[][] sent = new byte[3][];
        for (int i = 0; i < 3; i++) {
            sent[i] = Files.readAllBytes(new File(dir, names[i]).toPath());
        }
        for (String picture : pictures) {
            assertTrue(picture, picture.startsWith(server.url()));
            byte[][] got = new byte[1][];
            // Each fetch is retried until the address answers; its bytes must equal one of the
            // three source files, in any order.
            waitFor(() -> {
                try (InputStream in = new URL(picture).openStream()) {
                    got[0] = in.readAllBytes();
                    return true;
                } catch (java.io.IOException e) {
                    return false;
                }
            });
            assertTrue(Arrays.equals(got[0], sent[0]) || Arrays.equals(got[0], sent[1]) || Arrays.equals(got[0], sent[2]));
        }
        // back on the list, the trial is done
        screen.pause().resume();
        waitFor(() -> texts(row(rows, "养生花茶试用装")).contains("已完成"));
    }

    @Test
    public void theTrialListShowsEachStateAndAReportOpensWithItsRatingsAndPictures() {
        int me = logIn("13800000003");
        String done = shippedTrial(me, "301", "3011");
        // a report that rates only the colour: its pictures are shown all the same
        call("saveConsult.jspx", "memberId", "" + me, "foodSex", "男", "foodAge", "35", "useAge", "36", "useSkin", "油性",
                "foodColor", "3", "content", CONTENT, "imgurl", "http://example-bucket.example/persistence/app_img/r1.jpg,"
                        + "http://example-bucket.example/persistence/app_img/r2.jpg,http://example-bucket.example/persistence/app_img/r3.jpg");
        // A further trial is ordered but not shipped, so it shows 未发货.
        placeOrder(me, "2", "303", "3031");
        TryReportListActivity list = trialList().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_list);
        // Exactly two rows: the reported trial and the unshipped one.
        waitFor(() -> rows(rows) == 2);
        View waiting = row(rows, "玫瑰面膜试用装");
        View reported = row(rows, "修护精华试用装");
        assertTrue(texts(waiting).contains("未发货") && texts(reported).contains("已完成"));
        assertEquals(View.GONE, waiting.findViewById(R.id.rl_addreport).getVisibility());
        assertEquals(View.GONE, reported.findViewById(R.id.rl_addreport).getVisibility());
        // Tapping a row without a report only raises a toast and starts nothing.
        tap(waiting);
        assertEquals("还未填写报告", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        tap(row(rows, "修护精华试用装"));
        Intent next = nextStarted(list);
        assertEquals(TryReportDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(done, next.getStringExtra("orderId"));
        TryReportDetailsActivity details = Robolectric.buildActivity(TryReportDetailsActivity.class, next).setup().get();
        waitFor(() -> CONTENT.equals(text(details, R.id.et_content)));
        assertEquals("修护精华试用装 男 35 36 油性", text(details, R.id.tv_product) + " " + text(details, R.id.et_sex1) + " "
                + text(details, R.id.et_age1) + " " + text(details, R.id.et_age2) + " " + text(details, R.id.et_skin));
        boolean[] colour = new boolean[5], effect = new boolean[5];
        int[] c = {R.id.iv_seze_star1, R.id.iv_seze_star2, R.id.iv_seze_star3, R.id.iv_seze_star4, R.id.iv_seze_star5};
        int[] e = {R.id.iv_gongxiao1_star1, R.id.iv_gongxiao1_star2, R.id.iv_gongxiao1_star3, R.id.iv_gongxiao1_star4,
                R.id.iv_gongxiao1_star5};
        // Reads the selected state of the five colour and five effect stars; colour 3 selects the
        // first three, and effect, never saved, selects none.
        for (int i = 0; i < 5; i++) {
            colour[i] = details.findViewById(c[i]).isSelected();
            effect[i] = details.findViewById(e[i]).isSelected();
        }
        assertArrayEquals(new boolean[]{true, true, true, false, false}, colour);
        assertArrayEquals(new boolean[5], effect);
        GridView pictures = (GridView) details.findViewById(R.id.gridview);
        // Three saved addresses give three grid cells.
        assertEquals(3, pictures.getAdapter().getCount());
    }

    @Test
    public void theReportFormRefusesTooFewPicturesAMissingFieldAndAShortTextBeforeAnyRequest() throws Exception {
        int me = logIn("13800000004");
        String order = shippedTrial(me, "304", "3041");
        // The form is opened straight from an intent with the order id rather than through the
        // list.
        TryProductReportActivity form = Robolectric.buildActivity(TryProductReportActivity.class,
                new Intent().putExtra("orderId", order)).setup().get();
        waitFor(() -> "氨基酸洁面乳试用装".equals(text(form, R.id.tv_product)));
        fill(form, "女", CONTENT);
        addPictures(form, "rule-a.png", "rule-b.png");
        // With every field valid and two pictures, the refusal is about the picture count; a third
        // picture is added before the next rules are tried.
        tap(form.findViewById(R.id.rl_submit));
        assertEquals("请上传至少3张图片", ShadowToast.getTextOfLatestToast());

        addPictures(form, "rule-c.png");
        fill(form, "", CONTENT);
        tap(form.findViewById(R.id.rl_submit));
        assertEquals("请输入性别", ShadowToast.getTextOfLatestToast());
        // 99 characters of text padded with nine spaces make 108 in all, yet the form still
        // refuses, so blanks do not count toward the 100.
        fill(form, "女", CONTENT.substring(0, 99) + "         ");
        tap(form.findViewById(R.id.rl_submit));
        assertEquals("产品使用情况不少于100字", ShadowToast.getTextOfLatestToast());
        // The main looper is drained so anything the taps posted has run; the form must then still
        // be open and the server must hold no report content.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        assertFalse(call("haveConsult.jspx", "memberId", "" + me, "orderid", order).has("content"));
    }
}
