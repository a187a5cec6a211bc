/*
 * Declares the members shared by a timeline clip's model and its engine bridge: placement
 * (position, level, UI level, trim and content ranges), animations, transform, material data, key
 * frames and naming. It carries @DiffProperty, like the other clip interfaces, which ties it to
 * the diff package. Of its methods, only release has a body, and that body is empty.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import com.cydalin.mid.media.LayerTransformParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间线上的片段: 模型(Clip)与引擎桥(ClipBridge)共同的接口
 */
@DiffProperty
public interface IClip {
    String getPath();
    long getPosition();
    /**
     * Trim range and content range are separate TimeRange values, each with its own setter.
     */
    TimeRange getTrimRange();
    long getOriginContentEnd();
    TimeRange getContentRange();
    int getLevel();
    int getUiLevel();
    int getMarginMode();
    Rational getFrameRate();
    Rational getOriginFrameRate();
    int getType();
    String getAnimation();
    double getAnimationTime();
    String getInAnimation();
    double getInAnimationTime();
    String getOutAnimation();
    double getOutAnimationTime();
    /**
     * ICombineChildClip refers to its parent through getFatherMid; ClipIdGenerator hands out
     * increasing ints for such ids.
     */
    int getMid();
    boolean getEnabled();
    PointF getTransformCenter();
    SizeF getTransformScale();
    double getTransformAngle();
    boolean getTransformEnable();
    boolean getTransformLocked();
    boolean getWriteback();
    String getDes();
    String getBuryPoint();
    String getMaterialId();
    String getMaterialName();
    String getMaterialGroupId();
    boolean getMaterialPro();
    int getMaterialType();
    List<KeyFrameInfo> getKeyFrameInfoList();
    String getProTrailData();
    void setType(int type);
    void setPosition(long position);
    void setTrimRange(TimeRange mTrimRange);
    void setOriginContentEnd(long end);
    void setContentRange(TimeRange mContentRange);
    void setAnimation(String animation);
    void setAnimationTime(double animTime);
    void setInAnimation(String inAnimation);
    void setInAnimationTime(double inAnimTime);
    void setOutAnimation(String outAnimation);
    void setOutAnimationTime(double outAnimTime);
    void setMid(int mid);
    /**
     * The three clear methods match the three animation slots, general, in and out, each of which
     * has a name and a time.
     */
    void clearInAnimation();
    void clearOutAnimation();
    void clearAnimation();
    void setEnabled(boolean enabled);
    void setAnimationType(int animationType);
    void setTransformCenter(PointF center);
    void setTransformScale(SizeF scale);
    void setTransformAngle(double angle);
    void setTransformEnable(boolean enable);
    void setTransformLocked(boolean locked);
    void setLevel(int level);
    void setUiLevel(int level);
    void setMarginMode(int marginMode);
    void setWriteback(boolean writeback);
    void setCoverImageUri(String coverImageUri);
    void setPath(String path);
    void setDes(String des);
    void setBuryPoint(String buryPoint);
    void setMaterialId(String materialId);
    void setMaterialName(String mMaterialName);
    void setMaterialGroupId(String mMaterialGroupId);
    void setMaterialPro(boolean mMaterialPro);
    void setMaterialType(int mMaterialType);
    /**
     * isTemplate and setTemplate follow a different naming pattern from the other getters, so
     * match them by pair when implementing.
     */
    boolean isTemplate();
    void setTemplate(boolean mTemplate);
    void setFrameRate(Rational frameRate);
    void setOriginFrameRate(Rational rate);
    int getAlpha();
    void setAlpha(int alpha);
    int getBlendMode();
    void setBlendMode(int blendMode);
    int getAnimationType();
    void setProTrailData(String data);
    void setKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList);
    /**
     * getIsIgnoreWriteBackTrim sits beside getWriteback; both are plain booleans with setters.
     */
    boolean getIsIgnoreWriteBackTrim();
    void setIsIgnoreWriteBackTrim(boolean isIgnoreWriteBackTrim);
    String getCoverImageUri();
    void setAlias(String alias);
    String getAlias();
    String getName();
    void setName(String name);
    void setSmartParam(ArrayList<String> param);
    ArrayList<String> getSmartParam();

    /**
     * 释放片段持有的引擎资源; 纯模型片段没有可释放的资源
     */
    default void release() {
    }
}
