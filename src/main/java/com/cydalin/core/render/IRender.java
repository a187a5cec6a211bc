package com.cydalin.core.render;

/**
 * What a GLESHandler draws with, on its GL thread.
 */
public interface IRender {
    int render(RenderNode node);

    void onSurfaceCreated(int width, int height);

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();
}
