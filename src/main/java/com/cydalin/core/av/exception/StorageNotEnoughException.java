/*
 * Signals too little storage, as a checked MediaException carrying a message.
 */
package com.cydalin.core.av.exception;

/**
 * 存储空间不足
 */
public class StorageNotEnoughException extends MediaException {
    public StorageNotEnoughException(String message) {
        super(message);
    }
}
