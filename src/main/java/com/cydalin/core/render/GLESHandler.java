/*
 * Runs the GL thread's messages on that thread's looper. Message 1 builds a window surface from
 * msg.obj, makes it current and tells the IRender. Message 3 tells the renderer and then has the
 * thread release the surface. Message 4 renders a RenderNode and swaps buffers unless rendering is
 * paused or there is no renderer or surface. The flags are volatile, so writes from one thread are
 * seen by others.
 */
package com.cydalin.core.render;

import android.os.Handler;
import android.os.Message;

/**
 * The messages of a GLESThread: 1 surface created (arg1 width, arg2 height, obj the Surface or
 * SurfaceTexture), 2 surface changed, 3 surface destroyed, 4 render (obj the RenderNode).
 */
public class GLESHandler extends Handler {
    private final GLESThread mThread;
    private IRender mRender;
    /**
     * True while the thread draws into a window surface.
     */
    public volatile boolean isReady = false;
    public volatile boolean mPauseRender = false;

    GLESHandler(GLESThread thread) {
        super(android.os.Looper.myLooper());
        mThread = thread;
    }

    public void setGLESRender(IRender render) {
        mRender = render;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                mThread.setSurface(new WindowSurface(mThread.getEglCore(), msg.obj));
                // The surface must be current before onSurfaceCreated, so that the renderer's GL
                // calls go to it.
                mThread.getSurface().makeCurrent();
                isReady = true;
                if (mRender != null) {
                    mRender.onSurfaceCreated(msg.arg1, msg.arg2);
                }
                break;
            case 2:
                if (mRender != null) {
                    mRender.onSurfaceChanged(msg.arg1, msg.arg2);
                }
                break;
            case 3:
                isReady = false;
                if (mRender != null) {
                    mRender.onSurfaceDestroy();
                }
                // The renderer hears of the destroy before setSurface(null) releases the surface,
                // so its cleanup can still use it.
                mThread.setSurface(null);
                break;
            case 4:
                EGLBaseSurface surface = mThread.getSurface();
                if (!mPauseRender && mRender != null && surface != null) {
                    mRender.render((RenderNode) msg.obj);
                    surface.swapBuffers();
                }
                // Called for every render message, including ones that drew nothing.
                RenderManager.getInstance().notifyRender();
                break;
        }
    }
}
