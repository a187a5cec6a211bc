// Stand-in for BackgroundLibrary (com.noober.background), which is not served by the Maven registry here.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Plain RelativeLayout used where the app's layouts and bindings refer to BLRelativeLayout. */
public class BLRelativeLayout extends RelativeLayout {

    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
