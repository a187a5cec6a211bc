/*
 * Handles GL surface lifecycle callbacks and SurfaceTexture frame notifications. Surface creation
 * and change set the viewport and forward the event with its size to RenderManager; creation also
 * starts a render thread if none is alive. A new frame only marks the matching cached STSurface
 * for a texture update. The thread fields are read and written under this object's lock.
 */
package com.cydalin.core.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.cydalin.jni.NLESvcRenderThread;
import com.cydalin.jni.NLESvcThread;

public class MediaRenderer implements  SurfaceTexture.OnFrameAvailableListener, IRender {

    private NLESvcThread mNLESvcOffscreenThread;
    private NLESvcRenderThread mNLESvcRenderThread;

    /**
     * Each live thread is disabled and then joined, so this blocks until both have ended; any
     * exception, including an interrupt during join, is swallowed.
     */
    public synchronized void exitSvcThread() {
        try {
            if(null != mNLESvcOffscreenThread && mNLESvcOffscreenThread.isAlive()) {
                mNLESvcOffscreenThread.enable(false);
                mNLESvcOffscreenThread.join();
            }

            if(null != mNLESvcRenderThread && mNLESvcRenderThread.isAlive()) {
                mNLESvcRenderThread.enable(false);
                mNLESvcRenderThread.join();
            }
        }catch (Exception e) {
        }
    }

    public synchronized boolean isSvcAlive() {
        if(null != mNLESvcOffscreenThread)
            return mNLESvcOffscreenThread.isAlive();
        return false;
    }

    public synchronized boolean isSvcRenderAlive(){
        return (null != mNLESvcRenderThread && mNLESvcRenderThread.isAlive());
    }

    /**
     * Performs no drawing and always returns 0.
     */
    @Override
    public int render(RenderNode node) {
        return 0;
    }

    @Override
    public void onSurfaceCreated(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        RenderManager.getInstance().notifySurfaceEvent(RenderManager.SURFACE_EVENT_CREATED, width, height);
        // The lock and the liveness check ensure repeated surface creation never starts a second
        // render thread while one is still running.
        synchronized (this) {
            if(null == mNLESvcRenderThread || !mNLESvcRenderThread.isAlive()) {
                mNLESvcRenderThread = new NLESvcRenderThread();
                mNLESvcRenderThread.start();
            }
        }
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        RenderManager.getInstance().notifySurfaceEvent(RenderManager.SURFACE_EVENT_CHANGED, width ,height);
    }

    @Override
    public void onSurfaceDestroy() {
        // Destruction carries no size, so 0 is passed for both dimensions.
        RenderManager.getInstance().notifySurfaceEvent(RenderManager.SURFACE_EVENT_DESTROY, 0 ,0);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Surfaces not registered in the cache give null and the frame is ignored; otherwise only
        // a flag is set here, and the texture image is updated elsewhere.
        STSurface stSurface = STSurfaceCache.getInstance().getSTSurface(surfaceTexture);
        if(null != stSurface) {
            stSurface.needUpdateTexImage();
        }
    }
}
