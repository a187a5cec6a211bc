package com.cydalin.jni;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydalin.mid.base.Rational;

/**
 * Runs NativeMediaPlayer's commands on MediaPlayerControlThread, one at a time: 51 play, 52 pause,
 * 53 stop, 54 seek to frame arg1 (arg2 1: play on), 55 forward, 56 backward, 57 release,
 * 58 update, 59 set the timeline arg1, 60 zoom (obj a Rational), 61 main window arg1 x arg2.
 */
public class MediaPlayerControlHandler extends Handler {

    public MediaPlayerControlHandler(MediaPlayerControlThread thread, NativeMediaPlayer mediaPlayer) {
        super(Looper.myLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 51:
                NativeMediaPlayer.nativePlay();
                break;
            case 52:
                NativeMediaPlayer.nativePause();
                break;
            case 53:
                NativeMediaPlayer.nativeStop();
                break;
            case 54:
                NativeMediaPlayer.nativeSeek(msg.arg1);
                if (msg.arg2 == 1) {
                    NativeMediaPlayer.nativePlay();
                }
                break;
            case 55:
                NativeMediaPlayer.nativeForward();
                break;
            case 56:
                NativeMediaPlayer.nativeBackward();
                break;
            case 57:
                NativeMediaPlayer.nativeRelease();
                break;
            case 58:
                NativeMediaPlayer.nativeUpdate(true, true);
                break;
            case 59:
                NativeMediaPlayer.nativeSetTimeLine(msg.arg1);
                break;
            case 60:
                NativeMediaPlayer.nativeSetZoom((Rational) msg.obj);
                break;
            case 61:
                NativeMediaPlayer.nativeSetMainWindow(msg.arg1, msg.arg2);
                break;
        }
    }
}
