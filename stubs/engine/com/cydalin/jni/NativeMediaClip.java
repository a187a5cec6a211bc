/*
 * Speed, variable speed and chroma key sit in static maps keyed by the clip handle and are set
 * through static calls, so every instance wrapping one handle shares them; getSpeed gives 1/1
 * until a speed is set for that handle. Every other value is an instance field and starts at zero,
 * false or null, except volume at 1 and video and audio enabled.
 */
package com.cydalin.jni;

import android.graphics.Bitmap;

import com.cydalin.mid.base.ChromaKeyInfo;
import com.cydalin.mid.base.MultiKeyFrameInfo;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.RectF;
import com.cydalin.mid.base.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the native video engine's media clip (video, image, audio; the real class is backed
 * by the engine's .so, which can't run on the JVM). It keeps each value it is given, so what the
 * bridge reads back is what it set, and hands out handles for the effects added on it. It decodes
 * and renders nothing: the video size and bit rate stay unknown (null, 0).
 */
public class NativeMediaClip extends NativeClip {
    private static final Map<Long, Rational> sSpeeds = new HashMap<>();
    private static final Map<Long, TreeMap<Double, Double>> sVariableSpeeds = new HashMap<>();
    private static final Map<Long, ChromaKeyInfo> sChromaKeys = new HashMap<>();

    private int mDenoiseLevel;
    private boolean mDenoiseEnable;
    private int mAlgorithm;
    private double mVolume = 1;
    private boolean mMute;
    private double mRoiBlur;
    private boolean mReverse;
    private boolean mVideoEnable = true;
    private boolean mAudioEnable = true;
    private RectF mCropRect;
    private float mFilterValue;
    private int mHumanSegStatus;
    private double mAutoWhiteTemperature;
    private int mFadeInRange;
    private int mFadeOutRange;
    private double mVignette;
    private boolean mMirror;
    private boolean mFlipUp;
    private boolean mColorEnabled;
    private double mColorBrightness;
    private double mColorConstrast;
    private double mColorSaturation;
    private double mColorVibrance;
    private int mBackgroundBlur;
    private List<MultiKeyFrameInfo> mAlphaKeyFrames;
    private List<MultiKeyFrameInfo> mFilterValueKeyFrames;
    private List<MultiKeyFrameInfo> mAdjustKeyFrames;
    private List<MultiKeyFrameInfo> mAudioVolumeKeyFrames;

    public NativeMediaClip(long nativeRef) {
        super(nativeRef);
    }

    public static synchronized void nativeSetSpeed(long nativeRef, Rational speed) {
        sSpeeds.put(nativeRef, speed);
    }

    public static synchronized void nativeSetVariableSpeed(long nativeRef, TreeMap<Double, Double> speedList) {
        sVariableSpeeds.put(nativeRef, speedList);
    }

    public static synchronized void doSetChromaKeyInfo(long nativeRef, ChromaKeyInfo chromaKeyInfo) {
        sChromaKeys.put(nativeRef, chromaKeyInfo);
    }

    public synchronized Rational getSpeed() {
        Rational speed = sSpeeds.get(getNativeRef());
        return speed == null ? new Rational(1, 1) : speed;
    }

    /** A new handle for an effect (filter, adjustment, mask) applied on this clip. */
    public long addAdditionalEffect(String path) {
        return NativeClipFactory.createClip(3);
    }

    public void removeAdditionalEffect(long effectRef) {
        NativeClipFactory.releaseClip(effectRef);
    }

    public Size getVideoSize() {
        return null;
    }

    public int getVideoBitRate() {
        return 0;
    }

    public String getFileName() {
        return null;
    }

    public int getFileType() {
        return 0;
    }

    public int getDenoiseLevel() { return mDenoiseLevel; }
    public void setDenoiseLevel(int denoiseLevel) { mDenoiseLevel = denoiseLevel; }
    public boolean getDenoiseEnable() { return mDenoiseEnable; }
    public int setDenoiseEnable(boolean enable) { mDenoiseEnable = enable; return 0; }
    public void setAlgorithm(int algorithm) { mAlgorithm = algorithm; }
    public double getVolume() { return mVolume; }
    public void setVolume(double volume) { mVolume = volume; }
    public boolean isMute() { return mMute; }
    public void setMute(boolean mute) { mMute = mute; }
    public double getRoiBlur() { return mRoiBlur; }
    public void setRoiBlur(double roiBlur) { mRoiBlur = roiBlur; }
    public boolean getReverse() { return mReverse; }
    public void setReverse(boolean reverse) { mReverse = reverse; }
    public boolean getVideoEnable() { return mVideoEnable; }
    public void setVideoEnable(boolean enable) { mVideoEnable = enable; }
    public boolean getAudioEnable() { return mAudioEnable; }
    public void setAudioEnable(boolean enable) { mAudioEnable = enable; }
    public RectF getCropRect() { return mCropRect; }
    public void setCropRect(RectF cropRect) { mCropRect = cropRect; }
    public float getFilterValue() { return mFilterValue; }
    public void setFilterValue(float filterValue) { mFilterValue = filterValue; }
    public void SetIntelligentHumanSegStatus(int status) { mHumanSegStatus = status; }
    public double getAutoWhiteTemperature() { return mAutoWhiteTemperature; }
    public void setAutoWhiteTemperature(double value) { mAutoWhiteTemperature = value; }
    public int getFadeInRange() { return mFadeInRange; }
    public void setFadeInRange(int range) { mFadeInRange = range; }
    public int getFadeOutRange() { return mFadeOutRange; }
    public void setFadeOutRange(int range) { mFadeOutRange = range; }
    public double getVignette() { return mVignette; }
    public void setVignette(double vignette) { mVignette = vignette; }
    public boolean getMirrorEnable() { return mMirror; }
    public void setMirrorEnable(boolean mirror) { mMirror = mirror; }
    public boolean getFlipUpEnable() { return mFlipUp; }
    public void setFlipUp(boolean flipUp) { mFlipUp = flipUp; }
    public boolean getColorEnabled() { return mColorEnabled; }
    public void setColorEnabled(boolean enabled) { mColorEnabled = enabled; }
    public double getColorBrightness() { return mColorBrightness; }
    public void setColorBrightness(double value) { mColorBrightness = value; }
    public double getColorConstrast() { return mColorConstrast; }
    public void setColorConstrast(double value) { mColorConstrast = value; }
    public double getColorSaturation() { return mColorSaturation; }
    public void setColorSaturation(double value) { mColorSaturation = value; }
    public double getColorVibrance() { return mColorVibrance; }
    public void setColorVibrance(double value) { mColorVibrance = value; }
    public void setNativeBackgroundBlur(int blurLevel) { mBackgroundBlur = blurLevel; }
    public void setAlphaKeyFrameInfoList(List<MultiKeyFrameInfo> keyFrames) { mAlphaKeyFrames = keyFrames; }
    public void setFilterValueKeyFrameInfoList(long filterRef, List<MultiKeyFrameInfo> keyFrames) { mFilterValueKeyFrames = keyFrames; }
    public void setAdjustKeyFrameList(List<MultiKeyFrameInfo> keyFrames) { mAdjustKeyFrames = keyFrames; }
    public void setAudioVolumKeyFrameList(List<MultiKeyFrameInfo> keyFrames) { mAudioVolumeKeyFrames = keyFrames; }

    /** Nothing is decoded, so no frame can be rendered. */
    public Bitmap getBitmapFromFrame(int frame, int width, int height) {
        return null;
    }
}
