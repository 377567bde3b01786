/*
 * Lets each row slide sideways to uncover its last child, following one gesture through three
 * touch callbacks. dispatchTouchEvent records where the finger went down, which row is under it
 * and how wide that row's last child is. onInterceptTouchEvent takes the gesture once it is mostly
 * horizontal. onTouchEvent then scrolls the row and, on release, snaps it fully open or shut.
 * openView remembers the single row left open; a later gesture that never slides closes it once
 * the list has handled that gesture.
 */
package com.garriro.wxldoctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left under a sideways swipe to show their last child (the row's delete button).
 * A row left open slides back on the next tap.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Distance in pixels a finger must travel before a move can count as a slide.
     */
    private final int touchSlop;
    /**
     * Row under the current gesture, or null when that row cannot slide.
     */
    private ViewGroup slideView;
    /**
     * The one row left open, if any; it is closed by the next tap or by sliding another row.
     */
    private ViewGroup openView;
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
            downY = e.getY();
            sliding = false;
            View child = findChildViewUnder(downX, downY);
            // Only a ViewGroup row with at least two children can slide; any other row leaves
            // slideView null, and menuWidth 0 then keeps the slide logic off.
            slideView = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1 ? (ViewGroup) child : null;
            menuWidth = slideView == null ? 0 : slideView.getChildAt(slideView.getChildCount() - 1).getWidth();
        }
        boolean handled = super.dispatchTouchEvent(e);
        // Runs after super so the list handles the tap first; a row that opened during this same
        // gesture is kept open because sliding is true.
        if (e.getAction() == MotionEvent.ACTION_UP && !sliding && openView != null) {
            openView.scrollTo(0, 0);
            openView = null;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE && menuWidth > 0) {
            float dx = Math.abs(e.getX() - downX);
            // With touchSlop 8, a move of 20 right and 5 down starts a slide, while 20 right and
            // 25 down is left to the list's vertical scroll.
            if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                sliding = true;
                if (openView != null && openView != slideView) {
                    openView.scrollTo(0, 0);
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The scroll moves against the finger: from lastX 300 to 290 with scrollX 40 this
                // gives 50, which is then clamped to 0..menuWidth.
                int x = (int) (slideView.getScrollX() + lastX - e.getX());
                slideView.scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the menu: with menuWidth 120, scrollX 61 opens fully and 60
                // closes.
                boolean open = slideView.getScrollX() > menuWidth / 2;
                slideView.scrollTo(open ? menuWidth : 0, 0);
                openView = open ? slideView : null;
                break;
        }
        return true;
    }
}
