/*
 * Gives a decoder a Surface to write frames into. prepareSurface has the preview GL thread create
 * an OES texture and waits for it. It then builds the SurfaceTexture and Surface on the caller's
 * thread, sets the frame listener and registers the SurfaceTexture in STSurfaceCache.
 * releaseSurface undoes these steps and posts the texture deletion to the offscreen GL thread
 * without waiting for it.
 */
package com.cydalin.core.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.cydalin.core.opengl.GlUtils;

/**
 * A decoder's output: a Surface over a SurfaceTexture on an OES texture of the preview GL thread,
 * listed in STSurfaceCache while prepared. needUpdateTexImage flags a frame that has arrived.
 */
public class STSurface {
    private int mTextureId = -1;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private volatile boolean mNeedUpdateTexImage;

    /**
     * Makes the texture on the preview GL thread; its frames go to listener.
     */
    public static void prepareSurface(final STSurface surface, SurfaceTexture.OnFrameAvailableListener listener) {
        try {
            RenderManager.getInstance().submitPreviewRender(() -> {
                // Makes the preview thread's surface current, so the texture is created in that
                // context.
                RenderManager.getInstance().getGLESPreviewThread().getSurface().makeCurrent();
                surface.mTextureId = GlUtils.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // On failure the STSurface stays without a SurfaceTexture, which releaseSurface treats
            // as nothing to release.
            return;
        }
        // Runs after submitPreviewRender has returned, so mTextureId already holds the new
        // texture.
        surface.mSurfaceTexture = new SurfaceTexture(surface.mTextureId);
        surface.mSurface = new Surface(surface.mSurfaceTexture);
        surface.setFrameAvailableListener(listener);
        STSurfaceCache.getInstance().put(surface.mSurfaceTexture, surface);
    }

    public static void releaseSurface(final STSurface surface) {
        if (surface.mSurfaceTexture == null) {
            return;
        }
        // Removed from the cache first, so getSTSurface stops returning this object before its
        // Surface and SurfaceTexture are freed.
        STSurfaceCache.getInstance().remove(surface.mSurfaceTexture);
        surface.mSurface.release();
        surface.mSurfaceTexture.release();
        surface.mSurface = null;
        surface.mSurfaceTexture = null;
        // The id is copied because the field becomes -1 before the deletion runs on the other
        // thread.
        final int textureId = surface.mTextureId;
        surface.mTextureId = -1;
        RenderManager.getInstance().runOnOffscreenThread(
                () -> GLES20.glDeleteTextures(1, new int[]{textureId}, 0), false);
    }

    public int getTextureId() {
        return mTextureId;
    }

    public Surface getSurface() {
        return mSurface;
    }

    public void setFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.setOnFrameAvailableListener(listener);
        }
    }

    public float[] getTransformMatrix() {
        float[] matrix = new float[16];
        // An unprepared surface returns the 16 zeros of a new array.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.getTransformMatrix(matrix);
        }
        return matrix;
    }

    public void needUpdateTexImage() {
        mNeedUpdateTexImage = true;
    }
}
