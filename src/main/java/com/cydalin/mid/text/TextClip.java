/*
 * Holds the settings of one text clip on the timeline: the string, font, sizes, colors, alignment,
 * shadow and border, shape data and the styles for normal, keyword and hit subtitle words. Setters
 * for the nested style objects copy fields into instances the clip owns and ignore null, so a clip
 * never keeps the caller's object, while getters hand out those owned instances for in-place
 * edits. Copies made through copy or the id-plus-source constructor run the base constructor first
 * and then InitClip. Font size is read from native code through the clip's native reference.
 */
package com.cydalin.mid.text;

import android.text.TextUtils;

import com.cydalin.jni.shape.ShapeBorder;
import com.cydalin.jni.shape.ShapeFace;
import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.ICopying;
import com.cydalin.mid.base.ITextClip;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;

import java.util.List;

/**
 * An class represent a text in the timeline.
 */
public class TextClip extends Clip<TextClip> implements ITextClip, ICopying<TextClip> {
    private String mText;
    private String mFontName = "Roboto";
    private boolean mBold;
    private boolean mItalic;
    /**
     * Owned instance that setSize fills in place.
     */
    private SizeF mSize = new SizeF(0, 0);
    /**
     * Owned instance that setFixedArea fills in place.
     */
    private Size mFixedArea = new Size(0, 0);
    /**
     * Read and written through getInRange and setInRange; mOutRation below goes through
     * getOutRange and setOutRang.
     */
    private double mInRation;
    private double mOutRation;
    private boolean mAlreadyScaled;
    /**
     * Starts at 10, the lower bound that setTextSize enforces.
     */
    private double mTextSize = 10;
    private int mFillColor;
    private int mTextBackgroundColor;
    private int mAlign;
    private double mCharSpace;
    private double mLineSpace = 0;
    private String mTextStylePath;
    private String coverPath;
    private SizeF mLayoutConstraint;
    private boolean mIsCheckTextSize;
    private boolean mIsBgJustWrapTextFace;
    /**
     * Owned shadow, enabled with zero values until setShadow copies other values in.
     */
    private final TextShadow mShadow = new TextShadow(true, 0, 0, 0, 0, 0);
    /**
     * Owned border, enabled with zero values until setBorder copies other values in.
     */
    private final TextBorder mBorder = new TextBorder(true, 0, 0, 0, 0);
    private String progressText = "";
    private String dynamicFile;
    private boolean switchToDynamicSubtitle = false;
    private ShapeBorder shapeBorder;
    private ShapeFace shapeFace;

    public SizeF getShapeSize() {
        return shapeSize;
    }

    public void setShapeSize(SizeF shapeSize) {
        this.shapeSize = shapeSize;
    }

    private SizeF shapeSize = new SizeF(0, 0);
    public List<PointF> getControlPointF() {
        return controlPointF;
    }

    public void setControlPointF(List<PointF> controlPoint) {
        this.controlPointF = controlPoint;
    }

    private List<PointF> controlPointF = null;
    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    private int shape = 5;

    public ShapeBorder getShapeBorder() {
        return this.shapeBorder;
    }

    public void setShapeBorder(final ShapeBorder shapeBorder) {
        this.shapeBorder = shapeBorder;
    }

    public ShapeFace getShapeFace() {
        return this.shapeFace;
    }

    public void setShapeFace(final ShapeFace shapeFace) {
        this.shapeFace = shapeFace;
    }

    /**
     * Owned subtitle styles: the font, face and background setters copy into these final instances
     * instead of replacing them.
     */
    private final SubtitleFont subtitleNormalFont = new SubtitleFont();
    private final SubtitleFont subtitleKeywordFont = new SubtitleFont();
    private final SubtitleFont subtitleHitFont = new SubtitleFont();

    private final SubtitleFace subtitleNormalFace = new SubtitleFace();
    private final SubtitleFace subtitleKeywordFace = new SubtitleFace();
    private final SubtitleFace subtitleHitFace = new SubtitleFace();

    private final SubtitleBackground subtitlePageBackground = new SubtitleBackground();

    /**
     * Non-final, but the border setters still copy field by field into the instance held here.
     */
    private SubtitleBorder subtitleNormalBorder = new SubtitleBorder();
    private SubtitleBorder subtitleKeywordBorder = new SubtitleBorder();
    private SubtitleBorder subtitleHitBorder = new SubtitleBorder();

