package com.cydalin.core.opengl;

/**
 * TextureRenderNV21 at 10 bits a sample, each in the top bits of 16 (P010, VideoEncoder's
 * COLOR_FORMAT_YCbCr_420_P010_VENUS).
 */
public class TextureRenderNV2110P extends TextureRenderNV21 {
    public TextureRenderNV2110P() {
        super(10);
    }
}
