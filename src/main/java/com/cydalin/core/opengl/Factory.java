package com.cydalin.core.opengl;

/**
 * Makes the EglCore of the device's EGL binding (EGL14).
 */
public class Factory {
    public static EglCore14 createEglCore() {
        return new EglCore14(null, 0);
    }
}
