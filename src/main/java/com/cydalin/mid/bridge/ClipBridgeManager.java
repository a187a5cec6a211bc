/*
 * Mirrors the editing model into the native engine: one bridge per clip keyed by mid, per
 * transition keyed by mid and per track keyed by level, plus one canvas bridge, all hanging off a
 * single root composite that initNewProject creates lazily. Adding a clip builds its native object
 * by type, then pushes every property the model and bridge share; updates push only the listed
 * property names. Values are moved by reflection through accessors from PropertyHelper, and update
 * commits the pending changes to the engine. reset releases the root and clears all maps so the
 * next add starts a new project.
 */
package com.cydalin.mid.bridge;

import android.util.Log;

import com.cydalin.jni.NativeClip;
import com.cydalin.jni.NativeClipComposite;
import com.cydalin.jni.NativeClipFactory;
import com.cydalin.jni.NativeEffectClip;
import com.cydalin.jni.NativeMediaClip;
import com.cydalin.jni.NativeTransition;
import com.cydalin.mid.ClipFactory;
import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.EditorCanvas;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.Track;
import com.cydalin.mid.diff.accessor.PropertyAccessor;
import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.transition.ClipTransition;
import com.cydalin.mid.utils.PropertyHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one bridge per clip (by mid), transition and track (by level) and the canvas, all under one
 * root composite in the engine. Adding a clip pushes every property of its model to its bridge;
 * an update pushes the named properties.
 */
public class ClipBridgeManager {
    private static final String TAG = "ClipBridgeManager";

    private final PropertyHelper mPropertyHelper;
    /**
     * Keyed by clip mid; a mid already present makes bridgeAddClipOperation do nothing.
     */
    private final Map<Integer, ClipBridge> mClipBridges = new HashMap<>();
    private final Map<Integer, ClipTransitionBridge> mTransitionBridges = new HashMap<>();
    /**
     * Keyed by level, so two tracks with the same level share one entry.
     */
    private final Map<Integer, TrackBridge> mTrackBridges = new HashMap<>();
    private DataSourceBridge mDataSourceBridge;
    private EditorCanvasBridge mCanvasBridge;
    private int mWidth;
    private int mHeight;

    public ClipBridgeManager(PropertyHelper propertyHelper) {
        mPropertyHelper = propertyHelper;
    }

