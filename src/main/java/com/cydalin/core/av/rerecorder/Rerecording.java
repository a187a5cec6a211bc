/*
 * Runs a clip job on a dedicated worker thread: start() launches RerecordingThread, which calls
 * the subclass hooks in a fixed order, initRerecordingContext, prepare, a seek to the begin time,
 * then a loop of forward, encode and progress update until no frame remains or one passes the end
 * time, and finally finishRerecording and release. Between steps it checks mRunning and free
 * storage, so cancel(), which clears the flag and interrupts the thread, stops the loop at the
 * next check. Results reach an optional, weakly held listener on the main thread, with at most one
 * failed or finished callback per instance.
 */
package com.cydalin.core.av.rerecorder;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.cydalin.core.av.exception.CancelException;
import com.cydalin.core.av.exception.MediaCodecException;
import com.cydalin.core.av.exception.MediaException;
import com.cydalin.core.av.exception.NoFoundTrackException;
import com.cydalin.core.av.exception.StorageNotEnoughException;
import com.cydalin.core.av.exception.UnsupportedMediaCodecException;
import com.cydalin.core.av.extractor.Extractor;
import com.cydalin.core.av.extractor.MediaInfo;
import com.cydalin.core.av.muxer.DefaultMuxer;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class Rerecording<Frame extends FrameInfo, Info extends MediaInfo> {

    /**
     * 导出预留磁盘空间
     */
    private static final int MIN_STORAGE_LIMIT = 30 * 1024 * 1024;
    private static final String TAG = "Rerecording";
    protected final String mSourcePath;
    protected final DefaultMuxer mMuxer;
    protected final long mBeginTimeUs;
    protected final long mEndTimeUs;
    /**
     * Set by subclasses from their extractor callback; the loop reads its pts for the end check
     * and progress.
     */
    protected Frame mCurrentFrame;
    protected Extractor mExtractor;
    protected Info mSourceMediaInfo;
    /**
     * Set by subclasses once the encoder reports its output format.
     */
    protected int mTrackIndex;
    /**
     * Held weakly so this job does not keep the listener alive; a collected listener is treated
     * like no listener.
     */
    private WeakReference<OnProgressListener> mListener;

    private final Handler mHandleMain;

    /**
     * volatile because start() and cancel() write it on the caller's thread while the worker
     * thread reads it in checkCancel.
     */
    private volatile boolean mRunning = false;

    /**
     * Whichever of the failed or finished notifications is posted first sets this, so a failure
     * followed by the finally block's finished call reports only the failure.
     */
    private boolean mDelivered = false;
    private Rerecording<Frame, Info>.RerecordingThread mMainControlThread;

    public Rerecording(String sourcePath, DefaultMuxer muxer) {
        this(sourcePath, muxer, 0, -1);
    }

    public Rerecording(String sourcePath, DefaultMuxer muxer, long startUs, long endUs) {
        mSourcePath = sourcePath;
        mMuxer = muxer;
        mBeginTimeUs = startUs;
        mEndTimeUs = endUs;
        // Callbacks are posted through this handler, so listeners run on the main thread whichever
        // thread triggers them.
        mHandleMain = new Handler(Looper.getMainLooper());
    }

    public void checkCancel(String description) throws CancelException {
        // Once cancel() has cleared mRunning, the next check throws, and the worker's catch turns
        // that into a failed callback.
        if (!isRunning()) {
            throw new CancelException(description);
        }
    }

    public void checkValid() throws IOException {
        if (mSourceMediaInfo.frameRate <= 0) {
            throw new IOException("Invalid frame rate: " + mSourceMediaInfo.frameRate);
        }

        if (mSourceMediaInfo.duration <= 1000) {
            throw new IOException("Invalid duration: " + mSourceMediaInfo.duration);
        }
    }


    public abstract void prepare() throws UnsupportedMediaCodecException, IOException, MediaCodecException, NoFoundTrackException, CancelException;

    public abstract void initRerecordingContext() throws IOException, NoFoundTrackException;

    public abstract boolean forward() throws MediaException;

    public abstract void encode() throws MediaException;

    public abstract int computeProgress();

    public abstract void finishRerecording() throws InterruptedException, CancelException, MediaCodecException;

    public abstract void release();

    public abstract String getThreadName();

    private void notifyRerecordingFailed(final Exception exception) {
        // With no listener nothing is posted and mDelivered stays false.
        if (mDelivered) {
            return;
        }

        final OnProgressListener listener = getListener();

        if (listener == null) {
            return;
        }

        mDelivered = true;
        mHandleMain.post(() -> {
            try {
                listener.onRerecordingFailed(Rerecording.this, exception);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    private void updateProgress() throws MediaException {
        int progress = computeProgress();
        // A value outside 0 to 100, e.g. a pts before the begin time, aborts the run as a
        // MediaException.
        if (progress < 0 || progress > 100) {
            throw new MediaException("Invalid progress: " + progress);
        }
        notifyRerecordingProgressUpdate(progress);
    }

    private void notifyRerecordingProgressUpdate(final int progress) {
        final OnProgressListener listener = getListener();
        // Not guarded by mDelivered, so any number of updates may be posted; the listener is
        // captured now, not when the post runs.
        if (listener == null) return;

        mHandleMain.post(() -> {
            try {
                listener.onRerecordingProgressUpdate(Rerecording.this, progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void notifyRerecordingFinished() {
        if (mDelivered) {
            return;
        }
        final OnProgressListener listener = getListener();

        if (listener == null) {
            return;
        }

        mDelivered = true;

        mHandleMain.post(() -> {
            try {
                listener.onRerecordingFinished(Rerecording.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    public OnProgressListener getListener() {
        if (mListener == null) {
            return null;
        }
        // Returns null once the weakly held listener has been garbage collected.
        return mListener.get();
    }

    public void setListener(OnProgressListener listener) {
        if (listener == null) {
            mListener = null;
        } else {
            mListener = new WeakReference<>(listener);
        }
    }

    public synchronized void start() throws IllegalStateException {
        // A second start while running throws; mRunning is set after the thread starts, under the
        // same lock cancel() takes.
        if (mRunning) {
            throw new IllegalStateException("Rerecording has already been started");
        }

        mMainControlThread = new RerecordingThread();
        mMainControlThread.start();
        mRunning = true;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public synchronized void cancel() {
        if (mRunning) {
            mRunning = false;
            // The interrupt wakes the worker from blocking calls such as the audio encoder
            // enqueue, which turn it into a CancelException.
            mMainControlThread.cancel();
        }
    }

    public void checkStorageAvailable() throws MediaException {
        final long blockSize;
        final long blocks;
        try {
            // Free space is measured on a fixed subfolder of the public DCIM directory; any
            // failure to stat it becomes a MediaException.
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File moviesDir = new File(dcim, "FilmoraGo");

            StatFs statfs = new StatFs(moviesDir.getPath());
            blockSize = statfs.getBlockSize();
            blocks = statfs.getAvailableBlocks();
        } catch (Exception e) {
            throw new MediaException("Unknown storage exception: " + e);
        }
        // Available bytes are block size times available blocks; e.g. 4096 × 7000 = 28,672,000
        // falls under the 31,457,280-byte limit and throws StorageNotEnoughException.
        final long free = blockSize * blocks;

        if (free < MIN_STORAGE_LIMIT) {
            throw new StorageNotEnoughException("Not enough storage: " + MIN_STORAGE_LIMIT);
        }
    }


    /**
     * Named with the base TAG; cancel() interrupts it.
     */
    public class RerecordingThread extends Thread {
        public RerecordingThread() {
            super(TAG);
        }

        public void cancel() {
            interrupt();
        }

        @Override
        public void run() {
            Rerecording.this.getThreadName();
            try {
                initRerecordingContext();
                checkCancel("initRerecordingContext done");
                prepare();
                checkCancel("prepare done");
                // Positions the extractor at the begin time before the first forward(), so the
                // loop starts at the clip start.
                mExtractor.seekAndDecodePreciselyTo(mBeginTimeUs);

                boolean hasNext = true;
                while (hasNext) {
                    checkCancel("will start");
                    checkStorageAvailable();
                    // A false result still lets the current frame go through encode once before
                    // the loop exits.
                    hasNext = forward();
                    // The clip ends at its end time: a frame past it is not encoded.
                    if (mEndTimeUs >= 0 && mCurrentFrame.pts > mEndTimeUs) {
                        break;
                    }
                    checkCancel("seekAndDecoder done");
                    encode();
                    checkCancel("renderToInputSurface done");
                    updateProgress();
                    checkCancel("updateProgress done");
                }

                // 100 is posted explicitly because per-frame progress may stop short of it, on
                // both a normal loop end and an end-time break.
                notifyRerecordingProgressUpdate(100);
                finishRerecording();
            } catch (CancelException e) {
                e.printStackTrace();
                notifyRerecordingFailed(e);
            } catch (IOException e) {
                e.printStackTrace();
                notifyRerecordingFailed(e);
            } catch (NoFoundTrackException e) {
                e.printStackTrace();
                notifyRerecordingFailed(e);
            } catch (MediaException e) {
                e.printStackTrace();
                notifyRerecordingFailed(e);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                notifyRerecordingFailed(e);
            } catch (Exception e) {
                e.printStackTrace();
                notifyRerecordingFailed(e);
            } finally {
                // release always runs, and the finished callback goes out only if no failure was
                // delivered first.
                try {
                    release();
                    notifyRerecordingFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Rerecording.this.getThreadName();
        }
    }

    /**
     * Every method is invoked on the main thread, and any exception it throws is caught and
     * printed.
     */
    public interface OnProgressListener {

        void onRerecordingProgressUpdate(Rerecording clipper, int progress);

        void onRerecordingFinished(Rerecording clipper);

        void onRerecordingFailed(Rerecording clipper, Exception e);

    }

}
