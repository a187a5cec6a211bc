/*
 * Holds the editing session as one shared instance: the timeline data source, the undo manager
 * created over it, the id helper and clip factory seeded from existing ids, and the attached
 * timeline view. init2 must run first, since most methods use undoManager or dataSource without a
 * check; it wires the undo manager's modify callback back into the current data source and builds
 * the two step stacks. Clips enter through addClip and its variants, which check storage, type, a
 * layout parameter and track limits in that order before the data source takes them, while
 * removeClip closes gaps on the main track. The sync methods recompute the range of the level-9999
 * track, optionally redraw the view, then push the data source through the undo manager.
 */
package com.belrofen.video.module.edit.ui.preview;

import android.os.Environment;
import android.text.TextUtils;

import com.cydalin.mid.ClipFactory;
import com.cydalin.mid.ClipIdHelper;
import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.ClipLayoutParam;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.bridge.ClipBridge;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.text.TextClip;
import com.cydalin.mid.text.TextTemplateClip;
import com.cydalin.mid.transition.ClipTransition;
import com.cydalin.mid.undo.UndoManager;
import com.cydalin.mid.utils.CollectionUtils;
import com.ws.libs.app.base.BaseApplication;
import com.ws.libs.utils.ToastUtils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import config.TrackLimits;

public class AppConfig {
    public UndoManager undoManager;
    public ClipIdHelper clipIdHelper;
    /**
     * Pushed by pushUndoStep and popped by the sync-status listener; null until init2 creates it,
     * so pushUndoStep before init2 throws.
     */
    public ArrayDeque undoStack;
    public ArrayDeque redoStack;
    /**
     * -1 means no frame is set; getSeekTime maps it to 0, and both reset and init2 restore it.
     */
    public int currentIndex = -1;
    public LinkedList pendingClips;
    public TimelineView timelineView;
    public NonLinearEditingDataSource dataSource;
    /**
     * While true, undo-manager modifications still reach the data source but playback is not
     * resumed.
     */
    public boolean refreshSuspended;
    public String pendingPath = null;
    public ClipFactory clipFactory;
    public int mode = 1;
    public String label = "";

    /**
     * The instance is created when Holder is first initialized, that is on the first getInstance
     * call, which the JVM makes thread-safe; abstract keeps Holder itself from being instantiated.
     */
    public abstract static class Holder {
        public static final AppConfig instance = new AppConfig();

        public static AppConfig getInstance() {
            return instance;
        }
    }

    public static AppConfig getInstance() {
        return Holder.getInstance();
    }

