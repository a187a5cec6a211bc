/*
 * One keyframe: a timeline position, x and y offsets, x and y scale, a rotation and an original
 * frame number, all in mutable fields with getters and setters. Keyframes sort by timeline
 * position through compareTo, while equals and hashCode cover all seven fields. copy() builds an
 * independent instance through the full constructor. toSerializer and deSerializer map each field
 * to a JSON key of the same name.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 关键帧数据
 */
public class KeyFrameInfo implements ICopying<KeyFrameInfo>, IDataSerializer, Comparable<KeyFrameInfo> {

    /**
     * 当前位置
     */
    private double timeLinePos;
    /**
     * x轴偏移
     */
    private double x;
    /**
     * y轴偏移
     */
    private double y;
    /**
     * x比率
     */
    private double scaleX;
    /**
     * Y比率
     */
    private double scaleY;
    /**
     * 旋转值
     */
    private double rotate;
    /**
     * 原始帧
     */
    private int originalFrame;

    public KeyFrameInfo() {
    }

    public KeyFrameInfo(double timeLinePos, double x, double y, double scaleX, double scaleY, double rotate, int originalFrame) {
        this.timeLinePos = timeLinePos;
        this.x = x;
        this.y = y;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotate = rotate;
        this.originalFrame = originalFrame;
    }

    public int getOriginalFrame() {
        return originalFrame;
    }

    public void setOriginalFrame(int originalFrame) {
        this.originalFrame = originalFrame;
    }

    /**
     * Leaves timeLinePos and originalFrame at 0, so a keyframe built this way sorts at position 0
     * until setTimeLinePos is called.
     */
    public KeyFrameInfo(double x, double y, double scaleX, double scaleY, double rotate) {
        this.x = x;
        this.y = y;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotate = rotate;
    }
    public double getTimeLinePos() {
        return timeLinePos;
    }

    public void setTimeLinePos(double timeLinePos) {
        this.timeLinePos = timeLinePos;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getScaleX() {
        return scaleX;
    }

    public void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    public double getRotate() {
        return rotate;
    }

    public void setRotate(double rotate) {
        this.rotate = rotate;
    }

    /**
     * Double.compare makes two NaN fields equal and 0.0 and -0.0 unequal, which matches how
     * Objects.hash in hashCode hashes the boxed values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyFrameInfo that = (KeyFrameInfo) o;
        return Double.compare(that.timeLinePos, timeLinePos) == 0 && Double.compare(that.x, x) == 0 && Double.compare(that.y, y) == 0 && Double.compare(that.scaleX, scaleX) == 0 && Double.compare(that.scaleY, scaleY) == 0 && Double.compare(that.rotate, rotate) == 0 && originalFrame==that.originalFrame;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeLinePos, x, y, scaleX, scaleY, rotate,originalFrame);
    }

    /**
     * Orders by position only, so two keyframes at the same time with different transforms compare
     * as 0. Keyframes at 2.5 and 1.0 sort as 1.0 then 2.5. The argument must be non-null, since
     * its field is read directly.
     */
    @Override
    public int compareTo(KeyFrameInfo keyFrameInfo) {
        return Double.compare(this.timeLinePos, keyFrameInfo.timeLinePos);
    }

    /**
     * Every field, including originalFrame, goes to the seven-argument constructor. All fields are
     * primitives, so the copy shares nothing with this keyframe.
     */
    @Override
    public KeyFrameInfo copy() {
        return new KeyFrameInfo(timeLinePos, x, y, scaleX, scaleY, rotate,originalFrame);
    }

    /**
     * An absent double key reads as NaN and an absent originalFrame reads as 0. A null object
     * leaves the keyframe unchanged.
     */
    @Override
    public void deSerializer(JSONObject param) {

        if (param == null) return;

        try {
            timeLinePos = param.optDouble("timeLinePos");
            x = param.optDouble("x");
            y = param.optDouble("y");
            scaleX = param.optDouble("scaleX");
            scaleY = param.optDouble("scaleY");
            rotate = param.optDouble("rotate");
            originalFrame = param.optInt("originalFrame");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * All seven fields are written as numbers, so deSerializer reads back the same values. The one
     * exception is a NaN field: JSONObject.put rejects it, and the keys after it are left out.
     */
    @Override
    public JSONObject toSerializer() {
        JSONObject param = new JSONObject();
        try {
            param.put("timeLinePos", timeLinePos);
            param.put("x", x);
            param.put("y", y);
            param.put("scaleX", scaleX);
            param.put("scaleY", scaleY);
            param.put("rotate", rotate);
            param.put("originalFrame", originalFrame);
        }catch (Exception e){
            e.printStackTrace();
        }
        return param;
    }
}
