package com.belrofen.video.module.common;

/**
 * The build's flavour flags: this is the overseas (Google Play) build.
 */
public final class BuildConfig {
    public static final boolean isOverSeas = true;
    /** The Google Play flavour: rating the app opens Google Play. */
    public static final boolean IS_PIC_TO_DANCE = true;
}
