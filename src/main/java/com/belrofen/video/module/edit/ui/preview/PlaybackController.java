/*
 * Wraps one PlaybackEngine, tracks the open clip's id and index, and relays engine callbacks to
 * listeners held by weak reference on the main thread. addListener installs a CallbackForwarder.
 * The forwarder records the latest status in the controller and reposts each event to the
 * listeners through mainHandler. It also releases the native clip once the engine reports
 * STATUS_STOPPED after stop() has set clipIndex to -1. The listener list is only touched inside
 * posted runnables, so adds, removals, clears and notifications run in the order they were posted.
 */
package com.belrofen.video.module.edit.ui.preview;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.cydalin.jni.NativeClipFactory;
import com.cydalin.mid.utils.CollectionUtils;
import com.ws.libs.app.AppManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import playback.PlaybackEngine;
import playback.PlaybackEngineFactory;
import utils.ListUtils;

public class PlaybackController {
    private static PlaybackController instance;
    private final String tag = this.getClass().getName();
    /**
     * -1 means no clip is held; openClip sets it, and releaseClip frees it and resets it to -1.
     */
    private long clipId = -1L;
    /**
     * -1 marks a stopped controller, and the forwarder checks it when deciding to release the
     * clip; openClip sets it to the requested index.
     */
    private int clipIndex = -1;
    /**
     * Written only by CallbackForwarder.onStatusChanged and read by isPlaying and stop, possibly
     * from another thread.
     */
    private volatile long status;
    /**
     * Set true by the forwarder on STATUS_READY and cleared by reset.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);
    private final PlaybackEngine engine;
    private Handler mainHandler;
    // Weak references to listeners; only read or changed on the main thread.
    private ArrayList listeners;

    public PlaybackController() {
        engine = PlaybackEngineFactory.create();
        // Both engine listeners start empty; the forwarder is installed only by a non-null
        // addListener call.
        engine.setPlaybackListener(null);
        engine.setExtraListener(null);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the shared controller on the first call and returns that same instance
     * afterwards.
     */
    public static PlaybackController getInstance() {
        if (instance == null) {
            instance = new PlaybackController();
        }
        return instance;
    }

    public void addListener(PlaybackEngine.PlaybackListener listener) {
        if (engine == null) return;
        // A null listener detaches the forwarder from the engine and leaves the listener list
        // untouched.
        if (listener == null) {
            engine.setPlaybackListener(null);
            return;
        }
        if (mainHandler != null) {
            mainHandler.post(() -> {
                if (listeners == null) {
                    listeners = new ArrayList(3);
                }
                // The listener is stored only when ListUtils.indexOf finds no match, so repeated
                // adds of the same listener don't duplicate notifications.
                int index = ListUtils.indexOf(listeners, listener);
                if (index < 0) {
                    listeners.add(new WeakReference(listener));
                }
            });
        }
        // The add was posted before this forwarder exists, and the main handler runs posts in
        // order, so the new listener is in the list before any event this forwarder posts.
        engine.setPlaybackListener(new CallbackForwarder(this));
    }

    /**
     * The removal is queued on the main thread like every other list change, so it runs after any
     * notifications already queued.
     */
    public void removeListener(PlaybackEngine.PlaybackListener listener) {
        if (mainHandler != null) {
            mainHandler.post(() -> {
                int index = ListUtils.indexOf(listeners, listener);
                if (index >= 0) {
                    listeners.remove(index);
                }
            });
        }
    }

    public void openClip(final long clipId, final int index) {
        if (engine == null || clipId < 0) return;
        this.clipId = clipId;
        this.clipIndex = index;
        // When the engine already holds this clip, only the position changes; otherwise the clip
        // is loaded first and then moved to the index.
        if (engine.getClipId() == clipId) {
            engine.moveTo(index);
            return;
        }
        engine.setClip(clipId);
        engine.moveTo(index);
    }

    public void reset() {
        // Ready stays false until the engine reports STATUS_READY again.
        ready.set(false);
        if (engine != null) {
            engine.reset();
        }
    }

    /**
     * Setting clipIndex to -1 first lets a later STATUS_STOPPED from the engine release the clip; if
     * status is already STATUS_STOPPED, the clip is released here instead.
     */
    public void stop() {
        clipIndex = -1;
        reset();
        engine.stop();
        if (mainHandler != null) {
            // Drops the adds and notifications queued before the stop; an add made after it stays.
            mainHandler.removeCallbacksAndMessages(null);
            // Clears the list on the main thread, walking from the end so removal doesn't shift
            // the indexes still to visit.
            mainHandler.post(() -> {
                if (listeners != null) {
                    for (int i = listeners.size() - 1; i >= 0; i--) {
                        listeners.remove(i);
                    }
                }
            });
        }
        // This is the last status the forwarder recorded, so a clip whose engine already reported
        // STOPPED is released here.
        if (PlaybackEngine.STATUS_STOPPED == status) {
            releaseClip();
        }
    }

