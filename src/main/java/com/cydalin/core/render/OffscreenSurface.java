package com.cydalin.core.render;

import com.cydalin.core.opengl.EglCore14;

/**
 * A pbuffer surface of the given size.
 */
public class OffscreenSurface extends EGLBaseSurface {
    public OffscreenSurface(EglCore14 eglCore, int width, int height) {
        super(eglCore, eglCore.createOffscreenSurface(width, height));
    }
}
