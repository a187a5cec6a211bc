package com.cydalin.core.av.extractor;

/**
 * The information of the audio track; -1 while unknown.
 */
public class AudioInfo extends MediaInfo {
    public int channelCount = -1;
    public int sampleRate = -1;
}
