/*
 * Describes a transition placed between two clips: its own id, the ids of the clips on each side,
 * its resource path, range and instance id, and material, group and name data. Callers build it
 * with an id and fill the rest through the setters. copy gives a field-for-field duplicate, and
 * compareTo orders transitions by id. toSerializer and deSerializer move every field to and from a
 * JSONObject under keys named after the fields. deSerializer goes through the setters for every
 * field except mId, so logic added to those setters also runs on loaded data.
 */
package com.cydalin.mid.transition;

import com.cydalin.mid.base.IClipTransition;
import com.cydalin.mid.base.ICopying;
import com.cydalin.mid.project.IDataSerializer;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class ClipTransition implements IClipTransition, ICopying<ClipTransition>, Comparable<ClipTransition>, IDataSerializer {
    /**
     * Identifier that compareTo sorts by and that is saved under the mId key.
     */
    private int mId;

    /**
     * 转场两侧的片段id
     */
    private int mLeftClipId;
    private int mRightClipId;

    //转场类型资源
    private String mSourcePath;
    //转场时长
    private int mRange;
    //转场自定义id
    private int mInstanceId;
    //转场类型埋点
    private String mBuryPoint;
    //转场类型uuid
    private String mGroupOnlyKey;
    //转场类型名称
    private String mGroupName;
    //转场类型素材id
    private String mMaterialId;
    //转场类型素材名称
    private String mMaterialName;
    //素材是否pro
    private boolean mMaterialPro;
    //是否smart
    private boolean mIsSmart;
    private String mName;


    /**
     * Only the id is given here; every other field starts at 0, false or null until its setter or
     * deSerializer runs.
     */
    public ClipTransition(int id) {
        mId = id;
    }

    @Override
    public int getMid() {
        return mId;
    }

    @Override
    public void setMid(int mid) {
        mId = mid;
    }

    @Override
    public int getLeftClipId() {
        return mLeftClipId;
    }

    @Override
    public void setLeftClipId(int mLeftClipId) {
        this.mLeftClipId = mLeftClipId;
    }

    @Override
    public int getRightClipId() {
        return mRightClipId;
    }

    @Override
    public void setRightClipId(int mRightClipId) {
        this.mRightClipId = mRightClipId;
    }

    @Override
    public String getSourcePath() {
        return mSourcePath;
    }

    @Override
    public void setSourcePath(String mSourcePath) {
        this.mSourcePath = mSourcePath;
    }

    @Override
    public int getRange() {
        return mRange;
    }

    @Override
    public void setRange(int mRange) {
        this.mRange = mRange;
    }

    @Override
    public int getInstanceId() {
        return mInstanceId;
    }

    @Override
    public void setInstanceId(int mInstanceId) {
        this.mInstanceId = mInstanceId;
    }

    @Override
    public String getBuryPoint() {
        return mBuryPoint;
    }

    @Override
    public void setBuryPoint(String buryPoint) {
        mBuryPoint = buryPoint;
    }

    @Override
    public String getGroupOnlyKey() {
        return mGroupOnlyKey;
    }

    @Override
    public void setGroupOnlyKey(String groupOnlyKey) {
        mGroupOnlyKey = groupOnlyKey;
    }

    @Override
    public String getGroupName() {
        return mGroupName;
    }

    @Override
    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    /**
     * A null material id is returned as an empty string, so callers and toSerializer never get
     * null here, though the field itself may still be null.
     */
    @Override
    public String getMaterialId() {
        return null == mMaterialId ? "" : mMaterialId;
    }

    @Override
    public void setMaterialId(String materialId) {
        mMaterialId = materialId;
    }

    @Override
    public String getMaterialName() {
        return mMaterialName;
    }

    @Override
    public void setMaterialName(String materialName) {
        mMaterialName = materialName;
    }

    @Override
    public boolean getMaterialPro() {
        return mMaterialPro;
    }

    @Override
    public void setMaterialPro(boolean materialPro) {
        mMaterialPro = materialPro;
    }

    @Override
    public boolean getIsSmart() {
        return mIsSmart;
    }

    @Override
    public void setIsSmart(boolean isSmart) {
        mIsSmart = isSmart;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void deSerializer(final JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        try {
            // mId is set by reflection on the declared field. If that lookup throws, the catch
            // below also skips every later read, leaving those fields as they were.
            Field idField = ClipTransition.class.getDeclaredField("mId");
            idField.setAccessible(true);
            idField.setInt(this, jsonObject.optInt("mId"));
            // Each missing key resets its field: optInt gives 0, optString an empty string and
            // optBoolean false.
            setRange(jsonObject.optInt("mRange"));
            setSourcePath(jsonObject.optString("mSourcePath"));
            setRightClipId(jsonObject.optInt("mRightClipId"));
            setLeftClipId(jsonObject.optInt("mLeftClipId"));
            setInstanceId(jsonObject.optInt("mInstanceId"));
            setBuryPoint(jsonObject.optString("mBuryPoint"));
            setGroupOnlyKey(jsonObject.optString("mGroupOnlyKey"));
            setGroupName(jsonObject.optString("mGroupName"));
            setMaterialId(jsonObject.optString("mMaterialId"));
            setMaterialName(jsonObject.optString("mMaterialName"));
            setName(jsonObject.optString("mName"));
            setMaterialPro(jsonObject.optBoolean("mMaterialPro"));
            setIsSmart(jsonObject.optBoolean("mIsSmart"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject info = new JSONObject();
        try {
            // put removes a key given null, so a null path, bury point, group key, group name,
            // material name or name is left out and comes back as an empty string. The material id
            // is written as an empty string through its getter.
            info.put("mId", getMid());
            info.put("mSourcePath", getSourcePath());
            info.put("mRange", getRange());
            info.put("mRightClipId", getRightClipId());
            info.put("mLeftClipId", getLeftClipId());
            info.put("mInstanceId", getInstanceId());
            info.put("mBuryPoint", getBuryPoint());
            info.put("mGroupOnlyKey", getGroupOnlyKey());
            info.put("mGroupName", getGroupName());
            info.put("mMaterialId", getMaterialId());
            info.put("mMaterialName", getMaterialName());
            info.put("mMaterialPro", getMaterialPro());
            info.put("mIsSmart", getIsSmart());
            info.put("mName", getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public String toString() {
        return "ClipTransition{" +
                "mId=" + mId +
                ", mLeftClipId='" + mLeftClipId + '\'' +
                ", mRightClipId='" + mRightClipId + '\'' +
                ", mSourcePath=" + mSourcePath +
                ", mRange=" + mRange +
                ", mInstanceId=" + mInstanceId +
                ", mBuryPoint=" + mBuryPoint +
                ", mGroupOnlyKey=" + mGroupOnlyKey +
                ", mGroupName=" + mGroupName +
                ", mMaterialId=" + mMaterialId +
                ", mMaterialName=" + mMaterialName +
                ", mMaterialPro=" + mMaterialPro +
                ", mIsSmart=" + mIsSmart +
                '}';
    }

    @Override
    public int compareTo(ClipTransition another) {
        // A null argument compares as smaller, so this transition sorts after it.
        if (null == another) {
            return 1;
        }
        // Otherwise transitions sort by ascending id: ids 3 and 7 give -4, so id 3 comes first.
        // Equal ids give 0 whatever the other fields hold.
        return mId - another.mId;
    }

    @Override
    public ClipTransition copy() {
        return new ClipTransition(this);
    }

    /**
     * Strings are shared with the source, which is enough because Java strings cannot change.
     * Every other field is a primitive, so the copy is independent, and it keeps the same id and
     * clip ids.
     */
    private ClipTransition(final ClipTransition transition) {
        mId = transition.mId;
        mLeftClipId = transition.mLeftClipId;
        mRightClipId = transition.mRightClipId;
        mSourcePath = transition.mSourcePath;
        mRange = transition.mRange;
        mInstanceId = transition.mInstanceId;
        mBuryPoint = transition.mBuryPoint;
        mGroupOnlyKey = transition.mGroupOnlyKey;
        mGroupName = transition.mGroupName;
        mMaterialId = transition.mMaterialId;
        mMaterialName = transition.mMaterialName;
        // getMaterialPro returns the field unchanged, so this gives the same value as reading
        // mMaterialPro directly.
        mMaterialPro = transition.getMaterialPro();
        mIsSmart = transition.mIsSmart;
        mName = transition.mName;
    }
}
