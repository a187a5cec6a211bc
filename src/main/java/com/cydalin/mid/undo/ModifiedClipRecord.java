package com.cydalin.mid.undo;

import com.cydalin.mid.base.EditorCanvas;

import java.util.List;

/**
 * What a sync reports to its listener: ids of the clips and transitions added, removed and
 * updated, and a copy of the canvas when canvas properties changed.
 */
public class ModifiedClipRecord {
    public List<Integer> mAddedClips;
    public List<Integer> mAddedClipTransitions;
    public List<Integer> mRemovedClips;
    public List<Integer> mRemovedClipTransitions;
    public List<Integer> mUpdatedClips;
    public List<Integer> mUpdatedClipTransitions;
    public EditorCanvas mEditorCanvas;
}
