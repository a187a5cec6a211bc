/*
 * Connects an editing-layer media clip model (mClip, expected to be a MediaClip) to its native
 * clip, so that each setter pushes a value into the native clip and each getter reads it back from
 * either the native clip or the model. The bridge also owns extra native effects stacked on the
 * clip: at most one filter, one adjust layer per adjust resource, and at most one mask. Each is
 * attached with addAdditionalEffect when first needed and detached with removeAdditionalEffect.
 * Keyframe lists from the model are split by type and sent to the native clip or to the matching
 * adjust layer. Several mask setters combine the passed value with companion values read from the
 * MediaClip model, so that model must already hold those values.
 */
package com.cydalin.mid.bridge;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cydalin.jni.NativeCore;
import com.cydalin.jni.NativeEffectClip;
import com.cydalin.jni.NativeMediaClip;
import com.cydalin.mid.base.AudioBeatInfo;
import com.cydalin.mid.base.AudioKeyFrameInfo;
import com.cydalin.mid.base.ChromaKeyInfo;
import com.cydalin.mid.base.EffectProp;
import com.cydalin.mid.base.IMediaClip;
import com.cydalin.mid.base.KeyFrameInfo;
import com.cydalin.mid.base.MultiKeyFrameInfo;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.RectF;
import com.cydalin.mid.base.Size;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.base.SkyReplaceInfo;
import com.cydalin.mid.base.TimeRange;
import com.cydalin.mid.effect.EffectClip;
import com.cydalin.mid.media.AdjustInfo;
import com.cydalin.mid.media.MediaClip;
import com.cydalin.mid.utils.ClipDataUtil;
import com.ws.libs.app.base.BaseApplication;
import com.ws.libs.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class MediaClipBridge extends ClipBridge<NativeMediaClip> implements IMediaClip {

    private static final String TAG = "MediaClipBridge";

    //滤镜强度在 core 层的取值范围
    public static final int FILTER_VALUE_MIN = 0;
    /**
     * Upper end of the native filter strength. UI values run 0..100 and are scaled into 0..70 by
     * setFilterValue, then scaled back by getFilterValue.
     */
    public static final int FILTER_VALUE_MAX = 70;
    /**
     * Directory of the mask effect resource. It is handed to addAdditionalEffect as the effect
     * path, and the shape images below are named relative to it.
     */
    public static final String MASK_DATA_FILE_PATH = NativeCore.getResourcePath() + "mask";
    /**
     * Shape image paths inside the mask directory, each built by appending a file name after
     * File.separator.
     */
    public static final String MASK_PNG_PATH_LINE = MASK_DATA_FILE_PATH + File.separator + "line.png";
    public static final String MASK_PNG_PATH_MIRROR = MASK_DATA_FILE_PATH + File.separator + "mirror.png";
    public static final String MASK_PNG_PATH_CIRCLE = MASK_DATA_FILE_PATH + File.separator + "circle.png";
    public static final String MASK_PNG_PATH_BOUNDS = MASK_DATA_FILE_PATH + File.separator + "bounds.png";
    public static final String MASK_PNG_PATH_RECTANGLE = MASK_DATA_FILE_PATH + File.separator + "rectangle.png";
    public static final String MASK_PNG_PATH_CIRCLE_BOUNDS = MASK_DATA_FILE_PATH + File.separator + "circleBounds.png";
    public static final String MASK_PNG_PATH_HEART = MASK_DATA_FILE_PATH + File.separator + "heart.png";
    public static final String MASK_PNG_PATH_STAR = MASK_DATA_FILE_PATH + File.separator + "star.png";
    /**
     * Trim end given to every filter, adjust and mask effect this bridge attaches: 1000 * 60 * 18
     * = 1,080,000. Such effects therefore keep this long range instead of following the clip's own
     * trim.
     */
    private static final Long FILTER_TRIM_END = 1000 * 60 * 18L;
    /**
     * Bridge for the one filter effect currently attached to the native clip, or null when none is
     * attached. setFilterValue does nothing while this is null.
     */
    private EffectClipBridge filterClip;
    /**
     * Adjust layers keyed by resource directory name, not by property name. For example,
     * "temperature" and "tint" share the "tint" entry, and every HSL property shares "hsl". The
     * map is created lazily and is a ConcurrentHashMap, so null keys or values cannot be stored.
     */
    private Map<String, EffectClipBridge> adjustClipMap;
    /**
     * Native mask effect created by setMaskImage. Every mask setter is a no-op while this is null.
     */
    private NativeEffectClip nativeMaskClip;
    private int adjustBaseLevel = 1;

    /**
     * The wrapped native clip and the clip id go to ClipBridge; the filter, adjust and mask
     * effects start out absent and are created lazily.
     */
    public MediaClipBridge(NativeMediaClip nativeClip, int clipId) {
        super(nativeClip, clipId);
    }

    /**
     * 添加滤镜特效 添加滤镜时，使用原始时长，不需要和本片段时长同步，但需要限制一个较长的时长
     *
     * @param clipArg 滤镜片段
     * @param force   是否先移除已有滤镜
     */
    private void addFilterToClip(EffectClip clipArg, boolean force) {
        // A null argument always removes the current filter, even without force. With force, the
        // old filter is removed before a new one is added, so two filter effects do not stack.
        if (clipArg == null || force) {
            if (filterClip != null && filterClip.mClip != null) {
                getNativeClip().removeAdditionalEffect(filterClip.mClip.getNativeRef());
                filterClip = null;
            }
        }
        // A missing resource file adds nothing. When the old filter was removed above, the clip is
        // then left without a filter.
        if (clipArg != null && FileUtils.isExist(clipArg.getPath())) {
            long nativeRef = getNativeClip().addAdditionalEffect(clipArg.getPath());
            // The new native handle is stored on the passed EffectClip so later code, such as
            // filter keyframes, can address this effect.
            clipArg.setNativeRef(nativeRef);
            NativeEffectClip nativeEffectClip = new NativeEffectClip(nativeRef);
            nativeEffectClip.setlevel(0);
            nativeEffectClip.setTrimRange(new TimeRange(0, FILTER_TRIM_END));

            filterClip = new EffectClipBridge(nativeEffectClip, clipArg.getMid());
            filterClip.setLevel(0);
            filterClip.bridge(clipArg);

            // Reapplies the model's current strength to the new effect. This must come after
            // filterClip is assigned, because setFilterValue returns early while filterClip is
            // null.
            setFilterValue(((MediaClip) mClip).getFilterValue());
        }
    }

    /**
     * 清除所有Adjust调节
     */
    private void clearAdjustBridge() {
        // Each native adjust effect is detached first. The keys are collected and removed after
        // the loop, which leaves the map empty but not null, so createAdjustBridge can refill it.
        if (adjustClipMap != null) {
            List<String> list = new ArrayList<>();
            for (String key : adjustClipMap.keySet()) {
                list.add(key);
                EffectClipBridge adjustClipBridge = adjustClipMap.get(key);
                if (adjustClipBridge != null && adjustClipBridge.getNativeClip() != null) {
                    getNativeClip().removeAdditionalEffect(adjustClipBridge.getNativeClip().getNativeRef());
                }
            }
            for (String key : list) {
                adjustClipMap.remove(key);
            }
        }
    }

    /**
     * Returns the adjust layer for a property, creating and attaching it on first use. It returns
     * null when the layer's resource directory is absent on disk, and every caller skips the
     * property in that case.
     */
    private EffectClipBridge createAdjustBridge(String propertyName) {
        if (adjustClipMap == null) {
            adjustClipMap = new ConcurrentHashMap<>();
        }
        String dataFileName = getDataFileName(propertyName);
        //设置基础优先级
        int priority = getAdjustBridgePriority(dataFileName);
        EffectClipBridge adjustClipBridge = adjustClipMap.get(dataFileName);

        if (adjustClipBridge == null) {
            //初始化该层插件
            String path = getNLEResourcesPath() + "adjust" + File.separator + dataFileName + File.separator + "Data";
            if (!FileUtils.isExist(path)) {
                return null;
            }
            long nativeRef = getNativeClip().addAdditionalEffect(path);
            NativeEffectClip nativeEffectClip = new NativeEffectClip(nativeRef);
            nativeEffectClip.setTrimRange(new TimeRange(0, FILTER_TRIM_END));
            nativeEffectClip.setlevel(priority);
            // Adjust layers are not tied to a model clip, so the bridge is created with mid -1.
            adjustClipBridge = new EffectClipBridge(nativeEffectClip, -1);

            adjustClipMap.put(dataFileName, adjustClipBridge);
        }
        return adjustClipBridge;
    }

    /**
     * Maps an adjust resource name to the level set on its native effect. Names not listed fall to
     * 0.
     */
    private int getAdjustBridgePriority(String propertyName) {
        switch (propertyName) {
            case "temperature":
            case "tint":
                return 1;
            case "exposure":
                return 2;
            case "brightness":
                return 3;
            case "contrast":
                return 4;
            case "vibrance":
                return 5;
            case "saturation":
                return 6;
            case "highlight":
                return 7;
            case "hsl":
                return 8;
            case "vignette":
                return 9;
            case "shadow":
                return 10;
            case "blackLevel":
                return 11;
            case "whiteLevel":
                return 12;
            default://Invalid
                return 0;
        }
    }

    /**
     * Resolves which adjust resource a property belongs to: "temperature" maps to "tint", any HSL
     * sub-property maps to "hsl", "amount" maps to "vignette", and every other name is its own
     * resource.
     */
    private String getDataFileName(String propertyName) {
        if (propertyName.equals("temperature")) {
            return "tint";
        } else if (isHSLProp(propertyName)) {
            return "hsl";
        } else if (propertyName.equals("amount")) {
            return "vignette";
        } else {
            return propertyName;
        }
    }

    /**
     * Root of the downloaded engine resources under the app's internal files directory, ending
     * with a separator so a subdirectory name can be appended directly.
     */
    private String getNLEResourcesPath() {
        return BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "nle" + File.separator;
    }

    /**
     * Substring test, so any name containing "hueVal", "satVal" or "brightnessVal" counts as HSL.
     */
    private boolean isHSLProp(String propertyName) {
        return propertyName.contains("hueVal") || propertyName.contains("satVal") || propertyName.contains("brightnessVal");
    }

    /**
     * Writes HSL values into the shared "hsl" layer. Only properties whose label matches an entry
     * in the list are included in the list passed to setProperties; layer properties with no match
     * are left out of it.
     */
    private void setHSLProperties(List<AdjustInfo> list) {
        if (list.size() > 0) {
            EffectClipBridge adjustClipBridge = createAdjustBridge("hsl");
            if (adjustClipBridge != null && adjustClipBridge.getProperties() != null) {
                List<EffectProp> effectProps = new ArrayList<>();
                for (EffectProp prop : adjustClipBridge.getProperties()) {
                    EffectProp effectProp = prop.copy();
                    for (AdjustInfo info : list) {
                        if (info.propName.equals(prop.mEffectLabel)) {
                            effectProp.mEffectValue = info.value;
                            effectProps.add(effectProp);
                        }
                    }
                }
                adjustClipBridge.setProperties(effectProps);
            }
        }
    }

    @Override
    public List<AdjustInfo> getAdjustInfoList() {
        if(!(mClip instanceof MediaClip)) return null;
        return ((MediaClip)mClip).getAdjustInfoList();
    }

    /**
     * 设置调节,初始化调整层,包括新建插件和赋值调整参数
     *
     * @param adjustInfoList
     */
    @Override
    public void setAdjustInfoList(List<AdjustInfo> adjustInfoList) {
        // Locks on MediaClip.class, so this method runs one call at a time across every bridge
        // instance. A null or empty list detaches all adjust layers.
        synchronized (MediaClip.class) {
            if (adjustInfoList == null || adjustInfoList.size() == 0) {
                clearAdjustBridge();
                return;
            }
            List<AdjustInfo> hslList = new ArrayList<>();
            for (AdjustInfo adjustInfo: adjustInfoList) {
                if (isHSLProp(adjustInfo.propName)) {
                    hslList.add(adjustInfo.copy());
                    // HSL entries are collected and applied together once the count reaches
                    // exactly 24. With fewer than 24 HSL entries in the list, no HSL value is
                    // applied by this call.
                    if (hslList.size() == 24) {//HSL 属性凑齐24个后统一赋值
                        setHSLProperties(hslList);
                    }
                } else {
                    String propName = adjustInfo.propName;
                    double value = adjustInfo.value;
                    // Each non-HSL entry updates its own layer separately. The layer's full
                    // property list is copied, only the property whose label equals the entry name
                    // gets the new value, and the whole list is written back, so the other
                    // properties keep their current values.
                    EffectClipBridge adjustClipBridge = createAdjustBridge(propName);
                    if (adjustClipBridge != null && adjustClipBridge.getProperties() != null) {
                        List<EffectProp> properties = new ArrayList<>();
                        for (EffectProp prop : adjustClipBridge.getProperties()){
                            EffectProp copyProp = prop.copy();
                            if (propName.equals(prop.mEffectLabel)) {
                                copyProp.mEffectValue = value;
                            }
                            properties.add(copyProp);
                        }
                        adjustClipBridge.setProperties(properties);
                    }

                }
            }
        }

    }

    @Override
    public List<AudioKeyFrameInfo> getAudioKeyFrameInfoList() {
        if(!(mClip instanceof MediaClip)) return null;
        return ((MediaClip)mClip).getAudioKeyFrameInfoList();
    }

    @Override
    public List<MultiKeyFrameInfo> getMultiKeyFrameInfoList() {
        if(!(mClip instanceof MediaClip)) return null;
        return ((MediaClip)mClip).getMultiKeyFrameInfoList();
    }

    /**
     * The passed list is not used. The call re-runs setKeyFrameInfoList with the model's regular
     * keyframes, and that method also reads the multi keyframes back from the model.
     */
    @Override
    public void setMultiKeyFrameInfoList(List<MultiKeyFrameInfo> multiKeyFrameInfoList) {
        setKeyFrameInfoList(mClip.getKeyFrameInfoList());//转发到 setKeyFrameInfoList 统一处理
    }

    @Override
    public void setPosition(long position){
        super.setPosition(position);
    }

    @Override
    public void setTrimRange(TimeRange timeRange) {
        super.setTrimRange(timeRange);
    }

    @Override
    public int getType() {
        return super.getType();
    }

    /**
     * The native clip is the source for video size and bit rate. Several setters in this class are
     * empty, so those values come only from the native side or the model.
     */
    @Override
    public Size getVideoSize() {
        return getNativeClip().getVideoSize();
    }

    @Override
    public void setVideoSize(Size videoSize) {

    }

    @Override
    public int getVideoBitRate() {
        return getNativeClip().getVideoBitRate();
    }

    @Override
    public void setVideoBitRate(int videoBitRate) {
        //不实现
    }

    @Override
    public int getDenoiseLevel() {
        return getNativeClip().getDenoiseLevel();
    }

    @Override
    public void setDenoiseLevel(int denoiseLevel) {
            getNativeClip().setDenoiseLevel(denoiseLevel);
    }

    /**
     * Algorithm is read from the model but written to the native clip, so the model must be
     * updated separately for getAlgorithm to reflect a change.
     */
    @Override
    public int getAlgorithm() {
        return ((MediaClip)mClip).getAlgorithm();
    }

    @Override
    public void setAlgorithm(int algorithm){
        getNativeClip().setAlgorithm(algorithm);
    }

    @Override
    public double getVolume() {
        return getNativeClip().getVolume();
    }

    @Override
    public void setVolume(double volume) {
            getNativeClip().setVolume(volume);
    }

    @Override
    public int getFileType() {
        return getNativeClip().getFileType();
    }

    @Override
    public void setFileType(int fileType) {
        //not support
    }

    @Override
    public boolean isMute() {
        return getNativeClip().isMute();
    }

    /**
     * Audio support and human segmentation status are read from the model, and the model is cast
     * to IMediaClip without a type check.
     */
    @Override
    public boolean getSupportAudio() {
        return ((IMediaClip)mClip).getSupportAudio();
    }

    @Override
    public void setSupportAudio(boolean supportAudio) {
        //不可以设置
    }

    @Override
    public void setMute(boolean mute) {
            getNativeClip().setMute(mute);
    }

    @Override
    public double getRoiBlur() {
        return getNativeClip().getRoiBlur();
    }

    @Override
    public void setRoiBlur(double roiBlur) {
        getNativeClip().setRoiBlur(roiBlur);
    }

    @Override
    public boolean getReverse() {
        return getNativeClip().getReverse();
    }

    @Override
    public void setReverse(boolean reverse) {
            getNativeClip().setReverse(reverse);
    }

    @Override
    public Rational getSpeed() {
        return getNativeClip().getSpeed();
    }

    /**
     * The native call is made only when the native clip reports a speed and the numerator or
     * denominator differs. Fields are compared directly, so 2/2 against 1/1 counts as a change. A
     * null argument or a null native speed sets nothing.
     */
    @Override
    public void setSpeed(Rational speed) {
        if (speed != null) {
            Rational speedTemp = getNativeClip().getSpeed();
            if (speedTemp != null && (speedTemp.den != speed.den || speedTemp.num != speed.num)) {
                NativeMediaClip.nativeSetSpeed(mClip.getNativeRef(), speed);
            }
        }
    }

    @Override
    public TreeMap<Double,Double> getNleSpeedList() {
        return ((MediaClip)mClip).getNleSpeedList();
    }

    /**
     * A non-null list is always applied as engine values. A null list is passed through only when
     * the model has no UI speed list or that list is empty.
     */
    @Override
    public void setNleSpeedList(TreeMap<Double, Double> speedList) {
        if (speedList != null || getSpeedList() == null || getSpeedList().size() == 0) {
            doSetSpeedList(speedList, true);
        }
    }

    @Override
    public TreeMap<Double,Double> getSpeedList() {
        if(mClip == null) return null;
        return ((MediaClip)mClip).getSpeedList();
    }

    /**
     * 记录UI设定的 SpeedList
     * 如果是UI层设置，需要 ui 值 转 nle值
     * @param speedList UI层数据
     */
    @Override
    public void setSpeedList(TreeMap<Double, Double> speedList) {
        //UI顶点
        if (mClip.isInSetUiSpeedListPhase()){
            // While the model is in its UI speed-list phase, the map holds UI values and is
            // converted before use.
            doSetSpeedList(speedList, false);
        } else if (((MediaClip)mClip).getNleSpeedList() == null){
            // Outside that phase, the map is applied as engine values only if no engine list has
            // been recorded yet; otherwise the call is ignored.
            doSetSpeedList(speedList, true);
        }
    }

    /**
     * Converts UI values with ClipDataUtil when isNleSpeed is false, sends the result to the
     * native variable-speed call, and records that same map on the model, so getNleSpeedList
     * returns what the native clip received.
     */
    public void doSetSpeedList(TreeMap<Double, Double> speedList,boolean isNleSpeed){
        if(!isNleSpeed) speedList = ClipDataUtil.uiSpeedListToNleSpeedList((MediaClip)mClip, speedList, false);
        NativeMediaClip.nativeSetVariableSpeed(mClip.getNativeRef(),speedList);
        ((MediaClip)mClip).setNleSpeedList(speedList);
    }

    @Override
    public boolean getVideoEnable() {
        return getNativeClip().getVideoEnable();
    }

    @Override
    public void setVideoEnable(boolean videoEnable) {
            getNativeClip().setVideoEnable(videoEnable);
    }

    @Override
    public boolean getAudioEnable() {
        return getNativeClip().getAudioEnable();
    }

    @Override
    public void setAudioEnable(boolean audioEnable) {
            getNativeClip().setAudioEnable(audioEnable);
    }

    @Override
    public RectF getCropRect(){
        return getNativeClip().getCropRect();
    }

    @Override
    public void setCropRect(RectF cropRect) {
        getNativeClip().setCropRect(cropRect);
    }

    /**
     * 设置特效
     *
     * @param effect
     */
    @Override
    public void setFilter(EffectClip effect) {
        // Filters are matched by path. If neither the argument nor a current filter exists,
        // nothing happens. A null argument removes the filter. No current filter, or one with an
        // empty path, leads to a plain add. A different path leads to a forced replace. The same
        // path leaves the effect and its strength untouched.
        if (effect == null && filterClip == null) {
            return;
        }
        if (effect == null) {
            addFilterToClip(null, false);
        } else {
            if (filterClip == null || filterClip.mClip == null || TextUtils.isEmpty(filterClip.mClip.getPath())) {
                addFilterToClip(effect, false);
            } else {
                if (filterClip != null && !(filterClip.mClip.getPath()).equals(effect.getPath())) {
                    addFilterToClip(effect, true);
                }
            }
        }
    }

    @Override
    public EffectClip getFilter() {
        return ((MediaClip)mClip).getFilter();
    }

    /**
     * Scales the native 0..70 strength back to 0..100 with truncation. For example, native 35
     * gives 35 * 100 / 70 = 50.
     */
    @Override
    public int getFilterValue() {
        return (int) (getNativeClip().getFilterValue() * 100.0F / FILTER_VALUE_MAX);
    }

    /**
     * The scaling truncates. For example, 50 becomes 35, and 33 becomes 23.1 and is sent as 23,
     * which getFilterValue reads back as 32.
     */
    @Override
    public void setFilterValue(int filterValue) {
        //范围转换   [0,100] --> [0,70.0]
        if (!(mClip instanceof MediaClip) || filterClip == null) return;
        filterValue = (int) (filterValue * (FILTER_VALUE_MAX - FILTER_VALUE_MIN) / 100f);
        getNativeClip().setFilterValue(filterValue);
    }

    @Override
    public void setSkyReplaceInfo(SkyReplaceInfo skyReplace) {
        //不实现
    }

    @Override
    public int getHumanSegStatus() {
        return ((IMediaClip)mClip).getHumanSegStatus();
    }

    /**
     * Last status sent to the native clip, after the remapping in setHumanSegStatus, starting at
     * 0. Native calls are skipped when a new status matches it.
     */
    private int lastHumanSegStatus = 0;

    @Override
    public void setHumanSegStatus(int humanSegStatus) {
        // Status 4 arriving after 1 or 4 is only recorded, with no native call. Any other 4 is
        // sent as 1. For example, starting from 0, a 4 sends 1, and a following 4 just stores 4.
        if (humanSegStatus == 4 && (lastHumanSegStatus == 1 || lastHumanSegStatus == 4)) {
            lastHumanSegStatus = humanSegStatus;
            return;
        } else if (humanSegStatus == 4) {
            humanSegStatus = 1;
        }
        // This comparison uses the incoming value before 0 is remapped. Since a sent 0 is stored
        // as 3, a repeated 0 is sent again.
        if (lastHumanSegStatus == humanSegStatus) return;

        // Status 0 reaches the native clip as 3.
        if (humanSegStatus == 0) {
            humanSegStatus = 3;
        }
        mClip.getMid();
        lastHumanSegStatus = humanSegStatus;
        getNativeClip().SetIntelligentHumanSegStatus(humanSegStatus);
    }

    @Override
    public double getAutoWhiteTemperature() {
        return getNativeClip().getAutoWhiteTemperature();
    }

    @Override
    public void setAutoWhiteTemperature(double autoWhiteTemperature) {
            getNativeClip().setAutoWhiteTemperature(autoWhiteTemperature);
    }

    @Override
    public int getFadeInRange() {
        return getNativeClip().getFadeInRange();
    }

    @Override
    public void setFadeInRange(int inRange) {
        getNativeClip().setFadeInRange(inRange);
    }

    @Override
    public int getFadeOutRange() {
        return getNativeClip().getFadeOutRange();
    }

    @Override
    public void setFadeOutRange(int outRange) {
        getNativeClip().setFadeOutRange(outRange);
    }

    @Override
    public double getVignette() {
        return getNativeClip().getVignette();
    }

    @Override
    public void setVignette(double vignette) {
        getNativeClip().setVignette(vignette);
    }

    @Override
    public boolean getMirrorEnable() {
        return getNativeClip().getMirrorEnable();
    }

    @Override
    public void setMirrorEnable(boolean mirrorEnable) {

            getNativeClip().setMirrorEnable(mirrorEnable);
    }

    @Override
    public boolean getFlipUpEnable() {
        return getNativeClip().getFlipUpEnable();
    }

    @Override
    public void setFlipUp(boolean flipUpEnable) {
        getNativeClip().setFlipUp(flipUpEnable);
    }

    @Override
    public boolean getColorEnabled() {
        return getNativeClip().getColorEnabled();
    }

    @Override
    public void setColorEnabled(boolean colorEnable) {
        getNativeClip().setColorEnabled(colorEnable);
    }

    @Override
    public double getColorBrightness() {
        return getNativeClip().getColorBrightness();
    }

    @Override
    public void setColorBrightness(double colorBrightness) {
            getNativeClip().setColorBrightness(colorBrightness);
    }

    @Override
    public double getColorConstrast() {
        return getNativeClip().getColorConstrast();
    }

    @Override
    public void setColorConstrast(double colorConstrast) {
        getNativeClip().setColorConstrast(colorConstrast);
    }

    @Override
    public double getColorSaturation() {
        return getNativeClip().getColorSaturation();
    }

    @Override
    public void setColorSaturation(double colorSeturation) {
        getNativeClip().setColorSaturation(colorSeturation);
    }

    @Override
    public double getColorVibrance() {
        return getNativeClip().getColorVibrance();
    }

    @Override
    public void setColorVibrance(double colorVibrance) {

            getNativeClip().setColorVibrance(colorVibrance);
    }


    @Override
    public boolean getDenoiseEnable() {
        return getNativeClip().getDenoiseEnable();
    }

    @Override
    public int setDenoiseEnable(boolean denoiseEnable) {
        return getNativeClip().setDenoiseEnable(denoiseEnable);
    }

    /**
     * Only MediaClip models are handled. The parent applies the regular keyframes first, and then
     * the model's multi keyframes are fanned out by type.
     */
    @Override
    public void setKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList) {
        if (mClip instanceof MediaClip) {
            super.setKeyFrameInfoList(keyFrameInfoList);//父类处理常规关键帧
            List<MultiKeyFrameInfo> multiInfoList = ((MediaClip) mClip).getMultiKeyFrameInfoList();
            if (multiInfoList != null) {
                List<MultiKeyFrameInfo> alphaKeyFrames = null;
                List<MultiKeyFrameInfo> filterValueKeyFrames = null;
                List<MultiKeyFrameInfo> adjustKeyFrames = null;
                List<MultiKeyFrameInfo> audioVolumKeyFrames = null;

                // Holds the skip flag of the last TYPE_ADJUST_NEW keyframe seen in iteration
                // order, and that flag is passed to every adjust layer below.
                boolean skipAdjust = false;
                //参数名: adjust layer
                Map<String, List<AdjustInfo>> multiAdjustInfoList = new HashMap<>();
                for (MultiKeyFrameInfo multiKeyFrameInfo : multiInfoList) {
                    // One keyframe can carry several types, and it is copied into the list of each
                    // of them.
                    for (Integer multiType : multiKeyFrameInfo.getTypes()) {
                        switch (multiType) {
                            case MultiKeyFrameInfo.TYPE_ALPHA: {//透明度
                                if (alphaKeyFrames == null) alphaKeyFrames = new ArrayList<>();
                                alphaKeyFrames.add(multiKeyFrameInfo.copy());
                            }
                            break;
                            case MultiKeyFrameInfo.TYPE_FILTER_VALUE: {//滤镜强度
                                if (filterValueKeyFrames == null)
                                    filterValueKeyFrames = new ArrayList<>();
                                filterValueKeyFrames.add(multiKeyFrameInfo.copy());
                            }
                            break;
                            case MultiKeyFrameInfo.TYPE_ADJUST: {//调节
                                if (adjustKeyFrames == null) adjustKeyFrames = new ArrayList<>();
                                adjustKeyFrames.add(multiKeyFrameInfo.copy());
                            }
                            break;
                            case MultiKeyFrameInfo.TYPE_VOLUME: {//音量
                                if (audioVolumKeyFrames == null)
                                    audioVolumKeyFrames = new ArrayList<>();
                                audioVolumKeyFrames.add(multiKeyFrameInfo.copy());
                            }
                            break;
                            case MultiKeyFrameInfo.TYPE_ADJUST_NEW: {//按调节层分组的调节参数
                                skipAdjust = multiKeyFrameInfo.isSkipAdjust();
                                if (multiKeyFrameInfo.getAdjustList() == null) break;
                                List<AdjustInfo> adjustInfoList = new ArrayList<>(multiKeyFrameInfo.getAdjustList());
                                for (AdjustInfo adjustInfo : adjustInfoList) {
                                    // Groups values by layer name: HSL values go under "hsl",
                                    // temperature and tint under "tint", and all others under
                                    // their own name. "amount" is grouped as "amount", which
                                    // createAdjustBridge later resolves to the "vignette"
                                    // resource.
                                    String propName;
                                    if (isHSLProp(adjustInfo.propName)) {
                                        propName = "hsl";
                                    } else if (adjustInfo.propName.equals("temperature") || adjustInfo.propName.equals("tint")) {
                                        propName = "tint";
                                    } else {
                                        propName = adjustInfo.propName;
                                    }
                                    List<AdjustInfo> adjustInfos = multiAdjustInfoList.get(propName);
                                    if (adjustInfos == null) {
                                        adjustInfos = new ArrayList<>();
                                        multiAdjustInfoList.put(propName, adjustInfos);
                                    }
                                    AdjustInfo adjustInfoTemp = adjustInfo.copy();
                                    // Each copied value is stamped with its keyframe's timeline
                                    // position, so one layer's list holds that parameter's values
                                    // across all keyframes.
                                    adjustInfoTemp.timelinePos = multiKeyFrameInfo.getTimeLinePos();
                                    adjustInfos.add(adjustInfoTemp);
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
                // A type's native list is sent only when at least one keyframe of that type
                // exists, so a type with no keyframes leaves the native clip's existing list
                // unchanged.
                if (alphaKeyFrames != null) {
                    getNativeClip().setAlphaKeyFrameInfoList(alphaKeyFrames);
                }
                if (filterValueKeyFrames != null) {
                    // The filter keyframes are tied to the handle of the model's current filter,
                    // or -1 when the model has no filter.
                    long filterNativeRef = getFilter() == null ? -1 : getFilter().getNativeRef();
                    getNativeClip().setFilterValueKeyFrameInfoList(filterNativeRef, filterValueKeyFrames);
                }
                if (adjustKeyFrames != null) {
                    getNativeClip().setAdjustKeyFrameList(adjustKeyFrames);
                }
                if (audioVolumKeyFrames != null) {
                    getNativeClip().setAudioVolumKeyFrameList(audioVolumKeyFrames);
                }

                // With no grouped adjust values, every existing adjust layer gets a null list.
                // Otherwise each named layer is created if needed and given its list, and layers
                // absent from this round are left untouched.
                if (multiAdjustInfoList.size() == 0) {
                    if (adjustClipMap != null) {
                        //没有调节关键帧时清空各调节层的关键帧
                        for (String key : adjustClipMap.keySet()) {
                            EffectClipBridge adjustClipBridge = adjustClipMap.get(key);
                            if (adjustClipBridge != null) {
                                adjustClipBridge.setAdjustKeyFrameInfoList(null, skipAdjust);
                            }
                        }
                    }
                } else {
                    for (String key : multiAdjustInfoList.keySet()) {
                        List<AdjustInfo> adjustInfos = multiAdjustInfoList.get(key);
                        if (adjustInfos == null) continue;
                        EffectClipBridge adjustClipBridge = createAdjustBridge(key);
                        if (adjustClipBridge != null) {
                            adjustClipBridge.setAdjustKeyFrameInfoList(adjustInfos, skipAdjust);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<KeyFrameInfo> getMaskKeyFrameInfoList() {
        if (!(mClip instanceof MediaClip)) return null;
        return ((MediaClip) mClip).getMaskKeyFrameInfoList();
    }

    /**
     * Mask keyframes are passed as given to the mask effect. Without a mask effect, they are
     * dropped.
     */
    @Override
    public void setMaskKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList) {
        if (nativeMaskClip != null) {
            nativeMaskClip.setKeyFrameInfoList(keyFrameInfoList);
        }
    }

    @Override
    public String getMaskImage() {
        return ((MediaClip) mClip).getMaskImage();
    }

    /**
     * An empty or null path detaches the mask effect. Any other path creates the mask effect on
     * first use and sets its image.
     */
    @Override
    public void setMaskImage(String path) {

            if (TextUtils.isEmpty(path)) {
                if (nativeMaskClip != null) {
                    getNativeClip().removeAdditionalEffect(nativeMaskClip.getNativeRef());
                    nativeMaskClip = null;
                }
            } else {
                // The new effect's native handle is recorded on the model, so the model can refer
                // to the mask effect.
                if (nativeMaskClip == null) {
                    nativeMaskClip = new NativeEffectClip(getNativeClip().addAdditionalEffect(MASK_DATA_FILE_PATH));
                    nativeMaskClip.setTrimRange(new TimeRange(0, FILTER_TRIM_END));
                ((MediaClip) mClip).setMaskNativeRef(nativeMaskClip.getNativeRef());
                }
                // The property list is edited in place, only the entry labelled "path" is changed,
                // and the list is written back. If the effect reports no properties, the method
                // returns before the scale is applied.
                List<EffectProp> properties = nativeMaskClip.getProperties();
                if (properties == null) return;
                for (EffectProp prop : properties) {
                    if (TextUtils.equals(prop.mEffectLabel, "path")) {
                        prop.mEffectValue = path;
                        break;
                    }
                }
                // Scale is taken from the model, not from the arguments.
                nativeMaskClip.setTransformScale(getMaskScaleX(), getMaskScaleY());
                nativeMaskClip.setProperties(properties);
            }
    }

    /**
     * Passed directly to a static native call by handle; the model's chroma key info is not
     * updated here.
     */
    @Override
    public void setChromaKeyInfo(ChromaKeyInfo chromaKeyInfo) {
        NativeMediaClip.doSetChromaKeyInfo(getNativeClip().getNativeRef(), chromaKeyInfo);
    }

    @Override
    public ChromaKeyInfo getChromaKeyInfo() {
        return ((MediaClip) mClip).getChromaKeyInfo();
    }

    @Override
    public boolean getSeparate() {
        return ((IMediaClip)mClip).getSeparate();
    }

    @Override
    public String getSkyReplacePath() {
        if (mClip instanceof IMediaClip) {
            return ((IMediaClip)mClip).getSkyReplacePath();
        } else {
            return "";
        }
    }

    @Override
    public  void setSkyReplacePath(String path) {
        //不实现
    }

    @Override
    public  String getPathBeforeSkyReplace() {
        if (mClip instanceof IMediaClip) {
            return ((IMediaClip)mClip).getPathBeforeSkyReplace();
        } else {
            return "";
        }
    }

    @Override
    public  void setPathBeforeSkyReplace(String path) {
        //不实现
    }

    @Override
    public int getSeparateID() {
        return ((IMediaClip)mClip).getSeparateID();
    }

    @Override
    public void setSeparateID(int Id) {
        //不实现
    }

    @Override
    public String getNoReversePath() {
        if (mClip instanceof IMediaClip) {
            return ((IMediaClip)mClip).getNoReversePath();
        } else {
            return null;
        }
    }

    @Override
    public void setNoReversePath(String path) {
        //不实现
    }

    @Override
    public  double getMaskCenterX() {
        return ((MediaClip)mClip).getMaskCenterX();
    }


    /**
     * Each center setter pairs its argument with the other axis read from the model. The native Y
     * axis is flipped: model centerY 0.2 reaches the native effect as 0.8.
     */
    @Override
    public void setMaskCenterX(double x) {
        if (nativeMaskClip == null) return;
        nativeMaskClip.setTransformCenter(x, 1 - getMaskCenterY());
    }

    @Override
    public double getMaskCenterY() {
        return ((MediaClip)mClip).getMaskCenterY();
    }

    @Override
    public void setMaskCenterY(double y) {
        if (nativeMaskClip == null) return;
        nativeMaskClip.setTransformCenter(getMaskCenterX(), 1 - y);
    }

    /**
     * Returns the clip's transform angle from the model.
     */
    @Override
    public double getMaskAngle() {
        return mClip.getTransformAngle();
    }

    @Override
    public void setMaskAngle(double angle) {
        if (nativeMaskClip == null) return;
        nativeMaskClip.setTransformAngle(angle);
    }

    @Override
    public double getMaskScaleX() {
        return ((MediaClip)mClip).getMaskScaleX();
    }

    @Override
    public void setMaskScaleX(double scaleX) {
        if (nativeMaskClip == null) return;
        nativeMaskClip.setTransformScale(scaleX, getMaskScaleY());
    }

    @Override
    public double getMaskScaleY() {
        return ((MediaClip)mClip).getMaskScaleY();
    }

    @Override
    public void setMaskScaleY(double scaleY) {
        if(nativeMaskClip == null) return;
        nativeMaskClip.setTransformScale(getMaskScaleX(), scaleY);
    }

    @Override
    public double getMaskBlurStrength() {
        return ((MediaClip)mClip).getMaskBlurStrength();
    }

    /**
     * Updates only the "blurStrength" property, leaving the others as read, and writes the full
     * list back.
     */
    @Override
    public void setMaskBlurStrength(double blurStrength) {
        if(nativeMaskClip == null) return;
        List<EffectProp> properties = nativeMaskClip.getProperties();
        if (properties == null) return;
        for (EffectProp prop : properties) {
            if (TextUtils.equals(prop.mEffectLabel, "blurStrength")) {
                prop.mEffectValue = blurStrength;
                break;
            }
        }
        nativeMaskClip.setProperties(properties);
    }

    @Override
    public boolean getMaskInvert() {
        return ((MediaClip)mClip).getMaskInvert();
    }

    @Override
    public void setMaskInvert(boolean invert) {
        if(nativeMaskClip == null) return;
        List<EffectProp> properties = nativeMaskClip.getProperties();
        if (properties == null) return;
        for (EffectProp prop : properties) {
            if (TextUtils.equals(prop.mEffectLabel, "invertMask")) {
                // The native property takes a number, so true is written as 1 and false as 0.
                prop.mEffectValue = invert ? 1 : 0;
                break;
            }
        }
        nativeMaskClip.setProperties(properties);
    }

    @Override
    public void setIsSeparate(boolean isSeparate) {
        //不实现
    }

    @Override
    public SkyReplaceInfo getSkyReplaceInfo() {
        if (mClip instanceof IMediaClip) {
            return ((IMediaClip)mClip).getSkyReplaceInfo();
        } else {
            return null;
        }
    }

    /**
     * -1 marks a model that is not a MediaClip.
     */
    @Override
    public int getBackgroundBlur() {
        if (mClip instanceof MediaClip) {
            return ((MediaClip)mClip).getBackgroundBlur();
        }
        return -1;
    }

    @Override
    public void setBackgroundBlur(int blurLevel) {
        // Negative levels and non-MediaClip models are ignored.
        if (mClip instanceof MediaClip && blurLevel >= 0) {
            getNativeClip().setNativeBackgroundBlur(blurLevel);
        }
    }

    @Override
    public AudioBeatInfo getAudioBeatInfo() {
        if(mClip instanceof IMediaClip){
            return ((IMediaClip)mClip).getAudioBeatInfo();
        }else {
            return null;
        }
    }

    @Override
    public void setAudioBeatInfo(AudioBeatInfo audioBeatInfo) {
        //not implement
    }

    @Override
    public void setAudioKeyFrameInfoList(List<AudioKeyFrameInfo> audioKeyFrameInfoList) {
        //not implement
    }

    /**
     * The description is the native clip's file name. getBuryPoint always returns an empty string.
     */
    @Override
    public String getDes() {
        return getNativeClip().getFileName();
    }

    @Override
    public void setDes(String des) {
        //not implement
    }

    @Override
    public String getOrgPath() {
        if(mClip instanceof IMediaClip){
            return ((IMediaClip)mClip).getOrgPath();
        }else {
            return null;
        }
    }

    @Override
    public void setOrgPath(String orgPath) {
        //not implement
    }

    @Override
    public String getBuryPoint() {
        return "";
    }

    @Override
    public void setBuryPoint(String buryPoint) {
        //not implement
    }

    @Override
    public String getPresetCurveSpeed() {
        return ((MediaClip)mClip).getPresetCurveSpeed();
    }

    @Override
    public void setPresetCurveSpeed(String presetCurveSpeed) {
        //not implement
    }

    @Override
    public boolean isTemplateReplaceable() {
        return ((MediaClip)mClip).isTemplateReplaceable();
    }

    @Override
    public void setTemplateReplaceable(boolean replaceable) {
        //not implement
    }

    @Override
    public void syncNoneAnnotationFieldWhenCreated(){
        super.syncNoneAnnotationFieldWhenCreated();
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Returns the live map, not a copy, or null before any adjust layer has been created.
     */
    public Map<String, EffectClipBridge> getAdjustMap(){
        return adjustClipMap;
    }

    /**
     * 取指定帧的图像，可选先临时还原变换、蒙版和裁剪，取完后再恢复
     */
    public Bitmap getBitmapFromFrame(int frame, boolean containResetTransformInformation) {
        // A model that is not an IMediaClip yields null. The bitmap size is always the model's
        // video size.
        if (mClip instanceof IMediaClip) {
            NativeMediaClip nativeClip = getNativeClip();
            // Each value is reset only when it differs from its identity value, and it is restored
            // under the same test after capture, so untouched values get no native calls.
            if (containResetTransformInformation) {
                PointF transformCenter = mClip.getTransformCenter();
                double transformAngle = mClip.getTransformAngle();
                SizeF transformScale = mClip.getTransformScale();
                String maskPath = ((IMediaClip) mClip).getMaskImage();
                RectF cropRect = ((IMediaClip) mClip).getCropRect();

                if (transformCenter != null && (transformCenter.x != 0.5 || transformCenter.y != 0.5)) {
                    nativeClip.setTransformCenter(0.5, 0.5);
                }
                if (transformAngle != 0) {
                    nativeClip.setTransformAngle(0);
                }
                if (transformScale != null && (transformScale.mWidth != 1 || transformScale.mHeight != 1)) {
                    nativeClip.setTransformScale(1, 1);
                }
                // Clearing the mask detaches and discards the native mask effect instead of hiding
                // it.
                if (!TextUtils.isEmpty(maskPath)) {
                    setMaskImage("");
                }
                // The crop counts as identity only at 0,0,1,1 with zero formatX and formatY, and
                // it is then reset to the full frame.
                if (cropRect != null && (cropRect.x != 0 || cropRect.y != 0 || cropRect.width != 1 || cropRect.height != 1 || cropRect.formatX != 0 || cropRect.formatY != 0)) {
                    nativeClip.setCropRect(new RectF(0,0,1,1));
                }
                Bitmap bitmap = nativeClip.getBitmapFromFrame(frame, ((IMediaClip)mClip).getVideoSize().mWidth, ((IMediaClip)mClip).getVideoSize().mHeight);
                if (transformCenter != null && (transformCenter.x != 0.5 || transformCenter.y != 0.5)) {
                    nativeClip.setTransformCenter(transformCenter.x, transformCenter.y);
                }
                if (transformAngle != 0) {
                    nativeClip.setTransformAngle(transformAngle);
                }
                if (transformScale != null && (transformScale.mWidth != 1 || transformScale.mHeight != 1)) {
                    nativeClip.setTransformScale(transformScale.mWidth, transformScale.mHeight);
                }
                // Restoring creates a new native mask effect, which gets a new handle recorded on
                // the model. Its image, invert, angle, blur, center, scale and keyframes are then
                // replayed from the model, because the new effect starts without them.
                if (!TextUtils.isEmpty(maskPath)) {
                    setMaskImage(maskPath);
                    setMaskInvert(((IMediaClip) mClip).getMaskInvert());
                    setMaskAngle(((IMediaClip) mClip).getMaskAngle());
                    setMaskBlurStrength(((IMediaClip) mClip).getMaskBlurStrength());
                    setMaskCenterX(((IMediaClip) mClip).getMaskCenterX());
                    setMaskCenterY(((IMediaClip) mClip).getMaskCenterY());
                    setMaskScaleX(((IMediaClip) mClip).getMaskScaleX());
                    setMaskScaleY(((IMediaClip) mClip).getMaskScaleY());
                    List<KeyFrameInfo> keyFrameInfoList = ((IMediaClip)mClip).getMaskKeyFrameInfoList();
                    setMaskKeyFrameInfoList(keyFrameInfoList);
                }
                if (cropRect != null && (cropRect.x != 0 || cropRect.y != 0 || cropRect.width != 1 || cropRect.height != 1 || cropRect.formatX != 0 || cropRect.formatY != 0)) {
                    nativeClip.setCropRect(cropRect);
                }
                return bitmap;
            } else {
                // Without a reset, the frame is captured with every current transform, mask and
                // crop applied.
                return nativeClip.getBitmapFromFrame(frame, ((IMediaClip)mClip).getVideoSize().mWidth, ((IMediaClip)mClip).getVideoSize().mHeight);
            }
        }else {
            return null;
        }
    }
}
