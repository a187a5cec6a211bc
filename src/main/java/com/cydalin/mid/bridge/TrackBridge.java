package com.cydalin.mid.bridge;

import com.cydalin.jni.NativeClipComposite;
import com.cydalin.mid.base.ITrack;

/**
 * One track as the engine holds it, by level: shown tracks are enabled in the root composite,
 * mute is kept for the audio mix.
 */
public class TrackBridge implements ITrack {
    private final NativeClipComposite mRoot;
    private final int mLevel;
    private boolean mMute;
    private boolean mShow = true;

    public TrackBridge(NativeClipComposite root, int level) {
        mRoot = root;
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

    @Override
    public boolean getMute() {
        return mMute;
    }

    @Override
    public boolean getShow() {
        return mShow;
    }

    @Override
    public void setMute(boolean mute) {
        mMute = mute;
    }

    @Override
    public void setShow(boolean show) {
        mShow = show;
        mRoot.setEnable(mLevel, show);
    }
}
