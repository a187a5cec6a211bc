package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import java.util.ArrayList;

/**
 * A text template clip (a group of text clips): the model and its engine bridge share these members.
 */
@DiffProperty
public interface ITextTemplateClip extends ICombineFatherClip {
    Size getVideoSize();
    void setVideoSize(Size size);
    SizeF getVideoTransformScale();
    void setVideoTransformScale(SizeF size);
    String getFontPath();
    void setFontPath(String fontPath);
    ArrayList<Clip> getCombineTextClipList();
    void setCombineTextClipList(ArrayList<Clip> combineTextClipList);
    SizeF getShowCenterOffset();
    void setShowCenterOffset(SizeF sizeF);
    void setTextTemplateBgScale(float reviseRatio);
    float getTextTemplateBgScale();
}
