/*
 * Marks a track as muted or shown, through paired getters and setters.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import java.util.*;

/**
 * 轨道
 */
@DiffProperty
public interface ITrack {
    boolean getMute();
    boolean getShow();
    void setMute(boolean mute);
    void setShow(boolean show);
}
