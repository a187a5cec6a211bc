/*
 * Runs a dedicated thread with its own Looper, so that GL work posted from other threads executes
 * in order on the thread that owns the EGL core. start spawns the thread, which creates the EGL
 * core, builds a handler on its looper and then wakes any callers blocked in getEglCore or
 * getHandler. Callers post a Runnable through enqueueEvent, or a FutureTask through enqueueAndGet
 * to block until its result is ready. stop posts a release message and the looper quits; the
 * thread then releases the EGL core and clears its fields before stop's join returns.
 */
package com.cydalin.core.opengl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class GlRenderThread implements Runnable {

  private static final String TAG = "CoreGl-GlRenderThread";
  private static final boolean DEBUG = true;

  private static final int MSG_RELEASE = 0x05;
  private Thread mRenderThread;
  private Looper mLooper;
  private RenderHandler mRenderHandler;
  private EglCore mEglCore;

  /**
   * whether the render thread has been started
   */
  private boolean mStarted;

  /**
   * Blocks the caller until the render thread has run the task. Calling it from the render thread
   * itself would wait forever, because the task cannot run while that thread is blocked here.
   */
  public <T> T enqueueAndGet(FutureTask<T> future) throws ExecutionException, InterruptedException {
    enqueueEvent(future, true);
    return future.get();
  }

  public void enqueueEvent(Runnable callback) {
    enqueueEvent(callback, false);
  }

  /**
   * Waits on this monitor until the render thread calls notifyAll, which happens after the handler
   * is built, or until the thread is gone.
   */
  public EglCore getEglCore() {
    if (mEglCore == null) {
      synchronized (this) {
        while (isAlive() && (mEglCore == null)) {
          try {
            wait();
          } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
          }
        }
      }
    }
    return mEglCore;
  }

  private RenderHandler getHandler() {
    if (mRenderHandler == null) {
      synchronized (this) {
        while (isAlive() && (mRenderHandler == null)) {
          try {
            wait();
          } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
          }
        }
      }
    }
    return mRenderHandler;
  }

  private boolean isAlive() {
    return mRenderThread != null;
  }

  private void onThreadStarted() {
    mEglCore = Factory.createEglCore();
  }

  private void onThreadStopped() {
    mRenderHandler = null;
    mLooper = null;
    mEglCore.release();
    mEglCore = null;
    mRenderThread = null;
  }

  public GlRenderThread() {
  }

  @Override
  public void run() {
    try {
      onThreadStarted();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Looper.prepare();
    synchronized (this) {
      mLooper = Looper.myLooper();
      mRenderHandler = new RenderHandler(mLooper);
      notifyAll();
    }
    Looper.loop();
    try {
      onThreadStopped();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized void start() {
    if (mStarted) {
      throw new IllegalStateException("GlRenderThread has already been started");
    }
    mRenderThread = new Thread(this, "GlRenderThread");
    mRenderThread.start();
    mStarted = true;
  }

  /**
   * stop holds the monitor through join. If the handler is not yet built, getHandler's wait
   * releases the monitor, so run can still publish it.
   */
  public synchronized void stop() {
    if (mStarted) {
      mStarted = false;
      getHandler().sendEmptyMessage(MSG_RELEASE);
      try {
        mRenderThread.join();
      } catch (final InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  private void enqueueEvent(Runnable callback, boolean isRequired) {
    if (!mStarted) {
      throw new IllegalStateException("RenderThread is NOT started when enqueueEvent");
    } else if (mRenderThread == null) {
      throw new IllegalStateException("RenderThread is stopped when enqueueEvent");
    }

    final RenderHandler handler = getHandler();
    if (handler != null) {
      handler.post(callback);
    } else if (isRequired) {
      throw new IllegalStateException("RendThread is stopped and the handler is null when enqueueEvent");
    }
  }

  public class RenderHandler extends Handler {
    public RenderHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_RELEASE:
          mLooper.quitSafely();
          break;
      }
    }
  }
}
