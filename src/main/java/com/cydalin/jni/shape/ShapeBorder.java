/*
 * Mutable holder for a shape's border settings: enable flag, fill type, solid colour, two gradient
 * colours with a direction, width and blur, each with a plain getter and setter. No setter
 * validates or clamps its value. Colours are packed into ints, so literals such as 0xffffffff and
 * 0xff000000 are stored as negative numbers.
 */
package com.cydalin.jni.shape;

/**
 * Description: 形状边框
 */

public class ShapeBorder {
    /**
     * Stored as an int rather than a boolean; the constructor uses 1 for enabled.
     */
    int bEnable;    //是否有边框
    int nFillType;  //填充类型
    /**
     * Solid border colour, kept separate from the two gradient end colours.
     */
    int sColor;
    int nGradientStart;     //渐变开始颜色
    int nGradientEnd;       //渐变结束颜色
    int nWidth;             //边框宽度
    int nBlur;              //边框模糊宽度
    int nGradientDir;       //渐变方向


    /**
     * Defaults give an enabled 1-wide border with no blur, fill type 0 and gradient direction 0,
     * with the solid colour and gradient start both 0xffffffff and the gradient end 0xff000000.
     */
    public ShapeBorder() {
        bEnable = 1;
        nFillType = 0;
        sColor = 0xffffffff;
        nGradientStart = 0xffffffff;
        nGradientEnd = 0xff000000;
        nWidth = 1;
        nBlur = 0;
        nGradientDir = 0;
    }

    public int getbEnable() {
        return bEnable;
    }

    public void setbEnable(int bEnable) {
        this.bEnable = bEnable;
    }

    public int getnFillType() {
        return nFillType;
    }

    public void setnFillType(int nFillType) {
        this.nFillType = nFillType;
    }

    public int getsColor() {
        return sColor;
    }

    public void setsColor(int sColor) {
        this.sColor = sColor;
    }

    public int getnGradientStart() {
        return nGradientStart;
    }

    public void setnGradientStart(int nGradientStart) {
        this.nGradientStart = nGradientStart;
    }

    public int getnGradientEnd() {
        return nGradientEnd;
    }

    public void setnGradientEnd(int nGradientEnd) {
        this.nGradientEnd = nGradientEnd;
    }

    public int getnWidth() {
        return nWidth;
    }

    public void setnWidth(int nWidth) {
        this.nWidth = nWidth;
    }

    public int getnBlur() {
        return nBlur;
    }

    public void setnBlur(int nBlur) {
        this.nBlur = nBlur;
    }

    public int getnGradientDir() {
        return nGradientDir;
    }

    public void setnGradientDir(int nGradientDir) {
        this.nGradientDir = nGradientDir;
    }
}
