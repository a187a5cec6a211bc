/*
 * Declares the transition members shared by the model and the engine bridge: the left and right
 * clip ids it joins, its range, its source path, and material and naming data.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import java.util.*;

/**
 * 两个片段之间的转场: 模型(ClipTransition)与引擎桥(ClipTransitionBridge)共同的接口
 */
@DiffProperty
public interface IClipTransition {
    String getBuryPoint();
    String getGroupName();
    String getGroupOnlyKey();
    int getInstanceId();
    boolean getIsSmart();
    int getLeftClipId();
    String getMaterialId();
    String getMaterialName();
    boolean getMaterialPro();
    int getMid();
    String getName();
    int getRange();
    int getRightClipId();
    String getSourcePath();
    void setBuryPoint(String buryPoint);
    void setGroupName(String groupName);
    void setGroupOnlyKey(String groupOnlyKey);
    void setInstanceId(int mInstanceId);
    void setIsSmart(boolean isSmart);
    void setLeftClipId(int mLeftClipId);
    void setMaterialId(String materialId);
    void setMaterialName(String materialName);
    void setMaterialPro(boolean materialPro);
    void setName(String name);
    void setRange(int mRange);
    void setRightClipId(int mRightClipId);
    void setSourcePath(String mSourcePath);

    /**
     * 引擎桥上的转场保持创建时的 id, 只有模型转场可以改 id
     */
    default void setMid(int mid) {
        // The default always throws, so an implementation that must allow a new id has to override
        // setMid; getMid has no default.
        throw new UnsupportedOperationException("the engine transition keeps the id it was created with");
    }
}
