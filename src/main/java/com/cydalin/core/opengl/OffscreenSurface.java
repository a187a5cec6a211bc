/*
 * Owns one offscreen EGL surface created through a given EglCore, and forwards make-current,
 * query, timestamp and swap calls to that core for it. The sizes passed to the constructor are
 * cached. After release they become -1, and the getters then fall back to querying the surface.
 */
package com.cydalin.core.opengl;

import android.opengl.EGL14;
import android.util.Log;

/**
 * Offscreen EGL surface.
 */
public class OffscreenSurface<EGLSurface, EGLDisplay, EGLContext> {

  private static final String TAG = "CoreGl-Offscreen";

  private final EglCore<EGLSurface, EGLDisplay, EGLContext> mEglCore;
  private EGLSurface mEglSurface;
  private int mWidth = -1;
  private int mHeight = -1;

  public OffscreenSurface(EglCore eglCore, int width, int height) {
    if (eglCore == null) {
      throw new IllegalArgumentException("eglCore must be not null");
    }
    mEglCore = eglCore;
    mWidth = width;
    mHeight = height;
    // Starting from the no-surface value lets the guard in createOffscreenSurface pass on first
    // use and reject a second creation.
    mEglSurface = mEglCore.getEGLNoSurface();
    createOffscreenSurface(width, height);
  }

  private void createOffscreenSurface(int width, int height) {
    if (mEglSurface != mEglCore.getEGLNoSurface()) {
      throw new IllegalStateException("surface already created");
    }
    mEglSurface = mEglCore.createOffscreenSurface(width, height);
  }

  public int getHeight() {
    // A negative cached size means unknown, so the value is read from EGL into a one-element
    // array.
    if (mHeight < 0) {
      int[] value = new int[1];
      mEglCore.querySurface(mEglSurface, EGL14.EGL_HEIGHT, value);
      return value[0];
    } else {
      return mHeight;
    }
  }

  public int getWidth() {
    if (mWidth < 0) {
      int[] value = new int[1];
      mEglCore.querySurface(mEglSurface, EGL14.EGL_WIDTH, value);
      return value[0];
    } else {
      return mWidth;
    }
  }

  public void makeCurrent() {
    mEglCore.makeCurrent(mEglSurface);
  }

  public String queryString(int name) {
    return mEglCore.queryString(name);
  }

  public void queryValue(int attribute, int[] value) {
    mEglCore.querySurface(mEglSurface, attribute, value);
  }

  public void release() {
    mEglCore.releaseSurface(mEglSurface);
    mEglSurface = mEglCore.getEGLNoSurface();
    // Resetting to -1 makes getWidth and getHeight ask EGL instead of returning stale cached
    // sizes.
    mHeight = mWidth = -1;
  }

  public void setPresentationTime(long presentationTimeNsec) {
    mEglCore.setPresentationTime(mEglSurface, presentationTimeNsec);
  }

  public boolean swapBuffers() {
    boolean result = mEglCore.swapBuffers(mEglSurface);
    if (!result) {
      Log.e(TAG, "WARNING: swapBuffers() failed");
    }
    return result;
  }
}
