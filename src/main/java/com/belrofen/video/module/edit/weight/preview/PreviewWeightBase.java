/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belrofen.video.module.edit.weight.preview;

public abstract class PreviewWeightBase {
}
