/*
 * Wraps one EGL surface of an EglCore14 and passes every operation to that core along with the
 * held handle; OffscreenSurface and WindowSurface create the handle and pass it in. Width and
 * height are not stored: each call asks EGL for them through the core.
 */
package com.cydalin.core.render;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

import com.cydalin.core.opengl.EglCore14;

/**
 * An EGL surface of a GL thread's EglCore.
 */
public abstract class EGLBaseSurface {
    protected final EglCore14 mEglCore;
    protected EGLSurface mEGLSurface;

    protected EGLBaseSurface(EglCore14 eglCore, EGLSurface surface) {
        mEglCore = eglCore;
        mEGLSurface = surface;
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEGLSurface);
    }

    public boolean swapBuffers() {
        return mEglCore.swapBuffers(mEGLSurface);
    }

    public void setPresentationTime(long nsecs) {
        mEglCore.setPresentationTime(mEGLSurface, nsecs);
    }

    public int getWidth() {
        int[] value = new int[1];
        mEglCore.querySurface(mEGLSurface, EGL14.EGL_WIDTH, value);
        return value[0];
    }

    public int getHeight() {
        int[] value = new int[1];
        mEglCore.querySurface(mEGLSurface, EGL14.EGL_HEIGHT, value);
        return value[0];
    }

    public void release() {
        mEglCore.releaseSurface(mEGLSurface);
        // After release the field holds EGL_NO_SURFACE, so any later call on this object passes
        // that handle to the core instead of the released one.
        mEGLSurface = EGL14.EGL_NO_SURFACE;
    }
}
