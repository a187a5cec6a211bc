/*
 * Exception type that carries no message or cause of its own.
 */
package com.belrofen.video.module.edit.upload

class NotFoundFaceException: Exception() {
}
