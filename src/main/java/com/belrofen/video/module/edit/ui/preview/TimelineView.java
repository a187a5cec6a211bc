package com.belrofen.video.module.edit.ui.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The NLE preview screen's timeline strip, attached to AppConfig: new clips are placed relative to
 * its selected clip, and it redraws when the timeline changes.
 */
public class TimelineView extends View {
    private int selectedClipId = -1;

    public TimelineView(Context context) {
        super(context);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The mid of the selected clip, -1 when none is. */
    public int getSelectedClipId() {
        return selectedClipId;
    }

    public void notifyChanged() {
        postInvalidate();
    }
}
