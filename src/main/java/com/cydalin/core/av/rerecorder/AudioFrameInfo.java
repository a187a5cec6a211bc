package com.cydalin.core.av.rerecorder;

import java.nio.ByteBuffer;

/**
 * A decoded audio frame: its PCM data in buffer.
 */
public class AudioFrameInfo extends FrameInfo {
    public ByteBuffer buffer;

    public AudioFrameInfo(long pts) {
        super(pts);
    }
}
