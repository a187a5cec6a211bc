/*
 * Holds the editing model: the canvas, a list of tracks, a flat list of every clip and a list of
 * transitions. addClip finds or creates the track for a level and puts the clip both on that track
 * and in the flat list, so both lists hold the same clip objects; removeClip takes it out of both.
 * The lists are synchronized wrappers, and the loops here hold a list's lock while walking it, as
 * such wrappers require. copy builds an independent model, and onDataSourceModified takes over a
 * copy of a model restored by an undo or redo.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;
import com.cydalin.mid.transition.ClipTransition;
import com.cydalin.mid.undo.ModifiedClipRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 非线性编辑的数据源: 画布、轨道(按 level 区分, 主轨 level 为 50)、全部片段与转场。
 * 时间单位与 TimeRange 相同(毫秒); 片段的时间线终点 = position + trim 时长。
 */
public class NonLinearEditingDataSource {
    /**
     * Level given to a new main track in addClip, and the floor above which searchCanAddTrackLevel
     * looks for overlay tracks and numbers new ones.
     */
    public static final int MAIN_TRACK_LEVEL = 50;

    private EditorCanvas mCanvas = new EditorCanvas(new Size());
    /**
     * Kept in track order by sortTracks after each new track; getTracks hands out this list
     * itself.
     */
    private final List<Track> mTracks = Collections.synchronizedList(new ArrayList<>());
    private final List<Clip> mClips = Collections.synchronizedList(new ArrayList<>());
    private final List<ClipTransition> mTransitions = Collections.synchronizedList(new ArrayList<>());
    private String mCoverPath;
    private boolean mIsOpenSmart;

    public NonLinearEditingDataSource() {
    }

    /**
     * 深拷贝: 画布、轨道、片段和转场都是新对象, 之后改动任何一方都不影响另一方
     */
    public NonLinearEditingDataSource copy() {
        NonLinearEditingDataSource copy = new NonLinearEditingDataSource();
        copy.mCanvas = mCanvas.copy();
        copy.mCoverPath = mCoverPath;
        copy.mIsOpenSmart = mIsOpenSmart;
        // Iterating a synchronized list needs its lock held by hand; each track's clip list is
        // locked the same way below.
        synchronized (mTracks) {
            for (Track track : mTracks) {
                Track trackCopy = track.copy();
                synchronized (track.getClip()) {
                    for (Clip clip : track.getClip()) {
                        // The clip is copied once and that one copy goes to both the new track and
                        // the new flat list, so the copy keeps the rule that track clips and
                        // mClips are the same objects; clips held only in mClips and on no track
                        // are not carried over.
                        Clip clipCopy = (Clip) clip.copy();
                        trackCopy.add(clipCopy);
                        copy.mClips.add(clipCopy);
                    }
                }
                copy.mTracks.add(trackCopy);
            }
        }
        // Transitions are copied one by one, so the copy shares no transition objects with this
        // model.
        copy.mTransitions.addAll(getOriginalTransitionsCopy());
        return copy;
    }

    @DiffProperty
    public EditorCanvas getCanvas() {
        return mCanvas;
    }

    @DiffProperty
    public String getCoverPath() {
        return mCoverPath;
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }

    public boolean getIsOpenSmart() {
        return mIsOpenSmart;
    }

    public void setIsOpenSmart(boolean isOpenSmart) {
        mIsOpenSmart = isOpenSmart;
    }

    /**
     * 轨道列表本身(非拷贝), 按轨道类型和 uiLevel 排序
     */
    @DiffProperty
    public List<Track> getTracks() {
        return mTracks;
    }

    public int getTrackCount() {
        return mTracks.size();
    }

    public Track getTrackByIndex(int index) {
        return mTracks.get(index);
    }

    /**
     * 没有该 level 的轨道时返回 null
     */
    public Track getTrackByLevel(int level) {
        synchronized (mTracks) {
            for (Track track : mTracks) {
                if (track.getLevel() == level) {
                    return track;
                }
            }
        }
        return null;
    }

    public Track getMainTrack() {
        synchronized (mTracks) {
            for (Track track : mTracks) {
                if (track.getMainTrack()) {
                    return track;
                }
            }
        }
        return null;
    }

