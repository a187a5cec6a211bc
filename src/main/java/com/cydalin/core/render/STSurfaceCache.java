/*
 * Process-wide map from a SurfaceTexture to the STSurface that owns it. It is a ConcurrentHashMap,
 * so STSurface can add and remove entries while other threads look them up.
 */
package com.cydalin.core.render;

import android.graphics.SurfaceTexture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The prepared STSurfaces by their SurfaceTexture.
 */
public class STSurfaceCache {
    private static final STSurfaceCache INSTANCE = new STSurfaceCache();
    private final Map<SurfaceTexture, STSurface> mSurfaces = new ConcurrentHashMap<>();

    public static STSurfaceCache getInstance() {
        return INSTANCE;
    }

    public STSurface getSTSurface(SurfaceTexture surfaceTexture) {
        // A null key returns null before reaching ConcurrentHashMap, which rejects null keys.
        return surfaceTexture == null ? null : mSurfaces.get(surfaceTexture);
    }

    void put(SurfaceTexture surfaceTexture, STSurface surface) {
        mSurfaces.put(surfaceTexture, surface);
    }

    void remove(SurfaceTexture surfaceTexture) {
        mSurfaces.remove(surfaceTexture);
    }
}
