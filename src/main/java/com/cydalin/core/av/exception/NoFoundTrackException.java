/*
 * Signals a missing audio or video track; BadTrackException extends it.
 */
package com.cydalin.core.av.exception;

/**
 * 找不到音频或视频轨道
 */
public class NoFoundTrackException extends MediaException {
    public NoFoundTrackException(String message) {
        super(message);
    }
}
