/*
 * Unchecked exception that carries an integer code along with the usual message and cause. getCode
 * returns the code, and getMsg returns the message with null replaced by an empty string.
 */
package com.belrofen.video.module.common.omp;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OmpException extends RuntimeException {

    private final int code;

    // Default-argument constructor: bits 2 and 4 of the mask leave message and cause null.
    public OmpException(int code, String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : cause);
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        String message = getMessage();
        // Callers get "" rather than null, e.g. when the exception is built through the
        // default-argument constructor with bit 2 set.
        return message == null ? "" : message;
    }

    public OmpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
