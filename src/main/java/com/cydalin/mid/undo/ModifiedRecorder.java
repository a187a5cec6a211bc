/*
 * Bundles one undo/redo step: the data source to go back to plus lists of ids and changed-property
 * records for clips, transitions and tracks, and canvas property names. The constructor keeps the
 * caller's lists themselves, and the getters hand the same lists back. The summary helpers only
 * read list sizes and one flag.
 */
package com.cydalin.mid.undo;

import com.cydalin.mid.base.NonLinearEditingDataSource;

import java.util.List;

/**
 * One undo/redo step: the state before it (the data source to go back to) and what differs from
 * it: clips, transitions and tracks added, removed or changed, and canvas properties changed.
 */
public class ModifiedRecorder {
    /**
     * The state before this step, kept so an undo can restore it.
     */
    private final NonLinearEditingDataSource mDataSource;
    private final List<Integer> mAddedClips;
    private final List<Integer> mRemovedClips;
    private final List<ModifiedProperties> mModifiedClipInfo;
    private final List<Integer> mAddedTransitions;
    private final List<Integer> mRemovedTransitions;
    private final List<ModifiedProperties> mModifiedTransitionInfo;
    private final List<String> mModifiedCanvasProperties;
    private final List<Integer> mAddTracks;
    private final List<ModifiedProperties> mModifiedTracks;
    /**
     * A caller-set hint; isOnlyChangeCover honours it only while every change list is empty.
     */
    private boolean mOnlyChangeCover;

    /**
     * Every list must be non-null, because hasAddedClips, isOnlyChangeCover and getSizeInfo call
     * methods on them without checks; an empty list means nothing of that kind changed.
     */
    public ModifiedRecorder(NonLinearEditingDataSource dataSource, List<Integer> addedClips, List<Integer> removedClips,
                            List<ModifiedProperties> modifiedClipInfo, List<Integer> addedTransitions,
                            List<Integer> removedTransitions, List<ModifiedProperties> modifiedTransitionInfo,
                            List<String> modifiedCanvasProperties, List<Integer> addTracks,
                            List<ModifiedProperties> modifiedTracks) {
        mDataSource = dataSource;
        mAddedClips = addedClips;
        mRemovedClips = removedClips;
        mModifiedClipInfo = modifiedClipInfo;
        mAddedTransitions = addedTransitions;
        mRemovedTransitions = removedTransitions;
        mModifiedTransitionInfo = modifiedTransitionInfo;
        mModifiedCanvasProperties = modifiedCanvasProperties;
        mAddTracks = addTracks;
        mModifiedTracks = modifiedTracks;
    }

    public NonLinearEditingDataSource getDataSource() {
        return mDataSource;
    }

    public List<Integer> getAddedClips() {
        return mAddedClips;
    }

    public List<Integer> getRemovedClips() {
        return mRemovedClips;
    }

    public List<ModifiedProperties> getModifiedClipInfo() {
        return mModifiedClipInfo;
    }

    public List<Integer> getAddedTransitions() {
        return mAddedTransitions;
    }

    public List<Integer> getRemovedTransitions() {
        return mRemovedTransitions;
    }

    public List<ModifiedProperties> getModifiedTransitionInfo() {
        return mModifiedTransitionInfo;
    }

    public List<String> getModifiedCanvasProperties() {
        return mModifiedCanvasProperties;
    }

    public List<Integer> getAddTracks() {
        return mAddTracks;
    }

    public List<ModifiedProperties> getModifiedTracks() {
        return mModifiedTracks;
    }

    public boolean hasAddedClips() {
        return !mAddedClips.isEmpty();
    }

    /**
     * True only when the flag is set and all nine lists are empty; for example, the flag set with
     * one added track gives false.
     */
    public boolean isOnlyChangeCover() {
        return mOnlyChangeCover && mAddedClips.isEmpty() && mRemovedClips.isEmpty() && mModifiedClipInfo.isEmpty()
                && mAddedTransitions.isEmpty() && mRemovedTransitions.isEmpty() && mModifiedTransitionInfo.isEmpty()
                && mModifiedCanvasProperties.isEmpty() && mAddTracks.isEmpty() && mModifiedTracks.isEmpty();
    }

    public void setOnlyChangeCover(boolean onlyChangeCover) {
        mOnlyChangeCover = onlyChangeCover;
    }

    /**
     * For two added clips, one removed and nothing else it gives "clips +2 -1 ~0, transitions +0
     * -0 ~0, canvas ~0, tracks +0 ~0"; tracks have no removed count.
     */
    public String getSizeInfo() {
        return "clips +" + mAddedClips.size() + " -" + mRemovedClips.size() + " ~" + mModifiedClipInfo.size()
                + ", transitions +" + mAddedTransitions.size() + " -" + mRemovedTransitions.size()
                + " ~" + mModifiedTransitionInfo.size() + ", canvas ~" + mModifiedCanvasProperties.size()
                + ", tracks +" + mAddTracks.size() + " ~" + mModifiedTracks.size();
    }
}
