/*
 * Holds one integer constant, DEFAULT_ID, assigned 1 in a static initializer.
 */
package com.belrofen.video.module.edit;

public abstract class EditDefaults {
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 1;
  }
}