    public int getMainTrackLevel() {
        Track mainTrack = getMainTrack();
        // With no main track yet this falls back to 50, so the first clip sent to the main track
        // creates it at that level through addClip.
        return mainTrack == null ? MAIN_TRACK_LEVEL : mainTrack.getLevel();
    }

    /**
     * 全部片段(非拷贝), 各轨道的片段都在其中
     */
    @DiffProperty
    public List<Clip> getClips() {
        return mClips;
    }

    /**
     * 每个片段的深拷贝
     */
    public List<Clip> getClipsCopy() {
        List<Clip> copies = new ArrayList<>();
        synchronized (mClips) {
            for (Clip clip : mClips) {
                copies.add((Clip) clip.copy());
            }
        }
        return copies;
    }

    public Clip getClipBy(int mid) {
        synchronized (mClips) {
            for (Clip clip : mClips) {
                if (clip.getMid() == mid) {
                    return clip;
                }
            }
        }
        return null;
    }

    public List<Clip> getClipsByLevel(int level) {
        Track track = getTrackByLevel(level);
        // A new list is returned, so callers can change it without touching the track; the clips
        // inside are still the live objects.
        return track == null ? new ArrayList<>() : new ArrayList<>(track.getClip());
    }

    /**
     * 主轨上覆盖该位置的片段 [position, position + trim 时长); 没有时返回 null
     */
    public Clip getClipForPositionOnMainTrack(float position) {
        Track mainTrack = getMainTrack();
        if (mainTrack == null) {
            return null;
        }
        synchronized (mainTrack.getClip()) {
            for (Clip clip : mainTrack.getClip()) {
                // The range is half-open: for a clip at 1000 ending at 3000, position 3000 does
                // not match it and falls to the clip that starts there.
                if (clip.getPosition() <= position && position < clip.getEndPosition()) {
                    return clip;
                }
            }
        }
        return null;
    }

    /**
     * 视频和图片(类型 1、7)进主轨; 其他片段进第一条同类型且在其时间段内空闲的轨道, 没有则用一条新轨道的 level
     */
    public int searchCanAddTrackLevel(Clip clip) {
        if (clip.getType() == 1 || clip.getType() == 7) {
            return getMainTrackLevel();
        }
        // Starts at 50 so that with no overlay tracks the result is 51.
        int maxLevel = MAIN_TRACK_LEVEL;
        synchronized (mTracks) {
            for (Track track : mTracks) {
                // Only overlay tracks between 51 and 9899 are candidates; the main track, levels
                // at or below 50 and levels from 9900 up are skipped and do not raise maxLevel
                // either.
                if (track.getMainTrack() || track.getLevel() <= MAIN_TRACK_LEVEL || track.getLevel() >= 9900) {
                    continue;
                }
                maxLevel = Math.max(maxLevel, track.getLevel());
                // The first track in list order that has the clip's type and no clip overlapping
                // its span wins; its level still counted toward maxLevel above.
                if (track.getTrackType() == clip.getType() && isFree(track, clip.getPosition(), clip.getPosition() + clip.getTrimLength())) {
                    return track.getLevel();
                }
            }
        }
        // No track fitted: one level above the highest overlay track seen, e.g. overlay tracks at
        // 51 and 52, both busy, give 53.
        return maxLevel + 1;
    }

