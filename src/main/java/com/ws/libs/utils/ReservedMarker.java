/*
 * Empty abstract class with no fields or methods, so only subclasses can be instantiated.
 */
package com.ws.libs.utils;

public abstract class ReservedMarker {
}
