/*
 * Builds synthetic touch streams and passes them to a RecyclerView's dispatchTouchEvent, aiming at
 * the vertical middle of a bound row. The target row must have a view holder, or row() fails.
 */
package com.evsavex.yuelai.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** A finger on the rows of an ItemRemoveRecyclerView: a tap, and a swipe to the left then a tap on 删除. */
final class Rows {

    private Rows() {
    }

    /**
     * The first x becomes a down, the last an up and any between are moves, each 20 ms after the
     * one before. With a single x only a down is sent, and with none nothing is sent.
     */
    private static void touch(RecyclerView list, float y, float... xs) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when the position has no view holder, for example when it is
        // scrolled off screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // The two equal x values give a down and an up at the row's centre.
        touch(list, row.getTop() + row.getHeight() / 2f, row.getWidth() / 2f, row.getWidth() / 2f);
    }

    static void swipeAndDelete(RecyclerView list, int position) {
        View row = row(list, position);
        float y = row.getTop() + row.getHeight() / 2f, w = row.getWidth();
        // For a 1000 px row this sends a down at 900, moves to 700, 400 and 200, and an up at 200,
        // dragging left.
        touch(list, y, w * 0.9f, w * 0.7f, w * 0.4f, w * 0.2f, w * 0.2f);
        // Runs 400 ms of main-looper time so the row's slide finishes before the second touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Taps 5 px inside the right edge, in the area the leftward swipe opened.
        touch(list, y, w - 5, w - 5);
    }
}
