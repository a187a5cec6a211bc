/*
 * Wraps a native media player that renders a preview into a TextureView. The constructor prepares
 * the RenderManager, connects the view's surface to it and initialises MediaPlayerControlThread.
 * When the render side reports a surface, the native player is created and given the window size.
 * Control calls such as seek, pause and stop post numbered messages to the control thread's
 * handler instead of calling native code directly. Static callbacks pass status, progress, volume
 * and motion updates to listeners held in static fields, so every instance shares one listener,
 * one frame index and one progress runnable.
 */
package com.cydalin.jni;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.util.Log;
import android.view.TextureView;

import com.cydalin.core.ISurfaceMonitor;
import com.cydalin.core.render.RenderManager;
import com.cydalin.mid.base.Rational;

import java.lang.ref.WeakReference;

import com.belrofen.video.module.edit.ui.preview.MainThreadPool;

public class NativeMediaPlayer {
    private static final String TAG = NativeMediaPlayer.class.getSimpleName();
    /**
     * Status codes. mediaPlayerStatusCallBack compares incoming statuses only against
     * PLAYER_MSG_PLAYING and PLAYER_MSG_FINISH.
     */
    public static final int PLAYER_MSG_NONE = 0;
    public static final int PLAYER_MSG_LOAD = 100;
    public static final int PLAYER_MSG_SEEK = 101;
    public static final int PLAYER_MSG_SEEK_PLAYING = 102; // 拖动播放控制条
    public static final int PLAYER_MSG_PAUSE = 103;
    public static final int PLAYER_MSG_PLAYING = 104;
    public static final int PLAYER_MSG_UPDATE = 105;
    public static final int PLAYER_MSG_STOP = 106;
    public static final int PLAYER_MSG_FINISH = 107; // 播放完成
    public static final int PLAYER_MSG_FORWARD = 108; // 前进1帧
    public static final int PLAYER_MSG_BACKWARD = 109; // 后退1帧
    public static final int PLAYER_MSG_PROGRESS = 110; // 刷新进度条
    public static final int PLAYER_MSG_AUDIOVOLUME = 111;

    public static final int PLAYER_MSG_SKIPFRAMES = 113;
    public static final int PLAYER_MSG_ERROR = 114;
    public static final int PLAYER_MSG_EXPORT_FRAME = 115;
    public static final int PLAYER_MSG_SHOW_FRAME_READY = 116;
    /**
     * One past the highest code, so 117.
     */
    public static final int PLAYER_MSG_MAX = PLAYER_MSG_SHOW_FRAME_READY + 1;
    /**
     * Time of the last progress report, used to throttle non-playing reports to one per 30 ms.
     */
    private static long progressReportTime = System.currentTimeMillis();
    /**
     * Volatile because it is written from static callbacks and instance methods and read by the
     * getter. -1 follows stop() and -2 follows a PLAYER_MSG_FINISH status; the progress runnable
     * clamps both to frame 0.
     */
    private static volatile long currentFrameIndex;
    private static long currentTimeline = -1;
    /**
     * Last frame of the playback range, set by playEnd(). It stays -1 until that is called.
     */
    private static long sPlayEndFrame = -1;
    private static MediaPlayerProgressRunnable sCustomProgressRunnable;
    private WeakReference<TextureView> mPlayerView;
    private static OnPlayListener mOnPlayListener;
    private static OnVolumeCallBack mOnVolumeCallBack;
    private final boolean mPlaying = false;

    /**
     * Called by RenderManager once registered. On creation the native player is built before the
     * window size is posted; on resize the size is posted, then a redraw is requested.
     */
    private final ISurfaceMonitor mSurfaceMonitor = new ISurfaceMonitor() {
        @Override
        public void onSurfaceChanged(int width, int height) {
            updateMainWindow(width, height);
            RenderManager.getInstance().requestUpdate();
        }

        @Override
        public void onSurfaceCreated(int width, int height) {
            nativeCreateMediaPlayer(NativeMediaPlayer.this);
            updateMainWindow(width, height);
        }

        @Override
        public void onSurfaceDestroy() {
        }

        @Override
        public void onSurfaceUpdate() {

        }
    };

