package com.cydalin.jni;

import java.io.File;

/**
 * Stand-in for the native video engine's core (its .so can't run on the JVM): the folder where the
 * engine's bundled resources are copied (NleManager copies assets/nle into files/nle); initRender
 * (RenderManager.nativeInit) sets up nothing.
 */
public class NativeCore {
    private static String sResourcePath;

    /**
     * Sets up the engine's renderer on the current GL context: the stand-in renders nothing.
     */
    public static void initRender() {
    }

    public static synchronized String getResourcePath() {
        if (sResourcePath == null) {
            android.content.Context context = com.ws.libs.app.base.BaseApplication.getInstance();
            sResourcePath = context == null ? "" : new File(context.getFilesDir(), "nle").getPath() + File.separator;
        }
        return sResourcePath;
    }
}
