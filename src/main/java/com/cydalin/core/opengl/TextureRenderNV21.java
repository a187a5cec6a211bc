/*
 * Renders a texture into an offscreen RGBA framebuffer, reads the pixels back and converts them on
 * the CPU to one semi-planar YUV 4:2:0 buffer per frame. drawFrame keeps one framebuffer and one
 * readback buffer, rebuilt only when the frame size changes. It draws through the parent's
 * drawFrame while that framebuffer is bound, then hands the bytes to toYuv. mBits sets the sample
 * depth: 8 bits take one byte a sample, 10 bits two little-endian bytes.
 */
package com.cydalin.core.opengl;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Draws a texture into a framebuffer and reads it back as YUV 4:2:0 semi-planar for a
 * buffer-input encoder (VideoEncoder's COLOR_FormatYUV420SemiPlanar: the Y plane, then Cb/Cr
 * pairs), BT.2020 limited range as that encoder declares; 8 bits a sample (TextureRenderNV2110P:
 * 10 bits in the top of 16, P010).
 */
public class TextureRenderNV21 extends TextureRenderSurface {
    private final int mBits;
    private final int[] mFrameBuffers = new int[1];
    private final int[] mFrameTextures = new int[1];
    private int mFboWidth;
    private int mFboHeight;
    private ByteBuffer mRgba;

    public TextureRenderNV21() {
        this(8);
    }

    protected TextureRenderNV21(int bits) {
        mBits = bits;
    }

    @Override
    public ByteBuffer drawFrame(int textureId, int width, int height) {
        // The sizes start at zero, which forces creation on the first call.
        if (mFboWidth != width || mFboHeight != height) {
            releaseFrameBuffer();
            CreateFrameBufferObject(width, height, GLES20.GL_RGBA, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mFrameBuffers, mFrameTextures);
            mFboWidth = width;
            mFboHeight = height;
            mRgba = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        }
        // Bound so the parent's draw lands in the framebuffer texture rather than on the current
        // surface.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[0]);
        super.drawFrame(textureId, width, height);
        // glReadPixels writes from the buffer's position, so each frame starts at index 0.
        mRgba.rewind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mRgba);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return toYuv(width, height);
    }

    private ByteBuffer toYuv(int width, int height) {
        final int max = (1 << mBits) - 1;
        final int bytes = mBits > 8 ? 2 : 1;
        float[] u = new float[3];
        float[] v = new float[3];
        getCoeff_UV(coeff_2020, u, v, new float[]{1f, scale_2020[1]});
        ByteBuffer out = ByteBuffer.allocateDirect(width * height * 3 / 2 * bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Offsets scale with depth: 8 bits gives 16 and 128 with max 255, 10 bits gives 64 and 512
        // with max 1023.
        final int black = 16 << (mBits - 8);
        final int mid = 128 << (mBits - 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Readback rows run bottom-up, so output row y comes from row height-1-y, at 4
                // bytes a pixel.
                int p = ((height - 1 - y) * width + x) * 4;
                float r = (mRgba.get(p) & 0xff) / 255f;
                float g = (mRgba.get(p + 1) & 0xff) / 255f;
                float b = (mRgba.get(p + 2) & 0xff) / 255f;
                float luma = coeff_2020[0] * r + coeff_2020[1] * g + coeff_2020[2] * b;
                putSample(out, bytes, y * width + x, black + luma * max / scale_2020[0]);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    // Chroma comes from each 2x2 block's top-left pixel, and its plane starts
                    // after width*height luma samples. For width 4 and height 2, the pairs sit at
                    // 8-9 and 10-11 of 12 samples.
                    int c = width * height + (y / 2) * width + x;
                    putSample(out, bytes, c, mid + (u[0] * r + u[1] * g + u[2] * b) * max);
                    putSample(out, bytes, c + 1, mid + (v[0] * r + v[1] * g + v[2] * b) * max);
                }
            }
        }
        out.rewind();
        return out;
    }

    private void putSample(ByteBuffer out, int bytes, int index, float value) {
        // Clamped to 0..max, so out-of-range rounding saturates instead of wrapping in the cast.
        int sample = Math.max(0, Math.min((1 << mBits) - 1, Math.round(value)));
        if (bytes == 1) {
            out.put(index, (byte) sample);
        } else {
            // The index counts samples, so the byte offset doubles; a 10-bit sample shifted by 6
            // fills the top of 16 bits.
            out.putShort(index * 2, (short) (sample << (16 - mBits)));
        }
    }

    private void releaseFrameBuffer() {
        // A zero width means nothing was created, so nothing is deleted.
        if (mFboWidth > 0) {
            GLES20.glDeleteFramebuffers(1, mFrameBuffers, 0);
            GLES20.glDeleteTextures(1, mFrameTextures, 0);
            mFboWidth = mFboHeight = 0;
        }
    }

    @Override
    public void release() {
        releaseFrameBuffer();
        super.release();
    }
}
