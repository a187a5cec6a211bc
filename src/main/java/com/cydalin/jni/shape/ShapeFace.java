/*
 * Mutable holder for a shape's surface settings: enable flag, fill type, solid colour, a
 * two-colour gradient with a direction, and a local blur given by mask type and width. Each field
 * has a plain getter and setter, and none of them validates its value. Colours are packed ints, so
 * 0xffffffff is stored as -1 and 0xff000000 is also negative.
 */
package com.cydalin.jni.shape;

/**
 * Description: 形状表面
 */

public class ShapeFace {
    /**
     * Kept as an int flag like ShapeBorder's, with 1 meaning the surface is drawn.
     */
    int bEnable;    //是否有表面
    int nFillType;  //填充类型
    int sColor;           //填充颜色
    int nGradientStart;     //渐变开始颜色
    int nGradientEnd;       //渐变结束颜色
    int nGradientDir;       //渐变方向
    int nBlurMaskType;      //局部模糊类型
    int nBlurWidth;         //局部模糊宽度

    /**
     * The defaults match ShapeBorder's for the shared fields: enabled, fill type 0, solid colour
     * and gradient start 0xffffffff, gradient end 0xff000000, direction 0. Both local-blur fields
     * start at 0.
     */
    public ShapeFace() {
        bEnable = 1;
        nFillType = 0;
        sColor = 0xffffffff;
        nGradientStart = 0xffffffff;
        nGradientEnd = 0xff000000;
        nGradientDir = 0;
        nBlurMaskType = 0;
        nBlurWidth = 0;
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

    public int getnGradientDir() {
        return nGradientDir;
    }

    public void setnGradientDir(int nGradientDir) {
        this.nGradientDir = nGradientDir;
    }

    public int getnBlurMaskType() {
        return nBlurMaskType;
    }

    public void setnBlurMaskType(int nBlurMaskType) {
        this.nBlurMaskType = nBlurMaskType;
    }

    public int getnBlurWidth() {
        return nBlurWidth;
    }

    public void setnBlurWidth(int nBlurWidth) {
        this.nBlurWidth = nBlurWidth;
    }


}
