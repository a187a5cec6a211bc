/*
 * Draws an external (OES) texture into a 2D texture it owns, by attaching that texture as colour
 * attachment 0 of a framebuffer and rendering through a GlTransformFilter. surfaceCreated must run
 * first, on a GL thread with a current context. It stores the RenderParam, initialises the filter
 * and builds the texture and the framebuffer. draw then fills the texture each frame, and release
 * deletes both GL objects; getTextureId hands the result to later drawing.
 */
package com.cydalin.core.render;

import android.opengl.GLES20;

import com.cydalin.core.opengl.GlUtils;

/**
 * Copies an OES texture (a decoder's frame) into an RGBA texture of its own through a framebuffer,
 * with GlTransformFilter (bUV: colour over alpha, MP4A). Runs on a GL thread.
 */
public class FboRenderer {
    private final boolean mUV;
    private final GlTransformFilter mFilter = new GlTransformFilter();
    private RenderParam mParam;
    private int mFramebuffer = 0;
    /**
     * -1 means there is no texture; release resets the field to it, so a second release deletes
     * nothing.
     */
    private int mTextureId = -1;

    public FboRenderer(boolean bUV) {
        mUV = bUV;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public void surfaceCreated(int width, int height, RenderParam param) {
        mParam = param;
        mFilter.init(mUV);
        mTextureId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, width, height);
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        mFramebuffer = framebuffers[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTextureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void draw(int oesTextureId, int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer);
        GLES20.glViewport(0, 0, width, height);
        // Needs mParam from surfaceCreated. The crop rectangle and vertical offset come from the
        // RenderParam, while the horizontal offset is passed as 0 whatever the RenderParam holds.
        mFilter.renderTexture(oesTextureId, mParam.mUVDimension, 0f, mParam.mOffsetV);
        // Unbinding sends later draws back to the default framebuffer, the current EGL surface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void release() {
        mFilter.release();
        if (mFramebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFramebuffer}, 0);
            mFramebuffer = 0;
        }
        if (mTextureId >= 0) {
            GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
            mTextureId = -1;
        }
    }
}
