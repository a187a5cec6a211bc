/*
 * A normalized rectangle with a format offset that can be written to JSON, read back, copied and
 * compared by value; all six fields take part in each of these.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 归一化矩形(裁剪区域等): 左上角 x/y 与宽高, 取值 0~1; formatX/formatY 为画幅格式的偏移
 */
public class RectF implements ICopying<RectF>, IDataSerializer {
    public double x;
    public double y;
    public double width;
    public double height;
    public double formatX;
    public double formatY;

    public RectF() {
    }

    public RectF(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put rejects NaN and infinite doubles; the catch then returns the object
        // holding only the keys written before the failing one.
        try {
            jsonObject.put("x", x);
            jsonObject.put("y", y);
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            jsonObject.put("formatX", formatX);
            jsonObject.put("formatY", formatY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        // A null object leaves the rectangle untouched; a missing key sets that field to 0.
        if (jsonObject == null) {
            return;
        }
        x = jsonObject.optDouble("x", 0);
        y = jsonObject.optDouble("y", 0);
        width = jsonObject.optDouble("width", 0);
        height = jsonObject.optDouble("height", 0);
        formatX = jsonObject.optDouble("formatX", 0);
        formatY = jsonObject.optDouble("formatY", 0);
    }

    @Override
    public RectF copy() {
        RectF rect = new RectF(x, y, width, height);
        // The four-value constructor leaves the format offsets at 0, so they are copied
        // separately.
        rect.formatX = formatX;
        rect.formatY = formatY;
        return rect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RectF rect = (RectF) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching how
        // the boxed values behave in hashCode.
        return Double.compare(rect.x, x) == 0 && Double.compare(rect.y, y) == 0
                && Double.compare(rect.width, width) == 0 && Double.compare(rect.height, height) == 0
                && Double.compare(rect.formatX, formatX) == 0 && Double.compare(rect.formatY, formatY) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, width, height, formatX, formatY);
    }
}
