/*
 * Extends IClip with what a video, image or audio clip carries. This covers colour adjustment,
 * crop, mask, chroma key, sky replacement, speed and curve speed, reverse, volume and fades,
 * denoise, filters and key frames. The two speed curves are TreeMap<Double,Double>, which keeps
 * entries sorted by key, and their getters carry @DiffProperty names matching the fields
 * mSpeedList and mNleSpeedList.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.*;
import java.util.*;

/**
 * 媒体(视频/图片/音频)片段: 模型与引擎桥共同的接口
 */
@DiffProperty
public interface IMediaClip extends IClip {
    List<AdjustInfo> getAdjustInfoList();
    int getAlgorithm();
    AudioBeatInfo getAudioBeatInfo();
    boolean getAudioEnable();
    List<AudioKeyFrameInfo> getAudioKeyFrameInfoList();
    double getAutoWhiteTemperature();
    int getBackgroundBlur();
    ChromaKeyInfo getChromaKeyInfo();
    double getColorBrightness();
    double getColorConstrast();
    boolean getColorEnabled();
    double getColorSaturation();
    double getColorVibrance();
    RectF getCropRect();
    boolean getDenoiseEnable();
    int getDenoiseLevel();
    int getFadeInRange();
    int getFadeOutRange();
    int getFileType();
    /**
     * The filter is held as an EffectClip object, and getFilterValue has its own int setter.
     */
    EffectClip getFilter();
    int getFilterValue();
    boolean getFlipUpEnable();
    int getHumanSegStatus();
    double getMaskAngle();
    double getMaskBlurStrength();
    double getMaskCenterX();
    double getMaskCenterY();
    String getMaskImage();
    boolean getMaskInvert();
    List<KeyFrameInfo> getMaskKeyFrameInfoList();
    double getMaskScaleX();
    double getMaskScaleY();
    boolean getMirrorEnable();
    List<MultiKeyFrameInfo> getMultiKeyFrameInfoList();
    @DiffProperty("mNleSpeedList")
    TreeMap<Double,Double> getNleSpeedList();
    /**
     * Besides IClip's getPath, the clip keeps further paths: the original one, the non-reversed
     * one, the one before sky replacement and the sky replacement itself.
     */
    String getNoReversePath();
    String getOrgPath();
    String getPathBeforeSkyReplace();
    String getPresetCurveSpeed();
    boolean getReverse();
    double getRoiBlur();
    boolean getSeparate();
    int getSeparateID();
    SkyReplaceInfo getSkyReplaceInfo();
    String getSkyReplacePath();
    Rational getSpeed();
    @DiffProperty("mSpeedList")
    TreeMap<Double,Double> getSpeedList();
    boolean getSupportAudio();
    int getVideoBitRate();
    boolean getVideoEnable();
    Size getVideoSize();
    double getVignette();
    double getVolume();
    boolean isMute();
    boolean isTemplateReplaceable();
    void setAdjustInfoList(List<AdjustInfo> adjustInfoList);
    void setAlgorithm(int algorithm);
    void setAudioBeatInfo(AudioBeatInfo audioBeatInfo);
    void setAudioEnable(boolean audioEnable);
    void setAudioKeyFrameInfoList(List<AudioKeyFrameInfo> audioKeyFrameInfoList);
    void setAutoWhiteTemperature(double autoWhiteTemperature);
    void setBackgroundBlur(int blurLevel);
    void setChromaKeyInfo(ChromaKeyInfo chromaKeyInfo);
    void setColorBrightness(double colorBrightness);
    void setColorConstrast(double colorConstrast);
    void setColorEnabled(boolean colorEnable);
    void setColorSaturation(double colorSeturation);
    void setColorVibrance(double colorVibrance);
    void setCropRect(RectF cropRect);
    /**
     * setDenoiseEnable returns an int, while the other setters return nothing.
     */
    int setDenoiseEnable(boolean denoiseEnable);
    void setDenoiseLevel(int denoiseLevel);
    void setFadeInRange(int inRange);
    void setFadeOutRange(int outRange);
    void setFileType(int fileType);
    void setFilter(EffectClip effect);
    void setFilterValue(int filterValue);
    /**
     * Not every setter mirrors its getter: getFlipUpEnable pairs with setFlipUp, and getSeparate
     * with setIsSeparate, so search for both names when changing a property.
     */
    void setFlipUp(boolean flipUpEnable);
    void setHumanSegStatus(int humanSegStatus);
    void setIsSeparate(boolean isSeparate);
    void setMaskAngle(double angle);
    void setMaskBlurStrength(double blurStrength);
    void setMaskCenterX(double x);
    void setMaskCenterY(double y);
    void setMaskImage(String path);
    void setMaskInvert(boolean invert);
    void setMaskKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList);
    void setMaskScaleX(double scaleX);
    void setMaskScaleY(double scaleY);
    void setMirrorEnable(boolean mirrorEnable);
    void setMultiKeyFrameInfoList(List<MultiKeyFrameInfo> multiKeyFrameInfoList);
    void setMute(boolean mute);
    void setNleSpeedList(TreeMap<Double, Double> speedList);
    void setNoReversePath(String path);
    void setOrgPath(String orgPath);
    void setPathBeforeSkyReplace(String path);
    void setPresetCurveSpeed(String presetCurveSpeed);
    void setReverse(boolean reverse);
    void setRoiBlur(double roiBlur);
    void setSeparateID(int Id);
    void setSkyReplaceInfo(SkyReplaceInfo skyReplace);
    void setSkyReplacePath(String path);
    void setSpeed(Rational speed);
    /**
     * Both speed setters take TreeMap, so callers must supply sorted maps, not arbitrary Map
     * types.
     */
    void setSpeedList(TreeMap<Double, Double> speedList);
    void setSupportAudio(boolean supportAudio);
    void setTemplateReplaceable(boolean replaceable);
    void setVideoBitRate(int videoBitRate);
    void setVideoEnable(boolean videoEnable);
    void setVideoSize(Size videoSize);
    void setVignette(double vignette);
    void setVolume(double volume);
    /**
     * Empty by default, so an implementation that does not override it does nothing when it is
     * called.
     */
    default void syncNoneAnnotationFieldWhenCreated() {}
}
