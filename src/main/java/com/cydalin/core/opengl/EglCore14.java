/*
 * Sets up an EGL14 display and one context at construction, then wraps the surface and context
 * calls on that display. The constructor initialises the default display and tries GLES 3 (only
 * with FLAG_TRY_GLES3) before GLES 2. It takes the first matching config and creates a context
 * that can share with a given one. Both surface makers use that same config. release unbinds and
 * destroys the context and terminates the display but destroys no surface, so surfaces are freed
 * only through releaseSurface.
 */
package com.cydalin.core.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/**
 * EglCore over EGL14: RGBA8888, recordable (its surfaces can feed an encoder), GLES 3 when
 * FLAG_TRY_GLES3 is given and the device has it, else GLES 2.
 */
public class EglCore14 extends EglCore<EGLSurface, EGLDisplay, EGLContext> {
    /**
     * Bit of the constructor's flags; without it only GLES 2 is tried, as with Factory's 0.
     */
    public static final int FLAG_TRY_GLES3 = 2;
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private EGLDisplay mDisplay;
    /**
     * EGL_NO_CONTEXT here is the constructor loop's sign that no context exists yet.
     */
    private EGLContext mContext = EGL14.EGL_NO_CONTEXT;
    /**
     * Set together with the context, so every surface uses the config the context was made with.
     */
    private EGLConfig mConfig;

    public EglCore14(EGLContext sharedContext, int flags) {
        mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (mDisplay == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(mDisplay, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        EGLContext shared = sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext;
        // flags=2 gives glVersion 3, then 2 if no config matches or the context fails; flags=0
        // tries only 2. The loop ends as soon as a context exists.
        for (int glVersion = (flags & FLAG_TRY_GLES3) != 0 ? 3 : 2; glVersion >= 2 && mContext == EGL14.EGL_NO_CONTEXT; glVersion--) {
            int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, glVersion == 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT,
                    EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // One config is asked for; count 0 means none matched, so the next lower version is
            // tried.
            if (!EGL14.eglChooseConfig(mDisplay, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                continue;
            }
            int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion, EGL14.EGL_NONE};
            // A failed call returns EGL_NO_CONTEXT, which keeps the loop going.
            mContext = EGL14.eglCreateContext(mDisplay, configs[0], shared, contextAttribs, 0);
            mConfig = configs[0];
        }
        if (mContext == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("unable to create EGL context: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    @Override
    public EGLSurface getEGLNoSurface() {
        return EGL14.EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface createOffscreenSurface(int width, int height) {
        int[] attribs = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
        return checkSurface(EGL14.eglCreatePbufferSurface(mDisplay, mConfig, attribs, 0));
    }

    @Override
    public EGLSurface createWindowSurface(Object surface) {
        int[] attribs = {EGL14.EGL_NONE};
        return checkSurface(EGL14.eglCreateWindowSurface(mDisplay, mConfig, surface, attribs, 0));
    }

    private EGLSurface checkSurface(EGLSurface surface) {
        // Failed creations throw here, so callers never receive EGL_NO_SURFACE.
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create EGL surface: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
        return surface;
    }

    @Override
    public void makeCurrent(EGLSurface surface) {
        // The one surface serves as both the draw and the read surface.
        if (!EGL14.eglMakeCurrent(mDisplay, surface, surface, mContext)) {
            throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    @Override
    public boolean swapBuffers(EGLSurface surface) {
        // Failure comes back as false, not as an exception as in makeCurrent.
        return EGL14.eglSwapBuffers(mDisplay, surface);
    }

    @Override
    public void setPresentationTime(EGLSurface surface, long nsecs) {
        // The time set here is attached to the frame of the next swapBuffers on this surface.
        EGLExt.eglPresentationTimeANDROID(mDisplay, surface, nsecs);
    }

    @Override
    public boolean querySurface(EGLSurface surface, int what, int[] value) {
        return EGL14.eglQuerySurface(mDisplay, surface, what, value, 0);
    }

    @Override
    public String queryString(int what) {
        return EGL14.eglQueryString(mDisplay, what);
    }

    @Override
    public void releaseSurface(EGLSurface surface) {
        EGL14.eglDestroySurface(mDisplay, surface);
    }

    @Override
    public EGLContext getContext() {
        return mContext;
    }

    @Override
    public void release() {
        // The check makes a second release skip EGL; the context is unbound before it is
        // destroyed.
        if (mDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(mDisplay, mContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(mDisplay);
        }
        // After the reset, getContext returns EGL_NO_CONTEXT.
        mDisplay = EGL14.EGL_NO_DISPLAY;
        mContext = EGL14.EGL_NO_CONTEXT;
    }
}
