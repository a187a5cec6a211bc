/*
 * Produces a smooth UI frame counter between sparse native progress reports. run() reports the
 * current UI frame, sleeps one frame interval at a fixed 30 fps and advances the counter.
 * Meanwhile notifyNleProgress() pulls the counter back toward the native value and ends reporting
 * once the maximum is reached. cancel() and the native reports arrive on threads other than the
 * one in run(), so shared values are atomic or volatile. Values reach callers through
 * OnCustomUiProgressCallback, with isInterrupted true only for the last report after an interrupt.
 */
package com.cydalin.jni;

import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;

/**
 * native回调太频繁
 * 重新计算进度
 */
class MediaPlayerProgressRunnable implements Runnable {

    private final String TAG = NativeMediaPlayer.class.getSimpleName() + "," + 1718 + this;

    private final OnCustomUiProgressCallback mCallback;
    private final int mFps;
    private final AtomicLong mUiProgress;
    private volatile long mNleProgress;
    private final long mMaxProgress;
    private static final int EXCEED_FRAME = 2;
    private volatile boolean isCanceled;
    private Thread mThread;
    private volatile boolean isFirstCallbackAfterPlay = true;

    public MediaPlayerProgressRunnable(OnCustomUiProgressCallback callback, long progress, long max) {
        mCallback = callback;
        mUiProgress = new AtomicLong(progress);
        mMaxProgress = max;
        mFps = 30;
    }

    public void cancel() {
        this.isCanceled = true;

        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /**
     * Worked with EXCEED_FRAME = 2 and the UI at 100: native 97 snaps the UI to 97 only on this
     * instance's first call, and later calls leave it alone. Native 105 snaps to 105 on the first
     * call and otherwise adds 2, giving 102. Native 98 to 102 changes nothing.
     * isFirstCallbackAfterPlay starts true and is cleared at the end of every call, so only the
     * first call can snap.
     */
    public void notifyNleProgress(long progress) {
        this.mNleProgress = progress;

        // 底层进度偏差超出范围时,第一次回调直接设置为底层进度
        if (mNleProgress < mUiProgress.get() - EXCEED_FRAME) {
            if (isFirstCallbackAfterPlay) {
                mUiProgress.set(mNleProgress);
            }
        } else if (mNleProgress > mUiProgress.get() + EXCEED_FRAME) {
            if (isFirstCallbackAfterPlay) {
                mUiProgress.set(mNleProgress);
            }else {
                mUiProgress.addAndGet(EXCEED_FRAME);
            }
        }

        //由于多出去的一帧,所以这里的进度也可能超出最大进度,所以暂停了,直接设置成最大进度
        if (mNleProgress >= mMaxProgress) {
            // Once native reaches mMaxProgress, the UI value is pinned to the maximum, the loop is
            // stopped, and one final non-interrupted report of the maximum is sent.
            Log.e("1718test", "notifyNleProgress: 最后一帧 == " + mMaxProgress + ", pro == " + mNleProgress);
            mUiProgress.getAndSet(mMaxProgress);
            cancel();
            if (mCallback != null) {
                mCallback.onCustomUiProgress(mMaxProgress, false);
            }
        }

        isFirstCallbackAfterPlay = false;
    }

    @Override
    public void run() {
        // Stored so cancel() can interrupt the sleep below. cancel() also sets it to null, which
        // the loop check treats as a stop.
        mThread = Thread.currentThread();

        try {
            //计算1000ms可以被帧率整除的次数
            long extraWaitTime = 1000 / mFps;
            long integer = 0;
            long remainder = 0;
            // 1000 / 30 truncates to 33 ms, which leaves 30 fps short by 10 ms per second. integer
            // (30 / 10 = 3) and remainder (30 % 10 = 0) spread those missing milliseconds over the
            // frames.
            if (1000 % mFps != 0) {
                integer = mFps / (1000 % mFps);
                remainder = mFps % (1000 % mFps);
            }


            do {
                if (isCanceled || mThread == null || mThread.isInterrupted()) {
                    break;
                }
                // The loop ends only after the counter passes mMaxProgress, so a value equal to
                // the maximum is still reported once.
                if (mUiProgress.get() > mMaxProgress) {
                    break;
                }

                if (mCallback != null) {
                    mCallback.onCustomUiProgress(mUiProgress.get(), false);
                }

                if (integer != 0) {
                    //相当于整体帧数...比如25帧,1000ms可以被5整除,就是说每单元的帧数是25帧,mFps / (1000 % mFps)获得的就是1帧在第几个单元被修正,mFps % (1000 % mFps)获得的是余帧,剩下的就是应该修正的帧数
                    // currenFrame,当前第几帧,对应的单元帧数是几帧
                    long currenFrame = mUiProgress.get() % mFps;

                    // At 30 fps, frames whose index mod 30 is 0, 3, ..., 27 (ten frames) wait 34
                    // ms and the other twenty wait 33 ms, so 30 frames take 10*34 + 20*33 = 1000
                    // ms.
                    long baseTime = 1000 / mFps;
                    //如果当前帧数能被整除并且小于余帧的最大能被修正的帧数,则给延迟多添加一个ms
                    extraWaitTime = baseTime + ((currenFrame % integer == 0 && currenFrame < mFps - remainder) ? 1 : 0);
                }


                // 延迟1000/fps毫秒.
                Thread.sleep(extraWaitTime);

                // The increment comes after the sleep, so each reported value stays on screen for
                // one frame interval before the next one.
                mUiProgress.incrementAndGet();

            } while (true);
        }catch(InterruptedException e){

            // Reports the last UI value with isInterrupted=true only when cancel() was not the
            // cause and native progress lags the UI. The interrupt flag is then restored for the
            // caller.
            // 防止暂停等取消操作,多了一次多余的回调

            // 如果是取消异常,此时上一个任务已经取消,不需要回调了
            // 如果底层进度比ui进度小,说明是方法取消的异常,需要回调最后的ui进度
            if (!isCanceled && mNleProgress < mUiProgress.get()) {
                if (mCallback != null) {
                    mCallback.onCustomUiProgress(mUiProgress.get(), true);
                }
            }
            //如果我们在任务通过阻塞方法(如Sleep,join)期间中断(interrupted)线程，那么该阻塞方法会认为此状态是中断点,并会即时返回或抛出InterruptedException异常。
            //如果该线程在真中断状态，那么执行Thread.Sleep或Thread.Join将立即抛出一个InterruptedException异常。这是保证线程能在阻塞时及时响应用户取消请求的关键。
            Thread.currentThread().interrupt();
        }catch (Throwable throwable) {
            throw  throwable;
        }
    }

    public interface OnCustomUiProgressCallback {
        /**
         * ui进度，用重新计算的延迟回调，用于ui平滑显示
         *
         * @param isInterrupted 是否中断回调异常
         */
        void onCustomUiProgress(long uiProgress, boolean isInterrupted);
    }
}
