// Stand-in for lihangleo2's ShadowLayout (com.lihang.ShadowLayout, not served here). The app only places
// it in layouts and calls none of its own members, so it is a plain FrameLayout (no drawn shadow).
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
