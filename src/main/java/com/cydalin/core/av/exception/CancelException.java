/*
 * Signals cancelled processing, as a checked MediaException carrying a message.
 */
package com.cydalin.core.av.exception;

/**
 * 处理被取消
 */
public class CancelException extends MediaException {
    public CancelException(String message) {
        super(message);
    }
}
