// Stand-in for XRefreshView (com.andview.refreshview), a library no registry here serves: a vertical
// container around one content view (RecyclerView, ListView, ScrollView...) that calls onRefresh when the
// content is pulled down at its top and onLoadMore when the user scrolls the content to its end.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshView extends LinearLayout {
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private SimpleXRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean silenceLoadMore;
    private boolean moveForHorizontal;
    private int pinnedTime;
    private int preLoadCount;
    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    // set when the finger has moved the content upwards since the last ACTION_DOWN
    private boolean draggedUp;
    private float downX, downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkLoadMore();
        }
    };

    private final Runnable collapse = new Runnable() {
        @Override
        public void run() {
            if (!refreshing) {
                setHeaderHeight(0);
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The header here is a bare TextView that shows only text; the library's own default
        // header also draws an arrow and a progress indicator.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setSilenceLoadMore(boolean silence) {
        silenceLoadMore = silence;
    }

    /** true: a mainly horizontal move stays with the content (e.g. a banner) and never starts a pull */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** how long (ms) the header stays after a refresh ends */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /** load more once the last visible item is within this many items of the end */
    public void setPreLoadCount(int preLoadCount) {
        this.preLoadCount = preLoadCount;
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setText("刷新完成");
        removeCallbacks(collapse);
        postDelayed(collapse, pinnedTime);
    }

    /**
     * This clears the loading flag and nothing else, since there is no footer to reset here as the
     * library does.
     */
    public void stopLoadMore() {
        loading = false;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean atTop() {
        View c = content();
        return c == null || !c.canScrollVertically(-1);
    }

    private boolean atEnd() {
        View c = content();
        if (c == null) {
            return false;
        }
        int last = -1, count = 0;
        if (c instanceof AbsListView) {
            last = ((AbsListView) c).getLastVisiblePosition();
            count = ((AbsListView) c).getCount();
        } else if (c instanceof RecyclerView && ((RecyclerView) c).getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) ((RecyclerView) c).getLayoutManager();
            last = manager.findLastVisibleItemPosition();
            count = manager.getItemCount();
        }
        if (count > 0 && last >= count - 1 - preLoadCount) {
            return true;
        }
        return !c.canScrollVertically(1);
    }

    private void checkLoadMore() {
        if (pullLoadEnable && draggedUp && !loading && !refreshing && atEnd()) {
            loading = true;
            draggedUp = false;
            if (listener != null) {
                listener.onLoadMore(silenceLoadMore);
            }
        }
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private void startRefresh() {
        refreshing = true;
        removeCallbacks(collapse);
        setHeaderHeight(headerHeight);
        header.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh(true);
        }
    }

    /** true when this move should start a pull-down */
    private boolean startsPull(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        return pullRefreshEnable && !refreshing && dy > touchSlop && atTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pulling = false;
            draggedUp = false;
        } else if (action == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            draggedUp = true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            checkLoadMore();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling && startsPull(ev)) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling && startsPull(ev)) {
                    pulling = true;
                }
                if (pulling) {
                    int height = (int) Math.max(0, (ev.getY() - downY) / 2);
                    setHeaderHeight(height);
                    header.setText(height >= headerHeight ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && header.getLayoutParams().height >= headerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        removeCallbacks(collapse);
        super.onDetachedFromWindow();
    }

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