    private static boolean isFree(Track track, long start, long end) {
        synchronized (track.getClip()) {
            for (Clip other : track.getClip()) {
                // Half-open overlap test: a clip ending exactly at start, or starting exactly at
                // end, does not block the range.
                if (other.getPosition() < end && start < other.getEndPosition()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 把片段放到 layoutParam 指定的轨道和位置(轨道不存在时新建, level 50 为主轨)。
     * scenario 1 把片段插入主轨: 位置在插入点及之后的主轨片段后移该片段的时长。
     * 片段 id 已在数据源中时不加入, 返回 false。
     */
    public boolean addClip(Clip clip, ClipLayoutParam layoutParam) {
        // A clip whose mid is already in the data source is rejected, which keeps mids unique
        // across mClips.
        if (clip == null || layoutParam == null || getClipBy(clip.getMid()) != null) {
            return false;
        }
        Track track = getTrackByLevel(layoutParam.mLevel);
        if (track == null) {
            // A new track takes the type of the clip that creates it, which searchCanAddTrackLevel
            // later matches against other clips.
            track = new Track(this, layoutParam.mLevel, clip.getType());
            track.setMainTrack(layoutParam.mLevel == MAIN_TRACK_LEVEL);
            mTracks.add(track);
            // Re-sorting right after the add keeps mTracks in order before anything else reads it.
            sortTracks();
        }
        // The shift runs before the new clip is added to the track; done after, the new clip at
        // the insert point would be pushed as well. Example: clips at 0 (3000 long) and 3000,
        // inserting a 1000-long clip at 3000 moves the second clip to 4000.
        if (layoutParam.mScenario == ClipLayoutParam.SCENARIO_INSERT_MAIN_TRACK && track.getMainTrack()) {
            long length = clip.getTrimLength();
            synchronized (track.getClip()) {
                for (Clip other : track.getClip()) {
                    if (other.getPosition() >= layoutParam.mPosition) {
                        other.setPosition(other.getPosition() + length);
                    }
                }
            }
        }
        // Level and position are set on the clip before it joins the track, so addAndSort and
        // later getTrackByLevel lookups see the final values.
        clip.setLevel(track.getLevel());
        clip.setPosition(layoutParam.mPosition);
        track.addAndSort(clip);
        mClips.add(clip);
        return true;
    }

    /**
     * 从轨道和片段列表中移除片段; removeSuper 为 true 时, 组合在它里面的子片段(fatherMid 为它的 id)一并移除
     */
    public void removeClip(Clip clip, boolean removeSuper) {
        if (clip == null) {
            return;
        }
        // The track is found by the clip's own level, so the clip must still carry the level it
        // was added with.
        Track track = getTrackByLevel(clip.getLevel());
        if (track != null) {
            track.removeClip(clip);
        }
        mClips.remove(clip);
        if (removeSuper) {
            // Loops over a snapshot because the recursive calls remove from mClips; the recursion
            // also reaches children of children.
            for (Clip child : new ArrayList<>(mClips)) {
                if (child.getFatherMid() == clip.getMid()) {
                    removeClip(child, true);
                }
            }
        }
    }

    /**
     * 转场列表本身(非拷贝)
     */
    @DiffProperty
    public List<ClipTransition> getOriginalTransitions() {
        return mTransitions;
    }

    public List<ClipTransition> getOriginalTransitionsCopy() {
        List<ClipTransition> copies = new ArrayList<>();
        synchronized (mTransitions) {
            for (ClipTransition transition : mTransitions) {
                copies.add(transition.copy());
            }
        }
        return copies;
    }

    public void addTransition(ClipTransition transition) {
        mTransitions.add(transition);
    }

    public ClipTransition getTransitionById(int mid) {
        synchronized (mTransitions) {
            for (ClipTransition transition : mTransitions) {
                if (transition.getMid() == mid) {
                    return transition;
                }
            }
        }
        return null;
    }

    /**
     * right 为 false: 片段左侧的转场(片段是它的右片段); right 为 true: 片段右侧的转场(片段是它的左片段)
     */
    public ClipTransition getTransitionByClipId(int clipId, boolean right) {
        synchronized (mTransitions) {
            for (ClipTransition transition : mTransitions) {
                // Only the first matching transition is returned; with right true the clip is
                // looked up as the left side of a transition.
                if ((right ? transition.getLeftClipId() : transition.getRightClipId()) == clipId) {
                    return transition;
                }
            }
        }
        return null;
    }

    public void removeTransitionsById(int mid) {
        synchronized (mTransitions) {
            // The iterator's remove is used so entries can be dropped mid-loop; every transition
            // with that mid is removed, not just the first.
            Iterator<ClipTransition> iterator = mTransitions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getMid() == mid) {
                    iterator.remove();
                }
            }
        }
    }

    private void sortTracks() {
        synchronized (mTracks) {
            Collections.sort(mTracks);
        }
    }

    public List<Track> getTracksCopy() {
        synchronized (mTracks) {
            return new ArrayList<>(mTracks);
        }
    }

    /**
     * The first clip of that type, or null.
     */
    public Clip getClipByType(int type) {
        // Searches deep copies, so the clip returned is a copy and changing it does not change the
        // data source.
        for (Clip clip : getClipsCopy()) {
            if (clip.getType() == type) {
                return clip;
            }
        }
        return null;
    }

    /**
     * The timeline's length in frames: the main track's clips back to back, or the furthest end of
     * a clip on another track (levels -9998 and 9999, which span the whole timeline, don't count).
     */
    public int getTotalFrame() {
        long total = 0;
        for (Track track : getTracksCopy()) {
            // Tracks at -9998 and 9999 are skipped entirely, so even a long clip there never
            // lengthens the timeline.
            if (track.getLevel() == -9998 || track.getLevel() == 9999) {
                continue;
            }
            long end = 0;
            synchronized (track.getClip()) {
                for (Clip clip : track.getClip()) {
                    // Main-track clips are summed as if back to back, while other tracks use their
                    // furthest end. Example: main clips of 2000 and 3000 give 5000; an overlay
                    // clip at 4000 lasting 2000 gives 6000, so the total is 6000.
                    end = track.getMainTrack() ? end + clip.getTrimLength()
                            : Math.max(end, clip.getPosition() + clip.getTrimLength());
                }
            }
            total = Math.max(total, end);
        }
        // The long total is cast to int, so it must stay within int range.
        return (int) total;
    }

    public long getSourceFrameCount() {
        return getTotalFrame();
    }

    /**
     * The blur (mosaic) clips on level -9998 end with the video: each is cut at the last frame and
     * disabled when it starts after it.
     */
    public void updateBlurEffectLengthAndEnable(int videoLength) {
        Track track = getTrackByLevel(-9998);
        if (track == null) {
            return;
        }
        synchronized (track.getClip()) {
            for (Clip clip : track.getClip()) {
                // A clip starting at or after videoLength is disabled and left uncut; one starting
                // before is enabled again.
                boolean enabled = clip.getPosition() < videoLength;
                clip.setEnabled(enabled);
                if (enabled && clip.getTrimRange() != null
                        && clip.getPosition() + clip.getTrimLength() > videoLength) {
                    // The trim end is pulled in so the clip stops one unit before videoLength.
                    // Example: videoLength 5000, clip at 4000 lasting 2000: end becomes getStart()
                    // + 5000 - 4000 - 1 = getStart() + 999.
                    clip.getTrimRange().setEnd(clip.getStart() + videoLength - clip.getPosition() - 1);
                }
            }
        }
    }

    public void sortTracksAndClips() {
        sortTracks();
        for (Track track : getTracksCopy()) {
            track.sortClip();
        }
        synchronized (mClips) {
            // Clip must be Comparable for this sort; the flat list is ordered independently of
            // each track's own sort.
            Collections.sort(mClips);
        }
    }

    /**
     * Tracks exist while they hold clips: other than the main track, a track left empty (after an
     * undo or redo took its clips away) is dropped.
     */
    public void computerVirtualTracks() {
        synchronized (mTracks) {
            Iterator<Track> iterator = mTracks.iterator();
            while (iterator.hasNext()) {
                Track track = iterator.next();
                // The main track is kept even when empty; iterator removal under the list's lock
                // lets tracks drop mid-loop.
                if (!track.getMainTrack() && track.getClipCount() == 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The model registers no listeners of its own; a copy's canvas has fresh live data with no
     * observers.
     */
    public void cleanAllListener() {
    }

    /**
     * Called after each sync with the engine. After an undo or redo, changedDs is the state that
     * was restored, and this data source takes it over (as a copy).
     */
    public void onDataSourceModified(NonLinearEditingDataSource changedDs, ModifiedClipRecord record, boolean isUndoRedo) {
        // Ordinary syncs and a call with this same object change nothing; only a distinct restored
        // model is taken over.
        if (!isUndoRedo || changedDs == null || changedDs == this) {
            return;
        }
        // Taking a copy first means this model never shares canvas, track, clip or transition
        // objects with changedDs.
        NonLinearEditingDataSource restored = changedDs.copy();
        mCanvas = restored.mCanvas;
        mCoverPath = restored.mCoverPath;
        mIsOpenSmart = restored.mIsOpenSmart;
        // The lists are final, so their contents are replaced in place; lists already handed out
        // by getTracks, getClips and getOriginalTransitions see the restored state.
        synchronized (mTracks) {
            mTracks.clear();
            mTracks.addAll(restored.mTracks);
        }
        synchronized (mClips) {
            mClips.clear();
            mClips.addAll(restored.mClips);
        }
        synchronized (mTransitions) {
            mTransitions.clear();
            mTransitions.addAll(restored.mTransitions);
        }
    }
}
