/*
 * Declares an empty interface with no methods to implement.
 */
package com.belrofen.video.module.edit.upload;

public interface UploadCallback {
}
