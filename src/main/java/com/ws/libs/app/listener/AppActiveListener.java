package com.ws.libs.app.listener;

import android.app.Activity;

/**
 * Told when the whole app moves between foreground and background; activity is the one that
 * caused the move.
 */
public abstract class AppActiveListener {

    public void onAppForegroundToBackground(Activity activity) {
    }

    public void onAppBackgroundToForeground(Activity activity) {
    }
}
