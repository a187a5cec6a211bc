/*
 * Lets a child clip read and set the id of the clip that contains it.
 */
package com.cydalin.mid.base;

/**
 * 可被组合进父片段(如文字模板)的子片段: 记录父片段的 id
 */
public interface ICombineChildClip {
    int getFatherMid();

    void setFatherMid(int fatherMid);
}
