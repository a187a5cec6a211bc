/*
 * Holds one adjustment as a property name, a value and a timeline position. It offers a copy, JSON
 * output, and equality and hashing over all three fields.
 */
package com.cydalin.mid.media;

import com.cydalin.mid.base.ICopying;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 一项调节(亮度、对比度、色温、HSL...): 属性名、取值和所在的时间线位置
 */
public class AdjustInfo implements ICopying<AdjustInfo> {
    public String propName;
    public double value;
    public double timelinePos;

    public AdjustInfo(String propName, double value, double timelinePos) {
        this.propName = propName;
        this.value = value;
        this.timelinePos = timelinePos;
    }

    @Override
    public AdjustInfo copy() {
        // Two doubles and a String make up the whole state, so the copy shares nothing mutable
        // with this object.
        return new AdjustInfo(propName, value, timelinePos);
    }

    /**
     * 写出 propName、value、timelinePos 三个键(MultiKeyFrameInfo 按这三个键读回)
     */
    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws for a NaN or infinite double. The error is printed, and the object
        // is returned holding only the keys written before the failure.
        try {
            jsonObject.put("propName", propName);
            jsonObject.put("value", value);
            jsonObject.put("timelinePos", timelinePos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdjustInfo)) return false;
        AdjustInfo that = (AdjustInfo) o;
        // Double.compare counts NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
        // the boxed values that Objects.hash uses, so equal objects hash alike.
        return Double.compare(that.value, value) == 0
                && Double.compare(that.timelinePos, timelinePos) == 0
                && Objects.equals(propName, that.propName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(propName, value, timelinePos);
    }
}
