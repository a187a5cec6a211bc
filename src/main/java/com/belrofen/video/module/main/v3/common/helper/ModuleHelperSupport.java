/*
 * Declares an empty abstract class that has no members and cannot be instantiated.
 */
package com.belrofen.video.module.main.v3.common.helper;

public abstract class ModuleHelperSupport {
}
