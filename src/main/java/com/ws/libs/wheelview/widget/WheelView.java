package com.ws.libs.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The wheel's list (its rows are WheelItems). It carries the tag "com.wx.wheelview", by which an
 * enclosing NestedScrollView finds it to hand touches back to the wheel's parent.
 */
public class WheelView extends ListView {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTag("com.wx.wheelview");
    }
}
