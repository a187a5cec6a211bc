/*
 * Holds the editable state of one timeline clip: its id, numeric type, timeline position, trim and
 * content ranges, transform, animations, material metadata, opacity and blend mode, keyframes and
 * a list of smart-parameter keys. Each instance starts from the defaults set by the id
 * constructor, or from another clip through `init`, which copies the range, transform and
 * frame-rate objects instead of sharing them. Several getters return a new default object when
 * their field is null, so callers always get a value. The `nativeRef` handle links the clip to
 * native code, which reports the current keyframe transform. The type-based checks near the end
 * decide whether a clip has unbounded length, can take keyframes, or shows the edit box.
 */
package com.cydalin.mid.base;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.cydalin.mid.media.LayerTransformParam;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * `T` is the source type that subclasses read in `InitClip`. The natural order compares the `mid`
 * values, so sorting a list of clips orders them by id.
 */
public abstract class Clip<T> implements
        IClip,
        ICombineChildClip,
        ICopying<T>,
        Comparable<Clip> {

    private static final String TAG = "Clip";

    /**
     * Only used at compile time for `int` constants. Of these modes, only `MARGIN_MODE_LOOP` is
     * read in this class, by `isInfiniteLength`.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarginMode {
        int MARGIN_MODE_NONE = 0;
        int MARGIN_MODE_BLANK = 1;
        int MARGIN_MODE_BLACK = 2;
        int MARGIN_MODE_REPEAT = 3;
        int MARGIN_MODE_TILE = 4;
        int MARGIN_MODE_CUSTOM = 5;
        int MARGIN_MODE_LOOP = 6;
    }

    private int mId;
    /**
     * Public and mutable. Its numeric code drives `isInfiniteLength`, `isKeyFrameAddable`,
     * `isSupportEditBox` and `ClipEditHelper`'s track mapping, so changing a code's meaning
     * affects all of them.
     */
    public int type = 1;
    private int mLevel;
    private long mPosition;
    private TimeRange mTrimRange;
    private TimeRange mContentRange;
    private String mSourcePath;
    private boolean mIsIgnoreWriteBackTrim = false;
    private int mMarginMode;
    private boolean mEnabled;
    private int mUiLevel;
    private PointF mCenter;
    private SizeF mScale;
    private double mAngle;
    private boolean mTransformEnable;
    private boolean mTransformLocked;
    private LayerTransformParam mLayerTransformParam;
    private boolean mIsWriteback;
    private String mCoverImageUri;
    private int mAnimationType;
    /**
     * A native-side handle passed to the `native*` methods. It is 0 until `setNativeRef` or a copy
     * sets it. Being `transient`, it is left out of Java serialization.
     */
    private transient long nativeRef;
    private String des;
    private String mAlias;
    private String mName;
    private boolean isInSetUiSpeedListPhase;
    /**
     * Returned by `getOriginContentEnd`. It defaults to 1 and is copied as-is by `init`.
     */
    private long mOriginContent;

    // 素材id
    private String mMaterialId;
    private String mMaterialName;
    private String mMaterialGroupId;
    private boolean mMaterialPro;
    private int mMaterialType;
    private String proTrailData;

    private boolean mTemplate;
    private Rational mFrameRate;
    private Rational mOriginFrameRate;
    private String mAnimationPath;
    private double mAnimationTime;
    private String mInAnimationPath;
    private double mInAnimationTime;
    private String mOutAnimationPath;
    private double mOutAnimationTime;
    @IntRange(from = 0, to = 255)
    private int mAlpha;
    private int mBlendMode;

    /**
     * `ClipEditHelper` puts any clip with a positive value here on track type 9, whatever its
     * `type`.
     */
    private int mFatherMid;

    /**
     * Defaults: empty (0,0) trim and content ranges, centre (0.5,0.5), unit scale, frame rate
     * 1/30, origin rate 1/1, empty animation paths, alpha 255 and enabled. Material fields, level
     * and position stay at Java defaults.
     */
    public Clip(int mid) {
        mId = mid;
        mTrimRange = new TimeRange(0, 0);
        mContentRange = new TimeRange(0, 0);
        mEnabled = true;
        mCenter = new PointF(0.5, 0.5);
        mScale = new SizeF(1.0, 1.0);
        mTransformEnable = true;
        mTransformLocked = false;
        mIsWriteback = false;
        mFrameRate = new Rational(1, 30);
        mOriginFrameRate = new Rational(1, 1);
        mAnimationPath = "";
        mInAnimationPath = "";
        mOutAnimationPath = "";
        mAlpha = 255;
        mOriginContent = 1;
    }

    public Clip(int mid, String path) {
        this(mid);
        mSourcePath = path;
    }

    /**
     * Keeps the source's id. It does not chain to the id constructor, so every field value comes
     * from `init` or from Java defaults.
     */
    public Clip(Clip clip) {
        mId = clip.mId;
        init(clip);
    }

    /**
     * Same as the copy constructor, but the copy receives the given index as its id instead of the
     * source's id.
     */
    public Clip(int index, Clip clip) {
        mId = index;
        init(clip);
    }

    /**
     * Copies through the source's getters, so null fields in the source arrive here as the
     * getters' defaults. The copy does not take `mIsWriteback`, `mAnimationType` or the speed-list
     * phase flag, so those start as false or 0.
     */
    private void init(Clip clip) {
        // The handle is copied as a value, so both clips then point at the same native object.
        nativeRef = clip.getNativeRef();
        type = clip.type;
        mSourcePath = clip.getPath();
        mMarginMode = clip.getMarginMode();
        mLevel = clip.getLevel();
        mUiLevel = clip.getUiLevel();
        mPosition = clip.getPosition();
        mAngle = clip.getTransformAngle();
        mTransformEnable = clip.getTransformEnable();
        mTransformLocked = clip.getTransformLocked();
        mIsIgnoreWriteBackTrim = clip.getIsIgnoreWriteBackTrim();

        // `getTrimRange`, `getContentRange`, `getTransformCenter`, `getTransformScale` and the
        // frame-rate getters never return null. These checks therefore always pass, and a source
        // with a null field gives the copy a new default object.
        if (clip.getTrimRange() != null) {
            mTrimRange = clip.getTrimRange().copy();
        }
        if (clip.getContentRange() != null) {
            mContentRange = clip.getContentRange().copy();
        }
        if (clip.getTransformCenter() != null) {
            mCenter = clip.getTransformCenter().copy();
        }
        if (clip.getTransformScale() != null) {
            mScale = clip.getTransformScale().copy();
        }
        if (clip.getFrameRate() != null) {
            mFrameRate = clip.getFrameRate().copy();
        }
        if (clip.getOriginFrameRate() != null) {
            mOriginFrameRate = clip.getOriginFrameRate().copy();
        }
        // Only this getter can return null here. When it does, the copy's `mLayerTransformParam`
        // stays null.
        if (clip.getLayerTransformParam() != null) {
            mLayerTransformParam = clip.getLayerTransformParam().copy();
        }
        if (clip.getDes() != null) {
            des = clip.getDes();
        }
        // The material getters return "" for a null field. A source with no material id or name
        // therefore gives the copy "" rather than null.
        if (clip.getMaterialId() != null) {
            mMaterialId = clip.getMaterialId();
        }
        if (clip.getMaterialGroupId() != null) {
            mMaterialGroupId = clip.getMaterialGroupId();
        }
        if (clip.getMaterialName() != null) {
            mMaterialName = clip.getMaterialName();
        }

        if (clip.getName() != null) {
            mName = clip.getName();
        }

        mMaterialPro = clip.getMaterialPro();
        mMaterialType = clip.getMaterialType();

        if (clip.getBuryPoint() != null) {
            buryPoint = clip.getBuryPoint();
        }

        if (clip.getCoverImageUri() != null) {
            mCoverImageUri = clip.getCoverImageUri();
        }
        // Animation paths are copied without a null check, so a path the source set to null stays
        // null in the copy.
        mAnimationPath = clip.getAnimation();
        mAnimationTime = clip.getAnimationTime();
        mInAnimationPath = clip.getInAnimation();
        mInAnimationTime = clip.getInAnimationTime();
        mOutAnimationPath = clip.getOutAnimation();
        mOutAnimationTime = clip.getOutAnimationTime();
        mBlendMode = clip.getBlendMode();
        mAlpha = clip.getAlpha();
        mTemplate = clip.isTemplate();
        mEnabled = clip.mEnabled;
        proTrailData = clip.proTrailData;
        mOriginContent = clip.mOriginContent;
        mAlias = clip.mAlias;
        mFatherMid = clip.mFatherMid;
        // Each `KeyFrameInfo` is copied, so editing a keyframe on the copy leaves the source
        // untouched. A null source list leaves this copy's list null.
        List<KeyFrameInfo> infos = clip.getKeyFrameInfoList();
        if (infos != null) {
            mKeyFrameInfoList = new ArrayList<>();
            for (KeyFrameInfo info : infos) {
                mKeyFrameInfoList.add(info.copy());
            }
        }
        // A new list with the same strings, so adding or removing keys on one clip does not change
        // the other's list.
        if (clip.getSmartParam() != null) {
            mSmartParam = new ArrayList<>(clip.getSmartParam().size());
            mSmartParam.addAll(clip.getSmartParam());
        }
    }

    @Override
    public String toString() {
        // Leaves out the in/out animation times, alias, name, native handle, keyframes and smart
        // parameters.
        return "Clip{" +
                "mId=" + mId +
                ", type=" + type +
                ", mLevel=" + mLevel +
                ", mPosition=" + mPosition +
                ", mTrimRange=" + mTrimRange +
                ", mSourcePath='" + mSourcePath + '\'' +
                ", mContentRange=" + mContentRange +
                ", mMarginMode=" + mMarginMode +
                ", mEnabled=" + mEnabled +
                ", mUiLevel=" + mUiLevel +
                ", mCenter=" + mCenter +
                ", mScale=" + mScale +
                ", mAngle=" + mAngle +
                ", mTransformEnable=" + mTransformEnable +
                ", mTransformLocked=" + mTransformLocked +
                ", mLayerTransformParam=" + mLayerTransformParam +
                ", mIsWriteback=" + mIsWriteback +
                ", mCoverImageUri='" + mCoverImageUri + '\'' +
                ", des='" + des + '\'' +
                ", mMaterialId='" + mMaterialId + '\'' +
                ", mMaterialName='" + mMaterialName + '\'' +
                ", mMaterialGroupId='" + mMaterialGroupId + '\'' +
                ", mMaterialPro='" + mMaterialPro + '\'' +
                ", mMaterialType='" + mMaterialType + '\'' +
                ", mTemplate=" + mTemplate +
                ", mFrameRate=" + mFrameRate +
                ", mOriginFrameRate=" + mOriginFrameRate +
                ", mAnimationPath='" + mAnimationPath + '\'' +
                ", mAnimationTime='" + mAnimationTime + '\'' +
                ", mInAnimationPath='" + mInAnimationPath + '\'' +
                ", mOutAnimationPath='" + mOutAnimationPath + '\'' +
                ", mAlpha=" + mAlpha +
                ", mBlendMode=" + mBlendMode +
                ", proTrailData=" + proTrailData +
                '}';
    }

    @Override
    public String getPath() {
        return mSourcePath;
    }

    @Override
    public long getPosition() {
        return mPosition;
    }

    /**
     * Position plus trim length. For example, position 100 with a trim length of 40 gives 140.
     */
    public long getEndPosition() {
        return getPosition() + getTrimLength();
    }

    @Override
    public TimeRange getTrimRange() {
        // When the field is null, this returns a new object each call. Mutating that result, as
        // `ClipEditHelper` does with `setEnd`, then has no effect on the clip.
        return (null == mTrimRange) ? new TimeRange(0, 0) : mTrimRange;
    }

    @Override
    public long getOriginContentEnd() {
        return mOriginContent;
    }

    @Override
    public TimeRange getContentRange() {
        return mContentRange == null ? new TimeRange(0, 0) : mContentRange;
    }

    @Override
    public int getLevel() {
        return mLevel;
    }

    @Override
    public int getUiLevel() {
        return mUiLevel;
    }

    @Override
    public int getMarginMode() {
        return mMarginMode;
    }

    @Override
    public Rational getFrameRate() {
        // These fallbacks match the constructor defaults of 1/30 and 1/1.
        return mFrameRate == null ? new Rational(1, 30) : mFrameRate;
    }

    @Override
    public Rational getOriginFrameRate() {
        return mOriginFrameRate == null ? new Rational(1, 1) : mOriginFrameRate;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getAnimation() {
        return mAnimationPath;
    }

    @Override
    public double getAnimationTime() {
        return mAnimationTime;
    }

    @Override
    public String getInAnimation() {
        return mInAnimationPath;
    }

    @Override
    public double getInAnimationTime() {
        return mInAnimationTime;
    }

    @Override
    public String getOutAnimation() {
        return mOutAnimationPath;
    }

    @Override
    public double getOutAnimationTime() {
        return mOutAnimationTime;
    }

    public long getLength() {
        // Measures the content range, not the trim range, so it equals `getContentLength`.
        // `getTrimLength` is the span used for timeline placement.
        return getContentRange().length();
    }

    @Override
    public int getMid() {
        return mId;
    }

    public long getStart() {
        // Start and end of the trim range, or of a (0,0) default when the trim range is unset.
        return getTrimRange().getStart();
    }

    public long getEnd() {
        return getTrimRange().getEnd();
    }

    public long getTrimLength() {
        return getTrimRange().length();
    }

    public long getContentLength() {
        return getContentRange().length();
    }

    @Override
    public boolean getEnabled() {
        return mEnabled;
    }

    @Override
    public PointF getTransformCenter() {
        return mCenter == null ? new PointF(0.5, 0.5) : mCenter;
    }

    @Override
    public SizeF getTransformScale() {
        return mScale == null ? new SizeF(1.0, 1.0) : mScale;
    }

    @Override
    public double getTransformAngle() {
        return mAngle;
    }

    public LayerTransformParam getLayerTransformParam() {
        return mLayerTransformParam;
    }

    // Transform is always enabled
    @Override
    public boolean getTransformEnable() {
        // The getter writes the field before reading it, so `init` and any other caller always get
        // true.
        mTransformEnable = true;
        return mTransformEnable;
    }

    @Override
    public boolean getTransformLocked() {
        return mTransformLocked;
    }

    @Override
    public boolean getWriteback() {
        return mIsWriteback;
    }

    @Override
    public String getDes() {
        return des;
    }

    @Override
    public String getBuryPoint() {
        return buryPoint;
    }

    public long getNativeRef() {
        return nativeRef;
    }

    // 素材id
    @Override
    public String getMaterialId() {
        // Returns "" when unset, so callers get an empty string instead of null.
        return mMaterialId != null ? mMaterialId : "";
    }

    @Override
    public String getMaterialName() {
        return mMaterialName != null ? mMaterialName : "";
    }

    @Override
    public String getMaterialGroupId() {
        return mMaterialGroupId != null ? mMaterialGroupId : "";
    }

    @Override
    public boolean getMaterialPro() {
        return mMaterialPro;
    }

    @Override
    public int getMaterialType() {
        return mMaterialType;
    }


    @Override
    public int getFatherMid() {
        return mFatherMid;
    }

    /**
     * The base class reports a constant speed of 1. The time conversions below likewise return
     * their input, so render and source times are equal unless a subclass overrides these.
     */
    public float getSpeedFloat() {
        return 1;
    }

    @Override
    public List<KeyFrameInfo> getKeyFrameInfoList() {
        return mKeyFrameInfoList;
    }

    @Override
    public String getProTrailData() {
        return proTrailData;
    }

    public double renderTimeToSourceTime(double renderTime) {
        return renderTime;
    }

    public double sourceTimeToRenderTime(double sourceTime) {
        return sourceTime;
    }

    public double renderFrameToSourceFrame(double time) {
        return time;
    }

    public double sourceFrameToRenderFrame(double time) {
        return time;
    }

    public PointF getCurrentKeyFrameCenter() {
        // Asks native code for the centre at the current keyframe. If native code returns null,
        // the result falls back to (0.5,0.5), the same default the constructor uses.
        PointF point = nativeGetCurrentKeyFrameCenter(getNativeRef());
        return point == null ? new PointF(0.5, 0.5) : point;
    }

    public SizeF getCurrentKeyFrameScale() {
        SizeF size = nativeGetCurrentKeyFrameScale(getNativeRef());
        return size == null ? new SizeF(1.0, 1.0) : size;
    }

    public double getCurrentKeyFrameRotate() {
        // No fallback here: the native result is returned as-is.
        return nativeGetCurrentKeyFrameRotate(getNativeRef());
    }


    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setPosition(long position) {
        this.mPosition = position;
    }

    @Override
    public void setTrimRange(TimeRange mTrimRange) {
        // Stores the caller's object itself, not a copy, so later changes the caller makes to it
        // also change this clip's trim.
        this.mTrimRange = mTrimRange;
    }

    @Override
    public void setOriginContentEnd(long end) {
        mOriginContent = end;
    }

    @Override
    public void setContentRange(TimeRange mContentRange) {
        this.mContentRange = mContentRange;
    }

    @Override
    public void setAnimation(String animation) {
        // The "clean_animation" value is stored as the path itself. All three animation setters
        // remove the same "key_smart_param_motion" key when they receive it.
        mAnimationPath = animation;

        if ("clean_animation".equals(animation)) {
            clearSmartParam("key_smart_param_motion");
        }
    }

    @Override
    public void setAnimationTime(double animTime) {
        mAnimationTime = animTime;
    }

    @Override
    public void setInAnimation(String inAnimation) {
        mInAnimationPath = inAnimation;
        if ("clean_animation".equals(inAnimation)) {
            clearSmartParam("key_smart_param_motion");
        }
    }

    @Override
    public void setInAnimationTime(double inAnimTime) {
        mInAnimationTime = inAnimTime;
    }

    @Override
    public void setOutAnimation(String outAnimation) {
        mOutAnimationPath = outAnimation;
        if ("clean_animation".equals(outAnimation)) {
            clearSmartParam("key_smart_param_motion");
        }
    }

    @Override
    public void setOutAnimationTime(double outAnimTime) {
        mOutAnimationTime = outAnimTime;
    }

    @Override
    public void setMid(int mid) {
        this.mId = mid;
    }

    @Override
    public void clearInAnimation() {
        // Goes through the setter so the smart-parameter key is removed as well as the path being
        // replaced.
        setInAnimation("clean_animation");
    }

    @Override
    public void clearOutAnimation() {
        setOutAnimation("clean_animation");
    }

    @Override
    public void clearAnimation() {
        setAnimation("clean_animation");
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public void setAnimationType(int animationType) {
        mAnimationType = animationType;
    }

    @Override
    public void setTransformCenter(PointF center) {
        mCenter = center;
    }

    @Override
    public void setTransformScale(SizeF scale) {
        // Calling `toString` first means a null scale throws a `NullPointerException` here, before
        // anything is stored.
        scale.toString();
        mScale = scale;
    }

    @Override
    public void setTransformAngle(double angle) {
        // Java `%` keeps the sign of the dividend. For example, 370 becomes 10, -370 becomes -10,
        // and 720 becomes 0.
        this.mAngle = angle % 360.0;
    }

    // The argument is ignored; transform stays enabled
    @Override
    public void setTransformEnable(boolean enable) {
        this.mTransformEnable = true;
    }

    // The argument is ignored; transform stays unlocked
    @Override
    public void setTransformLocked(boolean locked) {
        this.mTransformLocked = false;
    }

    @Override
    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public void setUiLevel(int level) {
        mUiLevel = level;
    }

    @Override
    public void setMarginMode(int marginMode) {
        mMarginMode = marginMode;
    }

    @Override
    public void setWriteback(boolean writeback) {
        mIsWriteback = writeback;
    }

    @Override
    public void setCoverImageUri(String coverImageUri) {
        mCoverImageUri = coverImageUri;
    }

    @Override
    public void setPath(String path) {
        mSourcePath = path;
    }

    @Override
    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public void setBuryPoint(String buryPoint) {
        this.buryPoint = buryPoint;
    }

    // 素材id
    @Override
    public void setMaterialId(String materialId) {
        mMaterialId = materialId;
    }

    @Override
    public void setMaterialName(String mMaterialName) {
        this.mMaterialName = mMaterialName;
    }

    @Override
    public void setMaterialGroupId(String mMaterialGroupId) {
        this.mMaterialGroupId = mMaterialGroupId;
    }

    @Override
    public void setMaterialPro(boolean mMaterialPro) {
        this.mMaterialPro = mMaterialPro;
    }

    @Override
    public void setMaterialType(int mMaterialType) {
        this.mMaterialType = mMaterialType;
    }

    @Override
    public boolean isTemplate() {
        return mTemplate;
    }

    @Override
    public void setTemplate(boolean mTemplate) {
        this.mTemplate = mTemplate;
    }

    @Override
    public void setFrameRate(Rational frameRate) {
        mFrameRate = frameRate;
    }

    @Override
    public void setOriginFrameRate(Rational rate) {
        mOriginFrameRate = rate;
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public int getBlendMode() {
        return mBlendMode;
    }

    @Override
    public void setBlendMode(int blendMode) {
        mBlendMode = blendMode;
    }

    @Override
    public int getAnimationType() {
        return mAnimationType;
    }

    @Override
    public void setFatherMid(int fatherMid) {
        mFatherMid = fatherMid;
    }

    @Override
    public void setProTrailData(String data) {
        proTrailData = data;
    }

    @Override
    public void setKeyFrameInfoList(List<KeyFrameInfo> keyFrameInfoList) {
        this.mKeyFrameInfoList = keyFrameInfoList;
    }

    public void setNativeRef(long nativeRef) {
        this.nativeRef = nativeRef;
    }

    @Override
    public boolean getIsIgnoreWriteBackTrim() {
        return mIsIgnoreWriteBackTrim;
    }

    @Override
    public void setIsIgnoreWriteBackTrim(boolean isIgnoreWriteBackTrim) {
        mIsIgnoreWriteBackTrim = isIgnoreWriteBackTrim;
    }

    @Override
    public String getCoverImageUri() {
        return mCoverImageUri;
    }

    public boolean isInSetUiSpeedListPhase() {
        return isInSetUiSpeedListPhase;
    }

    public void setInSetUiSpeedListPhase(boolean inSetUiSpeedListPhase) {
        isInSetUiSpeedListPhase = inSetUiSpeedListPhase;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    // Only the first non-empty alias is kept
    @Override
    public void setAlias(String alias) {
        if (TextUtils.isEmpty(mAlias)) {
            mAlias = alias;
        }
    }

    @Override
    public String getAlias() {
        return mAlias;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    public boolean isInfiniteLength() {
        // Checks run in order. Loop margin mode wins even without a path, a null path then gives
        // false, and the listed type codes give true.
        if (mMarginMode == MarginMode.MARGIN_MODE_LOOP) {
            return true;
        } else if (getPath() == null) {
            return false;
        } else if (type == 3
                || type == 13
                || type == 5
                || type == 14
                || type == 7
                || type == 6
                || type == 11
                || type == 15) {
            return true;
        }
        // Any other type with a path is unbounded only when its content range length is at most 1.
        return getLength() <= 1;
    }

    @Override
    public int compareTo(Clip o) {
        // A null argument returns 1, so this clip sorts after null.
        if (o == null) {
            return 1;
        } else {
            return mId - o.mId;
        }
    }

    public boolean isKeyFrameAddable() {
        // Only these eight type codes accept keyframes. Any other code, including an unset one,
        // gives false.
        return type == 1 || type == 2
                || type == 7 || type == 9 || type == 5
                || type == 14 || type == 4
                || type == 16;
    }

    /**
     * 下方编辑框更新，显示还是隐藏
     */
    public boolean isSupportEditBox() {
        // Every type except -1, 6, 8, 3 and 4 supports the edit box, including codes not listed
        // anywhere else.
        return type != -1
                && type != 6
                && type != 8
                && type != 3
                && type != 4;
    }

    //Smart 相关
    private ArrayList<String> mSmartParam;
    private String buryPoint;

    /**
     * `ArrayList.remove(Object)` drops only the first matching entry, so a duplicated key leaves
     * one copy behind. A null list makes this call do nothing.
     */
    public void clearSmartParam(String key) {
        if (mSmartParam != null) {
            mSmartParam.remove(key);
        }
    }

    @Override
    public void setSmartParam(ArrayList<String> param) {
        // The list is stored and returned by reference, so callers that change it change this
        // clip's parameters directly.
        this.mSmartParam = param;
    }

    @Override
    public ArrayList<String> getSmartParam() {
        return mSmartParam;
    }

    // jni方法
    public native PointF nativeGetCurrentKeyFrameCenter(long nativeRef);

    /**
     * Like the centre call, this takes the native handle. Scale and rotation are read through
     * `getCurrentKeyFrameScale` and `getCurrentKeyFrameRotate`.
     */
    public native SizeF nativeGetCurrentKeyFrameScale(long nativeRef);

    public native double nativeGetCurrentKeyFrameRotate(long nativeRef);

    /**
     * Subclasses fill the clip's fields from a value of the generic source type.
     */
    public abstract void InitClip(T t);

    /**
     * Null until set or copied. The getter returns this list itself, not a copy.
     */
    private List<KeyFrameInfo> mKeyFrameInfoList;
}
