package com.cydalin.core.opengl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * Draws a texture over the current surface (an encoder's input surface): the frame goes out on the
 * surface's swap, so no buffer is returned.
 */
public class TextureRenderSurface extends TextureRender {

    public TextureRenderSurface() {
        super(null, null);
    }

    @Override
    public ByteBuffer drawFrame(int textureId, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        mProgram.use();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(muTextureHandle, 0);
        GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, VERTICES_STRIDE, mVerticesBuffer);
        GLES20.glEnableVertexAttribArray(maPositionHandle);
        GLES20.glVertexAttribPointer(maTextureHandle, 2, GLES20.GL_FLOAT, false, TEX_COORD_STRIDE, mTexCoordBuffer);
        GLES20.glEnableVertexAttribArray(maTextureHandle);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(maPositionHandle);
        GLES20.glDisableVertexAttribArray(maTextureHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return null;
    }
}
