/*
 * Has no fields, so copy simply returns a new empty instance.
 */
package com.cydalin.mid.base;

/**
 * 音频节拍(卡点)信息; 片段复制时随之复制
 */
public class AudioBeatInfo implements ICopying<AudioBeatInfo> {
    @Override
    public AudioBeatInfo copy() {
        return new AudioBeatInfo();
    }
}