    private long seekTime = -1;
    /**
     * prepare() runs before any surface is handed to RenderManager. The control thread is
     * initialised last, after the listener is attached.
     */
    public NativeMediaPlayer(TextureView textureView) {
        mPlayerView = new WeakReference<>(textureView);
        prepare();
        if (mPlayerView.get() == null) {
            Log.e(TAG, "NativeMediaPlayer: mPlayerView is null");
            return;
        }
        // Covers the case where the surface already exists before the listener is attached.
        if (mPlayerView.get().isAvailable()) {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            RenderManager.getInstance().registerSurfaceMonitor(mSurfaceMonitor);
            RenderManager.getInstance().surfaceCreated(surfaceTexture, textureView.getWidth(), textureView.getHeight());
        }
        mPlayerView.get().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                RenderManager.getInstance().registerSurfaceMonitor(mSurfaceMonitor);
                RenderManager.getInstance().surfaceCreated(surface, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                RenderManager.getInstance().surfaceChanged(surface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        MediaPlayerControlThread.getInstance().init(this);
    }

    public static void motionStatusCallback(int type, double scale, double rotation, double anchorX, double anchorY, double shift) {
        if (null != mOnPlayListener) {
            mOnPlayListener.onMotionStatusChanged(type, scale, rotation, anchorX, anchorY, shift);
        }
    }

    /**
     * true starts a new progress runnable on MainThreadPool's executor, beginning at the current
     * frame and ending at sPlayEndFrame. false cancels the active runnable, if there is one.
     */
    private static void disposeUpdateProgress(boolean isPlay) {
        if (isPlay) {
            sCustomProgressRunnable =
                    new MediaPlayerProgressRunnable((frameIndex, isPlaying) -> {
                // While playing, each frame is posted to the control thread as code 54 with arg2
                // 0, the same layout seek() uses for a paused seek.
                if (isPlaying) {
                    currentFrameIndex = frameIndex;
                    final Message message = Message.obtain();
                    message.what = 54;
                    message.arg1 = (int) frameIndex;
                    message.arg2 = 0;
                    try {
                        MediaPlayerControlThread.getInstance().getHandler().sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    if (null != mOnPlayListener) {
                        // Reports are dropped only when less than 30 ms has passed and the range
                        // end has not been reached. Example: last report at 1000, now 1020, frame
                        // 50, end 300, so 1030 >= 1020 and the report is skipped. Frame 300 is
                        // always reported. With sPlayEndFrame still -1, no non-negative frame is
                        // below it, so every call reports.
                        if (progressReportTime + 30 >= System.currentTimeMillis() && frameIndex < sPlayEndFrame) {
                            return;
                        }
                        progressReportTime = System.currentTimeMillis();
                        mOnPlayListener.onPlayProgress(null, frameIndex, -1);
                    }
                }
            },
                            currentFrameIndex < 0 ? 0 : currentFrameIndex,
                            sPlayEndFrame);
            MainThreadPool.getInstance().getExecutor().execute(sCustomProgressRunnable);
        } else {
            if (null != sCustomProgressRunnable) {
                sCustomProgressRunnable.cancel();
            }
        }

    }

    /**
     * The listener is notified first and always receives null as the player. Every status other
     * than PLAYING cancels the progress runnable. FINISH also sets the index to -2, so the next
     * run starts at 0.
     */
    public static void mediaPlayerStatusCallBack(long status) {
        if (null != mOnPlayListener) {
            mOnPlayListener.onPlayStatusChanged(null, status);
        }
        if (PLAYER_MSG_FINISH == status) {
            currentFrameIndex = -2;
        }
        disposeUpdateProgress(PLAYER_MSG_PLAYING == status);

    }

    public static void mediaPlayerVolumeCallBack(long volume) {
        if (null != mOnVolumeCallBack) {
            mOnVolumeCallBack.onVolumeChanged(volume);
        }
    }

    public static void onNLEFrameAvailable() {
        RenderManager.getInstance().requestUpdate();
    }


    /**
     * Records the frame and forwards it to the active progress runnable, if there is one.
     */
    public static void onProgress(long frameIndex) {
        currentFrameIndex = frameIndex;
        if (null != sCustomProgressRunnable) {
            sCustomProgressRunnable.notifyNleProgress(frameIndex);
        }
    }

    private void prepare() {
        RenderManager.getInstance().prepare();
    }

    /**
     * Exceptions are printed and swallowed, so callers cannot tell whether the message was posted.
     */
    private void sendEmptyMessageSafely(int msg) {
        try {
            MediaPlayerControlThread.getInstance().getHandler().sendEmptyMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMessageSafely(Message msg) {
        try {
            MediaPlayerControlThread.getInstance().getHandler().sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A repeat seek to the same frame within 20 ms is dropped. Example: seek(120) at 1000, then
     * seek(120) at 1015 is ignored, but at 1025 it is sent. Pending code-54 messages are removed
     * so that only the latest seek stays queued. arg2 is 0 when paused and 1 otherwise.
     */
    public void seek(long frameIndex, boolean isPause) {
        if (currentFrameIndex == frameIndex && System.currentTimeMillis() - seekTime < 20) {
            return;
        }
        seekTime = System.currentTimeMillis();
        currentFrameIndex = frameIndex;
        MediaPlayerControlThread.getInstance().getHandler().removeMessages(54);
        final Message message = Message.obtain();
        message.what = 54;
        message.arg1 = (int) frameIndex;
        message.arg2 = isPause ? 0 : 1;
        sendMessageSafely(message);
        seekTime = System.currentTimeMillis();
    }

    public void pause() {
        disposeUpdateProgress(false);
        sendEmptyMessageSafely(52);
    }

    /**
     * Resets the frame index and timeline to -1 before posting, so the getters reflect the stop
     * immediately.
     */
    public void stop() {
        disposeUpdateProgress(false);
        currentFrameIndex = -1;
        currentTimeline = -1;
        sendEmptyMessageSafely(53);
    }

    /**
     * Clearing the view reference makes enableHDRPlayer a no-op after release.
     */
    public void release() {
        sendEmptyMessageSafely(57);
        mPlayerView = null;
    }

    public void forward() {
        // The index is advanced locally before the step request is posted, so getCurrentFrameIndex
        // changes straight away.
        currentFrameIndex = currentFrameIndex + 1;
        sendEmptyMessageSafely(55);
    }

    public void backward() {
        currentFrameIndex = currentFrameIndex - 1;
        sendEmptyMessageSafely(56);
    }

    public void update() {
        try {
            sendEmptyMessageSafely(58);
        } catch (Exception e) {
            e.toString();
        }
    }

    public void updateMainWindow(int width, int height) {
        // The message is bound to the control thread's handler, with width in arg1 and height in
        // arg2.
        sendMessageSafely(Message.obtain(MediaPlayerControlThread.getInstance().getHandler(), 61, width, height));
    }

    /**
     * Stores the end frame used by the progress runnable and the report throttle, then posts code
     * 51.
     */
    public void playEnd(long endFrameIndex) {
        sPlayEndFrame = endFrameIndex;
        sendEmptyMessageSafely(51);
    }

    public boolean isReady() {
        return RenderManager.getInstance().isReady();
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        mOnPlayListener = onPlayListener;
    }

    public void setOnVolumeCallBack(OnVolumeCallBack onVolumeCallBack) {
        mOnVolumeCallBack = onVolumeCallBack;
    }

    /**
     * The timeline is stored locally and sent in arg1 as an int.
     */
    public void setTimeline(long time) {
        currentTimeline = time;

        final Message message = Message.obtain();
        message.what = 59;
        message.arg1 = (int) time;
        sendMessageSafely(message);
    }

    public void zoom(Rational rational) {
        final Message message = Message.obtain();
        message.what = 60;
        // The Rational object is sent in obj.
        message.obj = rational;
        sendMessageSafely(message);
    }


    public long getCurrentFrameIndex() {
        return currentFrameIndex;
    }

    public long getCurrentTimeLine(){
        return currentTimeline;
    }

    public int getNLEFps() {
        return nativeGetFps();
    }

    /**
     * Pauses and posts an update before the native call, but only while the view reference has not
     * been cleared by release().
     */
    public void enableHDRPlayer(boolean enable) {
        if (mPlayerView != null) {
            pause();
            update();
            nativeEnableHDRPlayer(enable);
        }
    }

    public static boolean isHDRplayer() {
        return false;
    }

    /**
     * Within this class, only nativeCreateMediaPlayer, nativeGetFps and nativeEnableHDRPlayer are
     * called directly. The rest are public or package-level entry points.
     */
    private static native void nativeCreateMediaPlayer(NativeMediaPlayer mediaPlayer);

    public static native long nativeSetMainWindow(int width, int height);

    static native long nativeRelease();

    public static native long nativePlay();

    public static native long nativePause();

    public static native long nativeStop();

    public static native int nativeGetFps();

    public static native long nativeUpdate(boolean isMainPlayer, boolean isNeedUpload);

    public static native long nativeSeek(long lFrame);

    public static native long nativeForward();

    public static native long nativeBackward();

    public static native void nativeSetZoom(Rational rational);


    public static native void nativeEnableHDRPlayer(boolean b);

    public static native boolean nativeIsHDRPlayer();


    @Deprecated
    public static native long nativeGetCurTotalFrameCount(long timeLine);

    @Deprecated
    public static native long nativeGetTotalFrameCount();

    public static native long nativeSetTimeLine(long timeLine);

    @Deprecated
    public static native long nativeGetCurrentFrameIndex();

    /**
     * Callbacks from this class always pass null for the player. onPlayProgress always receives -1
     * as frameTotal.
     */
    public interface OnPlayListener {
        void onPlayStatusChanged(NativeMediaPlayer nativeMediaPlayer, long status);

        void onPlayProgress(NativeMediaPlayer nativeMediaPlayer, long frame, long frameTotal);

        void onMotionStatusChanged(int trackId, double zoom, double rotation, double centerx, double centery, double shiftX);
    }

    public interface OnVolumeCallBack {
        void onVolumeChanged(long volume);
    }
}
