/*
 * Wraps one native clip, identified by a long handle fixed at construction, and forwards each
 * property read or write to a JNI method that takes that handle as its first argument. The Java
 * side holds no clip state of its own, so every getter shows the native object at call time and
 * every setter acts on it directly. A few setters drop null or empty input before it reaches
 * native code, and boolean transform flags travel as 1 or 0 ints. release() hands the handle to
 * NativeClipFactory; the field is final, so the object keeps the same handle afterwards.
 */
package com.cydalin.jni;

import android.text.TextUtils;

import com.cydalin.mid.base.KeyFrameInfo;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.Rational;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.base.TimeRange;

import java.util.List;

public class NativeClip {

    private static final String TAG = NativeClip.class.getSimpleName();

    /**
     * The only state held. getNativeRef() and direct uses of this field pass the same value to
     * native calls.
     */
    private final long mNativeRef;

    /**
     * The handle is stored as given, with no check here for 0 or -1.
     */
    public NativeClip(long nativeRef) {
        mNativeRef = nativeRef;
    }

    /**
     * Delegates to the static Clone with this clip's handle and returns the handle of the copy.
     * NativeClipComposite.cloneTimeline calls the same static method with its own handle.
     */
    public long Clone(boolean haveNle2) {
        return Clone(mNativeRef, haveNle2);
    }

    /**
     * Static so a handle can be cloned without a wrapper object, which is how the composite uses
     * it.
     */
    public static native long Clone(long mNativeRef, boolean haveNle2);

    public void clearAnimation(int type) {
        ClearAnimation(getNativeRef(), type);
    }

    private native void ClearAnimation(long mNativeRef, int type);

    private native void nativeClearKeyFrame(long mNativeRef);

    public void clearKeyFrame(long id) {
        nativeClearKeyFrame(id);
    }

    public String getAlias() {
        return this.GetAlias(mNativeRef);
    }

    /**
     * Renaming any native method in this class breaks its JNI binding, because the native side is
     * found by class and method name. The public wrappers add no logic unless a comment says
     * otherwise.
     */
    private native int GetAlpha(long mNativeRef);

    public int getAlpha() {
        return this.GetAlpha(getNativeRef());
    }

    private native String getAnimation(long nativeRef);

    public String getAnimation() {
        return this.getAnimation(getNativeRef());
    }

    private native int GetAnimationType(long mNativeRef);

    public int getAnimationType() {
        return this.GetAnimationType(getNativeRef());
    }

    private native String getAnimationIn(long mNativeRef);
    private native double GetInMotionTime(long mNativeRef);

    public int getBlendMode() {
        return this.GetBlendMode(getNativeRef());
    }

    private native int GetBlendMode(long mNativeRef);

    public TimeRange getContentRange() {
        return this.GetContentRange(mNativeRef);
    }

    public boolean getEnable() {
        return this.GetEnable(mNativeRef);
    }

    public Rational getFramerate() {
        return this.GetFramerate(mNativeRef);
    }

    public int getID() {
        return this.GetID(mNativeRef);
    }

    public String getInAnimation() {
        return this.getAnimationIn(getNativeRef());
    }

    private native double GetInRange(long mNativeRef);
    private native boolean IsRangeEnable(long mNativeRef);

    public int getLevel() {
        return this.GetLevel(mNativeRef);
    }

    public int getMarginMode() {
        return GetMarginMode(mNativeRef);
    }

    /**
     * These natives are public, so a caller can pass any handle straight to them instead of going
     * through a wrapper that uses this clip's handle.
     */
    public native String GetAlias(long mNativeRef);

    public native TimeRange GetContentRange(long mNativeRef);

    public native boolean GetEnable(long mNativeRef);

    public native Rational GetFramerate(long mNativeRef);

    public native int GetID(long mNativeRef);

    public native int GetLevel(long mNativeRef);

    public native int GetMarginMode(long mNativeRef);

    public native int GetPosition(long mNativeRef);

    public native int GetType(long mNativeRef);

    private native void nativeSetKeyFrameInfoList(long keyFrameId, List<KeyFrameInfo> list);

    private native void nativeSetReferenceLevel(long keyFrameId, int referenceLevel);

    /**
     * Passes this clip's handle as the first native argument, with the list as given.
     */
    public void setKeyFrameInfoList(List<KeyFrameInfo> infoList){
        nativeSetKeyFrameInfoList(getNativeRef(), infoList);
    }

    public void setAdjustReferenceLevel(int adjustReferenceLevel){
        nativeSetReferenceLevel(getNativeRef(), adjustReferenceLevel);
    }

    public double getInMotionTime() {
        return this.GetInMotionTime(getNativeRef());
    }

    public double getInRange() {
        return this.GetInRange(getNativeRef());
    }

    public double getMotionTime() {
        return this.GetMotionTime(getNativeRef());
    }

