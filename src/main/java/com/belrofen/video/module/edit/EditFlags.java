/*
 * Holds one boxed Boolean constant, DEFAULT_ENABLED, initialized to true.
 */
package com.belrofen.video.module.edit;

public abstract class EditFlags {
  public static final Boolean DEFAULT_ENABLED = true;
}
