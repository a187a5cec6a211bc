/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belrofen.video.module.edit.ui.simple.edit;

public abstract class SimpleEditBase {
}
