package com.cydalin.core.render;

import android.graphics.RectF;

/**
 * How FboRenderer reads a decoder's frame: the visible part of its buffer (texture coordinates)
 * and, for frames that stack colour over alpha, the offset of the alpha half.
 */
public class RenderParam {
    public RectF mUVDimension = new RectF(0f, 0f, 1f, 1f);
    public float mOffsetU;
    public float mOffsetV;
}