    public void pause() {
        if (engine != null) {
            engine.pause();
        }
    }

    public void pauseAt(int time) {
        if (engine != null) {
            engine.pause();
            engine.moveTo(time);
        }
    }

    public void releaseClip() {
        // The guard and the reset to -1 make a second call a no-op, so stop() and the forwarder
        // can both call this.
        if (this.clipId > -1) {
            NativeClipFactory.releaseClip(this.clipId);
            this.clipId = -1;
        }
    }

    public void seekToConfigured() {
        seek(AppConfig.getInstance().getSeekTime());
    }

    public void seek(int time) {
        if (engine != null) {
            engine.seek(time);
        }
    }

    public void resumePlayback() {
        if (engine != null) {
            engine.resume();
        }
    }

    public void setSurface(TextureView surface) {
        engine.setTextureView(surface);
    }

    /**
     * Reflects only statuses delivered through the forwarder, so it stays at its initial value
     * until a non-null listener has been added.
     */
    public boolean isPlaying() {
        return status == PlaybackEngine.STATUS_PLAYING;
    }

    public boolean hasClip() {
        return this.clipId >= 0;
    }

    private static class CallbackForwarder implements PlaybackEngine.PlaybackListener {
        private final PlaybackController controller;

        public CallbackForwarder(PlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public void onStatusChanged(long status) {
            controller.status = status;
            if (PlaybackEngine.STATUS_READY == controller.status) {
                controller.ready.set(true);
            }
            // Also true before any openClip, since clipIndex starts at -1; releaseClip then does
            // nothing while clipId is -1.
            if (PlaybackEngine.STATUS_STOPPED == controller.status && controller.clipIndex == -1) {
                // Posted through a separate Handler, so stop()'s removeCallbacksAndMessages on
                // mainHandler does not cancel this release.
                new Handler(Looper.getMainLooper()).post(controller::releaseClip);
            }
            if (controller.mainHandler != null) {
                // The runnable uses the status parameter, not the field, so each listener receives
                // the value from this event even if later events have changed the field.
                controller.mainHandler.post(() -> {
                    if (!CollectionUtils.isEmpty(controller.listeners)) {
                        for (Object listener : controller.listeners) {
                            // Listeners that have been garbage-collected are skipped, not removed.
                            PlaybackEngine.PlaybackListener playbackListener = (PlaybackEngine.PlaybackListener) ((WeakReference) listener).get();
                            if (playbackListener != null) {
                                playbackListener.onStatusChanged(status);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onProgress(long position, long duration) {
            if (controller.mainHandler != null) {
                controller.mainHandler.post(() -> {
                    if (!CollectionUtils.isEmpty(controller.listeners)) {
                        for (Object listener : controller.listeners) {
                            PlaybackEngine.PlaybackListener playbackListener = (PlaybackEngine.PlaybackListener) ((WeakReference) listener).get();
                            if (playbackListener != null) {
                                playbackListener.onProgress(position, duration);
                            }
                        }
                    }

                });
            }
            // After posting progress, playback pauses on this same callback whenever AppManager
            // reports no top activity.
            if (AppManager.getTopActivity() == null) {
                controller.pause();
            }
        }

        @Override
        public void onCurFps(int fps) {
            if (controller.mainHandler != null) {
                controller.mainHandler.post(() -> {
                    if (!CollectionUtils.isEmpty(controller.listeners)) {
                        for (Object listener : controller.listeners) {
                            PlaybackEngine.PlaybackListener playbackListener = (PlaybackEngine.PlaybackListener) ((WeakReference) listener).get();
                            if (playbackListener != null) {
                                playbackListener.onCurFps(fps);
                            }
                        }
                    }

                });
            }
        }

        @Override
        public void onMotionStatusChanged(int clipIndex, double E1,
                                          double E2, double S1,
                                          double S2, double degree) {
            // The clip index and the motion values are passed to each listener unchanged.
            if (controller.mainHandler != null) {
                controller.mainHandler.post(() -> {
                    if (!CollectionUtils.isEmpty(controller.listeners)) {
                        for (Object listener : controller.listeners) {
                            PlaybackEngine.PlaybackListener playbackListener = (PlaybackEngine.PlaybackListener) ((WeakReference) listener).get();
                            if (playbackListener != null) {
                                playbackListener.onMotionStatusChanged(clipIndex, E1, E2, S1, S2, degree);
                            }
                        }
                    }

                });
            }
        }
    }
}
