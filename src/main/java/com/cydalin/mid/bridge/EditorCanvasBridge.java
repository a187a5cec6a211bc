/*
 * Engine-side form of the canvas: size and background colour are pushed to the root composite as
 * they are set, the other background fields are only stored here. ClipBridgeManager fills it
 * through the IEditorCanvas setters by reflection.
 */
package com.cydalin.mid.bridge;

import com.cydalin.jni.NativeClipComposite;
import com.cydalin.mid.base.IEditorCanvas;
import com.cydalin.mid.base.Size;

/**
 * The canvas as the engine holds it: size and background colour go to the root composite; the
 * other background settings are kept here for the renderer.
 */
public class EditorCanvasBridge implements IEditorCanvas {
    private final NativeClipComposite mRoot;
    private int mColor;
    private String mBackgroundImg;
    /**
     * -1 until a mode is set.
     */
    private int mMode = -1;
    private float mBlur;
    private Size mSize;

    public EditorCanvasBridge(NativeClipComposite root) {
        mRoot = root;
    }

    @Override
    public int getBackgroundColor() {
        return mColor;
    }

    @Override
    public String getBackgroundImg() {
        return mBackgroundImg;
    }

    @Override
    public int getBackgroundMode() {
        return mMode;
    }

    @Override
    public float getBlur() {
        return mBlur;
    }

    @Override
    public Size getSize() {
        // Returns a copy so callers cannot change the stored size without going through setSize.
        return mSize == null ? null : mSize.copy();
    }

    @Override
    public void setBackgroundColor(int color) {
        mColor = color;
        mRoot.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundImg(String backgroundImg) {
        mBackgroundImg = backgroundImg;
    }

    @Override
    public int setBackgroundMode(int mode) {
        mMode = mode;
        // Returns the mode it was given, unchanged.
        return mode;
    }

    @Override
    public void setBlur(float blur) {
        mBlur = blur;
    }

    @Override
    public void setSize(Size size) {
        // A null size is ignored and the previous size and project size stay.
        if (size == null) {
            return;
        }
        // A copy is kept, so later changes to the caller's Size do not alter the stored value.
        mSize = size.copy();
        mRoot.setProjectSize(size.mWidth, size.mHeight);
    }
}
