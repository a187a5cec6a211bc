package playback;

import android.view.TextureView;

/**
 * The engine's player of one timeline (a native clip handle): positions are frame indexes. Status
 * codes reported to the listener: 100 ready, 104 playing, 105 paused, 106 stopped.
 */
public interface PlaybackEngine {
    long STATUS_READY = 100L;
    long STATUS_PLAYING = 104L;
    long STATUS_PAUSED = 105L;
    long STATUS_STOPPED = 106L;

    void setPlaybackListener(PlaybackListener listener);

    void setExtraListener(ExtraListener listener);

    long getClipId();

    void setClip(long clipId);

    void moveTo(int index);

    void seek(int time);

    void resume();

    void pause();

    void reset();

    void stop();

    void setTextureView(TextureView textureView);

    interface PlaybackListener {
        void onStatusChanged(long status);

        void onProgress(long position, long duration);

        void onCurFps(int fps);

        void onMotionStatusChanged(int clipIndex, double e1, double e2, double s1, double s2, double degree);
    }

    /** Engine-specific events beyond playback. */
    interface ExtraListener {
    }
}
