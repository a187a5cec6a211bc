package com.belrofen.video.module.pay;

/** Data-binding variable ids of the pay module's layouts, as data binding generates them. */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;
}
