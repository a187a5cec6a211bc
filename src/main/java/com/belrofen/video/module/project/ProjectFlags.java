/*
 * Holds one shared Boolean constant, trueValue, always Boolean.TRUE.
 */
package com.belrofen.video.module.project;

public abstract class ProjectFlags {
  public static final Boolean trueValue = Boolean.TRUE;
}
