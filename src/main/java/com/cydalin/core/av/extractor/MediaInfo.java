/*
 * Shared track description filled by extractor subclasses; -1 in any numeric field marks a value
 * that was not found, and isVideo returns false unless a subclass overrides it.
 */
package com.cydalin.core.av.extractor;

import android.media.MediaFormat;

public abstract class MediaInfo {

    public MediaFormat format;

    public int trackIndex = -1;
    public int frameRate = -1;
    public int bitRate = -1;
    public long duration = -1;
    public long beginFrameTimeUs = -1;
    public long endFrameTimeUs = -1;

    public boolean isVideo() {
        return false;
    }

    @Override
    public String toString() {
        return "{format=" + format
                + ", frameRate=" + frameRate
                + ", duration=" + duration
                + "}";
    }
}
