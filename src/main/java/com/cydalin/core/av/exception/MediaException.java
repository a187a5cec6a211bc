/*
 * Checked root of the media failures; subclasses add only their type.
 */
package com.cydalin.core.av.exception;

/**
 * 音视频处理失败(编解码、轨道、存储、取消)的基类
 */
public class MediaException extends Exception {
    public MediaException(String message) {
        super(message);
    }
}