    public long getNativeRef() {
        return mNativeRef;
    }

    public String getOutAnimation() {
        return this.getAnimationOut(getNativeRef());
    }

    public double getOutMotionTime() {
        return this.GetOutMotionTime(getNativeRef());
    }

    public double getOutRange() {
        return this.GetOutRange(getNativeRef());
    }

    public int getPosition() {
        return this.GetPosition(mNativeRef);
    }

    public TimeRange getTrimRange() {
        return GetTrimRange(mNativeRef);
    }

    public int getType() {
        return this.GetType(mNativeRef);
    }

    private native String getAnimationOut(long mNativeRef);
    private native double GetMotionTime(long mNativeRef);
    private native double GetOutMotionTime(long mNativeRef);
    private native double GetOutRange(long mNativeRef);

    /**
     * Static and public, so a trim range can be read for any handle; getTrimRange passes this
     * clip's handle.
     */
    public static native TimeRange GetTrimRange(long mNativeRef);

    /**
     * Release goes through NativeClipFactory rather than a native method of this class. mNativeRef
     * keeps the handle, so later calls still pass it to native code.
     */
    public void release() {
        NativeClipFactory.releaseClip(getNativeRef());
    }

    public void setAlias(String str) {
        this.SetAlias(mNativeRef, str);
    }

    public native void SetAlias(long mNativeRef, String str);

    private native void SetAlpha(long mNativeRef, int nAlpha);

    public void setAlpha(int alpha) {
        this.SetAlpha(getNativeRef(), alpha);
    }

    private native void SetAnimation(long mNativeRef, String str, int type);

    /**
     * TextUtils.isEmpty drops null or empty strings, so this call leaves the current animation of
     * that type untouched.
     */
    public void setAnimation(String animation, int type) {
        if (TextUtils.isEmpty(animation)) {
            return;
        }
        this.SetAnimation(getNativeRef(), animation, type);
    }

    private native void SetBlendMode(long nativeRef, int blendMode);

    public void setBlendMode(int blendMode) {
        this.SetBlendMode(getNativeRef(), blendMode);
    }

    private native void SetBlendSettingEnable(long nativeRef, boolean enable);

    public void setBlendSettingEnable(boolean enable) {
        this.SetBlendSettingEnable(getNativeRef(), enable);
    }

    public TimeRange setContentRange(TimeRange range) {
        return this.GetContentRange(mNativeRef);
    }

    public native void SetEnable(long mNativeRef, boolean bEnable);

    private native int SetInMotionTime(long mNativeRef, double dTimeMs);

    private native void SetInRange(long mNativeRef, double dTimeMs);

    public native void SetLevel(long mNativeRef, int nLevel);

    public native void SetMarginMode(long mNativeRef, int nMarginMode);

    private native int SetMotionTime(long mNativeRef, double dTimeMs);

    public native void SetPosition(long mNativeRef, int pos);

    /**
     * set ranges in timeline
     *
     * @param trimRange trimRange.duration equals end - start
     */
    public native void SetTrimRange(long mNativeRef, TimeRange trimRange);

    public native void Update(long mNativeRef);

    /**
     * Margin mode codes 0 to 6 for setMarginMode and getMarginMode, sent to native code as plain
     * ints. The constants are package-private, so callers outside this package pass the raw
     * numbers.
     */
    public class NLEMarginMode {

        static final int MARGIN_MODE_BLACK = 2;
        static final int MARGIN_MODE_BLANK = 1;
        static final int MARGIN_MODE_CUSTOM = 5;
        static final int MARGIN_MODE_LOOP = 6;
        static final int MARGIN_MODE_NONE = 0;
        static final int MARGIN_MODE_REPEAT = 3;
        static final int MARGIN_MODE_TILE = 4;
    }

    private native int SetOutMotionTime(long mNativeRef, double dTimeMs);

    private native void SetOutRange(long mNativeRef, double dTimeMs);

    public void setEnable(boolean bEnable) {
        this.SetEnable(this.mNativeRef, bEnable);
    }

    /**
     * Delegates to the static SetFramerate, which needs no instance; getFramerate reads through
     * GetFramerate.
     */
    public void setFramerate(Rational rational) {
        SetFramerate(mNativeRef, rational);
    }

    public static native void SetFramerate(long nativeRef, Rational framerate);

    /**
     * Returns the native int result unchanged. The in, out and plain motion-time setters all
     * return native ints, while the range setters return nothing.
     */
    public int setInMotionTime(double dTimeMs) {
        return SetInMotionTime(getNativeRef(), dTimeMs);
    }

    public void setInRange(double dTimeMs) {
        this.SetInRange(getNativeRef(), dTimeMs);
    }

    public void setlevel(int nLevel) {
        this.SetLevel(this.mNativeRef, nLevel);
    }

