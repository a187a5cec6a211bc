package com.belrofen.video.module.common;

/**
 * The build's flavour flags: this is the overseas (Google Play) build.
 */
public final class BuildConfig {
    public static final boolean isOverSeas = true;
}
