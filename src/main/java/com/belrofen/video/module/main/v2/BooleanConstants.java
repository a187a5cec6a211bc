/*
 * Exposes one shared boxed Boolean true constant.
 */
package com.belrofen.video.module.main.v2;

public abstract class BooleanConstants {

  /**
   * Same instance as Boolean.TRUE, so == comparisons with it match.
   */
  public static final Boolean TRUE_VALUE = Boolean.TRUE;

}
