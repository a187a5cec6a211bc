/*
 * ScrollView that, on each touch, searches itself and its descendants for a WheelView tagged
 * "com.wx.wheelview" and, if it finds one, lets the wheel's parent intercept again. The listener
 * returns false, so normal ScrollView handling of the touch goes on unchanged.
 */
package com.ws.libs.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context) {
        super(context);
        init();
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the listener is installed however the view is created.
     */
    public final void init() {
        setOnTouchListener((v, event) ->{
                WheelView wheelView = NestedScrollView.this.findViewWithTag("com.wx.wheelview");
                if (wheelView != null) {
                    // let the wheel's parent intercept touch events again
                    wheelView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        });
    }

}
