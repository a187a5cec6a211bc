/*
 * Holds one module-wide flag, the boxed constant `enabled`, set to true.
 */
package com.belrofen.video.module.pay;

public abstract class PayDefaults {
    public final static Boolean enabled = true;
}