    /**
     * Expects a non-null dataSource. True when the data source has no clips at all, or when every
     * track is either marked gone or has no clips; the track list is copied into a LinkedList
     * first so the scan walks a snapshot.
     */
    public boolean isTimelineEmpty() {
        if (CollectionUtils.isEmpty(dataSource.getClips())) {
            return true;
        }
        List<Track> tracks = new LinkedList(dataSource.getTracks());
        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            if (!track.getIsGoneTrack() && !CollectionUtils.isEmpty(track.getClip())) {
                return false;
            }
        }
        return true;
    }
    public boolean isSmartOpen() {
        return dataSource!=null && dataSource.getIsOpenSmart();
    }
    public Track getMainTrack() {
        if (dataSource == null) {
            return null;
        } else {
            return dataSource.getMainTrack();
        }
    }

    /**
     * The frame the player goes back to: the current index, or the start when none is set.
     */
    public int getSeekTime() {
        return Math.max(currentIndex, 0);
    }

    public long getRoot() {
        if (undoManager == null)
            return -1;
        return undoManager.getRoot();
    }

    /**
     * Returns the clips at the given level whose father mid equals mid, in the order
     * getClipsByLevel gives; an empty list, not null, when there is no data source or no tracks.
     */
    public List getChildClips(int mid, int level) {
        List list = new ArrayList();
        if (dataSource == null || CollectionUtils.isEmpty(dataSource.getTracks())) {
            return list;
        }
        List<Clip> levelClips = getClipsByLevel(level);
        for (Clip item : levelClips) {
            if (item.getFatherMid() == mid) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Takes the largest end frame over all tracks with clips, skipping levels -9998 and 9999. The
     * main track's end is the sum of its clips' trim lengths, since its clips sit back to back;
     * any other track ends at its last clip's position plus trim length. Example: main lengths 100
     * and 200 give 300, an overlay whose last clip starts at 250 with length 100 gives 350, so the
     * result is 350. The long value is narrowed to int.
     */
    public int getTimelineDuration() {
        int duration = 0;
        if (dataSource == null) {
            return 0;
        }
        for (int i = 0; i < dataSource.getTrackCount(); i++) {
            Track track = dataSource.getTrackByIndex(i);
            // Locks the clip list so other code synchronizing on the same list cannot change it
            // between the emptiness check, the size read and the last-clip lookup.
            synchronized (track.getClip()) {
                if (!CollectionUtils.isEmpty(track.getClip()) && track.getLevel() != -9998 && track.getLevel() != 9999) {
                    if (track.getMainTrack()) {
                        long totalDuration = 0;
                        for (Clip clip : track.getClip()) {
                            if (clip == null) {
                                continue;
                            }
                            totalDuration += clip.getTrimLength();
                        }
                        duration = (int) Math.max(totalDuration, duration);
                    } else {
                        Clip lastClip = track.get(track.getClipCount() - 1);
                        if (lastClip == null) {
                            continue;
                        }
                        // A last clip with no trim range contributes only its position.
                        duration = (int) Math.max(duration, lastClip.getPosition() + (lastClip.getTrimRange() != null ? lastClip.getTrimLength() : 0));
                    }
                }
            }
        }
        return duration;
    }

    /**
     * Seeds each id counter of the helper with the largest id already used in the given data
     * source, 0 for a kind with none, then builds the clip factory over the helper; init2 relies
     * on this order because it hands the factory to the undo manager right after.
     */
    public void initMidIds(final NonLinearEditingDataSource dataSource) {
        clipIdHelper = ClipIdHelper.getInstance();
        int maxClipMid = 0;
        int maxTransitionInstanceId = 0;
        int maxTransitionMid = 0;
        int maxAudioSeparateId = 0;
        if (dataSource != null && !dataSource.getClips().isEmpty()) {
            List<Clip> clipList = dataSource.getClipsCopy();
            for (Clip clip : clipList) {
                if (maxClipMid < clip.getMid()) {
                    maxClipMid = clip.getMid();
                }
                // Text clips nested in a template are not in the top-level list, so their mids are
                // scanned separately.
                if (clip instanceof TextTemplateClip && ((TextTemplateClip) clip).getCombineTextClipList() != null) {
                    for (Clip textClip : ((TextTemplateClip) clip).getCombineTextClipList()) {
                        if (maxClipMid < textClip.getMid()) {
                            maxClipMid = textClip.getMid();
                        }
                    }
                }
            }
        }
        clipIdHelper.initMid(ClipIdHelper.TYPE_CLIP_MID, maxClipMid);
        if (dataSource != null && !dataSource.getOriginalTransitions().isEmpty()) {
            List<ClipTransition> transitionList = dataSource.getOriginalTransitionsCopy();
            for (ClipTransition transition : transitionList) {
                if (maxTransitionMid < transition.getMid()) {
                    maxTransitionMid = transition.getMid();
                }
                if (maxTransitionInstanceId < transition.getInstanceId()) {
                    maxTransitionInstanceId = transition.getInstanceId();
                }
            }
        }
        clipIdHelper.initMid(ClipIdHelper.TYPE_TRANSITION_INSTANCE_ID, maxTransitionInstanceId);
        clipIdHelper.initMid(ClipIdHelper.TYPE_TRANSITION_MID, maxTransitionMid);
        if (dataSource != null && !dataSource.getClips().isEmpty()) {
            List<Clip> clips = dataSource.getClipsCopy();
            for (Clip clip : clips) {
                // For separated type-4 media clips the last space-separated token of the
                // description is read as an integer, e.g. a description ending in " 7" yields 7; a
                // token that is not a number throws and is skipped by the empty catch.
                if (clip.getType() == 4 && ((MediaClip) clip).getSeparate() && !TextUtils.isEmpty(clip.getDes())) {
                    try {
                        String[] arr = clip.getDes().split(" ");
                        Integer temp = Integer.valueOf(arr[arr.length - 1]);
                        if (maxAudioSeparateId < temp) {
                            maxAudioSeparateId = temp;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        clipIdHelper.initMid(ClipIdHelper.TYPE_AUDIO_SEPARATE_ID, maxAudioSeparateId);
        clipFactory = new ClipFactory(clipIdHelper);
    }
    // Checks the file size or a minimum free space depending on the clip type
    public final boolean hasEnoughStorage(Clip clip) {
        try {
            // The free-space figure is padded by 10^8 bytes. A file-backed type fails only when
            // its file is longer than real free space plus 10^8; the other listed types fail when
            // real free space is under 5*10^7 bytes, e.g. 30,000,000 bytes free gives 130,000,000,
            // below 150,000,000, so false. Unlisted types and any exception return true.
            long free = (long) (Environment.getExternalStorageDirectory().getFreeSpace() + Math.pow(10.0f, 8.0f));
            switch (clip.getType()) {
                case 1:
                case 4:
                case 7:
                case 9:
                case 11:
                case 16: {
                    File file = new File(clip.getPath());
                    if (file.length() > free)
                        return false;
                    break;
                }
                case 2:
                case 3:
                case 5:
                case 6:
                case 13:
                case 14:
                case 15: {
                    if (free < Math.pow(10.0f, 8.0f) + 50000000)
                        return false;
                    break;
                }
                default:
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public void syncToNle() {
        // Holds this instance's lock so two callers cannot sort and sync at once; clips are sorted
        // in place before the undo manager reads them, and an empty timeline is not synced.
        synchronized (this) {
            if (dataSource != null && !isTimelineEmpty()) {
                Collections.sort(dataSource.getClips());
                undoManager.syn2Nle(dataSource, false, false, false, false);
            }
        }
    }

    public void syncNle() {
        syncNleRefresh(true);
    }

    public void syncNleRefresh(boolean refresh) {
        syncNleWithCallback(refresh, null);
    }

    /**
     * Recomputes the level-9999 track range before the view is redrawn and before the sync, so
     * both see the current duration; onRefreshDone is handed through to the undo manager.
     */
    public void syncNleWithCallback(boolean refresh, final Runnable onRefreshDone) {
        updateTrackRange();
        if (refresh && timelineView != null) {
            timelineView.notifyChanged();
        }
        undoManager.syn2Nle(dataSource, false, false, true, false, onRefreshDone);
    }

    public void syncNleAsync(boolean refresh) {
        syncNleAsyncWithCallback(refresh, null);
    }

    /**
     * Same sequence as syncNleWithCallback, but the first flag to syn2Nle is true and the fourth
     * false.
     */
    public void syncNleAsyncWithCallback(boolean refresh, final Runnable onRefreshDone) {
        updateTrackRange();
        if (refresh && timelineView != null) {
            timelineView.notifyChanged();
        }
        undoManager.syn2Nle(dataSource, true, false, false, false, onRefreshDone);
    }

    public boolean isAllowed(String path) {
        return false;
    }

    public void refreshClipStatus(Clip clip, Runnable callback) {
        if (clip == null) {
            return;
        }
        undoManager.getBridgeClipStatus(clip, "mSize", callback);
    }

    /**
     * Precondition: clip is a TextTemplateClip, as it is cast without a check. Only type-5 clips
     * of its combined list are queried, each with the same callback.
     */
    public void refreshCombineTextStatus(Clip clip, Runnable callback) {
        if (clip == null)
            return;
        TextTemplateClip textClip = (TextTemplateClip) clip;
        ArrayList<Clip> list = textClip.getCombineTextClipList();
        if (CollectionUtils.isEmpty(list))
            return;
        for (Clip item : list) {
            if (item.getType() == 5) {
                undoManager.getBridgeClipStatus(item, "mFixedArea", callback);
            }
        }
    }
    /**
     * On the main track, refuses to remove the last remaining clip and returns false; a level with
     * no track also returns false. Otherwise returns true, including for a null clip, which
     * changes nothing.
     */
    public boolean removeClip(Clip clip, boolean removeSuper) {
        if (clip != null) {
            int level = clip.getLevel();
            Track track = dataSource.getTrackByLevel(level);
            if (track == null) {
                return false;
            }
            if (track.getMainTrack()) {
                if (track.getClip().size() <= 1) {
                    return false;
                }
                boolean removed = false;
                long index = clip.getPosition();
                for (int i = 0; i < track.getClipCount(); i++) {
                    Clip trackClip = track.get(i);
                    if (trackClip != null) {
                        if (!removed && trackClip.getMid() == clip.getMid()) {
                            // The transitions looked up for the clip with the flag false and true:
                            // when both exist and share a source path and range, the first is kept
                            // and retargeted to the following clip while the second is removed;
                            // otherwise each one found is removed.
                            ClipTransition transition1 = dataSource.getTransitionByClipId(trackClip.getMid(), false);
                            ClipTransition transition2 = dataSource.getTransitionByClipId(trackClip.getMid(), true);
                            if (transition1 != null && transition2 != null && transition1.getSourcePath().equals(transition2.getSourcePath()) && transition1.getRange() == transition2.getRange()) {
                                if (track.get(i + 1) != null) {
                                    transition1.setRightClipId(track.get(i + 1).getMid());
                                }
                                dataSource.removeTransitionsById(transition2.getMid());
                            } else {
                                if (transition1 != null) {
                                    dataSource.removeTransitionsById(transition1.getMid());
                                }
                                if (transition2 != null) {
                                    dataSource.removeTransitionsById(transition2.getMid());
                                }
                            }
                            removed = true;
                        } else if (removed) {
                            // Every later clip is packed back to back from the removed clip's old
                            // position, closing the gap; e.g. clips at 0 (length 100), 100 (50)
                            // and 150 (80) with the middle one removed leave the last at 100. This
                            // happens before dataSource.removeClip runs.
                            trackClip.setPosition(index);
                            index += trackClip.getTrimLength();
                        }
                    }
                }
            }
            dataSource.removeClip(clip, removeSuper);
        }
        return true;
    }

    public void removeClips(List clip) {
        if (clip != null) {
            Iterator it = clip.iterator();
            while (it.hasNext()) {
                Clip item = (Clip) it.next();
                removeClip(item, true);
            }
        }
    }

    /**
     * Resets the undo manager and drops the view and data source, but keeps the undo manager
     * object, id helper and clip factory; init2 has to run again before editing.
     */
    public void reset() {
        if (undoManager != null) {
            undoManager.reset();
        }
        timelineView = null;
        currentIndex = -1;
        refreshSuspended = false;
        dataSource = null;
        if (pendingClips != null) {
            pendingClips.clear();
        }
    }

    public void restoreProject() {
        if (undoManager != null) {
            undoManager.restoreProject();
        }
    }

    public void setTimelineView(TimelineView view) {
        timelineView = view;
    }

    public final void onAddFailed(Clip clip) {
    }

    /**
     * The level-9999 track is excluded from getTimelineDuration, so its first clip can be
     * stretched to 0 through duration - 1 without feeding its own length back; a 350-frame
     * timeline gives 0 to 349.
     */
    public final void updateTrackRange() {
        if (this.dataSource != null && this.dataSource.getTrackByLevel(9999) != null && this.dataSource.getTrackByLevel(9999).get(0) != null) {
            int duration = getTimelineDuration();
            this.dataSource.getTrackByLevel(9999).get(0).setTrimRange(new TimeRange(0, duration - 1));
        }
    }

    /**
     * Checks run in a fixed order and the first failure returns false: null, storage (with a short
     * toast), type, layout parameter (null while no timeline view is attached), track-limit
     * conflict, then the data source's own add.
     */
    public boolean addClip(Clip clip) {
        if (clip == null)
            return false;
        if (!hasEnoughStorage(clip)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "存储空间不足");
            return false;
        }
        if (!isClipAllowed(clip)) {
            return false;
        }
        ClipLayoutParam layoutParam = createLayoutParam(clip);
        if (layoutParam == null) {
            return false;
        }
        if (checkConflict(clip, layoutParam.mLevel)) {
            return false;
        }
        if (dataSource.addClip(clip, layoutParam)) {
            return true;
        }
        onAddFailed(clip);
        return false;
    }

    /**
     * Unlike addClip, no storage or conflict check is made. Each clip is added with the parameter
     * stored under its mid, so clips sharing a mid all get the last parameter computed for it; the
     * data source's add result is not checked.
     */
    public boolean addClips(List clipList) {
        if (clipList == null || clipList.isEmpty())
            return false;
        if (!isListAllowed(clipList)) {
            return false;
        }
        Map layoutParams = createLayoutParams(clipList);
        if (layoutParams.size() == 0) {
            return false;
        }
        Iterator it = clipList.iterator();
        while (it.hasNext()) {
            Clip item = (Clip) it.next();
            dataSource.addClip(item, (ClipLayoutParam) layoutParams.get(item.getMid()));
        }
        return true;
    }

    /**
     * Storage is checked only for the first clip and fails without a toast; after adding, the
     * timeline view is redrawn when one is attached.
     */
    public boolean addClipsAndNotify(List clipList) {
        if (clipList == null || clipList.isEmpty())
            return false;
        Clip firstClip = (Clip) clipList.get(0);
        if (!hasEnoughStorage(firstClip)) {
            return false;
        }
        if (!isListAllowed(clipList)) {
            return false;
        }
        Map layoutParams = createLayoutParams(clipList);
        if (layoutParams.size() == 0) {
            return false;
        }
        Iterator it = clipList.iterator();
        while (it.hasNext()) {
            Clip item = (Clip) it.next();
            dataSource.addClip(item, (ClipLayoutParam) layoutParams.get(item.getMid()));
        }
        if (timelineView != null) {
            timelineView.notifyChanged();
        }
        return true;
    }

    public boolean addClipAndTrim(Clip clip) {
        if (clip == null) {
            return false;
        } else if (!hasEnoughStorage(clip)) {
            ToastUtils.showShort(BaseApplication.getInstance(), "存储空间不足");
            return false;
        } else if (!isClipAllowed(clip)) {
            return false;
        } else {
            boolean found = false;
            try {
                // Looks for the first clip on a type-1 track that covers the new clip's position,
                // using each clip's span shifted back by one frame; if none covers it, the nearest
                // later start caps the end. Example: new clip at 100 with source start 0 and end
                // 500, next type-1 clip at 300: start is 299, theEnd 299, and the end becomes
                // min(500, 0 + 299 - 100) = 199. Any exception leaves the trim range unchanged and
                // the add goes on.
                long cursor = clip.getPosition();
                List<Track> tracks = dataSource.getTracksCopy();
                long frameEnd = dataSource.getSourceFrameCount() - 1;
                long theEnd = frameEnd;
                Iterator it = tracks.iterator();
                search:
                while (it.hasNext()) {
                    Track item = (Track) it.next();
                    if (item.getTrackType() == 1) {
                        List<Clip> trackClips = item.getClip();
                        if (!CollectionUtils.isEmpty(trackClips)) {
                            Iterator clipIterator = trackClips.iterator();
                            while (clipIterator.hasNext()) {
                                Clip trackClip = (Clip) clipIterator.next();
                                long start = trackClip.getPosition() - 1;
                                long end = (trackClip.getPosition() + trackClip.getTrimLength()) - 1;
                                if (start <= cursor && end >= cursor) {
                                    found = true;
                                    break search;
                                } else if (start > cursor) {
                                    theEnd = Math.min(theEnd, start);
                                }
                            }
                        }
                    }
                }
                // Starting inside an existing clip only limits the trim to the source length
                long limit = found ? frameEnd : theEnd;
                clip.getTrimRange().setEnd(Math.min(clip.getEnd(), (clip.getStart() + limit) - cursor));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ClipLayoutParam layoutParam = createLayoutParam(clip);
            if (layoutParam == null) {
                return false;
            }
            if (checkConflict(clip, layoutParam.mLevel)) {
                return false;
            }
            if (dataSource.addClip(clip, layoutParam)) {
                return true;
            }
            onAddFailed(clip);
            return false;
        }
    }

    /**
     * Precondition: init2 has created undoStack; the step string goes on top.
     */
    public void pushUndoStep(String step) {
        this.undoStack.push(step);
    }

    /**
     * The modify callback reads the dataSource field at call time, so after reset it does nothing.
     * Ids are seeded before the factory is handed over. The status listener pops one entry after a
     * successful, non-cancelled, non-redo sync that is not undoable: from undoStack when it has
     * any, else from redoStack. The 20 is an initial capacity, not a bound.
     */
    public void init2(NonLinearEditingDataSource dataSource, int width, int height, int mode) {
        this.mode = mode;
        currentIndex = -1;
        this.dataSource = dataSource;
        undoManager = new UndoManager((undoType, clipRecord, noImpactMain) -> {
            NonLinearEditingDataSource current = this.dataSource;
            if (current != null) {
                current.onDataSourceModified(undoType, clipRecord, noImpactMain);
                if (!refreshSuspended) {
                    PlaybackController.getInstance().resumePlayback();
                }
            }
        });
        undoManager.init(width, height);
        initMidIds(dataSource);
        undoManager.setClipFactory(getClipFactory());
        undoStack = new ArrayDeque(20);
        redoStack = new ArrayDeque(20);
        undoManager.setOnSynStatusListener((isRedo, isUndoable, succeeded, isCancelled) -> {
            if (!isRedo && succeeded && !isCancelled) {
                if (!isUndoable && !undoStack.isEmpty()) {
                    undoStack.pop();
                } else if (!isUndoable && !redoStack.isEmpty()) {
                    redoStack.pop();
                }
            }
        });
        pendingPath = null;
    }

    public boolean canRedo() {
        return undoManager.canRedo();
    }

    public boolean canUndo() {
        return undoManager.canUndo();
    }

    /**
     * With no data source any clip, null included, is allowed; otherwise null is refused and the
     * type decides.
     */
    public final boolean isClipAllowed(Clip item) {
        if (dataSource == null) {
            return true;
        } else if (item == null) {
            return false;
        } else {
            return isTypeAllowed(item.getType());
        }
    }

    /**
     * With no data source every list passes; a single-clip list is checked as one clip, and longer
     * lists pass without a per-clip check.
     */
    public final boolean isListAllowed(List list) {
        if (dataSource == null) {
            return true;
        } else {
            dataSource.getClips();
            if (list.size() == 1) {
                return isClipAllowed((Clip) list.get(0));
            }
            return true;
        }
    }

    public boolean isTypeAllowed(int type) {
        return true;
    }

    /**
     * Returns true when the count of non-main tracks whose clips cover start reaches a limit. Only
     * the first covering clip per track counts. The clip whose mid equals excludedMid is
     * ignored. Level-9999 tracks and gone tracks are skipped. A track stops being scanned at the
     * first clip starting after end.
     */
    public boolean checkTrackLimits(int targetLevel, long start, long end, int newType, List tracks, int excludedMid) {
        boolean addAnyTrack = true;
        int heavyClipCount = 0;
        int clipCount = 0;
        for (Track track : (List<Track>) tracks) {
            if (track.getLevel() == 9999 || track.getIsGoneTrack()) {
                continue;
            }
            // If a track already sits at level targetLevel, the checks after the loop do not apply.
            if (targetLevel == track.getLevel()) {
                addAnyTrack = false;
            }
            if (track.getMainTrack() || CollectionUtils.isEmpty(track.getClip())) {
                continue;
            }
            for (Clip clip : track.getClip()) {
                if (clip.getPosition() > end) {
                    break;
                }
                if (clip.getPosition() + clip.getTrimLength() > start && clip.getMid() != excludedMid) {
                    // Inside the loop both limits apply even when a track already sits at
                    // targetLevel; only the two checks after the loop depend on addAnyTrack. Types
                    // 9, 16, 2, 3, 13 and 15 also count toward the heavy limit.
                    if ((++clipCount) >= TrackLimits.getMaxConcurrentClips()) {
                        return true;
                    }
                    if (clip.getType() == 9
                            || clip.getType() == 16
                            || clip.getType() == 2
                            || clip.getType() == 3
                            || clip.getType() == 13
                            || clip.getType() == 15) {
                        heavyClipCount++;
                    }
                    if (heavyClipCount >= TrackLimits.getMaxConcurrentHeavyClips()) {
                        return true;
                    }
                    break;
                }
            }
        }
        if (addAnyTrack && clipCount >= TrackLimits.getMaxConcurrentClips()) {
            return true;
        }
        // The new clip's type is tested against the same type list, so a new clip of one of these
        // types is refused once existing ones reach the heavy limit.
        if ((newType == 9
                || newType == 16
                || newType == 2
                || newType == 3
                || newType == 13
                || newType == 15)
                && addAnyTrack
                && heavyClipCount >= TrackLimits.getMaxConcurrentHeavyClips()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the clip or the data source is null, or when a track limit is reached.
     * Levels 50, -9999, -9998 and 9999 return false before the limits are checked.
     */
    public boolean checkConflict(Clip clip, int outerTrackLevel) {
        if (clip == null || dataSource == null) {
            return true;
        }
        if (outerTrackLevel == NonLinearEditingDataSource.MAIN_TRACK_LEVEL || outerTrackLevel == -9999 || outerTrackLevel == -9998 || outerTrackLevel == 9999) {
            return false;
        }
        // The span ends at position plus trim length, and 0 is passed as the excluded mid, so no
        // clip is skipped unless one has mid 0.
        return checkTrackLimits(outerTrackLevel,
                clip.getPosition(),
                clip.getPosition() + clip.getTrimLength(),
                clip.getType(),
                dataSource.getTracksCopy(),
                0);
    }

    /**
     * Returns null while no timeline view is attached. Child clips and type 18 get fixed levels at
     * frame 0. For types 1 and 7 the position snaps to a main-track clip, the selected one when it
     * is on the main track, else the one under the position: past its center means its end,
     * otherwise its start; e.g. a clip at 100 of length 60 has center 130, so 140 becomes 160 and
     * 120 becomes 100. With no clip found the position is 0.
     */
    public ClipLayoutParam createLayoutParam(Clip clip) {
        if (timelineView == null) {
            return null;
        }
        if (clip.getFatherMid() > 0) {
            return new ClipLayoutParam(clip instanceof TextClip ? 9902 : 9901, 0L, 0);
        }
        if (clip.getType() == 18) {
            return new ClipLayoutParam(9900, 0L, 0);
        }
        float position = (float) clip.getPosition();
        int scenario = 0;
        int type = clip.getType();
        if (type == 1 || type == 7) {
            Clip clipById = dataSource.getClipBy(timelineView.getSelectedClipId());
            if (clipById == null || clipById.getLevel() != dataSource.getMainTrackLevel()) {
                clipById = getClipAtPosition(position);
                if (clipById == null) {
                    position = 0;
                } else {
                    position = (float) (position > getClipCenter(clipById) ? clipById.getPosition() + clipById.getTrimLength() : clipById.getPosition());
                    scenario = ClipLayoutParam.SCENARIO_INSERT_MAIN_TRACK;
                }
            } else {
                position = (float) (position > getClipCenter(clipById) ? clipById.getPosition() + clipById.getTrimLength() : clipById.getPosition());
                scenario = ClipLayoutParam.SCENARIO_INSERT_MAIN_TRACK;
            }
        } else if (type == 13 || type == 15 || type == 3) {
            scenario = 6;
        } else if (type == 4 && NleProjectManager.getInstance().getCurrentProject() != null && NleProjectManager.getInstance().getCurrentProject().isTheme()) {
            List<Clip> clips = dataSource.getClipsCopy();
            for (Clip item : clips) {
                if (item.getType() == 4) {
                    position = (float) (item.getPosition() + item.getTrimLength());
                }
            }
        }
        // Types 1 and 7 round to the nearest frame; other types truncate.
        long framePosition = (long) (clip.getType() == 1 || clip.getType() == 7 ? position + 0.5f : position);
        int outerTrackLevel;
        // A clip with a preset level keeps it and its position is left as is; otherwise the
        // position is written first so the level search sees the layout position.
        if (clip.getLevel() != 0) {
            outerTrackLevel = clip.getLevel();
        } else {
            clip.setPosition(framePosition);
            outerTrackLevel = searchTrackLevel(clip);
        }
        clip.toString();
        return new ClipLayoutParam(outerTrackLevel, framePosition, scenario);
    }
    /**
     * Lays the clips out end to end from the first clip's position, keyed by mid, with one level
     * searched for the first clip. Only the first clip, when that level is the main track level,
     * snaps to the clip under its position or else the main track's last clip, and the insert
     * scenario then carries to every later entry. A child clip sets the shared level to 9902 or
     * 9901, so later clips in the list get that level too. Example: snapped to 200 with lengths 50
     * and 30, the clips land at 200 and 250.
     */
    public final Map createLayoutParams(List clipList) {
        Map<Integer, ClipLayoutParam> outerTrackLevelMap = new HashMap();
        float position = (float) ((Clip) clipList.get(0)).getPosition();
        int outerTrackLevel = searchTrackLevel((Clip) clipList.get(0));
        int resetScenario = 0;
        for (int i = 0; i < clipList.size(); i++) {
            Clip clip = (Clip) clipList.get(i);
            if (clip.getFatherMid() > 0) {
                outerTrackLevel = clip instanceof TextClip ? 9902 : 9901;
                outerTrackLevelMap.put(clip.getMid(), new ClipLayoutParam(outerTrackLevel, 0L, resetScenario));
            } else if (clip.getType() == 18) {
                outerTrackLevelMap.put(clip.getMid(), new ClipLayoutParam(9900, 0L, resetScenario));
            } else {
                if (i == 0 && outerTrackLevel == NonLinearEditingDataSource.MAIN_TRACK_LEVEL) {
                    Clip last = getClipAtPosition(position);
                    if (last == null) {
                        Track mainTrack = dataSource == null ? null : dataSource.getMainTrack();
                        List mainTrackClips = mainTrack == null ? null : mainTrack.getClip();
                        if (!CollectionUtils.isEmpty(mainTrackClips)) {
                            last = (Clip) mainTrackClips.get(mainTrackClips.size() - 1);
                        }
                    }
                    if (last != null) {
                        position = position > getClipCenter(last) ? (float) (last.getPosition() + last.getTrimLength()) : (float) last.getPosition();
                        resetScenario = ClipLayoutParam.SCENARIO_INSERT_MAIN_TRACK;
                    }
                }
                long framePosition = (long) (0.5f + position);
                outerTrackLevelMap.put(clip.getMid(), new ClipLayoutParam(outerTrackLevel, framePosition, resetScenario));
                position += (float) clip.getTrimLength();
            }
        }
        return outerTrackLevelMap;
    }

    /**
     * Null until init2 has created the undo manager.
     */
    public Executor getExecutor() {
        if (undoManager == null)
            return null;
        else
            return undoManager.getExecutor(false);
    }

    /**
     * Null when there is no undo manager or it has no bridge manager.
     */
    public ClipBridge getClipBridge(int type) {
        if (undoManager == null || undoManager.getBridgeManager() == null)
            return null;
        else
            return undoManager.getBridgeManager().getClipBridge(type);
    }

    /**
     * 0 for a null clip; otherwise the data source picks the level, so dataSource must be set.
     */
    public int searchTrackLevel(Clip clip) {
        if (clip == null) {
            return 0;
        }
        return dataSource.searchCanAddTrackLevel(clip);
    }

    public Clip getClipByType(int midClipType) {
        if (dataSource == null) {
            return null;
        }
        return dataSource.getClipByType(midClipType);
    }

    /**
     * Integer division: a clip at 100 of length 61 has center 130.
     */
    public final long getClipCenter(Clip clip) {
        return (clip.getPosition() + (clip.getTrimLength() / 2));
    }

    public ClipFactory getClipFactory() {
        return clipFactory;
    }

    /**
     * Requires a data source; only the main track is searched.
     */
    public Clip getClipAtPosition(float position) {
        return dataSource.getClipForPositionOnMainTrack(position);
    }

    public List getClipsByLevel(int level) {
        if (dataSource == null) {
            return null;
        }
        return dataSource.getClipsByLevel(level);
    }

    public NonLinearEditingDataSource getDataSource() {
        return dataSource;
    }
}
