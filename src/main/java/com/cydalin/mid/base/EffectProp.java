/*
 * Describes one adjustable effect parameter: how it is displayed, what kind of value it holds, a
 * label, and max, min, default and current values held as plain Object. In deSerializer the value
 * type code mEffectType decides which Java type those four values get: Integer, Double, String, or
 * the PointF, SizeF, RectF, ColorF or ArrayF value classes. toSerializer writes values that
 * implement IDataSerializer as nested JSON and the rest directly, and mEffectType travels with
 * them, so deSerializer can rebuild the same types. copy() deep-copies values that implement
 * ICopying, and compareTo orders props by display type only.
 */
package com.cydalin.mid.base;

import android.text.TextUtils;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 效果参数
 */
public class EffectProp implements ICopying<EffectProp>, IDataSerializer, Comparable<EffectProp> {
    /**
     * Display type codes stored in mEffectDisplayType. compareTo sorts by these numbers, so a
     * horizontal slider (3) comes before a color (10).
     */
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_NOSHOW = -1;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_DEFAULT = 0;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_BOOLEAN = 1;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_OPTION = 2;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_SLIDE_HORZ = 3;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_SLIDE_VERT = 4;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_LIST_TEXT = 5;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_LIST_IMAGE = 6;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_LIST_MOSAIC = 7;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_PATH = 9;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_COLOR = 10;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_COLOR_START = 11;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_COLOR_END = 12;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_LIST_MASK = 8;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_9DIRECTION = 13;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_LIST_FACEOFF = 14;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_Show100 = 15;
    public static final int NLE_FILTER_PROPERTY_DISPLAYTYPE_TABCTRL = 0x7f000001;

    /**
     * Value type codes stored in mEffectType. deSerializer switches on them to choose how the four
     * value fields are read; a code with no case there, such as INVALID, leaves those fields as
     * they were.
     */
    public static final int NLE_FILTER_PROPERTY_TYPE_INVALID = 0;
    public static final int NLE_FILTER_PROPERTY_TYPE_INT = 1;//Integer
    public static final int NLE_FILTER_PROPERTY_TYPE_FLOAT = 2;//Float
    public static final int NLE_FILTER_PROPERTY_TYPE_DOUBLE = 3;//Double
    public static final int NLE_FILTER_PROPERTY_TYPE_WSTRING = 4;//String
    public static final int NLE_FILTER_PROPERTY_TYPE_FPOINT = 5;//PointF
    public static final int NLE_FILTER_PROPERTY_TYPE_FSIZE = 6;//SizeF
    public static final int NLE_FILTER_PROPERTY_TYPE_FRECT = 7;//RectF
    public static final int NLE_FILTER_PROPERTY_TYPE_COLORF = 8;//ColorF
    public static final int NLE_FILTER_PROPERTY_TYPE_ARRYF = 9;//ArrayF

    /**
     * 显示类型
     */
    public int mEffectDisplayType;
    /**
     * 值类型
     */
    public int mEffectType;
    /**
     * 显示描述
     */
    public String mEffectLabel;
    /**
     * 最大值
     */
    public Object mEffectMaxValue;
    /**
     * 最小值
     */
    public Object mEffectMinValue;
    /**
     * 默认值
     */
    public Object mEffectDefaultValue;
    /**
     * 实际值
     */
    public Object mEffectValue;

    public EffectProp() {
    }


    /**
     * Values that implement ICopying are duplicated through copy(), so editing the copy's PointF
     * or ColorF leaves the source untouched. Other values, such as the boxed numbers and strings
     * that deSerializer produces, are shared as they are, and so is the label.
     */
    public EffectProp(EffectProp that) {
        this.mEffectType = that.mEffectType;
        this.mEffectDisplayType = that.mEffectDisplayType;
        this.mEffectLabel = that.mEffectLabel;
        this.mEffectMaxValue = that.mEffectMaxValue instanceof ICopying ? ((ICopying<?>) that.mEffectMaxValue).copy() : that.mEffectMaxValue;
        this.mEffectMinValue = that.mEffectMinValue instanceof ICopying ? ((ICopying<?>) that.mEffectMinValue).copy() : that.mEffectMinValue;
        this.mEffectDefaultValue = that.mEffectDefaultValue instanceof ICopying ? ((ICopying<?>) that.mEffectDefaultValue).copy() : that.mEffectDefaultValue;
        this.mEffectValue = that.mEffectValue instanceof ICopying ? ((ICopying<?>) that.mEffectValue).copy() : that.mEffectValue;
    }


