package com.cydalin.core.render;

/**
 * A decoder's SurfaceTexture output: flagged when a new frame has arrived, so the GL thread
 * updates its texture before drawing it.
 */
public class STSurface {
    private volatile boolean mNeedUpdateTexImage;

    public void needUpdateTexImage() {
        mNeedUpdateTexImage = true;
    }
}
