/*
 * Presents a clip through the IClip and ICombineChildClip interfaces by pairing a native clip
 * handle with a Java Clip model that has the same id. Callers build it with the native object and
 * id, then call bridge to attach the model. Until bridge runs, any getter that reads mClip without
 * a null check throws. Path, name, type, parent id, level and the animation times used as defaults
 * come from the model. Timing, transform, blending and animation state are read live from the
 * native clip, and writes that do anything go to the native clip.
 */
package com.cydalin.mid.bridge;

import android.text.TextUtils;

import com.cydalin.jni.NativeClip;
import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.IClip;
import com.cydalin.mid.base.ICombineChildClip;
import com.cydalin.mid.base.KeyFrameInfo;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.base.TimeRange;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter lets subclasses get their own native type back from getNativeClip without
 * casts, as EffectClipBridge does with NativeEffectClip.
 */
public class ClipBridge<T extends NativeClip> implements IClip , ICombineChildClip {

    private static final String TAG = "ClipBridge";

    /**
     * Typed native handle that most getters and setters call directly; bridge is the one method
     * that checks it for null before use.
     */
    private final T mNativeClip;
    /**
     * Fixed at construction; bridge rejects any Clip whose getMid differs, and getMid returns this
     * value without consulting the model.
     */
    private final int mClipId;

    /**
     * Assigned through setRootTimeLine and kept protected so subclasses can reach the root bridge.
     */
    protected DataSourceBridge rootBridge;
    /**
     * Model attached by bridge and null before that; getLevel, getUiLevel and getKeyFrameInfoList
     * return 0 or null in that state instead of throwing.
     */
    protected Clip mClip;

    public ClipBridge(T clip, int clipId) {
        this.mNativeClip = clip;
        mClipId = clipId;
    }

    /**
     * For example, a bridge built with id 7 throws IllegalArgumentException for a Clip whose
     * getMid returns 8, and mClip keeps its old value. When a native clip exists, its native
     * reference is copied into the model so the model refers to the same native object.
     */
    public void bridge(Clip clip) {
        if (this.mClipId != clip.getMid()) {
            throw new IllegalArgumentException("Invalid Clip");
        }
        mClip = clip;
        // bridge annotation field
        if (mNativeClip != null) {
            clip.setNativeRef(mNativeClip.getNativeRef());
        }
    }

    /**
     * In this class it only checks that bridge has already run. Overriding subclasses can rely on
     * it to enforce that order.
     */
    public void syncNoneAnnotationFieldWhenCreated() {
        if (mClip == null) {
            throw new IllegalStateException("Must call bridge method firstly");
        }
    }

    public void writebackNoneAnnotationFieldWhenCreated() {
    }

    public void setRootTimeLine(DataSourceBridge rootBridge){
        this.rootBridge = rootBridge;
    }

    @Override
    public int getMid() {
        return mClipId;
    }

    @Override
    public String getPath() {
        return mClip.getPath();
    }

    @Override
    public String getName() {
        return mClip.getName();
    }

    @Override
    public String getDes() {
        return null;
    }

    @Override
    public String getCoverImageUri() {
        return null;
    }

    @Override
    public String getMaterialId() {
        return null;
    }

    @Override
    public String getMaterialGroupId() {
        return null;
    }

    @Override
    public String getMaterialName() {
        return null;
    }

    @Override
    public boolean getMaterialPro() {
        return false;
    }

    @Override
    public boolean getIsIgnoreWriteBackTrim() {
        return mClip.getIsIgnoreWriteBackTrim();
    }

    @Override
    public int getType() {
        return mClip.getType();
    }

    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public int getFatherMid() {
        return mClip.getFatherMid();
    }

    /**
     * The list is read from the model, while setKeyFrameInfoList writes to the native clip, so the
     * two can differ until the model is updated elsewhere.
     */
    @Override
    public List<KeyFrameInfo> getKeyFrameInfoList() {
        if (null == mClip) {
            return null;
        }
        return mClip.getKeyFrameInfoList();
    }

