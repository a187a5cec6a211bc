// Stand-in for BackgroundLibrary (com.noober.background), which is not served by the Maven registry here.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** Plain ScrollView used where the app's layouts and bindings refer to BLScrollView. */
public class BLScrollView extends ScrollView {

    public BLScrollView(Context context) {
        super(context);
    }

    public BLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