    private int normalWordsColor;
    private int keyWordsColor;
    private int highlightWordsColor;
    private int highlightWordsBgColor;

    private native double nativeGetFontSize(long nativePtr);

    /**
     * Asks native code for the font size using the clip's native reference, unlike getTextSize,
     * which returns the Java-side value.
     */
    public double getFontSize() {
        return nativeGetFontSize(getNativeRef());
    }
    @Override
    public void setTransformScale(SizeF scale) {

    }

    public void setIsCheckTextSize(boolean isCheckTextSize) {
        mIsCheckTextSize = isCheckTextSize;
    }

    public boolean getIsCheckTextSize() {
        return mIsCheckTextSize;
    }

    @Override
    public void setLayoutConstraint(SizeF size) {
        mLayoutConstraint = size;
    }

    public SizeF getLayoutConstraint() {
        return mLayoutConstraint;
    }

    /**
     * Get is Bkg Wrapping Enabled
     * @return wrap or not for background of text
     */
    public boolean isBgJustWrapTextFace() {
        return this.mIsBgJustWrapTextFace;
    }

    @Override
    public void setBkgJustWrapTextFace(boolean justWrapTextFace) {
        this.mIsBgJustWrapTextFace = justWrapTextFace;
    }

    /**
     * get align type.
     * @return align type.
     */
    public int getAlign() {
        return mAlign;
    }

    /**
     * get text border.
     */
    public TextBorder getBorder() {
        return mBorder;
    }

    /**
     * get char space.
     * @return char space.
     */
    public double getCharSpace() {
        return mCharSpace;
    }

    /**
     * get cover path.
     */
    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public String getDynamicFile() {
        return dynamicFile;
    }

    @Override
    public void setDynamicFile(String dynamicFile) {
        this.dynamicFile = dynamicFile;
    }

    /**
     * True only when dynamicFile is neither null nor empty, since TextUtils.isEmpty treats both as
     * empty.
     */
    public boolean isDynamicCaption() {
        return !TextUtils.isEmpty(dynamicFile);
    }

    private String dynamicSubtitleFile;

    @Override
    public String getDynamicSubtitleFile() {
        return dynamicSubtitleFile;
    }

    @Override
    public void setDynamicSubtitleFile(String dynamicSubtitleFile) {
        this.dynamicSubtitleFile = dynamicSubtitleFile;
    }

    private String dynamicSubtitleText;
    @Override
    public void setDynamicSubtitleText(String dynamicText) {
    }


    /**
     * get color.
     * @return fill color value.
     */
    public int getFillColor() {
        return mFillColor;
    }

    /**
     * fixed area.
     * @return the fixed area, or a 1x1 size when none is set.
     */
    public Size getFixedArea() {
        // Returns a 1x1 placeholder when the field is null; otherwise the owned instance itself,
        // so changing it changes the clip.
        return mFixedArea == null ? new Size(1, 1) : mFixedArea;
    }

    /**
     * get font name.
     * @return font name, "Roboto" when empty.
     */
    public String getFontName() {
        // Writes the default back into the field, so an empty or null name becomes "Roboto" from
        // the first read onward.
        if (TextUtils.isEmpty(mFontName)) {
            mFontName = "Roboto";
        }
        return mFontName;
    }

    /**
     * get text background color.
     * @return text background color.
     */
    public int getTextBackgroundColor() {
        return mTextBackgroundColor;
    }

    /**
     * get in ration.
     * @return in ration.
     */
    public double getInRange() {
        return mInRation;
    }

    /**
     * get line space.
     * @return line space.
     */
    public double getLineSpace() {
        return mLineSpace;
    }

    /**
     * get out range.
     * @return out ration.
     */
    public double getOutRange() {
        return mOutRation;
    }

    /**
     * get shadow.
     * @return shadow clip of text.
     */
    public TextShadow getShadow() {
        return mShadow;
    }

    /**
     * get size.
     * @return the w and h size for layout text.
     */
    public SizeF getSize() {
        // Returns a 1x1 placeholder when the field is null; otherwise the owned instance, which
        // callers can change in place.
        return mSize == null ? new SizeF(1, 1) : mSize;
    }

