/*
 * Models one editing track: a level and a UI level, a fixed track type, main, background, mute and
 * show flags, and a thread-synchronized list of Clip objects that can be sorted by position. The
 * constructors derive mute and show from the sentinel levels -9999 and -9998. toSerializer and
 * deSerializer carry only the scalar fields, so after reading, clips must be added separately with
 * add or addAndSort. Tracks order by type and then by UI level through compareTo, while the clips
 * inside a track order by position through sortClip.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;
import com.cydalin.mid.utils.CollectionUtils;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 轨道基类，属性和方法定义最基本的需求属性和方法
 */
public class Track implements IDataSerializer, ICopying<Track>, ITrack, Comparable<Track> {
    /*************************************************************************************************
     * 基础属性
     *************************************************************************************************/
    /**
     *  GONE = -9999;
     *  INVISIBLE = -9998;
     */
    private int mLevel;
    /**
     * Changes only the level; mute and show are derived from the sentinel levels in the
     * constructors alone.
     */
    public void setLevel(int level) {
        mLevel = level;
    }
    public int getLevel() {
        return mLevel;
    }

    /**
     * The three-argument constructor starts this equal to mLevel; compareTo uses it, not mLevel,
     * as the secondary sort key.
     */
    private int mUiLevel;

    public void setUiLevel(int level) {
        mUiLevel = level;
    }

    public int getUiLevel() {
        return mUiLevel;
    }

    /**
     * 轨道类型
     */
    private final int mTrackType;

    /**
     * Fixed at construction and the primary key in compareTo; deSerializer changes it afterwards
     * through reflection.
     */
    public int getTrackType() {
        return mTrackType;
    }

    /**
     * 主轨标识
     */
    private boolean mMainTrack = false;

    public void setMainTrack(boolean main) {
        this.mMainTrack = main;
    }

    public boolean getMainTrack() {
        return mMainTrack;
    }

    /**
     * 轨道是否为背景
     */
    private boolean mBackground = false;

    public void setBackground(boolean b) {
        mBackground = b;
    }

    public boolean getbackground() {
        return mBackground;
    }

    /** 轨道Mute状态 */
    private boolean mMute = false;

    @Override
    public void setMute(boolean mute) {
        mMute = mute;
    }

    @Override
    public boolean getMute() {
        return mMute;
    }

    /** 轨道Show状态 */
    private boolean mShow = true;
    @Override
    public void setShow(boolean show) {
        mShow = show;
    }

    @Override
    public boolean getShow() {
        return mShow;
    }

    /**
     * True for either sentinel level named in the field comment, -9999 or -9998; any other value,
     * including other negatives such as -1, returns false.
     */
    public boolean getIsGoneTrack() {
        return -9998 == mLevel || -9999 == mLevel;
    }

    /** 轨道片段列表 */
    private final List<Clip> mClips = Collections.synchronizedList(new LinkedList<>());

    /*************************************************************************************************
     * 非序列化属性
     *************************************************************************************************/
    // 标识轨道是否需要写入Project的JSon同步其状态。
    private boolean mIsWriteBack;

    /**
     * 标识轨道是否被更改状态，需要写入Project的JSon进行状态同步
     */
    public void setWriteBack(boolean writeBack) {
        // This flag lives only in memory: toSerializer does not write it and deSerializer does not
        // read it.
        mIsWriteBack = writeBack;
    }

    public boolean getIsWriteBack() {
        return mIsWriteBack;
    }

    /*************************************************************************************************/

    /**
     * 构造函数
     *
     * @param source    数据源
     * @param level     轨道Level
     * @param trackType 轨道类型
     */
    public Track(NonLinearEditingDataSource source, int level, int trackType) {
        // Level -9999 gives a muted, hidden track, and -9998 gives a hidden track that is not
        // muted; every other level keeps mute false and show true.
        this.mLevel = level;
        this.mUiLevel = level;
        this.mTrackType = trackType;

        if (level == -9999) {
            this.mMute = true;
            this.mShow = false;
        }

        if (level == -9998) {
            this.mShow = false;
        }
    }

    /**
     * Unlike the three-argument form, only level -9999 changes the flags here, and the UI level is
     * taken separately instead of copied from level.
     */
    public Track(NonLinearEditingDataSource source, int level, int uiLevel,int trackType){
        this.mLevel = level;
        this.mUiLevel = uiLevel;
        this.mTrackType = trackType;
        if (level == -9999) {
            this.mMute = true;
            this.mShow = false;
        }
    }
    /**
     * 添加片段
     *
     * @param clip 新增的片段对象
     */
    public void add(Clip clip) {
        // Appends without reordering; call sortClip afterwards when clips must be in position
        // order.
        mClips.add(clip);
    }

    public void addAndSort(Clip clip){
        mClips.add(clip);
        sortClip();
    }

    /**
     * 删除所有轨道片段
     */
    public void clear() {
        mClips.clear();
    }

