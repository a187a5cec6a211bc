package com.cydalin.jni;

/**
 * Stand-in for the native engine's render service thread (MediaRenderer starts it when the preview
 * surface is created): like NLESvcThread, it renders nothing and ends on enable(false).
 */
public class NLESvcRenderThread extends NLESvcThread {
}
