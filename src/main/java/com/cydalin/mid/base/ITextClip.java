/*
 * Declares the text-clip members: text content, font and style, layout size, in and out ranges,
 * and three subtitle states (normal, keyword and hit), each with its own font, face and border,
 * plus one page background. Unlike the effect and media interfaces, it does not extend IClip.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import com.cydalin.mid.text.SubtitleBackground;
import com.cydalin.mid.text.SubtitleBorder;
import com.cydalin.mid.text.SubtitleFace;
import com.cydalin.mid.text.SubtitleFont;
import com.cydalin.mid.text.TextBorder;
import com.cydalin.mid.text.TextShadow;

/**
 * A text clip: the model and its engine bridge share these members.
 */
@DiffProperty
public interface ITextClip {
    void setLayoutConstraint(SizeF size);
    void setBkgJustWrapTextFace(boolean justWrapTextFace);
    String getDynamicFile();
    void setDynamicFile(String dynamicFile);
    String getDynamicSubtitleFile();
    void setDynamicSubtitleFile(String dynamicSubtitleFile);
    void setDynamicSubtitleText(String dynamicText);
    /**
     * Only some properties can be read here: the text, italic, progress text, dynamic files and
     * subtitle parts. Bold, align, colours, spacing and sizes have setters only.
     */
    String getText();
    void setText(String text);
    boolean isItalic();
    void setAlign(int align);
    void setBold(boolean bold);
    void setProgressText(String progressText);
    String getProgressText();
    void setItalic(boolean italic);
    void setBorder(TextBorder textBorder);
    void setCharSpace(double charSpace);
    void setCoverPath(String coverPath);
    void setFillColor(int color);
    void setFixedArea(Size fixedArea);
    void setFontName(String fontName);
    void setInRange(double in);
    void setLineSpace(double lineSpace);
    /**
     * setOutRang pairs with setInRange, and neither has a getter in this interface.
     */
    void setOutRang(double out);
    void setShadow(TextShadow textShadow);
    /**
     * setSize takes a SizeF, while IEditorCanvas.setSize takes a Size; setLayoutConstraint and
     * setFixedArea also set dimensions.
     */
    void setSize(SizeF size);
    void setTextBackgroundColor(int color);
    void setTextSize(double textSize);
    void setTextStylePath(String textStylePath);
    SubtitleFont getSubtitleNormalFont();
    SubtitleFont getSubtitleKeywordFont();
    SubtitleFont getSubtitleHitFont();
    SubtitleFace getSubtitleNormalFace();
    SubtitleFace getSubtitleKeywordFace();
    SubtitleFace getSubtitleHitFace();
    SubtitleBackground getSubtitlePageBackground();
    SubtitleBorder getSubtitleNormalBorder();
    SubtitleBorder getSubtitleKeywordBorder();
    SubtitleBorder getSubtitleHitBorder();
    void setSubtitleNormalFont(SubtitleFont subtitleNormalFont);
    void setSubtitleKeywordFont(SubtitleFont subtitleKeywordFont);
    void setSubtitleHitFont(SubtitleFont subtitleHitFont);
    void setSubtitleNormalFace(SubtitleFace subtitleNormalFace);
    void setSubtitleKeywordFace(SubtitleFace subtitleKeywordFace);
    void setSubtitleHitFace(SubtitleFace subtitleHitFace);
    void setSubtitleNormalBorder(SubtitleBorder subtitleNormalBorder);
    void setSubtitleKeywordBorder(SubtitleBorder subtitleKeywordBorder);
    void setSubtitleHitBorder(SubtitleBorder subtitleHitBorder);
    void setSubtitlePageBackground(SubtitleBackground subtitleBackground);
}
