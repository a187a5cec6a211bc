/*
 * Runs one background thread with its own Looper and builds a MediaPlayerControlHandler on it
 * around the NativeMediaPlayer passed to init(). Callers call init() first; it stores the player
 * and starts the thread once. run() then creates the handler and wakes any caller blocked in
 * getHandler(). exit() empties the handler's queue, quits the loop from inside that thread, waits
 * for the thread to end and drops the shared instance, so a later getInstance() builds a fresh
 * thread. Human segmentation progress is passed on to one optional callback.
 */
package com.cydalin.jni;

import android.os.Looper;
import android.util.Log;

public class MediaPlayerControlThread extends Thread {
    private static final String TAG = MediaPlayerControlThread.class.getSimpleName();

    private static MediaPlayerControlThread INSTANCE;

    public static MediaPlayerControlThread getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MediaPlayerControlThread();
        }
        return INSTANCE;
    }

    private MediaPlayerControlThread() {

    }

    MediaPlayerControlHandler mHandler;

    private final Object mSyncObj = new Object();

    public synchronized void exit() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // The quit is posted rather than called here so that Looper.myLooper() runs on this
            // control thread and stops its loop, which lets run() return and join() finish. If
            // run() has not built the handler yet, exit does nothing.
            mHandler.post(() -> {
                try {
                    Looper.myLooper().quit();
                } catch (Exception e) {
                    Log.e(TAG, "Looper.myLooper().quit Exception : " + e.toString());
                }
            });
            try {
                join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            // A thread runs once, so the next getInstance() makes a new one.
            INSTANCE = null;
        }
    }

    public MediaPlayerControlHandler getHandler() {
        // Blocks until run() has published the handler. If the thread was never started or has
        // already ended, isAlive() is false and the current value is returned, which may be null.
        if (mHandler == null) {
            synchronized (mSyncObj) {
                while (isAlive() && mHandler == null) {
                    try {
                        mSyncObj.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        return mHandler;
    }

    NativeMediaPlayer mMediaPlayer;

    public void init(NativeMediaPlayer mediaPlayer) {
        synchronized (this) {
            mMediaPlayer = mediaPlayer;
            // A Thread can be started only once, so calling init() again on a live thread only
            // replaces the stored player reference.
            if (!isAlive()) {
                start();
            }
        }
    }

    public void onHumanSegProgress(long timeStamp, int status) {
        if (onHumanSegProgressCallback != null) {
            onHumanSegProgressCallback.onHumanSegProgress(timeStamp, status);
        }
    }

    public interface OnHumanSegProgressCallback {
        void onHumanSegProgress(long timeStamp, int processStatus);
    }

    private OnHumanSegProgressCallback onHumanSegProgressCallback;

    public void setOnHumanSegProgressCallback(OnHumanSegProgressCallback onHumanSegProgressCallback) {
        this.onHumanSegProgressCallback = onHumanSegProgressCallback;
    }

    @Override
    public void run() {
        Looper.prepare();
        mHandler = new MediaPlayerControlHandler(this, mMediaPlayer);
        // notifyAll runs after mHandler is assigned, so a waiter in getHandler() finds it non-null
        // when its loop checks again.
        synchronized (mSyncObj) {
            mSyncObj.notifyAll();
        }
        Looper.loop();
    }
}
