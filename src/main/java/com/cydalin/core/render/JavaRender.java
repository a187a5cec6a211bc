/*
 * Drives an FboRenderer from the caller's thread by handing each operation to the preview GL
 * thread through RenderManager, making that thread's surface current before every call. init
 * records the FBO size and creates the renderer, renderToFbo draws an OES texture into the FBO and
 * stores the frame's timestamp, and release frees the renderer's GL resources. Submission failures
 * are caught and printed, and an interrupted caller gets its interrupt flag restored. init must
 * run before getTextureId or renderToFbo, as both use mFboRenderer without a null check.
 */
package com.cydalin.core.render;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class JavaRender {
    public static final String TAG = "FGCodec";

    private FboRenderer mFboRenderer = null;
    private int mFboWidth;
    private int mFboHeight;
    /**
     * -1 means no frame has been drawn since the last init or release; otherwise it holds the
     * timestamp of the last completed draw.
     */
    private long mTexturePts = -1;

    /**
     * Throws NullPointerException if init has not run, since mFboRenderer starts out null.
     */
    public int getTextureId() {
        return mFboRenderer.getTextureId();
    }

    public long getTexturePts() {
        return mTexturePts;
    }

    /**
     * The size is stored before the GL task runs. If submission fails, the stored size is
     * cleared so isTheSameSize fails, the exception is printed and the interrupt flag restored.
     */
    public void init(final int width, final int height, RenderParam param, boolean bUV) {
        mFboRenderer = new FboRenderer(bUV);
        mFboWidth = width;
        mFboHeight = height;
        // Cleared so a timestamp from a renderer drawn before this init is not reported.
        mTexturePts = -1;

        try {
            RenderManager.getInstance().submitPreviewRender(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // The FBO is created with GL calls, so the preview surface's context must be
                    // current on the GL thread first.
                    RenderManager.getInstance().getGLESPreviewThread().getSurface().makeCurrent();
                    mFboRenderer.surfaceCreated(width, height, param);
                    return null;
                }
            });
        } catch (ExecutionException | InterruptedException e) {
            mFboWidth = -1;
            mFboHeight = -1;
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Compares against the stored size; after a failed init both are -1, so any real size such as
     * 1280x720 returns false.
     */
    public boolean isTheSameSize(int width, int height) {
        return width == mFboWidth && height == mFboHeight;
    }

    /**
     * The timestamp is cleared at once on the calling thread, while freeing GL resources happens
     * on the GL thread; the null check covers release being called before init.
     */
    public void release() {
        mTexturePts = -1;
        try {
            RenderManager.getInstance().submitPreviewRender(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    if (mFboRenderer != null) {
                        RenderManager.getInstance().getGLESPreviewThread().getSurface().makeCurrent();
                        mFboRenderer.release();
                    }
                    return null;
                }
            });
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The timestamp is recorded only after draw returns without throwing, so getTexturePts never
     * reports a frame whose draw failed.
     */
    public void renderToFbo(final int oesTextureId, final long texturePts) {
        try {
            RenderManager.getInstance().submitPreviewRender(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    RenderManager.getInstance().getGLESPreviewThread().getSurface().makeCurrent();
                    mFboRenderer.draw(oesTextureId, mFboWidth, mFboHeight);
                    mTexturePts = texturePts;
                    return null;
                }
            });
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }


}
