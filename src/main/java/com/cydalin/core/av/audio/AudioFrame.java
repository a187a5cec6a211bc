package com.cydalin.core.av.audio;

/**
 * A chunk of 16-bit PCM: len bytes of data from offset, presented at pts (us).
 */
public class AudioFrame {
    public byte[] data;
    public int offset;
    public int len;
    public long pts;

    public void checkValid() {
        if (data == null || offset < 0 || len < 0 || offset + len > data.length) {
            throw new IllegalStateException("Invalid audio frame: offset=" + offset + ", len=" + len);
        }
    }
}
