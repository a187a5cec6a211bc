/*
 * Extends the clip bridge for effect clips backed by a NativeEffectClip. It adds effect property
 * lists and adjustment keyframes that go straight to the native clip, while the path is still read
 * from the bridged model.
 */
package com.cydalin.mid.bridge;

import com.cydalin.jni.NativeEffectClip;
import com.cydalin.mid.base.EffectProp;
import com.cydalin.mid.base.IEffectClip;
import com.cydalin.mid.media.AdjustInfo;
import com.cydalin.mid.utils.CollectionUtils;

import java.util.List;

public class EffectClipBridge extends ClipBridge<NativeEffectClip> implements IEffectClip {

    private static final String TAG = "EffectClipBridge";

    public EffectClipBridge(NativeEffectClip clip, int clipId) {
        super(clip, clipId);
    }

    @Override
    public String getPath() {
        return mClip.getPath();
    }

    @Override
    public void setPath(String path) {
    }

    @Override
    public List<EffectProp> getProperties() {
        return getNativeClip().getProperties();
    }

    @Override
    public void setProperties(List<EffectProp> effectProps) {
        if (!CollectionUtils.isEmpty(effectProps)) {
            // Sorts the caller's list in place by mEffectLabel before it reaches the native clip,
            // so labels "glow", "blur" arrive as "blur", "glow". Null or empty lists skip sorting
            // but are still passed on.
            effectProps.sort((t1, t2) -> t1.mEffectLabel.compareTo(t2.mEffectLabel));
        }
        getNativeClip().setProperties(effectProps);
    }

    /**
     * This setter and the one below forward their arguments unchanged.
     * getCurrentAdjustKeyFrameValue reads the native value back by the same property name.
     */
    public void setAdjustKeyFrameInfoList(List<AdjustInfo> adjustInfoList, boolean isClearItem) {
        getNativeClip().setAdjustKeyFrameInfoList(adjustInfoList, isClearItem);
    }

    public void setAdjustKeyFrameInfo(double frameIndex, String propName, double propValue, boolean isClearItem) {
        getNativeClip().setAdjustKeyFrameInfo(frameIndex, propName, propValue, isClearItem);
    }

    public double getCurrentAdjustKeyFrameValue(String propName) {
        return getNativeClip().getCurrentAdjustKeyFrameValue(propName);
    }

    /**
     * As in the base class, only the native clip is released.
     */
    @Override
    public void release() {
        getNativeClip().release();
    }
}
