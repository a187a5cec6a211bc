package com.cydalin.core.av.extractor;

/**
 * The information of the video which will be to transcode.
 */
public class VideoInfo extends MediaInfo {
    /** The width of the video. */
    public int width = -1;
    /** The height of the video. */
    public int height = -1;
    /** The rotation of the video in degrees clock-wise. */
    public int rotation = 0;
    /**
     * Lists the shared MediaInfo fields followed by the video-only ones.
     */
    @Override
    public String toString() {
        return "{" +
                "trackIndex=" + trackIndex +
                ", format=" + format +
                ", frameRate=" + frameRate +
                ", bitRate=" + bitRate +
                ", duration=" + duration +
                ", beginFrameTimeUs=" + beginFrameTimeUs +
                ", endFrameTimeUs=" + endFrameTimeUs +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                '}';
    }

    /**
     * Marks this info as belonging to a video track.
     */
    @Override
    public boolean isVideo() {
        return true;
    }
}
