/*
 * Serves the IClipTransition interface from a native transition plus a ClipTransition model
 * supplied through bridge. Bridge must be called with a model of the same id before the clip-id,
 * name and source-path getters are used, because they dereference the model without a null check.
 * The material, group and bury-point getters instead return "" or false while no model is
 * attached. Descriptive values come from the model, while source path, instance id and range are
 * written to the native transition.
 */
package com.cydalin.mid.bridge;

import com.cydalin.jni.NativeTransition;
import com.cydalin.mid.base.IClipTransition;
import com.cydalin.mid.transition.ClipTransition;

public class ClipTransitionBridge implements IClipTransition {

    /**
     * Holds the result of transition.copy() taken in bridge, not the passed object itself.
     */
    protected ClipTransition mTransition;

    private final int mId;
    private final NativeTransition mNativeTransition;
    /**
     * Starts at -1 and is kept on the Java side so that setting the same value again can skip the
     * native call.
     */
    private int mInstanceId = -1;

    public ClipTransitionBridge(NativeTransition transition, int id) {
        this.mId = id;
        this.mNativeTransition = transition;
    }

    /**
     * A mismatched mid throws IllegalArgumentException and leaves mTransition unchanged.
     */
    public void bridge(ClipTransition transition) {
        if (mId != transition.getMid()) {
            throw new IllegalArgumentException("Invalid ClipTransition");
        }
        mTransition = transition.copy();
    }

    public void syncNoneAnnotationFieldWhenCreated() {
    }

    @Override
    public int getMid() {
        return mId;
    }

    @Override
    public int getLeftClipId() {
        return mTransition.getLeftClipId();
    }

    @Override
    public void setLeftClipId(int leftClipId) {
        // 只读的
    }

    @Override
    public int getRightClipId() {
        return mTransition.getRightClipId();
    }

    @Override
    public void setRightClipId(int rightClipId) {
        // 只读的
    }

    @Override
    public String getName() {
        return mTransition.getName();
    }

    @Override
    public void setName(String name) {

    }


    @Override
    public String getSourcePath() {
        return mTransition.getSourcePath();
    }

    @Override
    public void setSourcePath(String sourcePath) {
        // Writes only to the native transition; getSourcePath reads the model, so it reports the
        // value from the bridged copy.
        mNativeTransition.setNativePath(sourcePath);
    }

    @Override
    public int getInstanceId() {
        return mInstanceId;
    }

    @Override
    public void setInstanceId(int instanceId) {
        // A repeated value skips the native call. Otherwise the int is sent as its decimal string,
        // so 12 becomes "12". Because the field starts at -1, a first call with -1 sends nothing.
        if (mInstanceId == instanceId) {
            return;
        }
        mInstanceId = instanceId;
        mNativeTransition.setInstanceID(instanceId + "");
    }

    @Override
    public String getGroupOnlyKey() {
        if (null != mTransition) {
            return mTransition.getGroupOnlyKey();
        }
        return "";
    }

    @Override
    public void setGroupOnlyKey(String key) {
    }

    @Override
    public String getMaterialId() {
        if (null != mTransition) {
            return mTransition.getMaterialId();
        }
        return "";
    }

    @Override
    public void setMaterialId(String materialId) {
    }

    @Override
    public String getMaterialName() {
        if (null != mTransition) {
            return mTransition.getMaterialName();
        }
        return "";
    }

    @Override
    public void setMaterialName(String materialName) {
    }

    @Override
    public boolean getMaterialPro() {
        if (null != mTransition) {
            return mTransition.getMaterialPro();
        }
        return false;
    }

    @Override
    public void setMaterialPro(boolean pro) {
    }

    @Override
    public String getGroupName() {
        if (null != mTransition) {
            return mTransition.getGroupName();
        }
        return "";
    }

    @Override
    public void setGroupName(String groupName) {

    }

    @Override
    public String getBuryPoint() {
        if (null != mTransition) {
            return mTransition.getBuryPoint();
        }
        return "";
    }

    @Override
    public void setBuryPoint(String buryPoint) {
    }

    @Override
    public boolean getIsSmart() {
        return false;
    }

    @Override
    public void setIsSmart(boolean isSmart) {

    }

    @Override
    public int getRange() {
        // Reads the left range from the native transition.
        return mNativeTransition.getLeftRange();
    }

    @Override
    public void setRange(int range) {
        mNativeTransition.setRange(range);
    }

    public NativeTransition getNativeTransition() {
        return mNativeTransition;
    }

    /**
     * Removes the native left transition, then the right one. The bridge's own fields are left as
     * they are.
     */
    public void remove() {
        mNativeTransition.removeLeftTransition();
        mNativeTransition.removeRightTransition();
    }
}
