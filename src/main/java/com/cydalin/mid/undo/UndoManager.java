/*
 * Keeps the undo and redo history for a NonLinearEditingDataSource and pushes each change into the
 * bridge layer held by ClipBridgeManager. A public sync request runs on an executor into sync,
 * which diffs the last synced baseline (mSavedDataSource) against the new data source, builds a
 * ModifiedRecorder and applies it through syncNLEDataSource as removals, additions and property
 * updates for clips, transitions, canvas and tracks. The record is then pushed onto the undo or
 * redo stack, a copy of the new state becomes the baseline and OnCallback is notified. Undo and
 * redo pop a record and replay its stored data source through UpdateRunnable with mIsUndoRedo
 * raised, which makes every sync step also write into the baseline. mSavedDataSource,
 * mPassUndoData, mIsUndoRedo and both stacks are shared, and sync and UpdateRunnable.run both hold
 * this object's monitor while they change them.
 */
package com.cydalin.mid.undo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.cydalin.mid.ClipFactory;
import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.ClipLayoutParam;
import com.cydalin.mid.base.EditorCanvas;
import com.cydalin.mid.base.ICombineFatherClip;
import com.cydalin.mid.base.ITextTemplateClip;
import com.cydalin.mid.base.NonLinearEditingDataSource;
import com.cydalin.mid.base.RectF;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.bridge.ClipBridge;
import com.cydalin.mid.bridge.ClipBridgeManager;
import com.cydalin.mid.bridge.ClipTransitionBridge;
import com.cydalin.mid.bridge.EditorCanvasBridge;
import com.cydalin.mid.bridge.MediaClipBridge;
import com.cydalin.mid.bridge.TrackBridge;
import com.cydalin.mid.diff.Diff;
import com.cydalin.mid.diff.accessor.PropertyAccessor;
import com.cydalin.mid.diff.node.DiffNode;
import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.transition.ClipTransition;
import com.cydalin.mid.utils.CollectionUtils;
import com.cydalin.mid.utils.ModifiedClipRecordHelp;
import com.cydalin.mid.utils.PropertyHelper;
import com.cydalin.mid.utils.SizeUtils;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * <p>
 * 1. Maintain UndoRedo stack (ModifiedRecorder).
 * 2. Sync current dataSource to NLE (All Operation are based on Diff)
 * 3. Support undo a modified.
 * 4. Support redo a modified.
 */
public class UndoManager {
    private static final String TAG = "UndoManager";
    /**
     * Trim limit used by rememberModifiedRecord on both stacks, whatever capacity the constructor
     * received; the constructor capacity only sizes the deques at creation.
     */
    public static final int CAPACITY_OF_STACK = 20;

    /**
     * Baseline for diffs: the state last synced to the bridges, replaced by a copy of the
     * destination after each successful sync. Null until the first sync, so that sync diffs from
     * null.
     */
    private NonLinearEditingDataSource mSavedDataSource = null;
    /**
     * Baseline held while sync calls with addToRecord false are made outside undo/redo, so the
     * next recording sync diffs from the state before the whole batch and yields one undo entry.
     */
    private NonLinearEditingDataSource mPassUndoData = null;
    /**
     * Newest record at the head: push adds at the front and rememberModifiedRecord drops from the
     * tail.
     */
    private final ArrayDeque<ModifiedRecorder> mUndoStack;
    private final ArrayDeque<ModifiedRecorder> mRedoStack;
    private final OnCallback mCallback;
    private final ClipBridgeManager mBridgeManager;
    private final PropertyHelper mPropertyHelper;
    private final Diff mDiff;
    private final AsyncExecutorService mAsyncExecutor;
    private final Executor mSyncExecutor;
    /**
     * True only while UpdateRunnable replays a record; it makes the sync helpers also write their
     * changes into mSavedDataSource.
     */
    private boolean mIsUndoRedo;
    private ClipFactory clipFactory;
    /**
     * Cache of the extra MediaClip objects built by getCanvasClipBy, keyed by the negated id of
     * the source clip, for example source 42 is stored under -42.
     */
    private final SparseArray<MediaClip> canvasClipMap = new SparseArray<>();
    private OnSynStatusListener mSynStatusCallback;
    /**
     * Posts callbacks to the main looper; the lambdas below recreate it if it is found null before
     * posting.
     */
    private volatile Handler mainHandler = new Handler(Looper.getMainLooper());