    /**
     * get text size.
     * @return text size.
     */
    public double getTextSize() {
        // A stored value of exactly 0 reads as 10; any other value, including negatives, is
        // returned unchanged.
        return Double.compare(mTextSize, 0) == 0 ? 10 : mTextSize;
    }

    /**
     * get text style path.
     * @return text style file path.
     */
    public String getTextStylePath() {
        return mTextStylePath;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public void setText(String text) {
        mText = text;
    }

    /**
     * is bold.
     * @return text is bold state.
     */
    public boolean isBold() {
        return mBold;
    }

    @Override
    public boolean isItalic() {
        return mItalic;
    }

    @Override
    public void setAlign(int align) {
        // Only 0, 1 and 2 are accepted; any other value is ignored and the previous alignment
        // stays.
        if (align == 0 || align == 2 || align == 1) {
            mAlign = align;
        }
    }

    @Override
    public void setBold(boolean bold) {
        mBold = bold;
    }

    @Override
    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    @Override
    public String getProgressText() {
        return progressText;
    }

    @Override
    public void setItalic(boolean italic) {
        mItalic = italic;
    }

    @Override
    public void setBorder(final TextBorder textBorder) {
        // Null is ignored. Otherwise the five fields are copied into the owned mBorder, so later
        // changes to the argument do not reach this clip.
        if (textBorder == null) {
            return;
        }
        mBorder.mEnable = textBorder.mEnable;
        mBorder.mSize = textBorder.mSize;
        mBorder.mColor = textBorder.mColor;
        mBorder.mAlpha = textBorder.mAlpha;
        mBorder.mBlurRadius = textBorder.mBlurRadius;
    }

    @Override
    public void setCharSpace(double charSpace) {
        mCharSpace = charSpace;
    }

    @Override
    public void setCoverPath(final String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public void setFixedArea(final Size fixedArea) {
        // Null is ignored; width and height are copied into the owned mFixedArea rather than
        // keeping the argument.
        if (fixedArea == null) {
            return;
        }
        mFixedArea.mWidth = fixedArea.mWidth;
        mFixedArea.mHeight = fixedArea.mHeight;
    }

    @Override
    public void setFontName(final String fontName) {
        mFontName = fontName;
    }

    @Override
    public void setInRange(double in) {
        mInRation = in;
    }

    @Override
    public void setLineSpace(double lineSpace) {
        mLineSpace = lineSpace;
    }

    @Override
    public void setOutRang(double out) {
        mOutRation = out;
    }

    @Override
    public void setShadow(final TextShadow textShadow) {
        // Null is ignored; the six shadow fields are copied into the owned mShadow, keeping that
        // instance stable for callers of getShadow.
        if (textShadow == null) {
            return;
        }
        mShadow.mEnable = textShadow.mEnable;
        mShadow.mColor = textShadow.mColor;
        mShadow.mAlpha = textShadow.mAlpha;
        mShadow.mBlurRadius = textShadow.mBlurRadius;
        mShadow.mDistance = textShadow.mDistance;
        mShadow.mDirection = textShadow.mDirection;
    }

    @Override
    public void setSize(final SizeF size) {
        // Null is ignored; the values are copied into the owned mSize so the caller's SizeF is not
        // shared.
        if (size == null) {
            return;
        }
        mSize.mHeight = size.mHeight;
        mSize.mWidth = size.mWidth;
    }

    @Override
    public void setTextBackgroundColor(int color) {
        mTextBackgroundColor = color;
    }

    @Override
    public void setTextSize(double textSize) {
        // Clamps into 10..10000: 5 becomes 10, 20000 becomes 10000, and 36 stays 36.
        mTextSize = Math.min(Math.max(textSize, 10), 10000);
    }

    @Override
    public void setTextStylePath(String textStylePath) {
        mTextStylePath = textStylePath;
    }

    public boolean getSwitchToDynamicSubtitle() {
        return this.switchToDynamicSubtitle;
    }

    public void setSwitchToDynamicSubtitle(boolean switchToDynamicSubtitle) {
        this.switchToDynamicSubtitle = switchToDynamicSubtitle;
    }

    @Override
    public SubtitleFont getSubtitleNormalFont() {
        return subtitleNormalFont;
    }

    @Override
    public SubtitleFont getSubtitleKeywordFont() {
        return subtitleKeywordFont;
    }

    @Override
    public SubtitleFont getSubtitleHitFont() {
        return subtitleHitFont;
    }

    @Override
    public SubtitleFace getSubtitleNormalFace() {
        return subtitleNormalFace;
    }

    @Override
    public SubtitleFace getSubtitleKeywordFace() {
        return subtitleKeywordFace;
    }

    @Override
    public SubtitleFace getSubtitleHitFace() {
        return subtitleHitFace;
    }

    @Override
    public SubtitleBackground getSubtitlePageBackground() {
        return subtitlePageBackground;
    }

    @Override
    public SubtitleBorder getSubtitleNormalBorder() {
        return subtitleNormalBorder;
    }

    @Override
    public SubtitleBorder getSubtitleKeywordBorder() {
        return subtitleKeywordBorder;
    }

    @Override
    public SubtitleBorder getSubtitleHitBorder() {
        return subtitleHitBorder;
    }

    @Override
    public void setSubtitleNormalFont(final SubtitleFont subtitleNormalFont) {
        // Each subtitle font, face and border setter below copies every listed field into the
        // matching owned instance and returns early on null.
        if (subtitleNormalFont == null) {
            return;
        }
        this.subtitleNormalFont.mSubtitleType = subtitleNormalFont.mSubtitleType;
        this.subtitleNormalFont.mSize = subtitleNormalFont.mSize;
        this.subtitleNormalFont.mBold = subtitleNormalFont.mBold;
        this.subtitleNormalFont.mItalic = subtitleNormalFont.mItalic;
        this.subtitleNormalFont.mRotation = subtitleNormalFont.mRotation;
        this.subtitleNormalFont.mFontName = subtitleNormalFont.mFontName;
        this.subtitleNormalFont.mVerticalSize = subtitleNormalFont.mVerticalSize;
        this.subtitleNormalFont.mHorizontalSize = subtitleNormalFont.mHorizontalSize;
    }

    @Override
    public void setSubtitleKeywordFont(final SubtitleFont subtitleKeywordFont) {
        if (subtitleKeywordFont == null) {
            return;
        }
        this.subtitleKeywordFont.mSubtitleType = subtitleKeywordFont.mSubtitleType;
        this.subtitleKeywordFont.mSize = subtitleKeywordFont.mSize;
        this.subtitleKeywordFont.mBold = subtitleKeywordFont.mBold;
        this.subtitleKeywordFont.mItalic = subtitleKeywordFont.mItalic;
        this.subtitleKeywordFont.mRotation = subtitleKeywordFont.mRotation;
        this.subtitleKeywordFont.mFontName = subtitleKeywordFont.mFontName;
        this.subtitleKeywordFont.mVerticalSize = subtitleKeywordFont.mVerticalSize;
        this.subtitleKeywordFont.mHorizontalSize = subtitleKeywordFont.mHorizontalSize;
    }

    @Override
    public void setSubtitleHitFont(final SubtitleFont subtitleHitFont) {
        if (subtitleHitFont == null) {
            return;
        }
        this.subtitleHitFont.mSubtitleType = subtitleHitFont.mSubtitleType;
        this.subtitleHitFont.mSize = subtitleHitFont.mSize;
        this.subtitleHitFont.mBold = subtitleHitFont.mBold;
        this.subtitleHitFont.mItalic = subtitleHitFont.mItalic;
        this.subtitleHitFont.mRotation = subtitleHitFont.mRotation;
        this.subtitleHitFont.mFontName = subtitleHitFont.mFontName;
        this.subtitleHitFont.mVerticalSize = subtitleHitFont.mVerticalSize;
        this.subtitleHitFont.mHorizontalSize = subtitleHitFont.mHorizontalSize;
    }

    @Override
    public void setSubtitleNormalFace(SubtitleFace subtitleNormalFace) {
        if (subtitleNormalFace == null) {
            return;
        }
        this.subtitleNormalFace.mSubtitleType = subtitleNormalFace.mSubtitleType;
        this.subtitleNormalFace.mStylePath = subtitleNormalFace.mStylePath;
        this.subtitleNormalFace.mEnable = subtitleNormalFace.mEnable;
        this.subtitleNormalFace.mAlpha = subtitleNormalFace.mAlpha;
        this.subtitleNormalFace.mColor = subtitleNormalFace.mColor;
        this.subtitleNormalFace.mBlurRadius = subtitleNormalFace.mBlurRadius;
        this.subtitleNormalFace.mEffect = subtitleNormalFace.mEffect;
        this.subtitleNormalFace.mTextureInfo = subtitleNormalFace.mTextureInfo;
    }

    @Override
    public void setSubtitleKeywordFace(SubtitleFace subtitleKeywordFace) {
        if (subtitleKeywordFace == null) {
            return;
        }
        this.subtitleKeywordFace.mSubtitleType = subtitleKeywordFace.mSubtitleType;
        this.subtitleKeywordFace.mStylePath = subtitleKeywordFace.mStylePath;
        this.subtitleKeywordFace.mEnable = subtitleKeywordFace.mEnable;
        this.subtitleKeywordFace.mAlpha = subtitleKeywordFace.mAlpha;
        this.subtitleKeywordFace.mColor = subtitleKeywordFace.mColor;
        this.subtitleKeywordFace.mBlurRadius = subtitleKeywordFace.mBlurRadius;
        this.subtitleKeywordFace.mEffect = subtitleKeywordFace.mEffect;
        this.subtitleKeywordFace.mTextureInfo = subtitleKeywordFace.mTextureInfo;
    }

    @Override
    public void setSubtitleHitFace(SubtitleFace subtitleHitFace) {
        if (subtitleHitFace == null) {
            return;
        }
        this.subtitleHitFace.mSubtitleType = subtitleHitFace.mSubtitleType;
        this.subtitleHitFace.mStylePath = subtitleHitFace.mStylePath;
        this.subtitleHitFace.mEnable = subtitleHitFace.mEnable;
        this.subtitleHitFace.mAlpha = subtitleHitFace.mAlpha;
        this.subtitleHitFace.mColor = subtitleHitFace.mColor;
        this.subtitleHitFace.mBlurRadius = subtitleHitFace.mBlurRadius;
        this.subtitleHitFace.mEffect = subtitleHitFace.mEffect;
        this.subtitleHitFace.mTextureInfo = subtitleHitFace.mTextureInfo;
    }

    @Override
    public void setSubtitleNormalBorder(final SubtitleBorder subtitleNormalBorder) {
        if (subtitleNormalBorder == null) {
            return;
        }
        this.subtitleNormalBorder.mSubtitleType = subtitleNormalBorder.mSubtitleType;
        this.subtitleNormalBorder.mEnable = subtitleNormalBorder.mEnable;
        this.subtitleNormalBorder.mSize = subtitleNormalBorder.mSize;
        this.subtitleNormalBorder.mColor = subtitleNormalBorder.mColor;
        this.subtitleNormalBorder.mAlpha = subtitleNormalBorder.mAlpha;
        this.subtitleNormalBorder.mBlurRadius = subtitleNormalBorder.mBlurRadius;
    }

    @Override
    public void setSubtitleKeywordBorder(final SubtitleBorder subtitleKeywordBorder) {
        if (subtitleKeywordBorder == null) {
            return;
        }
        this.subtitleKeywordBorder.mSubtitleType = subtitleKeywordBorder.mSubtitleType;
        this.subtitleKeywordBorder.mEnable = subtitleKeywordBorder.mEnable;
        this.subtitleKeywordBorder.mSize = subtitleKeywordBorder.mSize;
        this.subtitleKeywordBorder.mColor = subtitleKeywordBorder.mColor;
        this.subtitleKeywordBorder.mAlpha = subtitleKeywordBorder.mAlpha;
        this.subtitleKeywordBorder.mBlurRadius = subtitleKeywordBorder.mBlurRadius;
    }

    @Override
    public void setSubtitleHitBorder(final SubtitleBorder subtitleHitBorder) {
        if (subtitleHitBorder == null) {
            return;
        }
        this.subtitleHitBorder.mSubtitleType = subtitleHitBorder.mSubtitleType;
        this.subtitleHitBorder.mEnable = subtitleHitBorder.mEnable;
        this.subtitleHitBorder.mSize = subtitleHitBorder.mSize;
        this.subtitleHitBorder.mColor = subtitleHitBorder.mColor;
        this.subtitleHitBorder.mAlpha = subtitleHitBorder.mAlpha;
        this.subtitleHitBorder.mBlurRadius = subtitleHitBorder.mBlurRadius;
    }

    @Override
    public void setSubtitlePageBackground(final SubtitleBackground subtitleBackground) {
        if (subtitleBackground == null) {
            return;
        }
        // Copies each background property through the owned instance's setters, so any checks
        // inside those setters also apply here.
        this.subtitlePageBackground.setBkgBorderEnable(subtitleBackground.isBkgBorderEnable());
        this.subtitlePageBackground.setBkgFaceEnable(subtitleBackground.isBkgFaceEnable());
        this.subtitlePageBackground.setBkgType(subtitleBackground.getBkgType());
        this.subtitlePageBackground.setBkgColor(subtitleBackground.getBkgColor());
        this.subtitlePageBackground.setBorderColor(subtitleBackground.getBorderColor());
        this.subtitlePageBackground.setBorderSize(subtitleBackground.getBorderSize());
        this.subtitlePageBackground.setRoundCorner(subtitleBackground.getRoundCorner());
    }

    public void setNormalWordsColor(int color) {
        this.normalWordsColor = color;
    }

    public int getNormalWordsColor() {
        return this.normalWordsColor;
    }

    public void setKeyWordsColor(int color) {
        this.keyWordsColor = color;
    }

    public int getKeyWordsColor() {
        return this.keyWordsColor;
    }

    public void setHighlightWordsColor(int color) {
        this.highlightWordsColor = color;
    }

    public int getHighlightWordsColor() {
        return this.highlightWordsColor;
    }

    public void setHighlightWordsBgColor(int color) {
        this.highlightWordsBgColor = color;
    }

    public int getHighlightWordsBgColor() {
        return this.highlightWordsBgColor;
    }

    /**
     * constructor TextClip.
     *
     * @param id the clip id.
     */
    public TextClip(int id) {
        // Creates a clip with the given id and the field defaults declared above.
        super(id);
    }

    /**
     * constructor TextClip.
     * @param id the clip id.
     * @param path .
     */
    public TextClip(int id, String path) {
        super(id, path);
    }

    /**
     * constructor TextClip.
     * @param id .
     * @param src clip to init.
     */
    public TextClip(int id, final TextClip src) {
        // Builds a clip with a new id that takes its text settings from src through InitClip after
        // the base constructor has run.
        super(id, src);
        InitClip(src);
    }

    /**
     * Used by copy; keeps the base state from rhs and then copies the text settings.
     */
    private TextClip(TextClip rhs) {
        super(rhs);
        InitClip(rhs);
    }

    @Override
    public void InitClip(TextClip rhs) {
        mText = rhs.getText();
        mFontName = rhs.getFontName();
        mBold = rhs.isBold();
        mItalic = rhs.isItalic();
        mTextSize = rhs.getTextSize();
        mFillColor = rhs.getFillColor();
        mAlign = rhs.getAlign();
        mCharSpace = rhs.getCharSpace();
        mLineSpace = rhs.getLineSpace();
        mInRation = rhs.mInRation;
        mOutRation = rhs.mOutRation;
        mAlreadyScaled = rhs.mAlreadyScaled;
        mTextStylePath = rhs.mTextStylePath;
        coverPath = rhs.coverPath;

        // copy the values so the source clip's fixed area is not shared
        setFixedArea(rhs.mFixedArea);
        // Plain assignment, so both clips refer to the same SizeF object for the layout
        // constraint.
        mLayoutConstraint = rhs.mLayoutConstraint;
        mIsBgJustWrapTextFace =  rhs.mIsBgJustWrapTextFace;
        mTextBackgroundColor = rhs.mTextBackgroundColor;
        progressText = rhs.progressText;
        dynamicFile = rhs.dynamicFile;

        // Size, shadow and border go through the copying setters so the new clip gets its own
        // values in its owned instances.
        setSize(rhs.getSize());
        setShadow(rhs.getShadow());
        setBorder(rhs.getBorder());
    }

    @Override
    public void release() {
    }

    @Override
    public TextClip copy() {
        // Returns a new clip built by the private copy constructor, which runs InitClip on this
        // clip's settings.
        return new TextClip(this);
    }


}
