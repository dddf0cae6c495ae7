/*
 * Checks that the points screen shows the balance left after earning points from a cash order and
 * spending 200 of them on a paid points order, and that it lists both movements.
 */
package com.evsavex.yuelai.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsavex.yuelai.AppTest;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MyScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyScoreTest extends AppTest {

    @Test
    public void showsThePointsAndThePointsEarnedAndSpent() {
        int me = logIn("13500000012");
        ScoreShopTest.earn(me, "187", "1872");
        String order = placeOrder(me, "1", "202", "2021");
        // After this payment the balance is 218 earned minus 200 spent, which is 18.
        call("aliReturnOk.jspx", "id", order, "memberId", "" + me);

        MyScoreActivity a = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        TextView score = (TextView) a.findViewById(R.id.tv_score);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_list);
        waitFor(() -> "18".equals(score.getText().toString()) && ScoreShopTest.rows(list) == 2);
        String shown = texts(list);
        // (?s) lets .* cross line breaks, and the -200 spend row must come above the +218 earning
        // row.
        assertTrue(shown, shown.matches("(?s)积分兑换\n.*-200\n.*购物赠送\n.*\\+218\n.*"));
    }
}