    public void setMarginMode(int nMarginMode) {
        SetMarginMode(this.mNativeRef, nMarginMode);
    }

    public int setMotionTime(double dTimeMs) {
        return SetMotionTime(getNativeRef(), dTimeMs);
    }

    public void setPosition(int pos) {
        this.SetPosition(this.mNativeRef, pos);
    }

    /**
     * Writes through SetOutRange; the matching read is getOutRange.
     */
    public void setOutRang(double dTimeMs) {
        this.SetOutRange(getNativeRef(), dTimeMs);
    }

    public int setOutMotionTime(double dTimeMs) {
        return SetOutMotionTime(getNativeRef(), dTimeMs);
    }

    /**
     * set ranges in timeline
     *
     * @param newTrimRange trimRange.duration equals end - start
     */
    public void setTrimRange(TimeRange newTrimRange) {
        // A null range is ignored and the current trim range is kept. The Javadoc rule that
        // duration equals end minus start is not checked in Java.
        if (newTrimRange == null) {
            return;
        }
        this.SetTrimRange(this.mNativeRef, newTrimRange);
    }

    /**
     * Calls native Update for this clip. None of the setters in this class call it themselves.
     */
    public void update() {
        this.Update(this.mNativeRef);
    }

    public native void nativeSetSourcePath(long nativeRef, String str);

    public native String nativeGetSourcePath(long nativeRef);

    public native double nativeGetTransformAngle(long nativeRef, boolean subtractGlobalOffset);

    public native void nativeSetTransformAngle(long nativeRef, double dangle);

    public native PointF nativeGetTransformCenter(long nativeRef, boolean substractGlobalOffset);

    public native void nativeSetTransformCenter(long nativeRef, double transformCenterX, double transformCenterY);

    public native int nativeGetTransformEnable(long nativeRef);

    public native void nativeSetTransformEnable(long nativeRef, int enable);

    public native int nativeGetTransformLocked(long nativeRef);

    public native void nativeSetTransformLocked(long nativeRef, int lock);

    public native SizeF nativeGetTransformScale(long nativeRef, boolean subtractGlobalOffset);

    public native void nativeSetTransformScale(long nativeRef, double scaleX, double scaleY);

    /**
     * All six angle, center and scale getters, with or without ExcludeMotion, pass false for the
     * offset flag, so each pair makes the same native query.
     */
    public double getTransformAngleExcludeMotion() {
        return nativeGetTransformAngle(getNativeRef(), false);
    }

    public double getTransformAngle() {
        return nativeGetTransformAngle(getNativeRef(), false);
    }

    public PointF getTransformCenterExcludeMotion() {
        return nativeGetTransformCenter(getNativeRef(), false);
    }

    public PointF getTransformCenter() {
        return nativeGetTransformCenter(getNativeRef(), false);
    }

    /**
     * Native code reports the flag as an int. Any value above zero reads as true, so negative
     * values read as false, the same as 0.
     */
    public boolean getTransformEnable() {
        return nativeGetTransformEnable(getNativeRef()) > 0;
    }

    public boolean getTransformLocked() {
        return nativeGetTransformLocked(getNativeRef()) > 0;
    }


    public SizeF getTransformScaleExcludeMotion() {
        return nativeGetTransformScale(getNativeRef(), false);
    }

    public SizeF getTransformScale() {
        return nativeGetTransformScale(getNativeRef(), false);
    }

    public void setTransformAngle(double dangle) {
        nativeSetTransformAngle(getNativeRef(), dangle);
    }

    public void setTransformCenter(double transformCenterX, double transformCenterY) {
        nativeSetTransformCenter(getNativeRef(), transformCenterX, transformCenterY);
    }

    /**
     * The boolean goes to native code as 1 or 0, which matches the greater-than-zero test in
     * getTransformEnable.
     */
    public void setTransformEnable(boolean enable) {
        nativeSetTransformEnable(getNativeRef(), (enable ? 1 : 0));
    }

    public void setTransformLocked(boolean lock) {
        nativeSetTransformLocked(getNativeRef(), (lock ? 1 : 0));
    }

    public void setTransformScale(double scaleX, double scaleY) {
        nativeSetTransformScale(getNativeRef(), scaleX, scaleY);
    }

    /**
     * Null or empty paths are skipped, so the old source path stays.
     */
    public void setSourcePath(String inSourcePath) {
        if (TextUtils.isEmpty(inSourcePath)) {
            return;
        }
        this.nativeSetSourcePath(mNativeRef, inSourcePath);
    }

    public String getSourcePath() {
        return this.nativeGetSourcePath(mNativeRef);
    }

    /**
     * Read from native code on every call; nothing is cached in Java.
     */
    public boolean isRangeEnable(){
        return IsRangeEnable(getNativeRef());
    }

}
