// Stand-in for BackgroundLibrary (com.noober.background), which is not served by the Maven registry here.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Plain LinearLayout used where the app's layouts and bindings refer to BLLinearLayout. */
public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