    @Override
    public void deSerializer(JSONObject param) {
        if (param == null) return;
        try {
            // The header fields are read first. An absent "mEffectType" becomes 0 (INVALID), so
            // the switch below leaves all four values unchanged; an absent label becomes an empty
            // string.
            mEffectType = param.optInt("mEffectType");
            mEffectDisplayType = param.optInt("mEffectDisplayType");
            mEffectLabel = param.optString("mEffectLabel");

            // The primitive branches autobox, so an INT prop ends up holding Integer objects and a
            // FLOAT or DOUBLE prop holds Double objects.
            switch (mEffectType) {
                case NLE_FILTER_PROPERTY_TYPE_INT:
                    mEffectMaxValue = param.optInt("mEffectMaxValue");
                    mEffectMinValue = param.optInt("mEffectMinValue");
                    mEffectDefaultValue = param.optInt("mEffectDefaultValue");
                    mEffectValue = param.optInt("mEffectValue");
                    break;
                // FLOAT shares the double branch, so a float parameter is held as a Double and an
                // absent key becomes NaN. Under equals an Integer 1 and a Double 1.0 are not
                // equal, so the type code fixes which one a value can match.
                case NLE_FILTER_PROPERTY_TYPE_FLOAT:
                case NLE_FILTER_PROPERTY_TYPE_DOUBLE:
                    mEffectMaxValue = param.optDouble("mEffectMaxValue");
                    mEffectMinValue = param.optDouble("mEffectMinValue");
                    mEffectDefaultValue = param.optDouble("mEffectDefaultValue");
                    mEffectValue = param.optDouble("mEffectValue");
                    break;
                // optString turns absent keys into empty strings rather than null.
                case NLE_FILTER_PROPERTY_TYPE_WSTRING:

                    mEffectMaxValue = param.optString("mEffectMaxValue");
                    mEffectMinValue = param.optString("mEffectMinValue");
                    mEffectDefaultValue = param.optString("mEffectDefaultValue");
                    mEffectValue = param.optString("mEffectValue");
                    break;
                // getJSONObject throws when a key is absent or not an object, and the catch at the
                // end stops the switch at that point. Fields already assigned keep their new
                // objects and later ones keep their old values. Example: if only "mEffectMinValue"
                // is missing, mEffectMaxValue gets a new PointF while the min, default and current
                // values stay as before.
                case NLE_FILTER_PROPERTY_TYPE_FPOINT: {

                    PointF pf1 = new PointF();
                    pf1.deSerializer(param.getJSONObject("mEffectMaxValue"));
                    mEffectMaxValue = pf1;

                    PointF pf2 = new PointF();
                    pf2.deSerializer(param.getJSONObject("mEffectMinValue"));
                    mEffectMinValue = pf2;

                    PointF pf3 = new PointF();
                    pf3.deSerializer(param.getJSONObject("mEffectDefaultValue"));
                    mEffectDefaultValue = pf3;

                    PointF pf4 = new PointF();
                    pf4.deSerializer(param.getJSONObject("mEffectValue"));
                    mEffectValue = pf4;
                }
                break;
                case NLE_FILTER_PROPERTY_TYPE_FSIZE: {

                    SizeF sf1 = new SizeF();
                    sf1.deSerializer(param.getJSONObject("mEffectMaxValue"));
                    mEffectMaxValue = sf1;

                    SizeF sf2 = new SizeF();
                    sf2.deSerializer(param.getJSONObject("mEffectMinValue"));
                    mEffectMinValue = sf2;

                    SizeF sf3 = new SizeF();
                    sf3.deSerializer(param.getJSONObject("mEffectDefaultValue"));
                    mEffectDefaultValue = sf3;

                    SizeF sf4 = new SizeF();
                    sf4.deSerializer(param.getJSONObject("mEffectValue"));
                    mEffectValue = sf4;
                }
                break;
                case NLE_FILTER_PROPERTY_TYPE_FRECT: {
                    RectF rf1 = new RectF();
                    rf1.deSerializer(param.getJSONObject("mEffectMaxValue"));
                    mEffectMaxValue = rf1;

                    RectF rf2 = new RectF();
                    rf2.deSerializer(param.getJSONObject("mEffectMinValue"));
                    mEffectMinValue = rf2;

                    RectF rf3 = new RectF();
                    rf3.deSerializer(param.getJSONObject("mEffectDefaultValue"));
                    mEffectDefaultValue = rf3;

                    RectF rf4 = new RectF();
                    rf4.deSerializer(param.getJSONObject("mEffectValue"));
                    mEffectValue = rf4;

                }

                break;
                // Components missing from each nested object become NaN through
                // ColorF.deSerializer.
                case NLE_FILTER_PROPERTY_TYPE_COLORF: {

                    ColorF cf1 = new ColorF();
                    cf1.deSerializer(param.getJSONObject("mEffectMaxValue"));
                    mEffectMaxValue = cf1;

                    ColorF cf2 = new ColorF();
                    cf2.deSerializer(param.getJSONObject("mEffectMinValue"));
                    mEffectMinValue = cf2;

                    ColorF cf3 = new ColorF();
                    cf3.deSerializer(param.getJSONObject("mEffectDefaultValue"));
                    mEffectDefaultValue = cf3;

                    ColorF cf4 = new ColorF();
                    cf4.deSerializer(param.getJSONObject("mEffectValue"));
                    mEffectValue = cf4;

                }
                break;
                // Only the current value is read for this type; max, min and default keep whatever
                // they held.
                case NLE_FILTER_PROPERTY_TYPE_ARRYF: {
                    ArrayF af1 = new ArrayF();
                    af1.deSerializer(param.getJSONObject("mEffectValue"));
                    mEffectValue = af1;
                }
                break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header fields are written every time. Values go in as nested JSON when they implement
     * IDataSerializer and as the raw object otherwise. A null label or value stores no key, so
     * reading it back turns a null label into an empty string and a null INT value into 0.
     */
    @Override
    public JSONObject toSerializer() {

        JSONObject param = new JSONObject();

        try {
            param.put("mEffectType", mEffectType);
            param.put("mEffectDisplayType", mEffectDisplayType);
            param.put("mEffectLabel", mEffectLabel);

            param.put("mEffectMaxValue", mEffectMaxValue instanceof IDataSerializer ? ((IDataSerializer) mEffectMaxValue).toSerializer() : mEffectMaxValue);
            param.put("mEffectMinValue", mEffectMinValue instanceof IDataSerializer ? ((IDataSerializer) mEffectMinValue).toSerializer() : mEffectMinValue);
            param.put("mEffectDefaultValue", mEffectDefaultValue instanceof IDataSerializer ? ((IDataSerializer) mEffectDefaultValue).toSerializer() : mEffectDefaultValue);
            param.put("mEffectValue", mEffectValue instanceof IDataSerializer ? ((IDataSerializer) mEffectValue).toSerializer() : mEffectValue);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * Compares the two type codes, then the label, then each value through that value's own
     * equals. Two nulls count as equal, and null against non-null counts as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EffectProp effectProp = (EffectProp) o;

        if (mEffectType != effectProp.mEffectType) return false;

        if (mEffectDisplayType != effectProp.mEffectDisplayType) return false;

        // Two labels that are both null or empty pass this check, but the null-safe comparison
        // below still tells them apart: a null label and "" are unequal.
        if (TextUtils.isEmpty(mEffectLabel) != TextUtils.isEmpty(effectProp.mEffectLabel)) {
            return false;
        }

        if (mEffectLabel != null) {
            if (!mEffectLabel.equals(effectProp.mEffectLabel))
                return false;
        }
        else { // mEffectLabel == null
            if (effectProp.mEffectLabel != null) return false;
        }

        if (mEffectMaxValue == null && effectProp.mEffectMaxValue != null) {
            return false;
        }

        if (mEffectMaxValue != null && effectProp.mEffectMaxValue == null) {
            return false;
        }

        if (mEffectMaxValue != null) {
            if (effectProp.mEffectMaxValue != null) {
                if (!mEffectMaxValue.equals(effectProp.mEffectMaxValue)) {
                    return false;
                }
            }
        }

        if (mEffectMinValue == null && effectProp.mEffectMinValue != null) {
            return false;
        }

        if (mEffectMinValue != null && effectProp.mEffectMinValue == null) {
            return false;
        }

        if (mEffectMinValue != null) {
            if (effectProp.mEffectMinValue != null) {
                if (!mEffectMinValue.equals(effectProp.mEffectMinValue)) {
                    return false;
                }
            }
        }

        if (mEffectDefaultValue == null && effectProp.mEffectDefaultValue != null) {
            return false;
        }

        if (mEffectDefaultValue != null && effectProp.mEffectDefaultValue == null) {
            return false;
        }

        if (mEffectDefaultValue != null && !mEffectDefaultValue.equals(effectProp.mEffectDefaultValue)) {
            return false;
        }

        if ((mEffectValue == null) != (effectProp.mEffectValue == null)) {
            return false;
        }

        if (mEffectValue != null) {
            if (effectProp.mEffectValue != null) {
                if (!mEffectValue.equals(effectProp.mEffectValue)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal props share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mEffectType, mEffectDisplayType, mEffectLabel, mEffectMaxValue, mEffectMinValue, mEffectDefaultValue, mEffectValue);
    }

    @Override
    public String toString() {
        return "TimelineProp {" +
                "    mEffectType " + mEffectType +
                "    mEffectDisplayType " + mEffectDisplayType +
                "    mEffectLabel " + (mEffectLabel == null ? "null" : mEffectLabel) +
                "    mEffectMaxValue " + (mEffectMaxValue == null ? "null" : mEffectMaxValue) +
                "    mEffectMinValue " + (mEffectMinValue == null ? "null" : mEffectMinValue) +
                "    mEffectDefaultValue " + (mEffectDefaultValue == null ? "null" : mEffectDefaultValue) +
                "    mEffectValue " + (mEffectValue == null ? "null" : mEffectValue) +
                '}';
    }

    /**
     * A null argument makes this prop sort after it; otherwise the result is the display-type
     * difference, for example 3 - 10 = -7. Two props with the same display type compare as 0 even
     * when equals is false, so a TreeSet would keep only one of them.
     */
    @Override
    public int compareTo(EffectProp param) {
        if (param == null) return 1;
        return mEffectDisplayType - param.mEffectDisplayType;
    }

    /**
     * Same result as the copy constructor: ICopying values are deep-copied and other values are
     * shared.
     */
    public EffectProp copy() {
        return new EffectProp(this);
    }
}
