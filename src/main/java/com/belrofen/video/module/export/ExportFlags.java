/*
 * Holds one shared Boolean constant set to true.
 */
package com.belrofen.video.module.export;

public abstract class ExportFlags {
  public static final Boolean trueValue = true;
}