    @Override
    public void setKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList) {
        // Scale, center and angle are captured before the new list reaches the native clip. That
        // way the restore below uses the values from before the keyframes were cleared, not
        // whatever the native clip reports afterward.
        SizeF scale = getTransformScale();
        PointF center = getTransformCenter();
        double angle = getTransformAngle();

        getNativeClip().setKeyFrameInfoList(keyFrameInfoList);

        // Null and a size of zero are treated alike. A non-empty list leaves the transform as the
        // native clip sets it.
        if(null == keyFrameInfoList || keyFrameInfoList.size() <= 0){
            // 清关键帧之后，还原关键帧之前的变换属性
            setTransformScale(scale);
            setTransformCenter(center);
            setTransformAngle(angle);
        }
    }

    @Override
    public void setMid(int mid) {

    }

    @Override
    public void setPath(String path) {
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setDes(String des) {
    }

    @Override
    public void setCoverImageUri(String path) {
    }

    @Override
    public void setMaterialId(String id) {
    }

    @Override
    public void setMaterialGroupId(String id) {
    }

    @Override
    public void setMaterialName(String name) {
    }

    @Override
    public void setMaterialPro(boolean isPro) {
    }

    @Override
    public void setWriteback(boolean isWriteback){

    }

    @Override
    public boolean getWriteback(){
        return false;
    }

    @Override
    public void setIsIgnoreWriteBackTrim(boolean isIgnoreWriteBackTrim) {

    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setMaterialType(int materialType) {

    }

    @Override
    public void setFatherMid(int fatherMid) {
    }

    public T getNativeClip() {
        return mNativeClip;
    }

    @Override
    public Rational getFrameRate() {
        return getNativeClip().getFramerate();
    }

    @Override
    public Rational getOriginFrameRate() {
        return null;
    }

    @Override
    public void setFrameRate(Rational rational) {
        getNativeClip().setFramerate(rational);
    }

    @Override
    public void setOriginFrameRate(Rational rational) {

    }

    @Override
    public long getPosition() {
        return getNativeClip().getPosition();
    }

    @Override
    public void setPosition(long position) {
        getNativeClip().setPosition((int) position);
    }

    @Override
    public TimeRange getContentRange() {
        return getNativeClip().getContentRange();
    }

    @Override
    public void setContentRange(TimeRange contentRange) {
    }

    @Override
    public long getOriginContentEnd() {
        return 0;
    }

    @Override
    public void setOriginContentEnd(long time) {
    }

    @Override
    public TimeRange getTrimRange() {
        return getNativeClip().getTrimRange();
    }

    @Override
    public void setTrimRange(TimeRange trimRange) {
        // A null range is ignored, so the native trim range stays as it was.
        if (trimRange == null) {
            return;
        }
        getNativeClip().setTrimRange(trimRange);
    }

    @Override
    public int getLevel() {
        // Level is read from the model, but setLevel writes to the native clip, so a new value
        // shows here only once the model reflects it.
        if (mClip == null) {
            return 0;
        }
        return mClip.getLevel();
    }

    @Override
    public void setLevel(int level) {
        getNativeClip().setlevel(level);
    }

    @Override
    public int getUiLevel() {
        if (mClip == null) {
            return 0;
        }
        return mClip.getUiLevel();
    }

    @Override
    public void setUiLevel(int level) {
    }

    @Override
    public boolean getEnabled() {
        return getNativeClip().getEnable();
    }

    @Override
    public void setEnabled(boolean enabled) {
        getNativeClip().setEnable(enabled);
    }

    @Override
    public int getBlendMode() {
        return getNativeClip().getBlendMode();
    }

    @Override
    public void setBlendMode(int blendMode) {
        getNativeClip().setBlendMode(blendMode);
    }

    @Override
    public int getAlpha() {
        return getNativeClip().getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        getNativeClip().setAlpha(alpha);
    }


    @Override
    public boolean getTransformEnable() {
        return getNativeClip().getTransformEnable();
    }

    @Override
    public void setTransformEnable(boolean enable) {
        getNativeClip().setTransformEnable(enable);
    }

    @Override
    public boolean getTransformLocked() {
        return getNativeClip().getTransformLocked();
    }

    @Override
    public void setTransformLocked(boolean locked) {
        getNativeClip().setTransformLocked(locked);
    }

    @Override
    public PointF getTransformCenter() {
        return getNativeClip().getTransformCenter();
    }

    @Override
    public void setTransformCenter(PointF center) {
        // A null center is skipped; otherwise the PointF is split into x and y for the native
        // call. This check also lets resetClipMotionProperties and setKeyFrameInfoList pass a null
        // through without effect.
        if (center == null) {
            return;
        }
        getNativeClip().setTransformCenter(center.x, center.y);
    }

    @Override
    public double getTransformAngle() {
        return getNativeClip().getTransformAngle();
    }

    @Override
    public void setTransformAngle(double angle) {
        getNativeClip().setTransformAngle(angle);
    }

    @Override
    public SizeF getTransformScale() {
        return getNativeClip().getTransformScale();
    }

    @Override
    public void setTransformScale(SizeF scale) {
        // A null scale is skipped; otherwise width and height are passed as separate values, like
        // the center above.
        if (scale == null) {
            return;
        }
        getNativeClip().setTransformScale(scale.mWidth, scale.mHeight);
    }

    @Override
    public int getMarginMode() {
        return getNativeClip().getMarginMode();
    }

    @Override
    public void setMarginMode(int marginMode) {
        getNativeClip().setMarginMode(marginMode);
    }

    @Override
    public String getAlias() {
        return getNativeClip().getAlias();
    }

    @Override
    public void setAlias(String alias) {
    }

    @Override
    public String getBuryPoint() {
        return null;
    }

    @Override
    public void setBuryPoint(String buryPoint) {
    }

    @Override
    public void setAnimationType(int type) {
    }

    @Override
    public int getAnimationType() {
        return mClip.getAnimationType();
    }

    @Override
    public String getAnimation() {
        // Returns the combined animation only when neither the in nor the out animation is set. If
        // either is a non-empty string, the result is null.
        if (!TextUtils.isEmpty(getNativeClip().getInAnimation()) || !TextUtils.isEmpty(getNativeClip().getOutAnimation())) {
            return null;
        }
        return getNativeClip().getAnimation();
    }

    @Override
    public void clearAnimation() {
        // Uses type code 1, the same code setAnimation picks for names ending in ".xml" that don't
        // start with "<", and for null or empty names.
        getNativeClip().clearAnimation(1);
    }

    @Override
    public void setAnimation(String animationName) {
        // The marker "clean_animation" clears the animation instead of setting one, and returns
        // before the motion time is touched.
        if ("clean_animation".equals(animationName)) {
            clearAnimation();
            return;
        }
        // The type code follows the name's form. "fade.xml" gives 1. "<a>.xml" gives 3, because it
        // ends in ".xml" and starts with "<". Any non-empty name not ending in ".xml", such as
        // "/a/b", gives 2. Null or "" gives 1.
        int animationType;
        if (!TextUtils.isEmpty(animationName)) {
            if (!animationName.endsWith(".xml")) {
                // 转场自定义动画传递路径
                animationType = 2;
            } else if (animationName.startsWith("<")) {
                animationType = 3;
            } else {
                animationType = 1;
            }
        } else {
            animationType = 1;
        }
        getNativeClip().setAnimation(animationName, animationType);
        // The model's animation time is pushed only if it is above zero, so a zero or negative
        // model time leaves the native motion time unchanged. This line dereferences mClip, so
        // bridge must have run.
        double time = mClip.getAnimationTime();
        if (time > 0) {
            getNativeClip().setMotionTime(time);
        }
    }

    @Override
    public double getAnimationTime() {
        return getNativeClip().getMotionTime();
    }

    @Override
    public void setAnimationTime(double time) {
        getNativeClip().setMotionTime(time);
    }

    @Override
    public String getInAnimation() {
        return getNativeClip().getInAnimation();
    }

    @Override
    public void clearInAnimation() {
        // Code 4 matches the type that setInAnimation passes for in-animations.
        getNativeClip().clearAnimation(4);
    }

    @Override
    public void setInAnimation(String animationPath) {
        if ("clean_animation".equals(animationPath)) {
            clearInAnimation();
            return;
        }
        if (!TextUtils.isEmpty(animationPath)) {
            if (animationPath.endsWith(".xml")) {
            } else {
                // 转场自定义动画传递路径
            }
        }
        // The path is passed with type 4 whatever its form. The model's in-animation time is then
        // applied only if it is greater than zero, which requires a bridged model.
        getNativeClip().setAnimation(animationPath, 4);
        double time = mClip.getInAnimationTime();
        if (time > 0) {
            getNativeClip().setInMotionTime(time);
        }
    }

    @Override
    public double getInAnimationTime() {
        return getNativeClip().getInMotionTime();
    }

    @Override
    public void setInAnimationTime(double time) {
        getNativeClip().setInMotionTime(time);
    }

    @Override
    public String getOutAnimation() {
        return getNativeClip().getOutAnimation();
    }

    @Override
    public void clearOutAnimation() {
        // Code 5 matches the type that setOutAnimation passes for out-animations.
        getNativeClip().clearAnimation(5);
    }

    @Override
    public void setOutAnimation(String animationPath) {
        if ("clean_animation".equals(animationPath)) {
            clearOutAnimation();
            return;
        }
        if (!TextUtils.isEmpty(animationPath)) {
            if (animationPath.endsWith(".xml")) {
            } else {
                // 转场自定义动画传递路径
            }
        }
        // The path is passed with type 5 whatever its form. The model's out-animation time is then
        // applied only if it is positive, so bridge must have run.
        getNativeClip().setAnimation(animationPath, 5);
        double time = mClip.getOutAnimationTime();
        if (time > 0) {
            getNativeClip().setOutMotionTime(time);
        }
    }

    @Override
    public double getOutAnimationTime() {
        return getNativeClip().getOutMotionTime();
    }

    @Override
    public void setOutAnimationTime(double time) {
        getNativeClip().setOutMotionTime(time);
    }

    /**
     * Pushes the model's center, angle and scale back onto the native clip. It does nothing
     * without a model, and a null center or scale from the model is skipped by the setters.
     */
    public void resetClipMotionProperties() {
        if (mClip == null) {
            return;
        }
        setTransformCenter(mClip.getTransformCenter());
        setTransformAngle(mClip.getTransformAngle());
        setTransformScale(mClip.getTransformScale());
    }

    @Override
    public boolean isTemplate() {
        return false;
    }

    @Override
    public void setTemplate(boolean isTemplate) {
    }

    /**
     * Pro模板剪辑轨迹信息
     */
    @Override
    public void setProTrailData(String data) {
    }

    /**
     * Pro模板剪辑轨迹信息
     */
    @Override
    public String getProTrailData() {
        // Reads from the model, so this throws if bridge has not run.
        return mClip.getProTrailData();
    }

    @Override
    public ArrayList<String> getSmartParam() {
        return mClip.getSmartParam();
    }

    @Override
    public void setSmartParam(ArrayList<String> smartParam) {

    }

    /**
     * Releases only the native clip; mClip and rootBridge keep their references.
     */
    @Override
    public void release() {
        getNativeClip().release();
    }
}
