/*
 * Groups several TextClip entries into one template clip and routes per-entry edits through an
 * index argument. Index-taking getters read entry `index` when it is in range. When `index` is
 * negative they read the selected entry, `textIndex`, after `checkIndex` clamps it. They return a
 * fixed default when the list is empty or `index` is past its end. Setters given a non-negative
 * in-range index first move `textIndex` there, so the selection carries over to later
 * negative-index calls. List-wide getters walk the entries in order, and copies rebuild entries
 * and sizes field by field through `InitClip`.
 */
package com.cydalin.mid.text;

import android.graphics.Color;
import android.graphics.PointF;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.ICopying;
import com.cydalin.mid.base.ITextTemplateClip;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TextTemplateClip extends Clip<TextTemplateClip> implements ITextTemplateClip, ICopying<TextTemplateClip> {
    /**
     * Every access casts these entries to TextClip, so any other Clip type placed here fails at
     * the cast. The capacity of 3 is only an initial allocation, not a limit.
     */
    private ArrayList<Clip> mCombineTextClipList = new ArrayList<>(3);
    private Size mVideoSize;
    private SizeF mVideoScale;
    private String mTextFontDirPath;
    private int mFatherMid;
    private float mOutputRatio = 1.77f;
    private String mNormalText;
    /**
     * The entry used when an index argument is negative. Setters move it, `setTextIndex` stores it
     * unchecked, and `checkIndex` clamps it into range before each use.
     */
    private int textIndex = 0;
    //文字中心偏移
    private SizeF mShowCenterOffset = new SizeF(0, 0);

    /**
     * Starts with an empty entry list, null sizes and font path, and a zero center offset.
     */
    public TextTemplateClip(int mid) {
        super(mid);
    }

    /**
     * Copies `source` under a new mid by running `InitClip` on it.
     */
    public TextTemplateClip(int mid, TextTemplateClip source) {
        super(mid, source);
        InitClip(source);
    }

    /**
     * Used by `copy()`, which keeps the source's identity data through `super(source)` and then
     * copies this class's fields through `InitClip`.
     */
    private TextTemplateClip(TextTemplateClip source) {
        super(source);
        InitClip(source);
    }

    public TextTemplateClip(int mid, String path) {
        super(mid, path);
    }

    @Override
    public void InitClip(TextTemplateClip source) {
        if (source.getVideoSize() != null) {
            mVideoSize = source.getVideoSize().copy();
        }
        if (source.getVideoTransformScale() != null) {
            mVideoScale = source.getVideoTransformScale().copy();
        }
        if (source.getCombineTextClipList() != null) {
            for (Clip clip : source.getCombineTextClipList()) {
                // Each entry goes through `TextClip.copy` instead of being shared by reference
                // with the source list.
                TextClip tclip = ((TextClip) clip).copy();
                mCombineTextClipList.add(tclip);
            }
        }
        mTextFontDirPath = source.mTextFontDirPath;
        mFatherMid = source.mFatherMid;
        mOutputRatio = source.mOutputRatio;
        mShowCenterOffset = source.mShowCenterOffset.copy();
    }

    @Override
    public TextTemplateClip copy() {
        return new TextTemplateClip(this);
    }

    @Override
    public Size getVideoSize() {
        return mVideoSize;
    }

    @Override
    public void setVideoSize(Size size) {
        mVideoSize = size;
    }

    @Override
    public SizeF getVideoTransformScale() {
        return mVideoScale;
    }

    @Override
    public void setVideoTransformScale(SizeF size) {
        mVideoScale = size;
    }

    @Override
    public String getFontPath() {
        return mTextFontDirPath;
    }

    @Override
    public void setFontPath(String fontPath) {
        mTextFontDirPath = fontPath;
    }

    @Override
    public void release() {

    }

    /**
     * 兼容多段文字
     */
    @Override
    public ArrayList<Clip> getCombineTextClipList() {
        // Returns the live list, so callers that change it change this clip's entries.
        return mCombineTextClipList;
    }

    @Override
    public void setCombineTextClipList(ArrayList<Clip> combineTextClipList) {
        // A null or empty argument clears the current list in place. Otherwise the caller's list
        // object itself is stored, so later changes to it show up here. `textIndex` is not
        // adjusted; the next `checkIndex` clamps it.
        if (CollectionUtils.isEmpty(combineTextClipList)) {
            mCombineTextClipList.clear();
        } else {
            mCombineTextClipList = combineTextClipList;
        }
    }

    /**
     * 检查textIndex是否合格
     */
    private void checkIndex() {
        // With 3 entries, a `textIndex` of 5 becomes 2 and -4 becomes 0. On an empty list this
        // would leave -1, which is why every caller checks for a non-empty list first.
        if (textIndex < 0) {
            textIndex = 0;
        }
        if (textIndex >= mCombineTextClipList.size()) {
            textIndex = mCombineTextClipList.size() - 1;
        }
    }

    public String getNormalText() {
        return mNormalText;
    }

    /**
     * 中心偏移量
     */
    @Override
    public SizeF getShowCenterOffset() {
        return mShowCenterOffset;
    }

    @Override
    public void setShowCenterOffset(SizeF sizeF) {
        mShowCenterOffset = sizeF;
    }

    /**
     * 当前textIndex为0时同时记录为普通文字
     */
    public void setText(String text, int index) {
        // mNormalText is set only when the text goes to entry 0. With textIndex 0 and index 2,
        // mNormalText is left as it is, and entry 2 gets the text.
        if (index == 0 || index < 0 && textIndex == 0) {
            mNormalText = text;
        }
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            // A negative index leaves textIndex as it is, so the write goes to the current
            // selection. Any other index moves textIndex, and it stays moved for later calls. Every
            // setter below follows this rule.
            if (index >= 0 && index != textIndex) {
                textIndex = index;
            }
            checkIndex();
            ((TextClip) mCombineTextClipList.get(textIndex)).setText(text);
        }
    }

    /**
     * With 3 entries: index 1 returns entry 1's text, and index 3 returns "". Index -1 returns the
     * selected entry's text, and the clamp inside `checkIndex` can rewrite `textIndex` even though
     * this is a read.
     */
    public String getText(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getText();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getText();
            }
        }
        return "";
    }

    public int getTextCount() {
        return mCombineTextClipList.size();
    }

    /**
     * Results follow list order, so position i in this and the other list-wide getters refers to
     * the same entry.
     */
    public List<String> getTextList() {
        List<String> list = new ArrayList<>();
        for (Clip clip : mCombineTextClipList) {
            list.add(((TextClip) clip).getText());
        }
        return list;
    }

    /*该文字所对应的角度*/
    public ArrayList<Double> getTextAngleList() {
        ArrayList<Double> list = new ArrayList<>();
        for (Clip clip : mCombineTextClipList) {
            list.add(clip.getTransformAngle());
        }
        return list;
    }

    /*该文字所对应的中心点*/
    public ArrayList<PointF> getTextCenterList() {
        ArrayList<PointF> list = new ArrayList<>();
        for (Clip clip : mCombineTextClipList) {
            // The center components are narrowed to float for PointF, and `getTransformCenter` is
            // read twice per entry.
            list.add(new PointF((float) ((TextClip) clip).getTransformCenter().x, (float) ((TextClip) clip).getTransformCenter().y));
        }
        return list;
    }

    /*矩形框的宽高*/
    public ArrayList<PointF> getTextRectList() {
        ArrayList<PointF> list = new ArrayList<>();
        for (Clip clip : mCombineTextClipList) {
            // Each PointF carries the fixed area's width in x and its height in y.
            list.add(new PointF(((TextClip) clip).getFixedArea().mWidth, ((TextClip) clip).getFixedArea().mHeight));
        }
        return list;
    }

    /*矩形框的放大倍数*/
    public ArrayList<Float> getTextScaleList() {
        ArrayList<Float> list = new ArrayList<>();
        for (Clip clip : mCombineTextClipList) {
            // Only the width component of each entry's transform scale is reported, so a differing
            // height scale is not visible here.
            list.add((float) ((TextClip) clip).getTransformScale().mWidth);
        }
        return list;
    }

    public void setFillColor(int fillColor, int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            // With `textIndex` 0 and index 2, the selection moves to 2, and a later
            // `getFillColor(-1)` reads entry 2.
            if (index >= 0 && index != textIndex) {
                textIndex = index;
            }
            checkIndex();
            ((TextClip) mCombineTextClipList.get(textIndex)).setTextStylePath(null);
            ((TextClip) mCombineTextClipList.get(textIndex)).setFillColor(fillColor);
        }
    }

    public int getFillColor(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getFillColor();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getFillColor();
            }
        }
        // Black is returned when the list is empty or index is past the end.
        return Color.BLACK;
    }


    public void setFontName(String fontName, int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index >= 0 && index != textIndex) {
                textIndex = index;
            }
            checkIndex();
            ((TextClip) mCombineTextClipList.get(textIndex)).setFontName(fontName);
        }
    }

    public String getFontName(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getFontName();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getFontName();
            }
        }
        return "";
    }

    public int getAlign(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getAlign();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getAlign();
            }
        }
        // The fallback 2 is also one of the three values `setAlign` accepts.
        return 2;
    }

    public void setAlign(int align, int index) {
        // Values other than 0, 1 and 2 are dropped silently, and in that case `textIndex` is not
        // moved either.
        if (align == 0 || align == 2 || align == 1) {
            if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
                if (index >= 0 && index != textIndex) {
                    textIndex = index;
                }
                checkIndex();
                ((TextClip) mCombineTextClipList.get(textIndex)).setAlign(align);
            }
        }
    }

    public double getTextSize(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getTextSize();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getTextSize();
            }
        }
        // Empty list or out-of-range index yields 10. Char space and line space fall back to 0 the
        // same way.
        return 10;
    }

    public void setTextSize(double size, int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index >= 0 && index != textIndex) {
                textIndex = index;
            }
            checkIndex();
            ((TextClip) mCombineTextClipList.get(textIndex)).setTextSize(size);
        }
    }

    public void setCharSpace(double charSpace, int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index >= 0 && index != textIndex) {
                textIndex = index;
            }
            checkIndex();
            ((TextClip) mCombineTextClipList.get(textIndex)).setCharSpace(charSpace);
        }
    }

    public double getCharSpace(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getCharSpace();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getCharSpace();
            }
        }
        return 0;
    }

    public void setLineSpace(double lineSpace, int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index >= 0 && index != textIndex) {
                textIndex = index;
            }
            checkIndex();
            ((TextClip) mCombineTextClipList.get(textIndex)).setLineSpace(lineSpace);
        }
    }

    public double getLineSpace(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getLineSpace();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getLineSpace();
            }
        }
        return 0;
    }

    public void setBorder(TextBorder border, int index) {
        // A null border is ignored without touching `textIndex`. `setShadow` treats a null shadow
        // the same way.
        if (border != null) {
            if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
                if (index >= 0 && index != textIndex) {
                    textIndex = index;
                }
                checkIndex();
                ((TextClip) mCombineTextClipList.get(textIndex)).setBorder(border);
            }
        }
    }

    public TextBorder getBorder(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getBorder();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getBorder();
            }
        }
        // A new default border is built on each call, so changing it affects no entry.
        return new TextBorder(true, 0, 0, 0, 0);
    }

    public void setShadow(TextShadow shadow, int index) {
        if (shadow != null) {
            if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
                if (index >= 0 && index != textIndex) {
                    textIndex = index;
                }
                checkIndex();
                ((TextClip) mCombineTextClipList.get(textIndex)).setShadow(shadow);
            }
        }
    }

    public TextShadow getShadow(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return ((TextClip) mCombineTextClipList.get(textIndex)).getShadow();
            } else {
                return ((TextClip) mCombineTextClipList.get(index)).getShadow();
            }
        }
        // Like the border fallback, this shadow is a new object each time and is not stored.
        return new TextShadow(true, 0, 0, 0, 0, 0);
    }

    /**
     * Returns the stored entry itself rather than a copy, or null when the list is empty or index
     * is past its end.
     */
    public Clip getClip(int index) {
        if (!CollectionUtils.isEmpty(mCombineTextClipList) && index < mCombineTextClipList.size()) {
            if (index < 0) {
                checkIndex();
                return mCombineTextClipList.get(textIndex);
            } else {
                return mCombineTextClipList.get(index);
            }
        }
        return null;
    }

    /**
     * Returns false as soon as any entry has a fixed area with positive width and height.
     * Otherwise, including for an empty list, it returns true.
     */
    public boolean isSupportSize() {
        for (Clip clip : getCombineTextClipList()) {
            TextClip textClip = (TextClip) clip;
            if (textClip.getFixedArea().mWidth > 0 && textClip.getFixedArea().mHeight > 0) {
                return false;
            }
        }
        return true;
    }

    public int getTextIndex() {
        return textIndex;
    }

    /**
     * No range check happens here; later getters and setters clamp through `checkIndex` when they
     * use a negative index.
     */
    public void setTextIndex(int index) {
        textIndex = index;
    }

    /**
     * 依次重置组合列表中所有TextClip的mid，返回最后分配的mid
     */
    public int resetTextListMid(int startMid) {
        // Mids are assigned after incrementing. Starting from 10 with 3 entries, they get 11, 12
        // and 13, and 13 is returned. An empty list returns `startMid` unchanged.
        for (Clip clip : mCombineTextClipList) {
            startMid++;
            clip.setMid(startMid);
        }
        return startMid;
    }

    @Override
    public void setTextTemplateBgScale(float reviseRatio) {
        mOutputRatio = reviseRatio;
    }

    @Override
    public float getTextTemplateBgScale() {
        return mOutputRatio;
    }
}
