package com.cydalin.mid.base;

import java.util.*;

/**
 * 轨道
 */
public interface ITrack {
    boolean getMute();
    boolean getShow();
    void setMute(boolean mute);
    void setShow(boolean show);
}
