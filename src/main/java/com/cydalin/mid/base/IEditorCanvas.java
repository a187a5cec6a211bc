package com.cydalin.mid.base;

import java.util.*;

/**
 * 编辑画布(尺寸、背景)
 */
public interface IEditorCanvas {
    int getBackgroundColor();
    String getBackgroundImg();
    int getBackgroundMode();
    float getBlur();
    Size getSize();
    void setBackgroundColor(int mColor);
    void setBackgroundImg(String backgroundImg);
    int setBackgroundMode(int mode);
    void setBlur(float mBlur);
    void setSize(Size mSize);
}
