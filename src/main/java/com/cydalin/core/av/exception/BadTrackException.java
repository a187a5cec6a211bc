/*
 * Signals unusable track data; as a NoFoundTrackException, catches of that type take it too.
 */
package com.cydalin.core.av.exception;

/**
 * 轨道数据无效
 */
public class BadTrackException extends NoFoundTrackException {
    public BadTrackException(String message) {
        super(message);
    }
}
