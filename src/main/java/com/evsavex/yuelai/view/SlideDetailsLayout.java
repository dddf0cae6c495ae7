package com.evsavex.yuelai.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上下两屏的详情布局：第一个子 View 是商品信息，第二个子 View 是详情，排在第一屏下方。
 * 第一屏滑到底后继续上拉打开详情，详情滑到顶后继续下拉关闭；也可用 smoothOpen / smoothClose 切换。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    // 拖动超过一屏高度的这个比例就切换状态，否则弹回
    private static final float SWITCH_PERCENT = 0.2f;
    private static final long DURATION = 300;

    private View mFrontView;
    private View mBehindView;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    /**
     * 打开详情；smooth 为 true 时带滑动动画
     */
    public void smoothOpen(boolean smooth) {
        switchTo(Status.OPEN, smooth);
    }

    /**
     * 关闭详情，回到第一屏
     */
    public void smoothClose(boolean smooth) {
        switchTo(Status.CLOSE, smooth);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
        if (mAnimator == null || !mAnimator.isRunning()) {
            scrollTo(0, mStatus == Status.OPEN ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mBehindView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = shouldDrag(ev);
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mBehindView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 没有子 View 接收时由这里接着处理后续事件
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = shouldDrag(ev);
                }
                if (mDragging) {
                    int base = mStatus == Status.OPEN ? getHeight() : 0;
                    int y = (int) (base - (ev.getY() - mDownY));
                    scrollTo(0, Math.max(0, Math.min(getHeight(), y)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int base = mStatus == Status.OPEN ? getHeight() : 0;
                    boolean passed = Math.abs(getScrollY() - base) > getHeight() * SWITCH_PERCENT;
                    Status target = mStatus;
                    if (passed) {
                        target = mStatus == Status.OPEN ? Status.CLOSE : Status.OPEN;
                    }
                    switchTo(target, true);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 竖向拖动超过 touchSlop，且当前这一屏在拖动方向上已滑到尽头
     */
    private boolean shouldDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        if (mStatus == Status.CLOSE) {
            return dy < 0 && !canScroll(mFrontView, 1, rawX, rawY);
        }
        return dy > 0 && !canScroll(mBehindView, -1, rawX, rawY);
    }

    /**
     * 手指下方的 view 或其子 view 是否还能朝 direction 滚动
     */
    private static boolean canScroll(View view, int direction, int rawX, int rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (view.getVisibility() != VISIBLE || rawX < location[0] || rawX >= location[0] + view.getWidth()
                || rawY < location[1] || rawY >= location[1] + view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction, rawX, rawY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void switchTo(Status status, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        int target = status == Status.OPEN ? getHeight() : 0;
        if (smooth) {
            mAnimator = ValueAnimator.ofInt(getScrollY(), target);
            mAnimator.setDuration(DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scrollTo(0, (Integer) animation.getAnimatedValue());
                }
            });
            mAnimator.start();
        } else {
            scrollTo(0, target);
        }
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatucChanged(status);
            }
        }
    }
}
