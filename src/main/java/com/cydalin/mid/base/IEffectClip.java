/*
 * Adds effect properties to IClip and declares release again without a body, so effect clips must
 * implement it.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.diff.DiffProperty;

import java.util.*;

/**
 * 特效片段
 */
@DiffProperty
public interface IEffectClip extends IClip {
    List<com.cydalin.mid.base.EffectProp> getProperties();
    void release();
    void setProperties(List<com.cydalin.mid.base.EffectProp> properties);
}