    /**
     * Only stores the size; it reaches the engine when initNewProject builds the root, so call
     * this first.
     */
    public void init(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public synchronized long getNativeRoot() {
        // -1 means no project has been created yet.
        return mDataSourceBridge == null ? -1 : mDataSourceBridge.getRoot().getNativeRef();
    }

    public synchronized boolean initNewProject() {
        // Idempotent: once a root exists later calls keep it, so every add path can call this
        // freely.
        if (mDataSourceBridge != null) {
            return true;
        }
        NativeClipComposite root = new NativeClipComposite(NativeClipFactory.createTimeline());
        root.setProjectSize(mWidth, mHeight);
        mDataSourceBridge = new DataSourceBridge(root);
        mCanvasBridge = new EditorCanvasBridge(root);
        return true;
    }

    public DataSourceBridge getDataSourceBridge() {
        return mDataSourceBridge;
    }

    public void initCanvas(EditorCanvas canvas) {
        initNewProject();
        copyAll(canvas, mCanvasBridge);
    }

    public EditorCanvasBridge bridgeCanvas(EditorCanvas canvas, List<String> properties) {
        initNewProject();
        copy(canvas, mCanvasBridge, properties);
        return mCanvasBridge;
    }

    public synchronized ClipBridge getClipBridge(int mid) {
        return mClipBridges.get(mid);
    }

    public synchronized ClipTransitionBridge getClipTransition(int mid) {
        return mTransitionBridges.get(mid);
    }

    public synchronized void bridgeAddClipOperation(Clip clip) {
        if (clip == null || mClipBridges.containsKey(clip.getMid())) {
            return;
        }
        initNewProject();
        // The native object is created from the clip's type, while the bridge class is chosen
        // below from the model's Java class.
        long ref = NativeClipFactory.createClip(clip.getType());
        ClipBridge bridge;
        if (clip instanceof MediaClip) {
            bridge = new MediaClipBridge(new NativeMediaClip(ref), clip.getMid());
        } else if (clip instanceof EffectClip) {
            bridge = new EffectClipBridge(new NativeEffectClip(ref), clip.getMid());
        } else {
            bridge = new ClipBridge<>(new NativeClip(ref), clip.getMid());
        }
        // The bridge is tied to its model and root, and its non-annotated fields are synced,
        // before copyAll pushes the annotated properties.
        bridge.bridge(clip);
        bridge.setRootTimeLine(mDataSourceBridge);
        bridge.syncNoneAnnotationFieldWhenCreated();
        copyAll(clip, bridge);
        // The native clip joins the root only after it carries all its properties, and the bridge
        // is recorded only after that.
        mDataSourceBridge.getRoot().addClip(bridge.getNativeClip());
        mClipBridges.put(clip.getMid(), bridge);
    }

    /**
     * The children of a combine clip come from its template, which the engine reads; with no
     * template data the clip has none.
     */
    public ArrayList<Clip> bridgeAddCombineClipForCreate(Clip clip, ClipFactory clipFactory) {
        return new ArrayList<>();
    }

    public void bridgeAddCombineClipForWhiteBack(Clip clip, List<Clip> children) {
        if (children == null) {
            return;
        }
        for (Clip child : children) {
            // Each child goes through the normal add, so children already bridged are skipped.
            bridgeAddClipOperation(child);
        }
    }

    public synchronized void bridgeRemoveClipOperation(Clip clip) {
        // The map entry is dropped even when no root exists to remove the native clip from.
        ClipBridge bridge = clip == null ? null : mClipBridges.remove(clip.getMid());
        if (bridge != null && mDataSourceBridge != null) {
            mDataSourceBridge.getRoot().removeClip(bridge.getNativeClip());
        }
    }

    public synchronized void removeCanvasClipBridgeAll() {
        // Loops over a snapshot of the keys because entries are removed inside the loop; only
        // negative mids are removed.
        for (Integer mid : new ArrayList<>(mClipBridges.keySet())) {
            if (mid < 0) {
                ClipBridge bridge = mClipBridges.remove(mid);
                if (mDataSourceBridge != null) {
                    mDataSourceBridge.getRoot().removeClip(bridge.getNativeClip());
                }
            }
        }
    }

    public synchronized void bridgeUpdateOperation(Clip clip, List<String> properties) {
        // A clip with no bridge is ignored here; updates never create bridges.
        ClipBridge bridge = clip == null ? null : mClipBridges.get(clip.getMid());
        if (bridge != null) {
            copy(clip, bridge, properties);
        }
    }

    public synchronized void bridgeAddedTransition(ClipTransition transition) {
        if (transition == null || mTransitionBridges.containsKey(transition.getMid())) {
            return;
        }
        ClipTransitionBridge bridge = new ClipTransitionBridge(new NativeTransition(), transition.getMid());
        bridge.bridge(transition);
        // Only the non-annotated fields are synced on creation; annotated properties reach this
        // bridge through bridgeUpdateTransitionOperation.
        bridge.syncNoneAnnotationFieldWhenCreated();
        mTransitionBridges.put(transition.getMid(), bridge);
    }

    public synchronized void bridgeRemoveTransition(ClipTransition transition) {
        mTransitionBridges.remove(transition.getMid());
    }

    public synchronized void bridgeUpdateTransitionOperation(ClipTransition transition, List<String> properties) {
        ClipTransitionBridge bridge = mTransitionBridges.get(transition.getMid());
        if (bridge != null) {
            copy(transition, bridge, properties);
        }
    }

    public synchronized void bridgeAddTrack(Track track) {
        initNewProject();
        TrackBridge bridge = new TrackBridge(mDataSourceBridge.getRoot(), track.getLevel());
        copyAll(track, bridge);
        mTrackBridges.put(track.getLevel(), bridge);
    }

    public synchronized TrackBridge bridgeUpdateTrack(Track track, List<String> properties) {
        TrackBridge bridge = mTrackBridges.get(track.getLevel());
        // A missing bridge is created with every property pushed, so the property list only
        // matters for a track already bridged.
        if (bridge == null) {
            bridgeAddTrack(track);
            bridge = mTrackBridges.get(track.getLevel());
        } else {
            copy(track, bridge, properties);
        }
        return bridge;
    }

    /** Commits the changes made since the last update to the engine. */
    public synchronized void update() {
        if (mDataSourceBridge != null) {
            mDataSourceBridge.getRoot().update();
        }
    }

    public synchronized void reset() {
        if (mDataSourceBridge != null) {
            // Native refs of all clip bridges are gathered so the root can drop them in one call
            // before the root itself is released.
            List<Long> refs = new ArrayList<>();
            for (ClipBridge bridge : mClipBridges.values()) {
                refs.add(bridge.getNativeClip().getNativeRef());
            }
            mDataSourceBridge.getRoot().removeAllClip(refs);
            NativeClipFactory.releaseClip(mDataSourceBridge.getRoot().getNativeRef());
        }
        mClipBridges.clear();
        mTransitionBridges.clear();
        mTrackBridges.clear();
        // Nulling the root lets the next initNewProject build a fresh one with the stored size.
        mDataSourceBridge = null;
        mCanvasBridge = null;
    }

    private void copyAll(Object model, Object bridge) {
        // The property names are every readable property the model and bridge classes share.
        copy(model, bridge, mPropertyHelper.findPropertyAllReader(model.getClass(), bridge.getClass()).keySet());
    }

    private void copy(Object model, Object bridge, Collection<String> properties) {
        for (String property : properties) {
            PropertyAccessor accessor = mPropertyHelper.findPropertyReader(model.getClass(), bridge.getClass(), property);
            // Names with no accessor for this pair of classes are skipped.
            if (accessor == null) {
                continue;
            }
            try {
                // The value is read from the model and written to the bridge; a failure is logged
                // and the remaining properties are still pushed.
                accessor.getWriteMethod().invoke(bridge, accessor.getReadMethod().invoke(model));
            } catch (Exception e) {
                Log.w(TAG, "Can't push " + property + " to the engine", e);
            }
        }
    }
}
