/*
 * Signals a codec failure, as a checked MediaException carrying a message.
 */
package com.cydalin.core.av.exception;

/**
 * 编解码器出错
 */
public class MediaCodecException extends MediaException {
    public MediaCodecException(String message) {
        super(message);
    }
}
