/*
 * Holds a point as two doubles that start at (0.5, 0.5). It writes itself to a JSON object under
 * the keys "x" and "y", reads itself back from one, and compares and hashes by both values.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class PointF implements IDataSerializer, ICopying<PointF>  {
    public double x = 0.5;
    public double y = 0.5;

    public PointF() {
    }

    public PointF(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // optDouble gives NaN for a missing or non-numeric key, so a partial object leaves NaN
            // in that coordinate instead of keeping the 0.5 default.
            this.x = jsonObject.optDouble("x");
            this.y = jsonObject.optDouble("y");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PointF point = (PointF) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the boxed values hashed in hashCode.
        return Double.compare(point.x, x) == 0 &&
                Double.compare(point.y, y) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y);
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("x", x);
            jsonObject.put("y", y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "PointF{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    @Override
    public PointF copy() {
        return new PointF(this);
    }

    /**
     * Copies both coordinates into a new instance, so changing the copy returned by copy() leaves
     * this point untouched.
     */
    private PointF(PointF point) {
        this.x = point.x;
        this.y = point.y;
    }
}
