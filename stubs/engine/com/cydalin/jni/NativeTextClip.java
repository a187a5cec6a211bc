package com.cydalin.jni;

/**
 * Stand-in for the native video engine's text clip (the real class is backed by the engine's .so,
 * which can't run on the JVM). It keeps the text it is given; it lays out and renders nothing.
 */
public class NativeTextClip extends NativeClip {
    private String mText;

    public NativeTextClip(long nativeRef) {
        super(nativeRef);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
