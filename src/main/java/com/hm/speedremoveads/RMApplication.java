/*
 * Application subclass that, after the base setup, starts a background handler thread, schedules a
 * delayed task on it, and registers activity lifecycle callbacks.
 */
package com.hm.speedremoveads;

import OooO00o.OooO00o_2;

import OooO0OO.OooO0o;

import android.os.Handler;
import android.os.HandlerThread;

import com.belrofen.video.app.CoreApplication;

public class RMApplication extends CoreApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        HandlerThread handlerThread = new HandlerThread(OooO00o_2.OooO0OO("", "" ));
        // The thread must be started before getLooper is called, since its looper exists only once
        // the thread runs.
        handlerThread.start();
        // Run the startup task on the background thread after a one-second delay
        new Handler(handlerThread.getLooper()).postDelayed( new OooO0o(this, 0), 1000);
        registerActivityLifecycleCallbacks(new OooO0OO.OooO00o_2());
    }
}
