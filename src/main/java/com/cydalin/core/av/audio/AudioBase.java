/*
 * Empty abstract class with no fields or methods, so it gives subclasses no behaviour.
 */
package com.cydalin.core.av.audio;

public abstract class AudioBase {
}
