package com.cydalin.core.opengl;

/**
 * An EGL display and context and the surfaces made on them, over one EGL binding (its surface,
 * display and context types; Factory makes the EGL14 one).
 */
public abstract class EglCore<EGLSurface, EGLDisplay, EGLContext> {

    public abstract EGLSurface getEGLNoSurface();

    public abstract EGLSurface createOffscreenSurface(int width, int height);

    /** surface: a Surface or SurfaceTexture. */
    public abstract EGLSurface createWindowSurface(Object surface);

    public abstract void makeCurrent(EGLSurface surface);

    public abstract boolean swapBuffers(EGLSurface surface);

    public abstract void setPresentationTime(EGLSurface surface, long nsecs);

    public abstract boolean querySurface(EGLSurface surface, int what, int[] value);

    public abstract String queryString(int what);

    public abstract void releaseSurface(EGLSurface surface);

    public abstract EGLContext getContext();

    public abstract void release();
}
