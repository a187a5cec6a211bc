/*
 * Declares an empty abstract class with no fields, methods or explicit constructors.
 */
package com.ws.libs.utils;

public abstract class BaseMarker {
}