    public UndoManager(int capacity, OnCallback callback) {
        // Both deques start with the given capacity, but trimming is done against
        // CAPACITY_OF_STACK, so a larger capacity does not keep more records.
        mUndoStack = new ArrayDeque<>(capacity);
        mRedoStack = new ArrayDeque<>(capacity);
        mPropertyHelper = new PropertyHelper();
        mBridgeManager = new ClipBridgeManager(mPropertyHelper);
        mDiff = new Diff();
        mCallback = callback;
        mAsyncExecutor = new AsyncExecutorService();
        // A failure to start the async executor is only printed, so the object is still built and
        // tasks sent to it later depend on its state.
        try {
            mAsyncExecutor.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSyncExecutor = new SyncExecutor();
    }

    /**
     * Convenience constructor that sizes both stacks with CAPACITY_OF_STACK.
     */
    public UndoManager(OnCallback callback) {
        this(CAPACITY_OF_STACK, callback);
    }

    /**
     * Computer the record between two dataSource.
     *
     * @param originalSource current source
     * @param destSource     dest source
     * @param diffNode       {@link #compareDataSource(NonLinearEditingDataSource, NonLinearEditingDataSource)}
     * @return record
     */
    private ModifiedRecorder computeModifiedRecord(NonLinearEditingDataSource originalSource, NonLinearEditingDataSource destSource,
                                                   DiffNode diffNode) {
        // Builds the record through ModifiedClipRecordHelp with the shared Diff instance; sync
        // treats a null result as an illegal state.
        return ModifiedClipRecordHelp.createModifiedRecord(originalSource, destSource, diffNode, mDiff);
    }

    /**
     * 是否需要从NLE同步到Bridge
     *
     * @param diffNode                {@link #compareDataSource(NonLinearEditingDataSource, NonLinearEditingDataSource)}
     * @param diffFromCurrentToSource record of diff
     * @return true if need synchronize info from NLE to Bridge([ClipBridge]).
     */
    private boolean determineNeedSyncFromNle(DiffNode diffNode, ModifiedRecorder diffFromCurrentToSource) {
        // The diff node is not consulted; any added clip in the record is enough to trigger the
        // second diff pass in sync.
        return diffFromCurrentToSource.hasAddedClips();
    }

    /**
     * 当正序和倒序时，处理经treatVideoClip()后发生变化的moveTimeRange。
     *
     * @param change              diff的结果
     * @param originalClipList    原本的clip
     * @param nowClipList         当前的clip
     */
    private void disposeContentRange(NonLinearEditingDataSource change, ArrayList<Clip> originalClipList, ArrayList<Clip> nowClipList) {
        if (CollectionUtils.isEmpty(originalClipList) || CollectionUtils.isEmpty(nowClipList)) {
            return;
        }
        // 在倒序，或者顺序的复原后，经过trim处理的clip
        if (mIsUndoRedo) {
            // During undo/redo the original clips are put back into the baseline at their own
            // level and position, and the clip list is sorted afterwards because addClip appends
            // in loop order.
            for (Clip backup : originalClipList) {
                ClipLayoutParam clipLayoutParam = new ClipLayoutParam(backup.getLevel(), backup.getPosition(), 0);
                mSavedDataSource.addClip(backup, clipLayoutParam);
            }
            Collections.sort(mSavedDataSource.getClips());
            return;
        }
        // Outside undo/redo the two lists are paired by index, so nowClipList must hold at least
        // as many clips as originalClipList or get(i) throws.
        int i = 0;
        boolean isMainChange = false;
        TimeRange moveTimeRange = new TimeRange();
        // moveTimeRange is one object reused for every clip; each branch below sets both ends
        // before it is handed to the bridge.
        for (; i < originalClipList.size(); i++) {
            Clip clip = originalClipList.get(i);
            Clip nowclip = nowClipList.get(i);
            // Clips with infinite length, with a length that did not change, or flagged to ignore
            // trim write-back keep their trim range untouched.
            if (clip.isInfiniteLength() || nowclip.getLength() == clip.getLength() || clip.getIsIgnoreWriteBackTrim()) {
                continue;
            }
            long end;
            // A MediaClip with a non-empty speed list takes the current clip's start and end as
            // the new range.
            if (clip instanceof MediaClip
                    && ((MediaClip) clip).getSpeedList() != null && ((MediaClip) clip).getSpeedList().size() > 0) {
                // 有变速的视频clip由于正倒序转换后sourceTime变了的原因，需要再用原来变速的时间范围处理一遍
                end = nowclip.getEnd();
                moveTimeRange.setStart(nowclip.getStart());
                moveTimeRange.setEnd(end);

            } else if (nowclip.getTrimRange().getStart() == 0
                        && nowclip.getTrimLength() == nowclip.getLength()) {
                // 如果nowclip的trim正好是从开头到结尾，那么targetRange可能会在正倒序转换后发生变化，所以需要同步它的计算结果
                end = clip.getContentRange().getEnd();
                // When the current trim covers the whole clip, the range becomes 0 up to the
                // original content end, so a content range that changed is taken from the original
                // clip.
                moveTimeRange.setStart(0);
                moveTimeRange.setEnd(end);

            } else if (nowclip.getContentRange().length() == 0) {
                // 如果nowclip没有计算过实际相对trim后的contentRange，就直接设置为nowclip
                moveTimeRange.setStart(Math.max(nowclip.getTrimRange().getStart(), 0));
                // With no content range yet on the current clip, its trim range is clamped to
                // start at 0 or later and to end no later than the original content end.
                moveTimeRange.setEnd(Math.min(nowclip.getTrimRange().getEnd(), clip.getContentRange().getEnd()));

            } else if (nowclip.getContentRange() == null) {
                continue;

            } else if (nowclip.getType() == 4 && nowclip.getSpeedFloat() == 1.0f) {
                // 原速的音频片段直接使用当前的时间范围
                moveTimeRange.setStart(nowclip.getStart());
                // Type 4 at speed 1.0 uses the current start and end unchanged.
                moveTimeRange.setEnd(nowclip.getEnd());

            } else {
                // nowclip如果trim不满是从头到尾的话，判断原本clip的contentRange和更新后时间范围的变化关系
                float scale = 1.0f * clip.getContentRange().getEnd() / nowclip.getContentRange().getEnd();
                // Scales the current start and end by the ratio of content ends. Example: original
                // content end 200, current content end 100 gives scale 2.0, so start 10 and end 50
                // become 20 and 100.
                moveTimeRange.setStart((long) (nowclip.getStart() * scale));
                moveTimeRange.setEnd((long) (nowclip.getEnd() * scale));
            }
            // Clips without a bridge keep their trim range and are not checked for overlap.
            ClipBridge srcClipBridge = mBridgeManager.getClipBridge(clip.getMid());
            if (srcClipBridge != null) {
                srcClipBridge.setTrimRange(moveTimeRange);
                // The clip reads its trim range back from the bridge, so any adjustment the bridge
                // made to moveTimeRange is kept in the data source.
                clip.setTrimRange(srcClipBridge.getTrimRange());
                Track track = change.getTrackByLevel(clip.getLevel());
                if (track != null) {
                    /**
                     * 上一个clip的trimlength+重叠部分，有可能会触碰到下一个clip的起始位置。如果触碰到了，那么以下一个clip为准，进行裁剪
                     */
                    int indexOfCurrent = track.getClip().indexOf(clip);
                    // The last clip on a track has no following clip to collide with and is
                    // skipped.
                    if (indexOfCurrent != track.getClipCount() - 1) {
                        if (!track.getMainTrack()) {
                            Clip nextClip = track.get(indexOfCurrent + 1);
                            // -1是因为这中间的渲染图是下一个clip的首帧
                            if (clip.getPosition() + clip.getTrimRange().length() > nextClip.getPosition()) {
                                // On a non-main track an overlap cuts this clip's trim end to one
                                // frame before the next clip. Example: position 100, trim length
                                // 60, next clip at 150: 160 exceeds 150, so the end becomes 150 -
                                // 1 - 100 = 49.
                                ClipBridge bridge = mBridgeManager.getClipBridge(clip.getMid());
                                if (bridge != null) {
                                    clip.getTrimRange().setEnd(nextClip.getPosition() - 1 - clip.getPosition());
                                    bridge.setTrimRange(new TimeRange(clip.getTrimRange().getStart(), clip.getTrimRange().getEnd()));
                                } else {
                                    Log.e(TAG, ("bridge == null occurs in other level!!!"
                                                   + " clip id:" + clip.getMid() + ", clip type:" + clip.getType() + ", clip path:" + clip.getPath()));
                                }
                            }
                        } else {
                            // Main-track clips are not cut here; the flag triggers the repacking
                            // pass after the loop.
                            isMainChange = true;
                        }
                    }
                }
            }
        }

        // Repacks the main track so each clip starts where the previous one ends. Example:
        // previous at position 0 with trim length 90 moves the current clip to 90, and the next
        // one follows from there.
        if (isMainChange) {
            Track mainTrack = change.getMainTrack();
            for (int j = 0; j < mainTrack.getClipCount(); j++) {
                if (j == 0) {
                    continue;
                }
                Clip curClip = mainTrack.get(j);
                Clip preClip = mainTrack.get(j - 1);
                // trimLength已经在上面更新过了，所以可以直接使用。注意trimLength不要和trimRange.length()搞混了
                long newPosition = preClip.getPosition() + preClip.getTrimLength();
                // Clips already at the packed position are left alone; a clip without a bridge
                // keeps its old position and is only logged.
                if (curClip.getPosition() != newPosition) {
                    ClipBridge bridge = mBridgeManager.getClipBridge(curClip.getMid());
                    if (bridge != null) {
                        curClip.setPosition(newPosition);
                        bridge = mBridgeManager.getClipBridge(curClip.getMid());
                        bridge.setPosition(newPosition);
                    } else {
                        Log.e(TAG, ("bridge == null occurs in main level!!!"
                                       + " clip id:" + curClip.getMid() + ", clip type:" + curClip.getType() + ", clip path:" + curClip.getPath()));
                    }
                }
            }
        }
    }

    /**
     * 此方法是同步属性的
     *
     * @param clip
     * @param clipProperties
     * @param needGetCombine true combine fromChangeDs
     */
    private void disposeUpdateClipInUndoRedo(Clip clip, ModifiedProperties clipProperties, boolean needGetCombine) {
        // 更新mSavedDataSource对象里的clip引用对象的属性，后续会和NLE同步，并且备份此对象
        if (mIsUndoRedo) {
            // Outside undo/redo nothing is written back. Any exception, such as a missing saved
            // clip or accessor, is logged and skips the remaining properties of this clip.
            try {
                ClipBridge bridge = mBridgeManager.getClipBridge(clipProperties.getClipId());
                Clip clipInSavedDataSource;
                // Children of a combined clip are looked up through their father, since they are
                // not top-level clips of mSavedDataSource; a fatherId of -1 means the clip is
                // looked up directly.
                if (needGetCombine && clipProperties.getFatherId() != -1) {
                    clipInSavedDataSource = getCombineClip(mSavedDataSource.getClipBy(clipProperties.getFatherId()), clipProperties.getClipId());
                } else {
                    clipInSavedDataSource = mSavedDataSource.getClipBy(clip.getMid());
                }

                // Each changed property is read from the destination clip through the accessor
                // pair and written into the matching baseline clip, so the baseline reaches the
                // replayed state without being replaced.
                for (String updatedProperty : clipProperties.getUpdatedProperties()) {
                    PropertyAccessor reader = mPropertyHelper.findPropertyReader(clipInSavedDataSource.getClass(), bridge.getClass(), updatedProperty);
                    Method writeMethod = reader.getWriteMethod();
                    Method readMethod = reader.getReadMethod();
                    writeMethod.invoke(clipInSavedDataSource, readMethod.invoke(clip));
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 获取画布的背景视频，仅完成构造对象和属性赋值
     *
     * @param clip          元素的origin的源头
     * @param nonLinearEditingDataSource origin的源头
     * @return 非空 将画布的背景视频的对象，copy返回
     */
    private MediaClip getCanvasClipBy(MediaClip clip, NonLinearEditingDataSource nonLinearEditingDataSource) {
        // Returns the cached object when one exists, so later calls return the same instance with
        // whatever position, trim and filter were set on it since.
        MediaClip canvasClip = canvasClipMap.get(-clip.getMid());
        if (canvasClip != null) {
            return canvasClip;
        }
        // The extra clip copies the source clip under its negated id; the steps below reset crop
        // to the full frame and clear mask, key frames, rotation and animations.
        canvasClip = new MediaClip(-clip.getMid(), clip);
        canvasClip.setCropRect(new RectF(0, 0, 1, 1));
        canvasClip.setMaskImage(null);
        canvasClip.setKeyFrameInfoList(null);
        canvasClip.setTransformAngle(0);
        canvasClip.setAnimation(null);
        canvasClip.setInAnimation(null);
        canvasClip.setOutAnimation(null);
        // Level and UI level -9999 place it apart from the user clips.
        canvasClip.setLevel(-9999);
        canvasClip.setUiLevel(-9999);
        // Scale comes from SizeUtils.getScale on the clip's video size and the canvas size, and
        // the clip is centred at 0.5, 0.5 and muted; syncCanvas clears this cache on a canvas size
        // change so the scale is computed again.
        canvasClip.setTransformScale(SizeUtils.getScale(clip.getVideoSize(), nonLinearEditingDataSource.getCanvas().getSize()));
        canvasClip.getTransformCenter().x = .5d;
        canvasClip.getTransformCenter().y = .5d;
        canvasClip.setMute(true);
        canvasClip.setWriteback(true);
        // Cached before returning, so the next call for the same source clip, including from
        // syncRemovedClip, gets this instance.
        canvasClipMap.put(canvasClip.getMid(), canvasClip);
        return canvasClip;
    }

    /**
     * Finds a child of a combined clip by id; returns null if the clip is not an
     * ICombineFatherClip, its type is not 12, or no child has that id.
     */
    private Clip getCombineClip(Clip clip, int clipId) {
        if (!(clip instanceof  ICombineFatherClip)) {
            return null;
        }
        int clipType = clip.getType();
        switch (clipType) {
            case 12: {
                List<Clip> clips = ((ITextTemplateClip)clip).getCombineTextClipList();
                for (Clip tempClip : clips) {
                    if (tempClip.getMid() == clipId) {
                        return tempClip;
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Returns the father's own child list for type 12, cast to ArrayList, so changes to the result
     * change the father; every other case gets a new empty list.
     */
    private ArrayList<Clip> getCombineList(Clip clip) {
        if (!(clip instanceof  ICombineFatherClip)) {
            return new ArrayList<>(1);
        }
        int clipType = clip.getType();
        switch (clipType) {
            case 12: {
                List<Clip> clips = ((ITextTemplateClip)clip).getCombineTextClipList();
                return (ArrayList<Clip>) clips;
            }
        }
        return new ArrayList<>(1);
    }

    /**
     * Converts the record into the id lists of ModifiedClipRecord that listeners receive.
     */
    private void notifyCallback(NonLinearEditingDataSource sourceChange, ModifiedRecorder modifiedRecorder) {
        ModifiedClipRecord record = new ModifiedClipRecord();

        record.mAddedClips = modifiedRecorder.getAddedClips();
        record.mAddedClipTransitions = modifiedRecorder.getAddedTransitions();
        record.mRemovedClips = modifiedRecorder.getRemovedClips();
        record.mRemovedClipTransitions = modifiedRecorder.getRemovedTransitions();

        // The updated id lists are filled only when there are modified entries; otherwise those
        // fields are left unset.
        if (modifiedRecorder.getModifiedClipInfo() != null && !modifiedRecorder.getModifiedClipInfo().isEmpty()) {
            record.mUpdatedClips = new ArrayList<>(modifiedRecorder.getModifiedClipInfo().size());
            for (ModifiedProperties modifiedClipInfo : modifiedRecorder.getModifiedClipInfo()) {
                record.mUpdatedClips.add(modifiedClipInfo.getClipId());
            }
        }
        if (modifiedRecorder.getModifiedTransitionInfo() != null && !modifiedRecorder.getModifiedTransitionInfo().isEmpty()) {
            record.mUpdatedClipTransitions = new ArrayList<>(modifiedRecorder.getModifiedTransitionInfo().size());
            for (ModifiedProperties modifiedClipTransition : modifiedRecorder.getModifiedTransitionInfo()) {
                record.mUpdatedClipTransitions.add(modifiedClipTransition.getClipId());
            }
        }

        // The canvas is copied only when at least one canvas property changed.
        if (modifiedRecorder.getModifiedCanvasProperties() != null
                && !modifiedRecorder.getModifiedCanvasProperties().isEmpty()) {
            record.mEditorCanvas = sourceChange.getCanvas().copy();
        }
        // During undo/redo listeners get the data source that was synced; otherwise they get the
        // data source held by the record.
        if (mCallback != null) {
            mCallback.onDataSourceModified(mIsUndoRedo ? sourceChange : modifiedRecorder.getDataSource(), record, mIsUndoRedo);
        }
    }

    /**
     * removeFirst true routes the record to the redo stack; sync passes its isRedo argument here,
     * which UpdateRunnable sets to true for an undo.
     */
    private void rememberModifiedRecord(ModifiedRecorder modifiedRecorder, boolean removeFirst) {
        if (removeFirst) {
            // A full stack drops its oldest record first. Example: with 20 entries a new push
            // removes the tail and the size stays 20.
            if (mRedoStack.size() == CAPACITY_OF_STACK) {
                mRedoStack.pollLast();
            }
            mRedoStack.push(modifiedRecorder);
        } else {
            if (mUndoStack.size() == CAPACITY_OF_STACK) {
                mUndoStack.pollLast();
            }
            mUndoStack.push(modifiedRecorder);
        }
    }

    /**
     * Sync change to nle.
     *
     * @param currDataSource current effect parameter.
     */
    private synchronized boolean sync(NonLinearEditingDataSource currDataSource, boolean needUpdate, boolean isRedo, boolean addToRecord, boolean keepRedoTrack, boolean isFromTruncation) {
        //初始化工程失败，则返回false
        if (mBridgeManager.getNativeRoot() < 1
                && !mBridgeManager.initNewProject()) {
            // sync returns false without changing stacks or baseline when the project cannot be
            // initialised, when both sources are null, or when the diff finds no change;
            // initNewProject is attempted only while the native root is below 1.
            Log.e(TAG, "sync: init err");
            return false;
        }
        //判断是否是合批量操作时候不需要记录修改记录
        if (!addToRecord && (mPassUndoData == null) && !mIsUndoRedo) {
            // The first unrecorded sync of a batch stores the baseline from before it. Example:
            // syncs A and B without recording, then C with recording: C's diff runs from the state
            // before A, so A, B and C share one undo entry.
            mPassUndoData = mSavedDataSource;
        }
        //判断合批量操作时候是否可以记录修改序列了，如果可以了，记录mUndoStack操作。
        if (addToRecord && mPassUndoData != null) {
            // The recording sync that ends a batch restores the pre-batch baseline and ends the
            // batch.
            mSavedDataSource = mPassUndoData;
            mPassUndoData = null;
        }
        NonLinearEditingDataSource destSource = currDataSource;
        // A null destination with a non-null baseline still goes on to the diff.
        if (destSource == null && mSavedDataSource == null) {
            Log.e(TAG, "sync(), currDataSource and mSavedDataSource is null");
            return false;
        }

        // The diff runs from the baseline to the destination; a null baseline is the case the
        // added state below handles by initialising the canvas.
        DiffNode diffNode = mDiff.compare(mSavedDataSource, destSource);
        Log.e("1718test", "sync: diffNode == " + diffNode.getDiffState() + ", addStack == " + addToRecord);
        // Untouched and equal states report an unsuccessful sync to the listener and return without
        // touching the stacks or the bridges. The added state initialises the bridge canvas from
        // destSource before the record is applied. The removed state throws.
        switch (diffNode.getDiffState()) {
            case DiffNode.STATE_UNTOUCHED:
            case DiffNode.STATE_EQUAL:
                if (mSynStatusCallback != null) {
                    mSynStatusCallback.onOnSynStatusCallback(false, isRedo, addToRecord, keepRedoTrack);
                }

                return false;
            case DiffNode.STATE_ADDED:
                mBridgeManager.initCanvas(destSource.getCanvas());
                break;
            case DiffNode.STATE_REMOVED:
                throw new IllegalStateException("DataSource should Not be removed");
        }
        // A new recorded edit outside undo/redo discards the redo history; undo and redo pass
        // keepRedoTrack true so it survives.
        if (!keepRedoTrack && addToRecord) {
            checkRedoTrack();
        }

        // Listeners hear of success before the record is applied to the bridges.
        if (mSynStatusCallback != null) {
            mSynStatusCallback.onOnSynStatusCallback(true, isRedo, addToRecord, keepRedoTrack);
        }
        // The record is built from a copy of the baseline.
        ModifiedRecorder modifiedRecorder = computeModifiedRecord(mSavedDataSource == null ? null : mSavedDataSource.copy(), destSource, diffNode);
        if (modifiedRecorder == null) {
            throw new IllegalStateException("modifiedRecorder should  Not changed");
        }

        // Reorders each clip's property list so trimRange follows the last speed-list entry.
        // Example: trimRange, mSpeedList, position becomes mSpeedList, trimRange, position; the
        // removal shifts the speed entry down one place, so inserting at the old speed index lands
        // right after it.
        List<ModifiedProperties> updatedInfo = modifiedRecorder.getModifiedClipInfo();
        if (!CollectionUtils.isEmpty(updatedInfo)) {
            for (ModifiedProperties clipInfo : updatedInfo) {
                List<String> updatedProperties = clipInfo.getUpdatedProperties();
                if (CollectionUtils.isEmpty(updatedProperties)) {
                    continue;
                }
                // indexSpeedParamEnd keeps the last position of either speed list name, and
                // indexTrimRangeParam the position of trimRange.
                int indexSpeedParam = -1, indexTrimRangeParam = -1, indexSpeedParamEnd = -1;
                for (int i = 0; i < updatedProperties.size(); i++) {
                    if (TextUtils.equals("mSpeedList", updatedProperties.get(i))
                            || TextUtils.equals("mNleSpeedList", updatedProperties.get(i))) {
                        indexSpeedParam = indexSpeedParam >= 0 ? Math.min(indexSpeedParam, i) : i;
                        indexSpeedParamEnd = indexSpeedParamEnd >= 0 ? Math.max(indexSpeedParamEnd, i) : i;
                    } else if (TextUtils.equals("trimRange", updatedProperties.get(i))) {
                        indexTrimRangeParam = i;
                    }
                }
                // Move trimRange after compatibility parameter.
                if (indexSpeedParamEnd >= 0 && indexTrimRangeParam >= 0 && indexTrimRangeParam < indexSpeedParamEnd) {
                    updatedProperties.remove(indexTrimRangeParam);
                    updatedProperties.add(indexSpeedParamEnd, "trimRange");
                }
            }
        }
        // Outside undo/redo, when an update is forced or clips were added, the record is applied
        // and then rebuilt from a new diff, so the stored record includes values the bridge pass
        // set on destSource, such as the child list set on added combined clips.
        if ((needUpdate || determineNeedSyncFromNle(diffNode, modifiedRecorder)) && !mIsUndoRedo) {
            syncNLEDataSource(mSavedDataSource, destSource, modifiedRecorder);
            // The second diff compares against the uncopied baseline, unlike the first.
            diffNode = mDiff.compare(mSavedDataSource, destSource);
            modifiedRecorder = computeModifiedRecord(mSavedDataSource, destSource, diffNode);
        } else {
            // During undo/redo, or when nothing was added and no update forced, the record is
            // applied once.
            syncNLEDataSource(mSavedDataSource, destSource, modifiedRecorder);
        }
        if (addToRecord) {
           // A recorded sync clears the writeback flag on the clips returned by getClipsCopy;
           // syncAddedClip uses that flag to choose between the write-back and the create path for
           // combined clips.
           for (Clip clip : destSource.getClipsCopy()) {
                clip.setWriteback(false);
            }
        }
        if (mIsUndoRedo) {
            // During undo/redo the baseline is the caller's data source edited in place, so its
            // virtual tracks are rebuilt before it is replaced below.
            mSavedDataSource.computerVirtualTracks();
        }
        // The copy is taken before the baseline is swapped, so the next diff compares against this
        // state rather than the caller's live object.
        NonLinearEditingDataSource backup = destSource.copy();
        if (addToRecord && mSavedDataSource != null) {
            // Only recorded syncs with an existing baseline store a record, so the first sync
            // after a null baseline adds nothing to the stacks.
            rememberModifiedRecord(modifiedRecorder, isRedo);
        }

        mSavedDataSource = backup;
        mSavedDataSource.cleanAllListener();
        // Listeners are told after the baseline is replaced.
        notifyCallback(destSource, modifiedRecorder);

        // Lowered here as well as in UpdateRunnable, so a later sync on this object does not write
        // into the baseline.
        mIsUndoRedo = false;

        // 设置片段属性变化同时去掉Anim的动画预览
        if (isFromTruncation
                && !CollectionUtils.isEmpty(modifiedRecorder.getModifiedClipInfo())) {
            // Only the first modified clip's bridge has its motion properties reset; others keep
            // theirs.
            ClipBridge childClip = getBridgeManager().getClipBridge(modifiedRecorder.getModifiedClipInfo().get(0).getClipId());
            if (null != childClip) {
                childClip.resetClipMotionProperties();
            }
        }
        return true;
    }

    /**
     * Adds a bridge track for each added level that exists in the destination; during undo/redo
     * the track object is also added to the baseline and the tracks are sorted once after the
     * loop.
     */
    private void syncAddTrack(NonLinearEditingDataSource change, ModifiedRecorder modifiedRecorder) {
        for (Integer trackId : modifiedRecorder.getAddTracks()) {
            Track track = change.getTrackByLevel(trackId);
            if (track == null){
                continue;
            }
            mBridgeManager.bridgeAddTrack(track);
            if (mIsUndoRedo) {
                if (mSavedDataSource == null) {
                    Log.e(TAG, "syncAddTrack(), for mSavedDataSource is null");
                    continue;
                }
                // A missing baseline only skips the baseline update; the bridge track was already
                // added.
                mSavedDataSource.getTracks().add(track);
            }
        }
        if (mIsUndoRedo) {
            if (mSavedDataSource == null) {
                Log.e(TAG, "syncAddTrack(), mSavedDataSource is null");
                return;
            }
            mSavedDataSource.sortTracksAndClips();
        }
    }

    /**
     * 此方法不支持改变clip的时间范围后的撤销
     *
     * @param change
     * @param modifiedRecorder
     */
    private void syncAddedClip(NonLinearEditingDataSource change, ModifiedRecorder modifiedRecorder) {
        // Added clip ids missing from the destination are skipped without error.
        List<Integer> clipList = modifiedRecorder.getAddedClips();

        if (clipList != null && !clipList.isEmpty()) {
            ArrayList<Clip> clips = new ArrayList<>(clipList.size());
            ArrayList<Clip> backupClips = new ArrayList<>(clipList.size());
            for (Integer clipId : clipList) {
                Clip clip = change.getClipBy(clipId);
                if (clip == null) {
                    continue;
                }
                clips.add(clip);
                // Each found clip is collected and copied; the collected lists are not read again
                // in this method.
                backupClips.add((Clip) clip.copy());

                // During undo/redo every added clip goes through the write-back path, so combined
                // clips get the child list they already hold instead of children created by the
                // bridge.
                if (mIsUndoRedo) {
                    clip.setWriteback(true);
                }

                // Both paths add the clip to the bridge first; they differ only in how combined
                // children are attached.
                if (clip.getWriteback()) {
                    mBridgeManager.bridgeAddClipOperation(clip);
                    syncAddedCombineClipForWriteBack(clip);
                } else {
                    mBridgeManager.bridgeAddClipOperation(clip);
                    syncAddedCombineClipForCreate(clip);
                }

                // 画布模糊的情况，需要在这里添加画布的视频clip
                if (change.getCanvas().getBackgroundMode() == 1
                        && clip.getLevel() == NonLinearEditingDataSource.MAIN_TRACK_LEVEL && clip instanceof MediaClip) {
                    // With background mode 1 each added main-track MediaClip also gets its canvas
                    // clip added, unless a bridge already exists for the negated id.
                    Clip canvasClip = getCanvasClipBy((MediaClip) clip, change);
                    if (canvasClip != null && mBridgeManager.getClipBridge(canvasClip.getMid()) == null) {
                        mBridgeManager.bridgeAddClipOperation(canvasClip);
                        // The canvas clip's writeback flag is cleared after its bridge is added.
                        canvasClip.setWriteback(false);
                    }
                }
            }
        }
    }

    /**
     * 给creat的组合片段的子项赋值, 目前只有文本模板类
     * @param clip
     */
    private void syncAddedCombineClipForCreate(Clip clip) {
        // Only ICombineFatherClip instances have children; the bridge builds them with
        // clipFactory, which is passed as it is, null if setClipFactory was not called.
        if (!(clip instanceof  ICombineFatherClip)) {
            return;
        }
        ArrayList<Clip> childList = mBridgeManager.bridgeAddCombineClipForCreate(clip, clipFactory);

        // Only a non-empty child list is stored back, and only for type 12; otherwise the clip
        // keeps its current list.
        if (!CollectionUtils.isEmpty(childList)) {
            int clipType = clip.getType();
            switch (clipType) {
                case 12: {
                    ((ITextTemplateClip)clip).setCombineTextClipList(childList);
                    break;
                }
            }
        }
    }

    /**
     * 此方法是用在组合片段撤回或者重做或者 多选后
     */
    private void syncAddedCombineClipForWriteBack(Clip clip) {
        // Hands the father's own child list to the bridge, so children restored by undo or redo
        // keep their ids and properties.
        if (!(clip instanceof  ICombineFatherClip)) {
            return;
        }
        ArrayList<Clip> subClipList = getCombineList(clip);
        mBridgeManager.bridgeAddCombineClipForWhiteBack(clip, subClipList);
    }

    /**
     * Adds a bridge transition for each added id present in the destination; during undo/redo the
     * transition is also added to the baseline when one exists.
     */
    private void syncAddedTransitions(NonLinearEditingDataSource change, ModifiedRecorder modifiedRecorder) {
        for (Integer item : modifiedRecorder.getAddedTransitions()) {
            ClipTransition clipTransition = change.getTransitionById(item);
            if (clipTransition == null){
                continue;
            }
            mBridgeManager.bridgeAddedTransition(clipTransition);
            if (mIsUndoRedo) {
                if (mSavedDataSource != null) {
                    mSavedDataSource.addTransition(clipTransition);
                }
            }
        }
    }

    /**
     * 贴纸、特效、模板、文本以单独的轨道存放，并且它们的渲染是基于整个时间范围的
     * 所以需要将这些轨道的长度与视频总长度做一次校准
     */
    private void syncAutoUpdateTrimLength(NonLinearEditingDataSource nonLinearEditingDataSource) {
        // Fits the clips of levels -9998, 9900, 9901 and 9902 to the timeline length returned by
        // getTotalFrame.
        int videoLength = nonLinearEditingDataSource.getTotalFrame();

        // 更新模糊特效片段
        Track mosaicTrack = nonLinearEditingDataSource.getTrackByLevel(-9998);
        // Level -9998 is recalculated by the data source itself, and each clip's trim range and
        // enabled flag are then copied to its bridge.
        if (mosaicTrack != null && !CollectionUtils.isEmpty(mosaicTrack.getClip())) {
            nonLinearEditingDataSource.updateBlurEffectLengthAndEnable(videoLength);
            for (int index = 0; index < mosaicTrack.getClip().size(); index++) {
                Clip clip = mosaicTrack.get(index);
                ClipBridge clipBridge = mBridgeManager.getClipBridge(clip.getMid());
                if (clipBridge != null) {
                    clipBridge.setTrimRange(clip.getTrimRange());
                    clipBridge.setEnabled(clip.getEnabled());
                }
            }
        }

        // Each clip on levels 9900, 9901 and 9902 spans the whole timeline. Example: 300 total
        // frames gives a trim range from 0 to 299.
        Track stickerTrack = nonLinearEditingDataSource.getTrackByLevel(9900);
        if (stickerTrack != null && !CollectionUtils.isEmpty(stickerTrack.getClip())) {
            for (Clip clip : stickerTrack.getClip()) {
                clip.setTrimRange(new TimeRange(0, videoLength - 1));
                ClipBridge clipBridge = mBridgeManager.getClipBridge(clip.getMid());
                if (clipBridge != null) {
                    clipBridge.setTrimRange(clip.getTrimRange());
                }
            }
        }

        Track effectTrack = nonLinearEditingDataSource.getTrackByLevel(9901);
        if (effectTrack != null && !CollectionUtils.isEmpty(effectTrack.getClip())) {
            for (Clip clip : effectTrack.getClip()) {
                clip.setTrimRange(new TimeRange(0, videoLength - 1));
                ClipBridge clipBridge = mBridgeManager.getClipBridge(clip.getMid());
                if (clipBridge != null) {
                    clipBridge.setTrimRange(clip.getTrimRange());
                }
            }
        }

        Track templateTrack = nonLinearEditingDataSource.getTrackByLevel(9902);
        if (templateTrack != null && !CollectionUtils.isEmpty(templateTrack.getClip())) {
            for (Clip clip : templateTrack.getClip()) {
                clip.setTrimRange(new TimeRange(0, videoLength - 1));
                ClipBridge clipBridge = mBridgeManager.getClipBridge(clip.getMid());
                if (clipBridge != null) {
                    clipBridge.setTrimRange(clip.getTrimRange());
                }
            }
        }
    }

    /**
     * Runs only when canvas properties changed; canvas clips are added or removed before the
     * undo/redo write-back.
     */
    private void syncCanvas(NonLinearEditingDataSource change, ModifiedRecorder modifiedRecorder) {
        List<String> modifiedCanvasInfo = modifiedRecorder.getModifiedCanvasProperties();
        if (modifiedCanvasInfo != null && !modifiedCanvasInfo.isEmpty()) {
            EditorCanvas canvas = change.getCanvas();
            // The bridge returned here is the source that the write-back below reads the changed
            // canvas values from.
            EditorCanvasBridge editorCanvasBridge = mBridgeManager.bridgeCanvas(canvas, modifiedCanvasInfo);
            // 画布模糊的情况，需要在这里添加画布的视频clip
            if (change.getCanvas().getBackgroundMode() == 1) {
                // A canvas size change drops every canvas clip bridge and the cache, so each
                // canvas clip is rebuilt with a scale for the new size.
                if (modifiedCanvasInfo.contains("canvasSize")) {
                    // 画布尺寸变化时，先清除所有的canvas clip bridge
                    mBridgeManager.removeCanvasClipBridgeAll();
                    canvasClipMap.clear();
                }
                // Adds a canvas clip for each main-track MediaClip that has no bridge under its
                // negated id yet.
                List<Clip> clips = change.getMainTrack().getClip();
                if (clips != null && clips.size() > 0) {
                    for (Clip clip : clips) {
                        if (clip instanceof MediaClip) {
                            Clip canvasClip = getCanvasClipBy((MediaClip) clip, change);
                            if (canvasClip != null && mBridgeManager.getClipBridge(canvasClip.getMid()) == null) {
                                mBridgeManager.bridgeAddClipOperation(canvasClip);
                            }
                        }
                    }
                }
            } else {
                // In any other background mode all canvas clip bridges are removed; the cache
                // keeps its entries.
                mBridgeManager.removeCanvasClipBridgeAll();
            }
            // During undo/redo each changed canvas property is copied from the canvas bridge into
            // the baseline canvas; a missing accessor throws, is printed, and stops the remaining
            // properties.
            if (mIsUndoRedo) {
                try {
                    EditorCanvas oldCanvas = mSavedDataSource.getCanvas();
                    for (String property : modifiedCanvasInfo) {
                        final PropertyAccessor reader = mPropertyHelper
                                                                .findPropertyReader(oldCanvas.getClass(), editorCanvasBridge.getClass(), property);
                        if (reader == null || reader.getReadMethod() == null || reader.getWriteMethod() == null) {
                            throw new IllegalStateException("Property writer MUST be initialized firstly");
                        }
                        reader.getWriteMethod().invoke(oldCanvas, reader.getReadMethod().invoke(editorCanvasBridge));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void syncNLEDataSource(NonLinearEditingDataSource savedDataSource, NonLinearEditingDataSource destSource, ModifiedRecorder modifiedRecorder) {
        //更新首页点击封面识别时的参数
        if (mIsUndoRedo) {
            // During undo/redo the smart flag and cover path are copied into the baseline before
            // anything else.
            savedDataSource.setIsOpenSmart(destSource.getIsOpenSmart());
            savedDataSource.setCoverPath(destSource.getCoverPath());
        }
        //撤销重做只改变封面时不做其余同步
        if (mIsUndoRedo && modifiedRecorder.isOnlyChangeCover()) {
            // A replay that changed only the cover stops here, so the bridges are not touched and
            // update is not called.
            return;
        }
        // Removals look up clips and transitions in the baseline, where they still exist;
        // additions and updates read from the destination.
        syncRemovedClip(savedDataSource, modifiedRecorder);
        // Clips are added before updates are applied, and transitions only after clip changes.
        syncAddedClip(destSource, modifiedRecorder);
        syncUpdatedClip(destSource, modifiedRecorder);
        syncRemovedTransitions(savedDataSource, modifiedRecorder);
        syncAddedTransitions(destSource, modifiedRecorder);
        syncUpdatedTransitions(destSource, modifiedRecorder);
        syncCanvas(destSource, modifiedRecorder);
        syncAddTrack(destSource, modifiedRecorder);
        syncUpdateTrack(destSource, modifiedRecorder);

        // 若有片段增删改后，需要更新相应的片段Trim,使片段渲染前后保持一致。
        if (!CollectionUtils.isEmpty(modifiedRecorder.getAddedClips())
                || !CollectionUtils.isEmpty(modifiedRecorder.getRemovedClips())
                || !CollectionUtils.isEmpty(modifiedRecorder.getModifiedClipInfo())) {
            // Trim fitting runs only after clip additions, removals or property changes, and
            // update is called last, after every change has been handed to the bridges.
            syncAutoUpdateTrimLength(destSource);
        }

        mBridgeManager.update();
    }

    /**
     * Delete clip one by one.
     *
     * @param currDataSource current dataSource
     * @param modified       record
     */
    private void syncRemovedClip(NonLinearEditingDataSource currDataSource, ModifiedRecorder modified) {
        // Removed ids missing from the baseline are skipped.
        for (Integer removedClipId : modified.getRemovedClips()) {
            Clip clip = currDataSource.getClipBy(removedClipId);
            if (clip == null){
                continue;
            }
            if (clip instanceof MediaClip) {
                // getCanvasClipBy builds and caches a canvas clip when none exists, so the bridge
                // check decides whether anything is removed.
                Clip canvasClip = getCanvasClipBy((MediaClip) clip, currDataSource);
                if (canvasClip != null && mBridgeManager.getClipBridge(canvasClip.getMid()) != null){
                    mBridgeManager.bridgeRemoveClipOperation(canvasClip);
                }
            }
            // The father is removed before its children.
            mBridgeManager.bridgeRemoveClipOperation(clip);
            syncRemovedCombineClip(clip);
            if (mIsUndoRedo) {
                if (mSavedDataSource != null) {
                    // During undo/redo the clip is also taken out of the baseline.
                    mSavedDataSource.removeClip(clip, true);
                }
            }
        }
    }

    /**
     * Removes the bridge of each child through the father's list; a father of any type but 12
     * yields an empty list and nothing is removed.
     */
    private void syncRemovedCombineClip(Clip clip) {
        if (!(clip instanceof ICombineFatherClip)) {
            return;
        }
        List<Clip> combineList = getCombineList(clip);
        for (Clip item : combineList) {
            mBridgeManager.bridgeRemoveClipOperation(item);
        }
    }

    /**
     * Unlike removed clips, a removed transition id missing from the baseline throws
     * IllegalArgumentException and stops the rest of the sync.
     */
    private void syncRemovedTransitions(NonLinearEditingDataSource currDataSource, ModifiedRecorder modified) {
        List<Integer> transitionList = modified.getRemovedTransitions();
        transitionList.size();
        for (Integer transitionId : transitionList) {
            ClipTransition clipTransition = currDataSource.getTransitionById(transitionId);
            if (clipTransition == null) {
                throw new IllegalArgumentException("No ClipTransition with given id= " + transitionId);
            }
            clipTransition.getMid();
            mBridgeManager.bridgeRemoveTransition(clipTransition);
            if (mIsUndoRedo) {
                if (mSavedDataSource != null) {
                    // The baseline loses the transition object found in it during undo/redo.
                    mSavedDataSource.getOriginalTransitions().remove(clipTransition);
                }
            }
        }
    }

    /**
     * The id stored in each ModifiedProperties is used as the track level; levels missing from the
     * destination are skipped.
     */
    private void syncUpdateTrack(NonLinearEditingDataSource destSource, ModifiedRecorder modified) {
        for (ModifiedProperties track : modified.getModifiedTracks()) {
            // Use trackID as level.
            Track trackByLevel = destSource.getTrackByLevel(track.getClipId());
            if (trackByLevel == null){
                continue;
            }
            // The track bridge returned here is the source for the undo/redo write-back.
            TrackBridge bridgeChild = mBridgeManager.bridgeUpdateTrack(trackByLevel, track.getUpdatedProperties());
            if (mIsUndoRedo) {
                try {
                    Track trackOrigin = mSavedDataSource.getTrackByLevel(trackByLevel.getLevel());
                    for (String updatedProperty : track.getUpdatedProperties()) {
                        final PropertyAccessor reader = mPropertyHelper
                                                                .findPropertyReader(trackOrigin.getClass(), bridgeChild.getClass(), updatedProperty);
                        Method writeMethod = reader.getWriteMethod();
                        Method readMethod = reader.getReadMethod();
                        writeMethod.invoke(trackOrigin, readMethod.invoke(bridgeChild));
                    }
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    // Unlike clip and transition write-back, a failure here is turned into an
                    // IllegalStateException that leaves this sync.
                    throw new IllegalStateException("Failed to write property in undo/redo, level = "
                                                   + track.getClipId());
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private void syncUpdatedClip(NonLinearEditingDataSource change, ModifiedRecorder modifiedRecorder) {
        List<ModifiedProperties> updateClips = modifiedRecorder.getModifiedClipInfo();
        // Ids not found among the destination's top-level clips are taken to be children of
        // combined clips and handled after the loop.
        final List<ModifiedProperties> updatedCombineChildClips = new ArrayList<>(updateClips.size());

        for (ModifiedProperties updateClip : updateClips) {
            Clip clip = change.getClipBy(updateClip.getClipId());
            if (clip == null) {
                updatedCombineChildClips.add(updateClip);
                continue;
            }

            // With background mode 1, main-track clips of type 7 or 1 keep their canvas clip in
            // step, and other clips lose a canvas clip they still have.
            if (change.getCanvas().getBackgroundMode() == 1) {
                if (clip.getLevel() == NonLinearEditingDataSource.MAIN_TRACK_LEVEL
                        && (clip.getType() == 7 || clip.getType() == 1)) {
                    // The cast relies on clips of type 7 or 1 on the main track being MediaClip
                    // instances.
                    MediaClip mediaClip = (MediaClip) clip;
                    MediaClip canvasClip = getCanvasClipBy(mediaClip, change);
                    if (canvasClip != null) {
                        canvasClip.setPosition(clip.getPosition());
                        // The canvas clip follows the source clip's position and trim range.
                        canvasClip.setTrimRange(clip.getTrimRange());
                        // 画布片段使用独立的滤镜对象，id取原滤镜id的相反数
                        EffectClip filter = mediaClip.getFilter();
                        if (filter == null) {
                            canvasClip.setFilter(null);
                        } else {
                            // The canvas clip gets its own filter with the negated id, so it does
                            // not share the source's filter object. Example: filter 15 becomes -15
                            // with the same path, levels and name.
                            EffectClip newFilter = new EffectClip(-filter.getMid());
                            canvasClip.setFilter(newFilter);
                            newFilter.setPath(filter.getPath());
                            newFilter.setLevel(filter.getLevel());
                            newFilter.setUiLevel(filter.getUiLevel());
                            newFilter.setName(filter.getName());
                            canvasClip.setFilterValue(mediaClip.getFilterValue());
                        }
                        // An existing canvas bridge is updated with the same property list;
                        // otherwise the canvas clip is added.
                        if (mBridgeManager.getClipBridge(canvasClip.getMid()) != null) {
                            mBridgeManager.bridgeUpdateOperation(canvasClip, updateClip.getUpdatedProperties());
                        } else {
                            mBridgeManager.bridgeAddClipOperation(canvasClip);
                        }
                    }
                } else if (mBridgeManager.getClipBridge(-clip.getMid()) != null) {
                    // A clip that left the main track, or whose type no longer qualifies, has its
                    // canvas bridge and cache entry removed.
                    Clip canvasClip;
                    canvasClip = getCanvasClipBy((MediaClip) clip, change);
                    if (canvasClip != null) {
                        mBridgeManager.bridgeRemoveClipOperation(canvasClip);
                        canvasClipMap.remove(-clip.getMid());
                    }
                }
            }
            // The clip's own bridge is updated after any canvas work, then the changes are written
            // into the baseline during undo/redo.
            mBridgeManager.bridgeUpdateOperation(clip, updateClip.getUpdatedProperties());
            disposeUpdateClipInUndoRedo(clip, updateClip, false);
        }
        // Children are handled after all top-level clips, so their fathers are already updated.
        syncUpdatedCombineClip(change, updatedCombineChildClips);
    }

    /**
     * For each deferred child, finds the father in the destination by fatherId, then the child by
     * id, and applies the update.
     */
    private void syncUpdatedCombineClip(NonLinearEditingDataSource change, final List<ModifiedProperties> updatedCombineChildClips) {
        //更新组合片内部只修改了child属性，无法通过映射获取father id
        for (ModifiedProperties updateChild : updatedCombineChildClips) {
            // A child without a father id cannot be located and is skipped, as is one whose father
            // is not in the destination.
            if (updateChild.getFatherId() == -1) {
                updateChild.getClipId();
                continue;
            }

            Clip changeFatherClip = change.getClipBy(updateChild.getFatherId());
            if (changeFatherClip == null) {
                updateChild.getFatherId();
                updateChild.getClipId();
                continue;
            }

            // getCombineClip returns null when no child matches, and that null is passed on to the
            // bridge update.
            Clip currSubFatherClip = getCombineClip(changeFatherClip, updateChild.getClipId());
            mBridgeManager.bridgeUpdateOperation(currSubFatherClip, updateChild.getUpdatedProperties());
            disposeUpdateClipInUndoRedo(currSubFatherClip, updateChild, true);
        }
    }

    /**
     * Updates each transition found in the destination, then during undo/redo copies the changed
     * values from the transition bridge into the baseline transition; exceptions are printed and
     * skip that transition's remaining properties.
     */
    @SuppressLint("NewApi")
    private void syncUpdatedTransitions(NonLinearEditingDataSource dataSource, ModifiedRecorder modified) {
        List<ModifiedProperties> infoList = modified.getModifiedTransitionInfo();

        for (ModifiedProperties info : infoList) {
            ClipTransition transition = dataSource.getTransitionById(info.getClipId());
            if (transition == null) {
                continue;
            }
            mBridgeManager.bridgeUpdateTransitionOperation(transition, info.getUpdatedProperties());
            if (mIsUndoRedo) {
                try {
                    ClipTransitionBridge bridge = mBridgeManager.getClipTransition(info.getClipId());
                    ClipTransition savedTransition = mSavedDataSource.getTransitionById(info.getClipId());
                    for (String updatedProperty : info.getUpdatedProperties()) {
                        final PropertyAccessor reader = mPropertyHelper
                                                                .findPropertyReader(savedTransition.getClass(), bridge.getClass(), updatedProperty);
                        Method writeMethod = reader.getWriteMethod();
                        Method readMethod = reader.getReadMethod();
                        writeMethod.invoke(savedTransition, readMethod.invoke(bridge));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Can redo or not.
     *
     * @return true, can redo
     */
    public boolean canRedo() {
        // True while at least one record waits on the redo stack.
        return mRedoStack.size() > 0;
    }

    /**
     * Can undo or not.
     *
     * @return true, can undo
     */
    public boolean canUndo() {
        // True while at least one record waits on the undo stack.
        return mUndoStack.size() > 0;
    }

    /**
     * Empties the redo stack; sync calls this on each recorded edit that does not keep the redo
     * history.
     */
    public void checkRedoTrack() {
        if (canRedo()) {
            mRedoStack.clear();
        }
    }

    /**
     * 清除批量操作期间暂存的mPassUndoData。
     */
    public void clearPassUndoData() {
        // Ends a batch without recording it: the next recording sync diffs from the current
        // baseline instead of the pre-batch one.
        this.mPassUndoData = null;
    }

    /**
     * Compare two EffectParameter.
     *
     * @param currDataSource   発現した編集データの最新状態
     * @param destDataSource   編集データ
     * @return 比較結果
     */
    public DiffNode compareDataSource(NonLinearEditingDataSource currDataSource, NonLinearEditingDataSource destDataSource) {
        // Uses the same Diff instance as sync, without touching the stacks or the baseline.
        return mDiff.compare(currDataSource, destDataSource);
    }

    /**
     * Get a {@link Bitmap} of clip by Timestamp in timeline.
     *
     * @param clip  Clip
     * @param frame timestamp in timeline
     * @return A {@link Bitmap}, or {@code null}
     */
    public Bitmap getBitmapFromFrame(Clip clip, int frame, boolean isFast) {
        // Only clips whose bridge is a MediaClipBridge can produce a frame; other clips, clips
        // without a bridge, and exceptions give null.
        try {
            ClipBridge bridgeClip = mBridgeManager.getClipBridge(clip.getMid());
            if (bridgeClip instanceof MediaClipBridge) {
                return ((MediaClipBridge) bridgeClip).getBitmapFromFrame(frame, isFast);
            }

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * Get Property status from bridge by clip
     *
     * @param clip clip
     */
    public void getBridgeClipStatus(Clip clip) {
        try {
            ClipBridge bridge = mBridgeManager.getClipBridge(clip.getMid());
            if (bridge != null) {
                // Copies every property that has an accessor pair from the clip's bridge into the
                // clip, on the calling thread; the first failure is logged and stops the copy.
                PropertyAccessor[] accessors = mPropertyHelper.findPropertyAllReader(bridge.getClass(), clip.getClass()).values().toArray(new PropertyAccessor[] {});
                for (PropertyAccessor accessor : accessors) {
                    Method writeMethod = accessor.getWriteMethod();
                    Method readMethod = accessor.getReadMethod();
                    writeMethod.invoke(clip, readMethod.invoke(bridge));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Get one property status from bridge by clip, then notify on main thread.
     *
     * @param clip         clip
     * @param propertyName name of the property
     * @param mainRunnable callback on main thread
     */
    public void getBridgeClipStatus(Clip clip, String propertyName, Runnable mainRunnable) {
        // Runs on the async executor and copies one property from bridge to clip; the runnable is
        // posted to the main thread only when a bridge and an accessor were found.
        getExecutor(false).execute(() -> {
            System.currentTimeMillis();
            try {
                ClipBridge bridge = mBridgeManager.getClipBridge(clip.getMid());
                if (clip != null && bridge != null) {
                    PropertyAccessor reader = mPropertyHelper.findPropertyReader(bridge.getClass(), clip.getClass(), propertyName);
                    if (reader != null) {
                        reader.getWriteMethod().invoke(clip, reader.getReadMethod().invoke(bridge));
                        if (mainRunnable != null) {
                            if (mainHandler == null) {
                                mainHandler = new Handler(Looper.getMainLooper());
                            }
                            mainHandler.post(mainRunnable);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        });
    }

    public ClipBridgeManager getBridgeManager() {
        return mBridgeManager;
    }

    /**
     * true selects the SyncExecutor, false the AsyncExecutorService started in the constructor.
     */
    public Executor getExecutor(boolean syncWhenScreenOff) {
        return syncWhenScreenOff ? mSyncExecutor : mAsyncExecutor;
    }

    /**
     * Get count of redo(stack).
     *
     * @return count of ModifiedRecorder  in {@link #mRedoStack}
     */
    public int getRedoSize() {
        return mRedoStack.size();
    }

    /**
     * A negative root schedules initNewProject on the async executor and is returned at once,
     * before that task has run.
     */
    public long getRoot() {
        long root = mBridgeManager.getNativeRoot();
        if (root < 0) {
            getExecutor(false).execute(mBridgeManager::initNewProject);
        }
        return root;
    }

    /**
     * Get count of undo(stack).
     *
     * @return count of ModifiedRecorder  in {@link #mUndoStack}
     */
    public int getUndoSize() {
        return mUndoStack.size();
    }

    /**
     * Clears the diff setup and sets the bridge aspect size.
     */
    public void init(int aspectWidth, int aspectHeight) {
        mDiff.init(null);
        mBridgeManager.init(aspectWidth, aspectHeight);
    }

    /**
     * Once redo.
     *
     * @param sourceChange source
     * @return modified recorder
     */
    public ModifiedRecorder redo(NonLinearEditingDataSource sourceChange) {
        ModifiedRecorder modifiedRecorder = null;
        // Runs on the caller's thread; nothing happens and null is returned when the redo stack is
        // empty or the source is null.
        if (!mRedoStack.isEmpty() && sourceChange != null) {
            modifiedRecorder = mRedoStack.pop();
            // isUndo false makes sync push the replayed state's record onto the undo stack.
            new UpdateRunnable(modifiedRecorder, sourceChange, false).run();
        }

        return modifiedRecorder;
    }

    /**
     * Reset current tag.
     */
    public void reset() {
        // Pending main-thread callbacks are dropped at once, while the rest of the reset waits for
        // the tasks already queued on the async executor.
        if(mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        getExecutor(false)
                .execute(() -> {
                    mBridgeManager.reset();
                    mUndoStack.clear();
                    mRedoStack.clear();
                    mSavedDataSource = null;
                    try {
                        // Stopping the async executor is the last step of the reset task.
                        mAsyncExecutor.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Resets base info on the root of the data source bridge.
     */
    public void restoreProject() {
        mBridgeManager.getDataSourceBridge().getRoot().resetBaseInfo();
    }

    /**
     * 有些功能需要在线程中，去处理并且，处理后，需要在主线程里面通知callback。比如授权，bridge,设置参数等等
     *
     * @param task
     * @param callback
     */
    public void runOnAsyncNLEExecutor(Runnable task,final  Runnable callback) {
        // The task runs on the async executor; the callback is posted to the main thread after it
        // returns.
        getExecutor(false).execute(() -> {
            if (task != null) {
                task.run();
            }
            if (callback != null) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(callback);
            }
        });
    }

    /**
     * Used only when an added combined clip takes the create path in
     * syncAddedCombineClipForCreate.
     */
    public void setClipFactory(ClipFactory clipFactory) {
        this.clipFactory = clipFactory;
    }

    /**
     * Notified from sync with success false when the diff finds no change and true before a record
     * is applied.
     */
    public void setOnSynStatusListener(OnSynStatusListener synStatusListener) {
        mSynStatusCallback = synStatusListener;
    }

    /**
     * Sync {@code sourceChange} to nle.
     * This method BASED on {@link Diff}.
     *
     * @param sourceChange       current dataSource
     * @param isOnScreen         use the synchronous executor?
     * @param needUpdate         force re-diff after synchronizing to nle
     * @param addToUndo         auto recording the record-state to ModifiedRecorder list. default be true.
     * @param resetClipMotionProp reset clip motion properties of the first modified clip
     */
    public void syn2Nle(NonLinearEditingDataSource sourceChange, boolean isOnScreen, final boolean needUpdate, final boolean addToUndo, final boolean resetClipMotionProp) {
        // Same as the overload below without a main-thread callback.
        syn2Nle(sourceChange, isOnScreen, needUpdate, addToUndo, resetClipMotionProp, null);
    }
    public void syn2Nle(final NonLinearEditingDataSource sourceChange, boolean isOnScreen,
                        final boolean needUpdate, final boolean addToUndo, final boolean resetClipMotionProp, final Runnable callback) {
        // isOnScreen true runs the sync on the SyncExecutor, false on the async one.
        getExecutor(isOnScreen).execute(() -> {
            // Plain syncs are never redo and never keep the redo history, so a recorded one clears
            // the redo stack.
            UndoManager.this.sync(sourceChange, needUpdate, false, addToUndo, false, resetClipMotionProp);
            if (callback != null) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                // The callback is posted whether the sync succeeded or not.
                mainHandler.post(callback);
            }
        });
    }

    /**
     * Once undo.
     *
     * @param sourceChange source
     * @return modified recorder
     */
    public ModifiedRecorder undo(NonLinearEditingDataSource sourceChange) {
        ModifiedRecorder modifiedRecorder = null;
        // Runs on the caller's thread; nothing happens and null is returned when the undo stack is
        // empty or the source is null.
        if (!mUndoStack.isEmpty() && sourceChange != null) {
            modifiedRecorder = mUndoStack.pop();
            // isUndo true makes sync push the record it computes onto the redo stack, so redo can
            // replay the reverse change.
            new UpdateRunnable(modifiedRecorder, sourceChange, true).run();
        }

        return modifiedRecorder;
    }

    public interface OnSynStatusListener {

        /**
         * syncSuccess false means the diff found no change and nothing was recorded or applied.
         */
        void onOnSynStatusCallback(boolean syncSuccess, boolean isRedo, boolean addToUndo, boolean keepRedoTrack);
    }

    /**
     * Callback when EditorCanvas-Data-Modifications occur some times, such as EditorCanvas-Size、EditorCanvas-Clips.
     */
    public interface OnCallback {
        /**
         * Called when modification occur.
         *
         * @param mediaModification Current record of ModifiedRecord
         */
        void onDataSourceModified(NonLinearEditingDataSource changedDs, ModifiedClipRecord mediaModification, boolean isRedo);
    }

    /**
     * Class to update.
     */
    public class UpdateRunnable implements Runnable {
        /**
         * The record whose stored data source is the state to return to.
         */
        private final ModifiedRecorder mModifiedRecorder;

        private final NonLinearEditingDataSource mCurData;

        /**
         * Passed to sync as its isRedo argument, which routes the resulting record to the redo
         * stack for an undo and to the undo stack for a redo.
         */
        private final boolean mIsUndo;

        private UpdateRunnable(ModifiedRecorder modifiedRecorder, NonLinearEditingDataSource curData, boolean isUndo) {
            mModifiedRecorder = modifiedRecorder;
            mCurData = curData;
            mIsUndo = isUndo;
        }

        @Override
        public void run() {
            synchronized (UndoManager.this) {
                // mIsUndoRedo is raised here, under the sync lock, so it is already true when run()
                // calls sync. It is lowered again when this run ends, whatever the sync's outcome.
                mIsUndoRedo = true;
                try {
                    NonLinearEditingDataSource dsOld ;
                    // Inside a batch the rollback target is the pre-batch state, and the batch
                    // ends here.
                    if(mPassUndoData != null) {
                        dsOld = mPassUndoData.copy();
                        mPassUndoData = null;
                    } else {
                        dsOld = mSavedDataSource.copy();
                    }

                    // The caller's data source becomes the baseline, and the sync helpers edit it
                    // in place while mIsUndoRedo is raised.
                    mSavedDataSource = mCurData;
                    // Replays to the record's data source as a recorded sync that keeps the redo
                    // history, with no forced update and no motion reset.
                    if (!sync(mModifiedRecorder.getDataSource(),
                            false, mIsUndo, true, true, false)) {
                        // When sync reports no change or failure the baseline goes back to the
                        // copy taken above.
                        mSavedDataSource = dsOld;
                    }
                } finally {
                    mIsUndoRedo = false;
                }
            }
        }
    }
}
