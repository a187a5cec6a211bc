/*
 * Runs a looper thread that owns an EglCore14, whose context is shared with the given one, plus at
 * most one EGL surface, and takes GL work from other threads through its GLESHandler. run() builds
 * the core and the handler under mSync and wakes the waiters, and getHandler blocks on mSync until
 * then, so every posting method waits for startup first. If the core cannot be built, the looper
 * is quit before loop(), and the thread ends at once.
 */
package com.cydalin.core.render;

import android.opengl.EGLContext;
import android.os.Looper;
import android.view.Surface;

import com.cydalin.core.opengl.EglCore14;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A GL thread with its own looper and EGL context (shared with sharedContext; flags as EglCore14's).
 * Its surface is the preview's window surface (GLESHandler) or an offscreen one.
 */
public class GLESThread extends Thread {
    private final EGLContext mSharedContext;
    private final int mFlags;
    private final Object mSync = new Object();
    private EglCore14 mEglCore;
    private GLESHandler mHandler;
    private EGLBaseSurface mSurface;

    public GLESThread(EGLContext sharedContext, int flags) {
        super("GLESThread");
        mSharedContext = sharedContext;
        mFlags = flags;
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (mSync) {
            try {
                mEglCore = new EglCore14(mSharedContext, mFlags);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mHandler = new GLESHandler(this);
            if (mEglCore == null) {
                Looper.myLooper().quit();
            }
            mSync.notifyAll();
        }
        Looper.loop();
        // The surface is released through the core, so it is dropped while the core still exists,
        // and only then is the core released.
        setSurface(null);
        if (mEglCore != null) {
            mEglCore.release();
        }
    }

    /**
     * Waits until run() has made the handler; null once the thread has ended.
     */
    public GLESHandler getHandler() {
        synchronized (mSync) {
            // A thread that is not yet started or has already died returns at once, with null if
            // run() never made the handler, instead of waiting forever. An interrupt restores the
            // flag and returns early.
            while (isAlive() && mHandler == null) {
                try {
                    mSync.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return mHandler;
        }
    }

    EglCore14 getEglCore() {
        return mEglCore;
    }

    public EGLContext getContext() {
        // Called only for its wait, so that mEglCore is set, or has failed, before it is read.
        getHandler();
        return mEglCore == null ? null : mEglCore.getContext();
    }

    public EGLBaseSurface getSurface() {
        return mSurface;
    }

    /**
     * Releases the surface it replaces.
     */
    void setSurface(EGLBaseSurface surface) {
        // Passing the current surface again keeps it, and passing null releases the old one.
        if (mSurface != null && mSurface != surface) {
            mSurface.release();
        }
        mSurface = surface;
    }

    public void prepareOffscreenSurface() {
        setSurface(GetOffScreenSurface(1, 1));
    }

    public OffscreenSurface GetOffScreenSurface(int width, int height) {
        // Uses mEglCore without waiting for startup, so call it from this thread or after
        // getHandler has returned.
        return new OffscreenSurface(mEglCore, width, height);
    }

    public WindowSurface GetEncodeSurface(Surface surface) {
        return new WindowSurface(mEglCore, surface);
    }

    /**
     * Runs the runnable on this thread; restorePaused resumes a paused render after it.
     */
    public void runOnDraw(final Runnable runnable, final boolean restorePaused) {
        final GLESHandler handler = getHandler();
        if (handler != null) {
            handler.post(() -> {
                runnable.run();
                if (restorePaused) {
                    // Cleared on the GL thread after the runnable, so render messages queued
                    // behind it draw again.
                    handler.mPauseRender = false;
                }
            });
        }
    }

    public <T> T submitRender(Callable<T> callable) throws ExecutionException, InterruptedException {
        FutureTask<T> task = new FutureTask<>(callable);
        GLESHandler handler = getHandler();
        // On this thread the task runs inline, because posting it and then blocking on get() would
        // wait on this thread's own queue forever.
        if (Thread.currentThread() == this) {
            task.run();
        } else if (handler == null || !handler.post(task)) {
            throw new IllegalStateException("GLESThread has ended");
        }
        return task.get();
    }

    public <T> void submitRenderAsync(Callable<T> callable) {
        GLESHandler handler = getHandler();
        if (handler != null) {
            handler.post(() -> {
                try {
                    callable.call();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Lets the queued work run, ends the looper and waits for the thread.
     */
    public void exit() {
        GLESHandler handler = getHandler();
        if (handler != null) {
            // quitSafely still delivers messages already due, drops later-timed ones and makes
            // later posts fail. join() would block forever if exit ran on this thread itself.
            handler.getLooper().quitSafely();
        }
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
