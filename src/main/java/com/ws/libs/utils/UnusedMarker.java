/*
 * Abstract class that declares nothing: no fields and no methods, only the implicit constructor.
 */
package com.ws.libs.utils;

public abstract class UnusedMarker {
}
