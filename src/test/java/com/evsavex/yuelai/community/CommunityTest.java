/*
 * Exercises the community tab and the note screens end to end against the test server. Notes and
 * comments are seeded through call, a member is logged in, and activities are built from the
 * intents earlier screens started, so each screen gets the extras the app sends. Rows are found by
 * their text through row, which scrolls the list and runs the main looper until the line shows.
 * Lists are paged or refreshed with drag on the refresh view. Checks often pair a screen's text
 * with a server query such as note, and several confirm that a change on one screen reaches the
 * tab or my-notes list still open behind it.
 */
package com.evsavex.yuelai.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.LoginActivity;
import com.evsavex.yuelai.activity.MainActivity;
import com.evsavex.yuelai.activity.MyNoteActivity;
import com.evsavex.yuelai.activity.NoteDetailsActivity;
import com.evsavex.yuelai.activity.PicturesActivity;
import com.evsavex.yuelai.activity.PublishNoteActivity;
import com.evsavex.yuelai.fragment.CommunityFragment;
import com.evsavex.yuelai.fragment.MineFragment;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.google.gson.JsonObject;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTest {

    /**
     * Returns the first fragment of the given type held by the main screen's fragment manager,
     * failing the test if none was created, so tabs are found without relying on their order.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not created");
    }

    /** The shown row of the list whose texts hold the line, scrolling to it; null if none. */
    static View row(RecyclerView list, String line) {
        // The adapter and its count are read on every pass, so a list with no adapter yet gives
        // null, and rows added while scrolling are still visited.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Running the main looper lets the scroll lay out the rows before the attached
            // children are searched.
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                // Wrapping both sides in newlines matches whole lines only, since texts ends each
                // text with a newline: 笔记-1 would not match a row reading 笔记-11.
                if (("\n" + texts(list.getChildAt(c))).contains("\n" + line + "\n")) {
                    return list.getChildAt(c);
                }
            }
        }
        // Reached when no attached row ever held the line; the list is then left scrolled to its
        // last position.
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger drag on the refresh view, dy > 0 pulling down, dy < 0 pushing the list up. */
    static void drag(XRefreshView v, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starting 20 px from the edge the finger moves away from keeps the whole drag inside the
        // view: with dy -200 and a height of 800 the finger goes 780, 680, 580.
        int x = v.getWidth() / 2, y = dy > 0 ? 20 : v.getHeight() - 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves, first to half and then to the full distance, ten milliseconds apart, all
        // sharing the down time t.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Reads a note's details from the server for the given member id; the tests read
     * temporaryCount, temporaryFlag and success from the answer.
     */
    static JsonObject note(String id, int viewer) {
        return call("postDetail.jspx", "id", id, "memberId", "" + viewer);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // A depth-first search that counts the root itself and returns the first match in child
        // order, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void communityTabPagesRefreshesLikesUnlikesAndOpensANote() {
        int me = logIn("13600000001");
        // Sized 12 so each note's number is its index; slot 0 stays unused.
        String[] ids = new String[12];
        for (int i = 1; i <= 11; i++) {
            ids[i] = call("postAdd.jspx", "member.id", "" + me, "postContent", String.format("笔记-%02d", i))
                    .get("id").getAsString();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.three).performClick();
        CommunityFragment tab = fragment(main, CommunityFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_list);
        XRefreshView refresh = tab.getView().findViewById(R.id.xrefreshview);
        // The first page holds ten of the eleven notes, newest first, so 笔记-11 through 笔记-02 show
        // and 笔记-01 waits for page two.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertTrue(row(list, "笔记-11") != null && row(list, "笔记-02") != null);

        // pushing up at the end of the first page loads the next one, which starts with the oldest note
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 9, scrolled to just above, ends the first page, so this push happens at the list's
        // end.
        drag(refresh, -200);
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        assertTrue(row(list, "笔记-01") != null);

        // a like and its undoing: the server counts it and the row follows
        row(list, "笔记-11").findViewById(R.id.rl_like).performClick();
        // Waits on the row's own count text, because the like is answered asynchronously.
        waitFor(() -> "1".equals(text(row(list, "笔记-11"), R.id.tv_like)));
        assertEquals(1, note(ids[11], me).get("temporaryCount").getAsInt());
        // 2 is the flag value the server reports for this note after this member's like.
        assertEquals(2, note(ids[11], me).get("temporaryFlag").getAsInt());
        assertTrue(row(list, "笔记-11").findViewById(R.id.rl_like).isSelected());
        // Runs the work the first tap left on the main looper before tapping again.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "笔记-11").findViewById(R.id.rl_like).performClick();
        waitFor(() -> "0".equals(text(row(list, "笔记-11"), R.id.tv_like)));
        assertEquals(0, note(ids[11], me).get("temporaryCount").getAsInt());
        assertFalse(row(list, "笔记-11").findViewById(R.id.rl_like).isSelected());

        // a pull at the top loads page 1 again, with a note published meanwhile
        call("postAdd.jspx", "member.id", "" + me, "postContent", "笔记-12");
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 400);
        // A pull reloads page one: with twelve notes it holds 笔记-12 through 笔记-03, so the second
        // page appended earlier is gone.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && row(list, "笔记-12") != null);
        assertTrue(row(list, "笔记-01") == null);

        // 笔记-11 is still on the reloaded page, and tapping its row must start the details screen
        // with that note's id.
        row(list, "笔记-11").performClick();
        Intent open = nextStarted(main);
        assertEquals(NoteDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ids[11], open.getStringExtra("id"));
    }

    @Test
    public void noteDetailsShowPicturesPageCommentsTakeACommentLikeAndShareWhileTheTabFollows() {
        // Another member writes the note, with two picture paths and eleven comments, so the
        // viewer logged in below owns none of it.
        int other = logIn("13600000003");
        String id = call("postAdd.jspx", "member.id", "" + other, "postContent", "详情笔记",
                "imageList", "img/note-a.png,img/note-b.png").get("id").getAsString();
        for (int i = 1; i <= 11; i++) {
            call("commentAdd.jspx", "member.id", "" + other, "post.id", id, "postComment", String.format("评论-%02d", i));
        }
        int me = logIn("13600000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.three).performClick();
        RecyclerView tab = fragment(main, CommunityFragment.class).getView().findViewById(R.id.recycler_list);
        waitFor(() -> row(tab, "详情笔记") != null);
        assertEquals("11", text(row(tab, "详情笔记"), R.id.tv_comment));
        row(tab, "详情笔记").performClick();
        NoteDetailsActivity d = Robolectric.buildActivity(NoteDetailsActivity.class, nextStarted(main)).setup().get();
        RecyclerView list = (RecyclerView) d.findViewById(R.id.recycler_list);
        // The details list holds the note row plus the ten newest comments, 评论-11 down to 评论-02.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && row(list, "评论-11") != null);
        // another member's note: neither the screen's nor the row's delete is shown
        assertEquals(View.GONE, d.findViewById(R.id.rl_delete).getVisibility());
        assertEquals(View.GONE, row(list, "详情笔记").findViewById(R.id.rl_delete).getVisibility());

        // the second picture opens the viewer at that picture
        RecyclerView pictures = row(list, "详情笔记").findViewById(R.id.rv_imglist);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Intent show = nextStarted(d);
        assertEquals(1, show.getIntExtra("index", -1));
        // Picture paths come back prefixed with the test server's address.
        assertEquals(server.url() + "img/note-b.png", show.getStringArrayExtra("imgs")[1]);
        PicturesActivity viewer = Robolectric.buildActivity(PicturesActivity.class, show).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
        // The counter is one-based: index 1 of two pictures reads 2/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());

        // comments come ten a page
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        drag((XRefreshView) d.findViewById(R.id.xrefreshview), -200);
        // The second comment page adds only 评论-01, taking the list from 11 to 12 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(row(list, "评论-01") != null);

        EditText input = (EditText) d.findViewById(R.id.et_comment);
        input.setText("我也来说两句");
        d.findViewById(R.id.bt_comment).performClick();
        // Sending a comment reloads the first page, so the list returns to 11 rows: the note plus
        // the ten newest comments, the new one among them.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && row(list, "我也来说两句") != null);
        // The input is emptied once the comment has been sent.
        assertEquals("", input.getText().toString());
        assertEquals(12, call("commentList.jspx", "id", id).get("totalCount").getAsInt());
        assertEquals("12", text(row(list, "详情笔记"), R.id.tv_comment));
        // The tab's row, still open behind the details screen, shows the new count too.
        assertEquals("12", text(row(tab, "详情笔记"), R.id.tv_comment));

        row(list, "详情笔记").findViewById(R.id.rl_like).performClick();
        waitFor(() -> "1".equals(text(row(list, "详情笔记"), R.id.tv_like)));
        assertEquals(2, note(id, me).get("temporaryFlag").getAsInt());
        // The like shown on the details screen is mirrored on the tab's row.
        assertEquals("1", text(row(tab, "详情笔记"), R.id.tv_like));
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "详情笔记").findViewById(R.id.rl_like).performClick();
        waitFor(() -> "0".equals(text(row(list, "详情笔记"), R.id.tv_like)));
        assertEquals(0, note(id, me).get("temporaryCount").getAsInt());
        assertEquals("0", text(row(tab, "详情笔记"), R.id.tv_like));
        // the redrawn row keeps one spacing between its pictures
        assertEquals(1, ((RecyclerView) row(list, "详情笔记").findViewById(R.id.rv_imglist)).getItemDecorationCount());

        // sharing: WeChat (real SDK) and QQ (stand-in) are not installed and say so
        d.findViewById(R.id.morfunc).performClick();
        // The share menu is a popup window, taken as the latest one the application showed.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.rl_weixin).performClick();
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        // The WeChat entry shows its toast and closes the menu straight away.
        assertFalse(share.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.morfunc).performClick();
        // The popup taken earlier is tapped again, which works only if the screen reopens that
        // same window.
        share.getContentView().findViewById(R.id.rl_qq).performClick();
        // Waited for, as this failure toast does not appear within the tap itself.
        waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPublishedNoteWithAGalleryPictureUploadsAndShowsInTheTabAndInMyNotes() throws Exception {
        logIn("13600000004");
        // A 4 by 4 PNG in the public pictures folder gives the gallery a file to list.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File png = new File(dir, "community-publish.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tabView = fragment(main, CommunityFragment.class).getView();
        RecyclerView tab = tabView.findViewById(R.id.recycler_list);
        tabView.findViewById(R.id.rl_publishnote).performClick();
        PublishNoteActivity p = Robolectric.buildActivity(PublishNoteActivity.class, nextStarted(main)).setup().get();
        GridView grid = (GridView) p.findViewById(R.id.gridview);
        // Tapping the grid's first cell brings up a dialog whose gallery button starts the picker.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_gallery).performClick();
        Intent pick = nextStarted(p);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        // The gallery screen's file list and its button are found by type, as the first ListView
        // and the first Button in its window.
        ListView files = find(gallery.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < files.getCount(); i++) {
            // Selects only the row whose item equals the saved file's name.
            if (png.getName().equals(files.getItemAtPosition(i))) {
                files.performItemClick(null, i, i);
            }
        }
        find(gallery.getWindow().getDecorView(), Button.class).performClick();
        // Hands the gallery's result back to the publishing screen as if the picker had returned
        // to it.
        shadowOf(p).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // After the pick, the grid counts two cells, the chosen picture among them.
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) p.findViewById(R.id.et_content)).setText("新发布的笔记");
        // morfunc is the publishing action here; the test waits for the screen to finish and then
        // expects the success toast.
        p.findViewById(R.id.morfunc).performClick();
        waitFor(p::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Queried with the stored user id and type 1; element 0 must be the note just published.
        JsonObject mine = call("postList.jspx", "memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID),
                "type", "1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("新发布的笔记", mine.get("postContent").getAsString());
        String picture = mine.getAsJsonArray("imageList").get(0).getAsString();
        assertTrue(picture, picture.startsWith(server.url()));
        try (InputStream in = new URL(picture).openStream()) {
            // The downloaded picture must equal the saved file byte for byte, so the upload kept
            // the image unchanged.
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }

        // the tab shows it on a pull, and my notes list it
        drag((XRefreshView) tabView.findViewById(R.id.xrefreshview), 400);
        // The tab loaded before publishing, so the pull is what brings the new note in.
        waitFor(() -> row(tab, "新发布的笔记") != null);
        // The mine fragment already exists, so its my-notes entry can be tapped without switching
        // tabs.
        fragment(main, MineFragment.class).getView().findViewById(R.id.rl_mynote).performClick();
        MyNoteActivity notes = Robolectric.buildActivity(MyNoteActivity.class, nextStarted(main)).setup().get();
        RecyclerView mylist = (RecyclerView) notes.findViewById(R.id.recycler_list);
        waitFor(() -> row(mylist, "新发布的笔记") != null);
    }

    @Test
    public void myNotesListOnlyMineLikeAndUnlikeAndOneIsOpenedAndDeletedFromEveryList() {
        // A note by another member is seeded first, so the test can show that my notes leaves it
        // out.
        int other = logIn("13600000006");
        call("postAdd.jspx", "member.id", "" + other, "postContent", "别人的笔记");
        int me = logIn("13600000005");
        String a = call("postAdd.jspx", "member.id", "" + me, "postContent", "我的笔记-甲").get("id").getAsString();
        call("postAdd.jspx", "member.id", "" + me, "postContent", "我的笔记-乙");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is created with the main screen, and its list is awaited before moving to the
        // fifth tab.
        RecyclerView tab = fragment(main, CommunityFragment.class).getView().findViewById(R.id.recycler_list);
        waitFor(() -> row(tab, "我的笔记-甲") != null);
        main.findViewById(R.id.five).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(main, MineFragment.class).getView().findViewById(R.id.rl_mynote).performClick();
        MyNoteActivity notes = Robolectric.buildActivity(MyNoteActivity.class, nextStarted(main)).setup().get();
        RecyclerView list = (RecyclerView) notes.findViewById(R.id.recycler_list);
        // Exactly this member's two notes.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, "我的笔记-甲") != null && row(list, "别人的笔记") == null);

        row(list, "我的笔记-甲").findViewById(R.id.rl_like).performClick();
        waitFor(() -> "1".equals(text(row(list, "我的笔记-甲"), R.id.tv_like)));
        assertEquals(1, note(a, me).get("temporaryCount").getAsInt());
        // The tab's row shows the like that was made on the my-notes screen.
        assertEquals("1", text(row(tab, "我的笔记-甲"), R.id.tv_like));
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "我的笔记-甲").findViewById(R.id.rl_like).performClick();
        waitFor(() -> "0".equals(text(row(list, "我的笔记-甲"), R.id.tv_like)));
        assertEquals(0, note(a, me).get("temporaryCount").getAsInt());

        row(list, "我的笔记-甲").performClick();
        Intent open = nextStarted(notes);
        // Opened from my notes, the details screen gets the from extra set to myself.
        assertEquals("myself", open.getStringExtra("from"));
        NoteDetailsActivity d = Robolectric.buildActivity(NoteDetailsActivity.class, open).setup().get();
        RecyclerView details = (RecyclerView) d.findViewById(R.id.recycler_list);
        waitFor(() -> row(details, "我的笔记-甲") != null && "0".equals(text(row(details, "我的笔记-甲"), R.id.tv_like)));
        // a like on the details reaches my notes too
        row(details, "我的笔记-甲").findViewById(R.id.rl_like).performClick();
        // The like tapped on the details screen must reach the my-notes list behind it.
        waitFor(() -> "1".equals(text(row(list, "我的笔记-甲"), R.id.tv_like)));
        shadowOf(Looper.getMainLooper()).idle();
        View delete = row(details, "我的笔记-甲").findViewById(R.id.rl_delete);
        // For the member's own note the row's delete is shown, unlike the other member's note in
        // the earlier test.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor(d::isFinishing);
        assertEquals("帖子已删除", ShadowToast.getTextOfLatestToast());
        // After deletion the server no longer answers the note's details with success.
        assertFalse(note(a, me).get("success").getAsBoolean());
        // The my-notes list drops to the remaining note, and the tab loses the deleted one as
        // well.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(row(list, "我的笔记-甲") == null && row(list, "我的笔记-乙") != null);
        assertTrue(row(tab, "我的笔记-甲") == null);
    }

    @Test
    public void loggedOutLikesPublishingAndCommentsGoToLoginAndEmptyInputSendsNothing() {
        int writer = logIn("13600000007");
        String id = call("postAdd.jspx", "member.id", "" + writer, "postContent", "未登录看的笔记").get("id").getAsString();
        // A negative user id is what the app reads as logged out, the same value the settings exit
        // leaves.
        SystemParams.getInstance().setInt(ConstantKey.USER_ID, -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabView = fragment(main, CommunityFragment.class).getView();
        RecyclerView tab = tabView.findViewById(R.id.recycler_list);
        waitFor(() -> row(tab, "未登录看的笔记") != null);
        // Drops intents the main screen started while setting up, so the next one read comes from
        // the like.
        shadowOf(main).clearNextStartedActivities();
        row(tab, "未登录看的笔记").findViewById(R.id.rl_like).performClick();
        assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
        // A logged-out like shows a toast and starts the login screen instead.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tabView.findViewById(R.id.rl_publishnote).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The refused like never reached the server.
        assertEquals(0, note(id, writer).get("temporaryCount").getAsInt());

        // Built by hand with an empty from extra, so the details screen opens directly on the
        // note.
        Intent open = new Intent().putExtra("id", id).putExtra("from", "");
        NoteDetailsActivity d = Robolectric.buildActivity(NoteDetailsActivity.class, open).setup().get();
        ((EditText) d.findViewById(R.id.et_comment)).setText("没登录的评论");
        d.findViewById(R.id.bt_comment).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(d).getComponent().getClassName());

        // Logging in again means the empty comment is refused for being empty rather than for lack
        // of login.
        logIn("13600000007");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) d.findViewById(R.id.et_comment)).setText("");
        d.findViewById(R.id.bt_comment).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        PublishNoteActivity p = Robolectric.buildActivity(PublishNoteActivity.class).setup().get();
        ((EditText) p.findViewById(R.id.et_content)).setText("   ");
        // Whitespace alone counts as no content: publishing is refused and the screen stays open.
        p.findViewById(R.id.morfunc).performClick();
        assertEquals("请输入帖子内容", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        // Runs a second of queued main-looper time, so any request sent anyway would land before
        // the server is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No comment was stored, and the writer still has only the one note.
        assertEquals(0, call("commentList.jspx", "id", id).get("totalCount").getAsInt());
        assertEquals(1, call("postList.jspx", "memberId", "" + writer, "type", "1").get("totalCount").getAsInt());
    }
}
