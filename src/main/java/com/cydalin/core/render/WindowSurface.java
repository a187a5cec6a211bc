package com.cydalin.core.render;

import com.cydalin.core.opengl.EglCore14;

/**
 * A window surface over a Surface (an encoder's input) or a SurfaceTexture (the preview).
 */
public class WindowSurface extends EGLBaseSurface {
    public WindowSurface(EglCore14 eglCore, Object surface) {
        super(eglCore, eglCore.createWindowSurface(surface));
    }
}
