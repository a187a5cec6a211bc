package com.cydalin.core;

/**
 * Told of the preview surface's events (RenderManager.notifySurfaceEvent).
 */
public interface ISurfaceMonitor {
    void onSurfaceCreated(int width, int height);

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    void onSurfaceUpdate();
}
