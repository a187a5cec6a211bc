package com.cydalin.core.av.rerecorder;

/**
 * The frame a rerecording is at: its pts (us) and codec flags.
 */
public class FrameInfo {
    public final long pts;
    public int flags;

    public FrameInfo(long pts) {
        this.pts = pts;
    }
}
