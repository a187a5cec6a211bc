/*
 * Declares the canvas size and background settings: colour, image, mode and blur.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import java.util.*;

/**
 * 编辑画布(尺寸、背景)
 */
@DiffProperty
public interface IEditorCanvas {
    int getBackgroundColor();
    String getBackgroundImg();
    int getBackgroundMode();
    float getBlur();
    /**
     * The annotation gives this property the name canvasSize instead of the getter's name.
     */
    @DiffProperty("canvasSize")
    Size getSize();
    void setBackgroundColor(int mColor);
    void setBackgroundImg(String backgroundImg);
    /**
     * Unlike the other setters, setBackgroundMode returns an int.
     */
    int setBackgroundMode(int mode);
    void setBlur(float mBlur);
    void setSize(Size mSize);
}
