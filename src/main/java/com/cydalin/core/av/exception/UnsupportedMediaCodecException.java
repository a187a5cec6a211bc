/*
 * Signals an unsupported codec format, as a checked MediaException with a message.
 */
package com.cydalin.core.av.exception;

/**
 * 不支持的编解码格式
 */
public class UnsupportedMediaCodecException extends MediaException {
    public UnsupportedMediaCodecException(String message) {
        super(message);
    }
}