    /**
     * 反序列化
     *
     * @param jsonObject JsonObject对象
     */
    @Override
    public void deSerializer(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // The fields are written through reflection; mTrackType is final, so a plain
            // assignment outside a constructor would not compile.
            Field level = Track.class.getDeclaredField("mLevel");
            level.setAccessible(true);
            // optInt yields 0 for a missing key, so an absent "mLevel" sets level 0, not a
            // sentinel.
            level.setInt(this, jsonObject.optInt("mLevel"));

            Field uiLevel = Track.class.getDeclaredField("mUiLevel");
            uiLevel.setAccessible(true);
            uiLevel.setInt(this, jsonObject.optInt("mUiLevel"));

            Field trackType = Track.class.getDeclaredField("mTrackType");
            trackType.setAccessible(true);
            trackType.setInt(this, jsonObject.optInt("mTrackType"));

            // 标识主轨
            setMainTrack(jsonObject.optBoolean("mMainTrack"));
            setBackground(jsonObject.optBoolean("mBackground"));

            // optBoolean returns false for a missing key, so an object without "mShow" produces a
            // hidden track even though the field starts as true.
            setMute(jsonObject.optBoolean("mMute"));
            setShow(jsonObject.optBoolean("mShow"));
        } catch (Exception e) {
            // An exception stops the remaining assignments, but fields already set keep their new
            // values.
            e.printStackTrace();
        }
    }

    /**
     * 通过索引获取轨道片段
     *
     * @param index 索引
     * @return 轨道片段
     */
    public Clip get(int index) {
        // An empty list gives null; on a non-empty list, an out-of-range index still throws
        // IndexOutOfBoundsException from List.get.
        if (CollectionUtils.isEmpty(mClips)) {
            return null;
        }
        return mClips.get(index);
    }

    public Clip getClipById(int clipId){
        // Iterating a synchronized list needs the list's own lock; without it, a concurrent add or
        // remove can throw ConcurrentModificationException.
        synchronized (mClips) {
            for (Clip clip : mClips) {
                // Returns the first clip whose getMid matches, or null after the loop if none
                // does.
                if (clip.getMid() == clipId) {
                    return clip;
                }
            }
        }
        return null;
    }
    public List<Clip> getClip(){
        // Returns the live shared list, not a copy: changes made through it alter this track, and
        // iteration over it should hold its lock, as getClipById does.
        return mClips;
    }
    /**
     * 获取轨道片段列表数量
     */
    public int getClipCount() {
        if (mClips == null) {
            return 0;
        }

        return mClips.size();
    }

    /**
     * 移除轨道片段
     *
     * @param clip 移除的片段
     */
    public void removeClip(Clip clip) {
        mClips.remove(clip);
    }

    /**
     * 替换轨道片段
     *
     * @param original    源片段
     * @param replacement 替换的片段
     * @return 是否调用成功。true: 成功；false: 失败
     */
    public boolean replaceClip(Clip original, Clip replacement) {
        // The replacement is added even when original was absent, so the result reports only
        // whether the removal happened; a missing original still grows the list by one.
        boolean result = mClips.remove(original);
        mClips.add(replacement);

        sortClip();
        return result;
    }

    /**
     * 片段时序排序
     */
    public void sortClip() {
        // 按位置从小至大排序
        synchronized(mClips) {
            // The lock is held for the whole sort, so no other thread can add or remove clips
            // while the sort runs.
            Collections.sort(mClips, (clip1, clip2) -> {
                // Null clips sort before all others.
                if (null == clip1) {
                    return -1;
                }
                if (null == clip2) {
                    return 1;
                }

                // Positions 40 and 100 give -60, which returns -1, so the clip at 40 comes first;
                // equal positions return 0, and the stable sort keeps their insertion order.
                long result = clip1.getPosition() - clip2.getPosition();
                if (result <= 0) {
                    return (result < 0) ? -1 : 0;
                }

                return 1;
            });
        }
    }

    /**
     * 对象转JSON对象
     */
    @Override
    public JSONObject toSerializer() {
        // Writes the level, UI level, type and four flags; the clips and the write-back flag are
        // not included.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mLevel", getLevel());
            jsonObject.put("mUiLevel", getUiLevel());
            jsonObject.put("mTrackType", getTrackType());

            jsonObject.put("mMainTrack", getMainTrack());
            jsonObject.put("mBackground", getbackground());
            jsonObject.put("mMute", getMute());
            jsonObject.put("mShow", getShow());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    @Override
    public String toString() {
        return "Track{" +
                "mLevel=" + mLevel +
                ",mUiLevel=" + mUiLevel +
                ", mTrackType=" + mTrackType +
                ", mMainTrack=" + mMainTrack +
                ", mBackground=" + mBackground +
                ", mMute=" + mMute +
                ", mShow=" + mShow +
                ", mClips=" + mClips +
                ", mIsWriteBack=" + mIsWriteBack +
                '}';
    }

    @Override
    public int compareTo(Track t) {
        // Type 1 against type 3 gives -2, so type 1 sorts first; with equal types, UI levels 5 and
        // 2 give 3, so the track with UI level 2 comes first.
        if (this.getTrackType() != t.getTrackType()) {
            return (this.getTrackType() - t.getTrackType());
        }

        return (this.mUiLevel - t.getUiLevel());
    }

    @Override
    public Track copy() {
        return new Track(this);
    }

    /**
     * Copies the level, UI level, type, main, mute and show fields; the new track starts with its
     * own empty clip list.
     */
    private Track(Track track) {
        this.mLevel = track.mLevel;
        this.mUiLevel = track.mUiLevel;
        this.mTrackType = track.mTrackType;
        this.mMainTrack = track.mMainTrack;
        this.mMute = track.mMute;
        this.mShow = track.mShow;
    }
}
