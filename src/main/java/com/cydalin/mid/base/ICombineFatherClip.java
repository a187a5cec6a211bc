package com.cydalin.mid.base;

/**
 * 组合了子片段的父片段(如文字模板), 撤销/重做时其子片段随之处理
 */
public interface ICombineFatherClip {
}
