/*
 * Holds one shared boxed Boolean constant, autoboxed from the literal true.
 */
package com.ws.libs.utils;

public abstract class BooleanFlags {
  public static final Boolean trueValue = true;
}
