package com.cydalin.jni;

import com.cydalin.mid.base.EffectProp;
import com.cydalin.mid.media.AdjustInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native video engine's effect clip (filters, adjustments, masks; the real class
 * is backed by the engine's .so, which can't run on the JVM). It keeps the properties and the
 * adjustment keyframes it is given, so what the bridges read back is what they set; it renders
 * nothing.
 */
public class NativeEffectClip extends NativeClip {
    private List<EffectProp> mProperties = new ArrayList<>();
    private final List<AdjustInfo> mAdjustKeyFrames = new ArrayList<>();

    public NativeEffectClip(long nativeRef) {
        super(nativeRef);
    }

    public synchronized List<EffectProp> getProperties() {
        return mProperties;
    }

    public synchronized void setProperties(List<EffectProp> properties) {
        mProperties = properties == null ? new ArrayList<>() : new ArrayList<>(properties);
    }

    /**
     * isClearItem drops the keyframes already set before the list's are added.
     */
    public synchronized void setAdjustKeyFrameInfoList(List<AdjustInfo> adjustInfoList, boolean isClearItem) {
        if (isClearItem) {
            mAdjustKeyFrames.clear();
        }
        if (adjustInfoList != null) {
            for (AdjustInfo info : adjustInfoList) {
                setAdjustKeyFrameInfo(info.timelinePos, info.propName, info.value, false);
            }
        }
    }

    /**
     * Sets the property's keyframe at frameIndex; isClearItem removes that keyframe instead.
     */
    public synchronized void setAdjustKeyFrameInfo(double frameIndex, String propName, double propValue, boolean isClearItem) {
        mAdjustKeyFrames.removeIf(info -> info.timelinePos == frameIndex && info.propName.equals(propName));
        if (!isClearItem) {
            mAdjustKeyFrames.add(new AdjustInfo(propName, propValue, frameIndex));
        }
    }

    /**
     * No playhead runs here, so the current value is the one of the property's latest keyframe
     * (0 when it has none).
     */
    public synchronized double getCurrentAdjustKeyFrameValue(String propName) {
        AdjustInfo latest = null;
        for (AdjustInfo info : mAdjustKeyFrames) {
            if (info.propName.equals(propName) && (latest == null || info.timelinePos >= latest.timelinePos)) {
                latest = info;
            }
        }
        return latest == null ? 0 : latest.value;
    }
}
