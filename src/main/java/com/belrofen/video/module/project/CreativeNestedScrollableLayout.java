/*
 * Keeps an enclosing scrollable parent from taking horizontal drags away from a RecyclerView that
 * is this layout's first child. On ACTION_DOWN it records the touch point and blocks the parent.
 * Each ACTION_MOVE then measures travel from that point and decides again whether the parent may
 * intercept. The layout itself claims no gesture beyond FrameLayout's default handling.
 */
package com.belrofen.video.module.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CreativeNestedScrollableLayout extends FrameLayout {
    /**
     * Touch point of the latest ACTION_DOWN; ACTION_MOVE measures dx and dy from here, not from
     * the previous move.
     */
    public float lastTouchX;
    public float lastTouchY;

    public CreativeNestedScrollableLayout(Context context) {
        super(context);
    }

    public CreativeNestedScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the first child is checked; with no RecyclerView there, or one without a
        // LinearLayoutManager, all events take the default path.
        View child = getChildAt(0);
        var recyclerView = child instanceof RecyclerView ? (RecyclerView) child : null;
        if (recyclerView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        var layoutManager = recyclerView.getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) recyclerView.getLayoutManager() : null;
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // On a move, the parent is blocked only while dx exceeds twice dy; for example, dx 10 and
        // dy 4 gives 10 > 8.
        var action = ev == null ? null : ev.getAction();
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            // Keep the parent from intercepting while the gesture is mostly horizontal
            getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getX() - lastTouchX) > (Math.abs(ev.getY() - lastTouchY) * 2));
        }
        return super.onInterceptTouchEvent(ev);
    }
}
