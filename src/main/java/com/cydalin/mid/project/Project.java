/*
 * Holds a project's metadata and its in-memory data source. toSerializer and deSerializer map each
 * metadata field to a JSON key with the field's own name, and the data source is never part of
 * that JSON. copy round-trips through the JSON, then gives the copy a fresh id and clears its
 * path. compareTo orders projects by modify time, newest first.
 */
package com.cydalin.mid.project;

import com.cydalin.mid.base.NonLinearEditingDataSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 工程: 名称、封面、时间等属性(写入 <id>.project), 数据源写在 mPath 指向的数据文件里。
 * 列表按修改时间排序, 最近修改的在前。
 */
public class Project implements IDataSerializer, Comparable<Project> {
    public String mProjectId;
    public int mVideoQualityOption;

    private String mName;
    private String mPath;
    private List<String> mCover = new ArrayList<>();
    private long mCreateTime;
    private long mModifyTime;
    private int mDuration;
    private int mOriginalWidth;
    private int mOriginalHeight;
    private int mFromType;
    private int mUnlockMode;
    private int mIsApplyOldAdjust;
    private int mTemplateMode;
    private boolean mIsTheme;
    private boolean mIsOnlineDemoProject;

    /** 数据源不写入工程文件, 由 ProjectSerializationUtil 从 mPath 读写 */
    private transient NonLinearEditingDataSource mDataSource;

    public Project() {
        // A random UUID with its dashes removed gives a 32-character hex id.
        mProjectId = UUID.randomUUID().toString().replace("-", "");
        mCreateTime = System.currentTimeMillis();
        // A new project counts as modified at its creation time, so it sorts by that time until
        // the modify time is set.
        mModifyTime = mCreateTime;
    }

    /**
     * 属性拷贝, 新工程有自己的 id; 数据源和路径不拷贝(复制工程时另写数据文件)
     */
    public Project copy() {
        Project copy = new Project();
        String id = copy.mProjectId;
        // Only the fields that toSerializer writes are copied. mDataSource is not in the JSON, so
        // it stays null in the copy.
        copy.deSerializer(toSerializer());
        // deSerializer overwrote the copy's id with this project's id, so the fresh id is put back
        // to keep the two projects distinct.
        copy.mProjectId = id;
        copy.mPath = null;
        return copy;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public List<String> getCover() {
        return mCover;
    }

    public void setCover(List<String> cover) {
        // A separate list is stored, so later changes to the caller's list don't reach the
        // project. A null list becomes an empty one.
        mCover = cover == null ? new ArrayList<>() : new ArrayList<>(cover);
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(long modifyTime) {
        mModifyTime = modifyTime;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setOriginalWidth(int width) {
        mOriginalWidth = width;
    }

    public void setOriginalHeight(int height) {
        mOriginalHeight = height;
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    public void setUnlockMode(int unlockMode) {
        mUnlockMode = unlockMode;
    }

    public void setIsApplyOldAdjust(int isApplyOldAdjust) {
        mIsApplyOldAdjust = isApplyOldAdjust;
    }

    public int getTemplateMode() {
        return mTemplateMode;
    }

    public boolean isTheme() {
        return mIsTheme;
    }

    public boolean isOnlineDemoProject() {
        return mIsOnlineDemoProject;
    }

    public NonLinearEditingDataSource getDataSource() {
        return mDataSource;
    }

    public void setDataSource(NonLinearEditingDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    public int compareTo(Project other) {
        // The arguments are swapped so that the larger modify time sorts first; for example, 200
        // comes before 100. Equal times compare as 0.
        return Long.compare(other.mModifyTime, mModifyTime);
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject json = new JSONObject();
        // A null name or path leaves its key out, because put with a null value removes the key.
        // deSerializer reads a missing key back as null.
        try {
            json.put("mProjectId", mProjectId);
            json.put("mName", mName);
            json.put("mPath", mPath);
            json.put("mCover", new JSONArray(mCover));
            json.put("mCreateTime", mCreateTime);
            json.put("mModifyTime", mModifyTime);
            json.put("mDuration", mDuration);
            json.put("mOriginalWidth", mOriginalWidth);
            json.put("mOriginalHeight", mOriginalHeight);
            json.put("mVideoQualityOption", mVideoQualityOption);
            json.put("mFromType", mFromType);
            json.put("mUnlockMode", mUnlockMode);
            json.put("mIsApplyOldAdjust", mIsApplyOldAdjust);
            json.put("mTemplateMode", mTemplateMode);
            json.put("mIsTheme", mIsTheme);
            json.put("mIsOnlineDemoProject", mIsOnlineDemoProject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void deSerializer(JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing id keeps the current one. Every other missing field resets to its default: 0,
        // false, null or an empty cover list.
        mProjectId = json.optString("mProjectId", mProjectId);
        mName = json.optString("mName", null);
        mPath = json.optString("mPath", null);
        // The cover list is replaced rather than appended to, so repeated calls don't pile up
        // entries.
        mCover = new ArrayList<>();
        JSONArray covers = json.optJSONArray("mCover");
        if (covers != null) {
            for (int i = 0; i < covers.length(); i++) {
                mCover.add(covers.optString(i));
            }
        }
        mCreateTime = json.optLong("mCreateTime");
        mModifyTime = json.optLong("mModifyTime");
        mDuration = json.optInt("mDuration");
        mOriginalWidth = json.optInt("mOriginalWidth");
        mOriginalHeight = json.optInt("mOriginalHeight");
        mVideoQualityOption = json.optInt("mVideoQualityOption");
        mFromType = json.optInt("mFromType");
        mUnlockMode = json.optInt("mUnlockMode");
        mIsApplyOldAdjust = json.optInt("mIsApplyOldAdjust");
        mTemplateMode = json.optInt("mTemplateMode");
        mIsTheme = json.optBoolean("mIsTheme");
        mIsOnlineDemoProject = json.optBoolean("mIsOnlineDemoProject");
    }
}
