/*
 * Holds the editable state of one media clip on a timeline: playback speed and speed curves, audio
 * switches and fades, colour adjustments, crop, mask, chroma key, human segmentation, sky
 * replacement and keyframe lists. Copies are made through the copy constructors, which call
 * InitClip to take copies of nested objects and lists. InitClip also turns any legacy audio
 * keyframes into multi keyframes and writes copies of them back into the source clip. Time and
 * frame conversions use the constant speed unless a non-empty speed list is set, in which case the
 * native layer does the mapping through the clip's native reference. The getCurrent methods read
 * live keyframe values from native code, using the clip's own native reference, the separate mask
 * reference or the filter's reference.
 */
package com.cydalin.mid.media;

import com.cydalin.mid.base.AudioBeatInfo;
import com.cydalin.mid.base.AudioKeyFrameInfo;
import com.cydalin.mid.base.ChromaKeyInfo;
import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.IMediaClip;
import com.cydalin.mid.base.KeyFrameInfo;
import com.cydalin.mid.base.MultiKeyFrameInfo;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.RectF;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.base.SkyReplaceInfo;
import com.cydalin.mid.effect.EffectClip;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MediaClip extends Clip<MediaClip> implements IMediaClip {
    /**
     * Playback speed as a fraction, where 1/1 plays at source rate. getSpeed repairs a zero
     * numerator or denominator to 1 in place before returning it.
     */
    private Rational mSpeed = new Rational(1, 1);
    private boolean mVideoEnable = true;
    private boolean mAudioEnable = true;
    private double mVolume;
    private boolean mIsMute = false;
    private boolean mDenoise = false;
    private int mDenoiseLevel;
    private int mFadeInRange;
    private int mFadeOutRange;
    private boolean mReverse = false;
    /**
     * Stays null until set or until getCropRect first fills in RectF(0, 0, 1, 1) and keeps it.
     */
    private RectF mCropRect;
    private int mFileType;
    private boolean mSupportAudio = true;
    /**
     * Stays null until set; getVideoSize then substitutes and stores a 1 by 1 size.
     */
    private Size mVideoSize;

    private double mWhiteBalanceTemperature;
    private double mColorExposure;
    private double mVibrance;
    private double mBrightness;
    private double mColorConstrast;
    private double mColorSaturation;
    private double mVignette;
    private double mRoiBlur;
    private double mWhiteBalanceTint;
    private List<KeyFrameInfo> mMaskKeyFrameInfoList;
    private List<MultiKeyFrameInfo> mMultiKeyFrameInfoList;
    private List<AudioKeyFrameInfo> mAudioKeyFrameInfoList;
    private int mBitRate;
    private String mOrgPath;
    private boolean mColorEnable;
    /**
     * Once this map is non-empty, all four time and frame conversions go to native code instead of
     * using mSpeed.
     */
    private TreeMap<Double, Double> mSpeedList;
    private String mNoReversePath;
    private String maskImage;
    private boolean maskInvert;
    /**
     * The scale defaults of 1 and centre defaults of 0.5 match the fallbacks that
     * getCurrentMaskKeyFrameScale and getCurrentMaskKeyFrameCenter return when native code gives
     * null.
     */
    private double maskScaleX = 1;
    private double maskScaleY = 1;
    private double maskCenterX = 0.5;
    private double maskCenterY = 0.5;
    private double maskAngle;
    private double maskBlurStrength;
    private boolean mIsIgnoreBlur;
    private AudioBeatInfo audioBeatInfo;
    private boolean mTemplateReplaceable = false;
    private boolean isClipLenUncertain = false;
    private ChromaKeyInfo mChromaKeyInfo;
    private int humanSegStatus;
    /**
     * Marked transient, so Java serialization skips it, but InitClip still copies it between
     * clips.
     */
    private transient int humanSegProgress;
    private boolean isMirror;
    private boolean isFlipUp;
    private boolean isSeparate;
    private int separateID;
    /**
     * A separate native handle used only by the mask keyframe getters; those getters do not use
     * getNativeRef().
     */
    private long maskNativeRef;
    /**
     * Values for audioBeatType; the field below starts at 0, the same as AUDIO_BEAT_TYPE_ORIGIN.
     */
    public static int AUDIO_BEAT_TYPE_ORIGIN = 0;
    public static int AUDIO_BEAT_TYPE_1 = 1;
    private int audioBeatType = 0;
    private String presetCurveSpeed;
    /**
     * Starts at -1, and getBackgroundBlur returns that value unchanged until a setter is called.
     */
    private int bgBlurSize = -1;
    /**
     * Starts empty rather than null. InitClip refills it and setAdjustInfoList replaces it, both
     * under the MediaClip.class lock.
     */
    private List<AdjustInfo> adjustInfoList = new ArrayList<>();
    private String skyReplacePath;
    private SkyReplaceInfo skyReplaceInfo;
    private String pathBeforeSkyReplace;

    private TreeMap<Double, Double> mNleSpeedList;
    private int mAlgType;
    /**
     * Holds the filter as an EffectClip, despite the field name. getCurrentKeyframeFilterValue
     * uses that EffectClip's own native reference.
     */
    private EffectClip mFilterXmlPath;
    /**
     * Starts at -1 until a value is set. recoverOldKeyframe scales this value when a filter is
     * present.
     */
    private int mFilterValue = -1;

    /**
     * Passes id 0 to Clip.
     */
    @Deprecated
    public MediaClip() {
        super(0);
    }

    public MediaClip(int id) {
        super(id);
    }

    /**
     * Passes id 0 to Clip together with the path.
     */
    @Deprecated
    public MediaClip(String path) {
        super(0, path);
    }

    public MediaClip(int id, String path) {
        super(id, path);
    }

    /**
     * Clip copies its own state under the new id, then InitClip copies the media fields; clip's
     * legacy audio keyframes are changed as a side effect.
     */
    public MediaClip(int id, MediaClip clip) {
        super(id, clip);
        InitClip(clip);
    }

    /**
     * Same as the id-taking copy constructor, but Clip's single-argument copy constructor decides
     * the id.
     */
    public MediaClip(MediaClip clip) {
        super(clip);
        InitClip(clip);
    }

    // Converts a legacy audio keyframe into a multi keyframe based on the clip type
    private MultiKeyFrameInfo recoverOldKeyframe(MediaClip clip, AudioKeyFrameInfo audioKeyFrameInfo) {
        // The new keyframe keeps the old one's timeline position and original frame. Each block
        // below adds one kind of property, and only when the clip meets that block's condition, so
        // one keyframe can carry several types.
        MultiKeyFrameInfo mediaKeyFrameInfo = new MultiKeyFrameInfo(audioKeyFrameInfo.getTimeLinePos(),
                audioKeyFrameInfo.getOriginalFrame());
        // Volume is carried over only for these type values. Other types get no volume entry even
        // though the legacy keyframe had one.
        if (clip.type == 1 || clip.type == 9 || clip.type == 4) {
            mediaKeyFrameInfo.addType(MultiKeyFrameInfo.TYPE_VOLUME);
            mediaKeyFrameInfo.setVolume(audioKeyFrameInfo.getVolume());
        }

        if (clip.getFilter() != null) {
            mediaKeyFrameInfo.addType(MultiKeyFrameInfo.TYPE_FILTER_VALUE);
            // The filter value is cut to 70 percent with integer arithmetic, so 100 becomes 70 and
            // 15 becomes 10 (1050 / 100, truncated).
            mediaKeyFrameInfo.setFilterValue(clip.getFilterValue() * 70 / 100);
        }

        if (clip.type == 1 || clip.type == 7 || clip.type == 9 || clip.type == 16) {
            mediaKeyFrameInfo.addType(MultiKeyFrameInfo.TYPE_ALPHA);
            // Dividing by 255.0 maps 255 to 1.0 and 51 to 0.2. The value stored is the clip's
            // current static alpha, not a per-keyframe one.
            mediaKeyFrameInfo.setAlpha(clip.getAlpha() / 255.0d);

            mediaKeyFrameInfo.addType(MultiKeyFrameInfo.TYPE_ADJUST);
            // Snapshots the clip's static brightness, contrast, white temperature, vignette,
            // saturation and vibrance in that argument order. Every converted keyframe of one clip
            // gets the same adjust values.
            mediaKeyFrameInfo.setAdjust(clip.getColorBrightness(), clip.getColorConstrast(),
                    clip.getAutoWhiteTemperature(), clip.getVignette(), clip.getColorSaturation(),
                    clip.getColorVibrance());
        }
        return mediaKeyFrameInfo;
    }

    /**
     * Copies the media-specific fields from clip into this one and calls copy() on nested objects
     * and lists so that the two clips do not hold the same instances. Fields not assigned here,
     * such as maskNativeRef, bgBlurSize, mAlgType, isClipLenUncertain and the two sky replace path
     * strings, keep this object's own values.
     */
    @Override
    public void InitClip(MediaClip clip) {
        // When the source speed is null, this clip keeps its field default of 1/1.
        if (clip.mSpeed != null) {
            mSpeed = clip.mSpeed.copy();
        }
        mAudioEnable = clip.mAudioEnable;
        mVideoEnable = clip.mVideoEnable;
        mVolume = clip.mVolume;
        mIsMute = clip.mIsMute;

        mFadeInRange = clip.mFadeInRange;
        mFadeOutRange = clip.mFadeOutRange;
        mDenoise = clip.mDenoise;
        mDenoiseLevel = clip.mDenoiseLevel;
        mReverse = clip.mReverse;

        // When the source has no crop rect, this clip keeps its current value, which is null in a
        // freshly built clip.
        if (clip.mCropRect != null) {
            mCropRect = clip.mCropRect.copy();
        }

        mFileType = clip.mFileType;
        isMirror = clip.isMirror;
        isFlipUp = clip.isFlipUp;
        humanSegStatus = clip.humanSegStatus;
        humanSegProgress = clip.humanSegProgress;
        isSeparate = clip.isSeparate;
        separateID = clip.separateID;
        mSupportAudio = clip.mSupportAudio;

        if (clip.mVideoSize != null) {
            mVideoSize = clip.mVideoSize.copy();
        }
        mWhiteBalanceTint = clip.mWhiteBalanceTint;
        mWhiteBalanceTemperature = clip.mWhiteBalanceTemperature;
        mColorEnable = clip.mColorEnable;
        mColorExposure = clip.mColorExposure;
        mVibrance = clip.mVibrance;
        mBrightness = clip.mBrightness;
        mColorConstrast = clip.mColorConstrast;
        mColorSaturation = clip.mColorSaturation;
        mRoiBlur = clip.mRoiBlur;
        mVignette = clip.mVignette;

        if (clip.mFilterXmlPath != null) {
            mFilterXmlPath = clip.mFilterXmlPath.copy();
        }
        mFilterValue = clip.mFilterValue;
        mBitRate = clip.mBitRate;
        mOrgPath = clip.mOrgPath;
        mNoReversePath = clip.mNoReversePath;
        maskImage = clip.maskImage;
        maskInvert = clip.maskInvert;
        maskScaleX = clip.maskScaleX;
        maskScaleY = clip.maskScaleY;
        maskCenterX = clip.maskCenterX;
        maskCenterY = clip.maskCenterY;
        maskAngle = clip.maskAngle;
        maskBlurStrength = clip.maskBlurStrength;
        mIsIgnoreBlur = clip.mIsIgnoreBlur;
        mTemplateReplaceable = clip.mTemplateReplaceable;

        if (clip.mChromaKeyInfo != null) {
            mChromaKeyInfo = clip.mChromaKeyInfo.copy();
        }

        // Both speed maps are rebuilt entry by entry into new TreeMaps, so the clips never share a
        // map. A null source map leaves this field as it was.
        if (clip.getSpeedList() != null) {
            mSpeedList = new TreeMap<>();
            clip.getSpeedList().forEach((k, v) -> mSpeedList.put(k, v));
        }

        if (clip.getNleSpeedList() != null) {
            mNleSpeedList = new TreeMap<>();
            clip.getNleSpeedList().forEach((k, v) -> mNleSpeedList.put(k, v));
        }

        // Mask and multi keyframes are copied one by one. A null source list leaves this clip's
        // list untouched, not emptied.
        List<KeyFrameInfo> keyFrameInfoList = clip.getMaskKeyFrameInfoList();
        if (keyFrameInfoList != null) {
            mMaskKeyFrameInfoList = new ArrayList<>();
            for (KeyFrameInfo info : keyFrameInfoList) {
                mMaskKeyFrameInfoList.add(info.copy());
            }
        }

        List<MultiKeyFrameInfo> multiKeyFrameInfoList = clip.getMultiKeyFrameInfoList();
        if (multiKeyFrameInfoList != null) {
            mMultiKeyFrameInfoList = new ArrayList<>();
            for (MultiKeyFrameInfo info : multiKeyFrameInfoList) {
                mMultiKeyFrameInfoList.add(info.copy());
            }
        }

        // Legacy audio keyframes are converted rather than copied. Each one becomes a multi
        // keyframe appended after the multi keyframes copied above.
        if (clip.getAudioKeyFrameInfoList() != null) {
            if (mMultiKeyFrameInfoList == null) {
                mMultiKeyFrameInfoList = new ArrayList<>();
            }
            List<MultiKeyFrameInfo> convertedList = new ArrayList<>();
            for (AudioKeyFrameInfo audioKeyFrameInfo : clip.getAudioKeyFrameInfoList()) {
                MultiKeyFrameInfo mediaKeyFrameInfo = recoverOldKeyframe(clip, audioKeyFrameInfo);
                // This clip keeps the converted object and the source gets a copy, so later edits
                // to a keyframe on one clip do not show on the other.
                mMultiKeyFrameInfoList.add(mediaKeyFrameInfo);
                convertedList.add(mediaKeyFrameInfo.copy());
            }

            // The source clip is changed too. If it already has a multi list, copies of the
            // converted keyframes are appended to it. If not, it gets its own list of those copies.
            if (clip.getMultiKeyFrameInfoList() != null) {
                clip.getMultiKeyFrameInfoList().addAll(convertedList);
            } else {
                clip.setMultiKeyFrameInfoList(convertedList);
            }

            // Clearing and then nulling the source's audio list means a second copy of the same
            // source finds nothing to convert, so the keyframes are not added to its multi list
            // twice.
            clip.getAudioKeyFrameInfoList().clear();
            clip.setAudioKeyFrameInfoList(null);
        }
        if (clip.audioBeatInfo != null) {
            audioBeatInfo = clip.audioBeatInfo.copy();
        }
        audioBeatType = clip.audioBeatType;
        presetCurveSpeed = clip.presetCurveSpeed;
        // A SkyReplaceInfo on the source is copied. Without one, an info object is built from the
        // loose path fields, but only when the source's current path equals its sky replace path,
        // with a null path stored as an empty string.
        if (clip.skyReplaceInfo != null) {
            this.skyReplaceInfo = clip.skyReplaceInfo.copy();
        } else {
            if (clip.getPath() != null && clip.getPath().equals(clip.getSkyReplacePath())) {
                SkyReplaceInfo info = new SkyReplaceInfo();
                String pathBeforeSkyReplace = clip.getPathBeforeSkyReplace();
                String skyReplacePath = clip.getSkyReplacePath();
                info.setPathBeforeSkyReplace(pathBeforeSkyReplace == null ? "" : pathBeforeSkyReplace);
                info.setSkyReplacePath(skyReplacePath == null ? "" : skyReplacePath);
                skyReplaceInfo = info;
            }
        }
        // Takes the same class-wide lock as setAdjustInfoList, so the list reference is not
        // swapped while it is being cleared and refilled. A null source list leaves this clip's
        // current list as it is.
        synchronized (MediaClip.class) {
            if (clip.getAdjustInfoList() != null) {
                adjustInfoList.clear();
                for (AdjustInfo adjustInfo : clip.getAdjustInfoList()) {
                    adjustInfoList.add(adjustInfo.copy());
                }
            }
        }
    }

    @Override
    public MediaClip copy() {
        // Goes through the copy constructor, so it has the same side effect on this clip's legacy
        // audio keyframes as InitClip.
        return new MediaClip(this);
    }

    public int getAudioBeatType() {
        return audioBeatType;
    }

    public void setAudioBeatType(int audioBeatType) {
        this.audioBeatType = audioBeatType;
    }

    public boolean isTemplateReplaceable() {
        return mTemplateReplaceable;
    }

    public boolean isClipLenUncertain() {
        return isClipLenUncertain;
    }

    public void setClipLenUncertain(boolean clipLenUncertain) {
        isClipLenUncertain = clipLenUncertain;
    }

    public void setTemplateReplaceable(boolean templateReplaceable) {
        mTemplateReplaceable = templateReplaceable;
    }

    @Override
    public double getVolume() {
        return mVolume;
    }

    @Override
    public void setVolume(double volume) {
        mVolume = volume;
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void setMute(boolean mute) {
        mIsMute = mute;
    }

    @Override
    public void setAudioEnable(boolean audioEnable) {
        mAudioEnable = audioEnable;
    }

    @Override
    public boolean getVideoEnable() {
        return mVideoEnable;
    }

    @Override
    public void setVideoEnable(boolean videoEnable) {
        mVideoEnable = videoEnable;
    }

    @Override
    public boolean getAudioEnable() {
        return mAudioEnable;
    }

    public int getDenoiseLevel() {
        return mDenoiseLevel;
    }

    @Override
    public void setDenoiseLevel(int denoiseLevel) {
        mDenoiseLevel = denoiseLevel;
    }

    /**
     * Always returns 0; the method only stores the flag.
     */
    public int setDenoiseEnable(boolean denoise) {
        mDenoise = denoise;
        return 0;
    }

    public boolean getDenoiseEnable() {
        return mDenoise;
    }

    @Override
    public int getFadeInRange() {
        return mFadeInRange;
    }

    @Override
    public void setFadeInRange(int range) {
        mFadeInRange = range;
    }

    public int getFadeOutRange() {
        return mFadeOutRange;
    }

    @Override
    public void setFadeOutRange(int range) {
        mFadeOutRange = range;
    }

    @Override
    public void setReverse(boolean reverse) {
        mReverse = reverse;
    }

    @Override
    public boolean getReverse() {
        return mReverse;
    }

    @Override
    public double getRoiBlur() {
        return mRoiBlur;
    }

    @Override
    public void setRoiBlur(double RoiBlur) {
        mRoiBlur = RoiBlur;
    }

    @Override
    public double getColorBrightness() {
        return mBrightness;
    }

    @Override
    public void setColorBrightness(double brightness) {
        mBrightness = brightness;
    }

    @Override
    public double getColorSaturation() {
        return mColorSaturation;
    }

    @Override
    public void setColorSaturation(double colorSaturation) {
        mColorSaturation = colorSaturation;
    }

    @Override
    public double getAutoWhiteTemperature() {
        return mWhiteBalanceTemperature;
    }

    @Override
    public void setAutoWhiteTemperature(double autoWhiteTemperature) {
        mWhiteBalanceTemperature = autoWhiteTemperature;
    }

    @Override
    public void setColorConstrast(double colorConstrast) {
        mColorConstrast = colorConstrast;
    }

    @Override
    public double getColorConstrast() {
        return mColorConstrast;
    }

    @Override
    public double getVignette() {
        return mVignette;
    }

    @Override
    public void setVignette(double vignette) {
        mVignette = vignette;
    }

    public void setColorVibrance(double vibrance) {
        mVibrance = vibrance;
    }

    public double getColorVibrance() {
        return mVibrance;
    }

    public void setCropRect(RectF rect) {
        mCropRect = rect;
    }

    public RectF getCropRect() {
        // Creates the default full rectangle once and stores it, so a caller that edits the
        // returned object changes this clip's crop.
        if (mCropRect == null) {
            mCropRect = new RectF(0, 0, 1, 1);
        }
        return mCropRect;
    }

    /**
     * Repairs the stored Rational in place rather than returning a new one. For example, 0/0
     * becomes 1/1 and 3/0 becomes 3/1, and a null speed is replaced by a stored 1/1.
     */
    public Rational getSpeed() {
        if (mSpeed != null) {
            if (mSpeed.num == 0) {
                mSpeed.num = 1;
            }
            if (mSpeed.den == 0) {
                mSpeed.den = 1;
            }
        } else {
            mSpeed = new Rational(1, 1);
        }

        return mSpeed;
    }

    /**
     * Does not change mSpeed. It returns 1.0 when the speed is null or either part is 0, and
     * otherwise returns the quotient, so 3/2 gives 1.5.
     */
    public float getSpeedFloat() {
        if (mSpeed != null && mSpeed.num != 0 && mSpeed.den != 0) {
            return (float) mSpeed.num * 1.0f / (float) mSpeed.den;
        }

        return 1.0f;
    }

    @Override
    public void setSpeed(Rational speed) {
        mSpeed = speed;
    }

    /**
     * With a non-empty speed list, native code maps the time through the clip's native reference.
     * Otherwise the time is divided by the constant speed, so at 2/1 a source time of 10 renders
     * at 5.
     */
    @Override
    public double sourceTimeToRenderTime(double time) {
        if (getSpeedList() != null && getSpeedList().size() > 0) {
            return nativeSourceTimeToRenderTime(getNativeRef(), time);
        } else {
            return time / getSpeedFloat();
        }
    }

    /**
     * This is the inverse of sourceTimeToRenderTime. Without a speed list, render time 5 at speed
     * 2/1 maps back to source time 10.
     */
    @Override
    public double renderTimeToSourceTime(double time) {
        if (getSpeedList() != null && getSpeedList().size() > 0) {
            return nativeRenderTimeToSourceTime(getNativeRef(), time);
        } else {
            return time * getSpeedFloat();
        }
    }

    /**
     * With a speed list, the frame is turned into time by dividing by 30 and turned back by
     * multiplying by 30, so frame 60 goes to native code as time 2.0. Without a list, frame 60 at
     * speed 3/2 becomes render frame 40.
     */
    @Override
    public double sourceFrameToRenderFrame(double frame) {
        if (getSpeedList() != null && getSpeedList().size() > 0) {
            double  time = sourceTimeToRenderTime(frame / 30.0);
            return time * 30.0;
        } else {
            return frame / getSpeedFloat();
        }
    }

    /**
     * This is the inverse frame mapping, using the same factor of 30. Without a speed list, render
     * frame 40 at speed 3/2 maps back to source frame 60.
     */
    @Override
    public double renderFrameToSourceFrame(double frame) {
        if (getSpeedList() != null && getSpeedList().size() > 0) {
            double time = renderTimeToSourceTime(frame / 30.0);
            return time * 30.0;
        } else {
            return frame * getSpeedFloat();
        }
    }

    @Override
    public String getOrgPath() {
        return mOrgPath;
    }

    @Override
    public void setOrgPath(String orgPath) {
        mOrgPath = orgPath;
    }

    @Override
    public String getNoReversePath() {
        return mNoReversePath;
    }

    @Override
    public void setNoReversePath(String noReversePath) {
        mNoReversePath = noReversePath;
    }

    /**
     * Stores the 1 by 1 fallback the first time it is needed, so later calls return that same
     * object.
     */
    @Override
    public Size getVideoSize() {
        if (mVideoSize == null) {
            mVideoSize = new Size(1, 1);
        }
        return mVideoSize;
    }

    @Override
    public void setVideoSize(Size size) {
        this.mVideoSize = size;
    }

    @Override
    public void setColorEnabled(boolean colorEnable) {
        this.mColorEnable = colorEnable;
    }

    @Override
    public boolean getColorEnabled() {
        return mColorEnable;
    }

    @Override
    public int getFileType() {
        return mFileType;
    }

    @Override
    public void setFileType(int type) {
        mFileType = type;
    }

    @Override
    public boolean getSupportAudio() {
        return mSupportAudio;
    }

    @Override
    public void setSupportAudio(boolean indicate) {
        mSupportAudio = indicate;
    }

    @Override
    public void setSpeedList(TreeMap<Double, Double> speedList) {
        mSpeedList = speedList;
    }

    @Override
    public TreeMap<Double, Double> getSpeedList() {
        return mSpeedList;
    }

    @Override
    public void setNleSpeedList(TreeMap<Double, Double> speedList) {
        mNleSpeedList = speedList;
    }

    @Override
    public TreeMap<Double, Double> getNleSpeedList() {
        return mNleSpeedList;
    }

    @Override
    public int getVideoBitRate() {
        return mBitRate;
    }

    @Override
    public void setVideoBitRate(int rate) {
        mBitRate = rate;
    }

    @Override
    public void setMaskCenterX(double maskCenterX) {
        this.maskCenterX = maskCenterX;
    }

    @Override
    public double getMaskCenterX() {
        return maskCenterX;
    }

    @Override
    public void setMaskCenterY(double maskCenterY) {
        this.maskCenterY = maskCenterY;
    }

    @Override
    public double getMaskCenterY() {
        return maskCenterY;
    }

    @Override
    public void setMaskScaleX(double maskScaleX) {
        this.maskScaleX = maskScaleX;
    }

    @Override
    public double getMaskScaleX() {
        return maskScaleX;
    }

    @Override
    public void setMaskScaleY(double maskScaleY) {
        this.maskScaleY = maskScaleY;
    }

    @Override
    public double getMaskScaleY() {
        return maskScaleY;
    }

    @Override
    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    @Override
    public String getMaskImage() {
        return maskImage;
    }

    @Override
    public void setMaskInvert(boolean inverted) {
        maskInvert = inverted;
    }

    @Override
    public boolean getMaskInvert() {
        return maskInvert;
    }

    @Override
    public void setMaskAngle(double maskAngle) {
        this.maskAngle = maskAngle;
    }

    @Override
    public double getMaskAngle() {
        return maskAngle;
    }

    @Override
    public void setMaskBlurStrength(double maskBlurStrength) {
        this.maskBlurStrength = maskBlurStrength;
    }

    @Override
    public double getMaskBlurStrength() {
        return maskBlurStrength;
    }

    public void setIsIgnoreBlur(boolean mIsIgnoreBlur) {
        this.mIsIgnoreBlur = mIsIgnoreBlur;
    }

    public boolean getIsIgnoreBlur() {
        return this.mIsIgnoreBlur;
    }

    /**
     * Counts the clip as an image when Clip's getLength is at most 1 or when the path ends in .gif
     * in any letter case, so both a.gif and a.GIF qualify.
     */
    public boolean getIsImage() {
        return (getLength() <= 1) || (getPath() != null && getPath().toLowerCase().endsWith(".gif"));
    }

    @Override
    public void setMaskKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList) {
        mMaskKeyFrameInfoList = keyFrameInfoList;
    }

    @Override
    public List<KeyFrameInfo> getMaskKeyFrameInfoList() {
        return mMaskKeyFrameInfoList;
    }

    /**
     * Stores the caller's list itself, not a copy. When this clip is the source of a later copy,
     * InitClip appends converted keyframes to this list.
     */
    @Override
    public void setMultiKeyFrameInfoList(List<MultiKeyFrameInfo> multiKeyFrameInfoList) {
        mMultiKeyFrameInfoList = multiKeyFrameInfoList;
    }


    @Override
    public List<MultiKeyFrameInfo> getMultiKeyFrameInfoList() {
        return mMultiKeyFrameInfoList;
    }

    @Override
    public List<AudioKeyFrameInfo> getAudioKeyFrameInfoList() {
        return mAudioKeyFrameInfoList;
    }

    @Override
    public void setAudioKeyFrameInfoList(List<AudioKeyFrameInfo> audioKeyFrameInfoList) {
        mAudioKeyFrameInfoList = audioKeyFrameInfoList;
    }

    @Override
    public ChromaKeyInfo getChromaKeyInfo() {
        return mChromaKeyInfo;
    }

    @Override
    public void setChromaKeyInfo(ChromaKeyInfo chromaKeyInfo) {
        this.mChromaKeyInfo = chromaKeyInfo;
    }

    @Override
    public int getHumanSegStatus() {
        return humanSegStatus;
    }

    @Override
    public void setHumanSegStatus(int humanSegStatus) {
        this.humanSegStatus = humanSegStatus;
    }

    public int getHumanSegProgress() {
        return humanSegProgress;
    }

    public void setHumanSegProgress(int humanSegProgress) {
        this.humanSegProgress = humanSegProgress;
    }

    // Status 0 and 3 mean human segmentation is off
    public boolean isHumanSegEnabled() {
        return humanSegStatus != 0 &&
                humanSegStatus != 3;
    }

    // Status 1 and 2 mean human segmentation is still running
    public boolean isHumanSegProcessing() {
        return humanSegStatus == 1 ||
                humanSegStatus == 2;
    }

    public boolean getMirrorEnable() {
        return isMirror;
    }

    @Override
    public void setMirrorEnable(boolean mirror) {
        isMirror = mirror;
    }

    @Override
    public boolean getFlipUpEnable() {
        return isFlipUp;
    }

    @Override
    public void setFlipUp(boolean flipUp) {
        isFlipUp = flipUp;
    }

    public long getMaskNativeRef() {
        return maskNativeRef;
    }

    public void setMaskNativeRef(long maskNativeRef) {
        this.maskNativeRef = maskNativeRef;
    }

    /**
     * Reads the volume at the current keyframe through the clip's own native reference, not the
     * mask reference.
     */
    public double getCurrentKeyFrameVolume() {
        return nativeGetCurrentKeyFrameVolume(getNativeRef());
    }

    /**
     * The adjust values come back as a list built by native code. Its order is set on the native
     * side.
     */
    public List<Double> getCurrentKeyframeAdjustValue() {
        return nativeGetCurrentKeyframeAdjustValue(getNativeRef());
    }

    public double getCurrentKeyframeAdjustVignette() {
        return nativeGetCurrentKeyframeAdjustVignetteValue(getNativeRef());
    }

    /**
     * When native code returns null, falls back to a centre of 0.5, 0.5, which is the same as the
     * maskCenter field defaults.
     */
    public PointF getCurrentMaskKeyFrameCenter() {
        PointF center = nativeGetCurrentKeyFrameCenter(maskNativeRef);
        return (center == null) ? new PointF(0.5, 0.5) : center;
    }

    /**
     * When native code returns null, falls back to a scale of 1.0 by 1.0, which is the same as the
     * maskScale field defaults.
     */
    public SizeF getCurrentMaskKeyFrameScale() {
        SizeF scale = nativeGetCurrentKeyFrameScale(maskNativeRef);
        return (scale == null) ? new SizeF(1.0, 1.0) : scale;
    }

    /**
     * Has no Java-side fallback, because the native call returns a primitive double.
     */
    public double getCurrentMaskKeyFrameRotate() {
        return nativeGetCurrentKeyFrameRotate(maskNativeRef);
    }

    public boolean getSeparate() {
        return isSeparate;
    }

    @Override
    public void setIsSeparate(boolean separate) {
        this.isSeparate = separate;
    }

    @Override
    public int getSeparateID() {
        return separateID;
    }

    @Override
    public void setSeparateID(int separateID) {
        this.separateID = separateID;
    }

    @Override
    public AudioBeatInfo getAudioBeatInfo() {
        return this.audioBeatInfo;
    }

    @Override
    public void setAudioBeatInfo(AudioBeatInfo audioBeatInfo) {
        this.audioBeatInfo = audioBeatInfo;
    }

    @Override
    public void setPresetCurveSpeed(String path) {
        this.presetCurveSpeed = path;
    }

    @Override
    public String getPresetCurveSpeed() {
        return presetCurveSpeed;
    }

    @Override
    public int getBackgroundBlur() {
        return bgBlurSize;
    }

    @Override
    public void setBackgroundBlur(int blurSize) {
        this.bgBlurSize = blurSize;
    }

    /**
     * Returns the live list without taking the lock that setAdjustInfoList and InitClip use.
     */
    @Override
    public List<AdjustInfo> getAdjustInfoList() {
        return adjustInfoList;
    }

    @Override
    public void setAdjustInfoList(List<AdjustInfo> adjustInfoList) {
        // Uses the same class-wide lock as the refill in InitClip, so the reference is not
        // replaced halfway through that loop.
        synchronized (MediaClip.class) {
            this.adjustInfoList = adjustInfoList;
        }
    }

    @Override
    public String getSkyReplacePath() {
        return skyReplacePath;
    }

    @Override
    public void setSkyReplacePath(String skyReplacePath) {
        this.skyReplacePath = skyReplacePath;
    }

    @Override
    public int getAlgorithm() {
        return mAlgType;
    }

    @Override
    public void setAlgorithm(int algType) {
        mAlgType = algType;
    }

    /**
     * Asks native code for the current value through the clip's own native reference; mAlgType is
     * not passed to it.
     */
    public int getAlgorithmProcess() {
        return nativeGetAlgorithmProcess(getNativeRef());
    }

    @Override
    public void setSkyReplaceInfo(SkyReplaceInfo info) {
        skyReplaceInfo = info;
    }

    @Override
    public SkyReplaceInfo getSkyReplaceInfo() {
        return skyReplaceInfo;
    }

    @Override
    public String getPathBeforeSkyReplace() {
        return pathBeforeSkyReplace;
    }

    @Override
    public void setPathBeforeSkyReplace(String pathBeforeSkyReplace) {
        this.pathBeforeSkyReplace = pathBeforeSkyReplace;
    }


    public void setFilterValue(int filterValue) {
        mFilterValue = filterValue;
    }

    public int getFilterValue() {
        return mFilterValue;
    }

    public EffectClip getFilter() {
        return mFilterXmlPath;
    }

    public void setFilter(EffectClip FilterXmlPath) {
        mFilterXmlPath = FilterXmlPath;
    }

    /**
     * Returns 0 when no filter is set. Otherwise it asks native code using the filter EffectClip's
     * own native reference, not this clip's.
     */
    public int getCurrentKeyframeFilterValue() {
        if(getFilter() == null) return 0;
        return nativeGetCurrentKeyframeFilterValue(getFilter().getNativeRef());
    }
    public double getCurrentKeyframeAlpha(){
        return nativeGetCurrentKeyframeAlpha(getNativeRef());
    }


    @Override
    public void release() {
    }

    /**
     * These methods have no Java body; the JVM binds them to native library code when they are
     * first called.
     */
    public native double nativeGetCurrentKeyframeAlpha(long native_ref);

    public native int nativeGetCurrentKeyframeFilterValue(long native_ref);

    /**
     * Only the time conversions above call these two, and only when the speed list is non-empty.
     */
    private native double nativeRenderTimeToSourceTime(long native_ref, double renderTime);

    private native double nativeSourceTimeToRenderTime(long native_ref, double sourceTime);

    private native double nativeGetCurrentKeyFrameVolume(long native_ref);

    public native List<Double> nativeGetCurrentKeyframeAdjustValue(long native_ref);

    public native double nativeGetCurrentKeyframeAdjustVignetteValue(long native_ref);

    public native int nativeGetAlgorithmProcess(long native_ref);

    @Override
    public String toString() {
        // Adds only the speed and the audio flag to Clip's own string.
        return super.toString() + "MediaClip{" +
                "mSpeed=" + mSpeed +
                ", mAudioEnable=" + mAudioEnable +
                '}';
    }
}
