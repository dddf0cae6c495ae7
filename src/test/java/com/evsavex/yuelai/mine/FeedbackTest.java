/*
 * Drives the member's feedback screens end to end under Robolectric, with data seeded and checked
 * through AppTest's call helper. The first test seeds eleven entries, pages the list, sends a new
 * entry, opens it and swipes it away. The second shows that a blank entry is refused on the
 * device. The activities load asynchronously, so each step waits on the view or server state it
 * needs before acting on it.
 */
package com.evsavex.yuelai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AddOpinionActivity;
import com.evsavex.yuelai.activity.MyOpinionActivity;
import com.evsavex.yuelai.activity.OpinionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTest {

    /**
     * Returns -1 while the list has no adapter yet, so a waitFor on a row count keeps polling
     * instead of failing on null.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFeedbackPageByPageSendsOneShowsItAndDeletesIt() {
        int me = logIn("13500000002");
        // Eleven entries are one more than the first page holds: the list first shows ten rows,
        // and only a pull up brings the eleventh.
        for (int i = 1; i <= 11; i++) {
            call("addFeedback.jspx", "member.id", "" + me, "content", "早先的反馈" + i);
        }
        MyOpinionActivity list = Robolectric.buildActivity(MyOpinionActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_list);
        waitFor(() -> rows(rv) == 10);
        // The drag is inside the polled block, so a drag that loaded nothing is repeated until the
        // eleventh row arrives.
        waitFor(() -> {
            dragUp(list.findViewById(R.id.xrefreshview));
            return rows(rv) == 11;
        });
        // Position 10 is the eleventh row; entry 1 was seeded first and so is listed last.
        rv.scrollToPosition(10);
        waitFor(() -> texts(rv).contains("早先的反馈1\n"));

        list.findViewById(R.id.rl_addmore).performClick();
        Intent next = nextStarted(list);
        assertEquals(AddOpinionActivity.class.getName(), next.getComponent().getClassName());
        AddOpinionActivity add = Robolectric.buildActivity(AddOpinionActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("配送太慢了");
        add.findViewById(R.id.rl_submit).performClick();
        waitFor(add::isFinishing);
        // the list starts again from its first page, the new one on top
        waitFor(() -> rows(rv) == 10 && texts(rv).contains("配送太慢了"));

        Rows.tap(rv, 0);
        next = nextStarted(list);
        assertEquals(OpinionDetailsActivity.class.getName(), next.getComponent().getClassName());
        OpinionDetailsActivity details = Robolectric.buildActivity(OpinionDetailsActivity.class, next).setup().get();
        waitFor(() -> text(details, R.id.tv_content).equals("配送太慢了"));
        assertEquals("待反馈", text(details, R.id.tv_status));

        // Deleting the new entry drops the reloaded first page from 10 rows to 9.
        Rows.swipeAndDelete(rv, 0);
        waitFor(() -> rows(rv) == 9);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // 11 is the eleven seeded entries plus the one sent, minus the one deleted.
        assertEquals(11, call("feedbackList.jspx", "member.id", "" + me).get("totalCount").getAsInt());
        assertFalse(texts(rv).contains("配送太慢了"));
    }

    @Test
    public void blankFeedbackIsRefusedBeforeAnyRequest() {
        int me = logIn("13500000003");
        AddOpinionActivity add = Robolectric.buildActivity(AddOpinionActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("   ");
        add.findViewById(R.id.rl_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // A zero count on the server shows that the refused click sent nothing.
        assertEquals(0, call("feedbackList.jspx", "member.id", "" + me).get("totalCount").getAsInt());
    }
}
