package playback;

import android.view.TextureView;

/**
 * Stand-in for the native video engine's player (its .so can't run on the JVM): it keeps the clip
 * handle, the play position and the status the calls made lead to, and reports them to its
 * listener as the engine would (ready when a clip is set, playing, paused, stopped, and the
 * position after each move). It decodes and renders nothing, so the position only moves on seek
 * and moveTo, and the duration it reports is 0 (unknown).
 */
public class PlaybackEngineFactory {

    public static PlaybackEngine create() {
        return new Engine();
    }

    private static class Engine implements PlaybackEngine {
        private PlaybackListener mListener;
        private long mClipId = -1;
        private long mPosition;
        private long mStatus = STATUS_STOPPED;
        private TextureView mTextureView;

        @Override
        public synchronized void setPlaybackListener(PlaybackListener listener) {
            mListener = listener;
        }

        @Override
        public void setExtraListener(ExtraListener listener) {
        }

        @Override
        public synchronized long getClipId() {
            return mClipId;
        }

        @Override
        public synchronized void setClip(long clipId) {
            mClipId = clipId;
            mPosition = 0;
            status(STATUS_READY);
        }

        @Override
        public synchronized void moveTo(int index) {
            position(index);
        }

        @Override
        public synchronized void seek(int time) {
            position(time);
        }

        @Override
        public synchronized void resume() {
            if (mClipId >= 0) {
                status(STATUS_PLAYING);
            }
        }

        @Override
        public synchronized void pause() {
            if (mStatus == STATUS_PLAYING) {
                status(STATUS_PAUSED);
            }
        }

        @Override
        public synchronized void reset() {
            mPosition = 0;
            if (mClipId >= 0) {
                status(STATUS_READY);
            }
        }

        @Override
        public synchronized void stop() {
            status(STATUS_STOPPED);
        }

        @Override
        public synchronized void setTextureView(TextureView textureView) {
            mTextureView = textureView;
        }

        private void status(long status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatusChanged(status);
            }
        }

        private void position(long position) {
            if (mClipId < 0) {
                return;
            }
            mPosition = Math.max(0, position);
            if (mListener != null) {
                mListener.onProgress(mPosition, 0);
            }
        }
    }
}
