/*
 * A color of four double components, r, g, b and a. It can be deep-copied, written to and read
 * from JSON under those same four keys, and sent through an Android Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order, r, g, b, a, because a Parcel is read back by
 * position.
 */
package com.cydalin.mid.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class ColorF implements ICopying<ColorF>, IDataSerializer, Parcelable {
    public double r;
    public double g;
    public double b;
    public double a;
    public ColorF() {

    }
    public ColorF(double r, double g, double b, double a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    private ColorF(ColorF that) {
        this.r = that.r;
        this.g = that.g;
        this.b = that.b;
        this.a = that.a;
    }

    /**
     * Reads the doubles in the order writeToParcel writes them. CREATOR calls this when the
     * platform unpacks a ColorF.
     */
    public ColorF(Parcel in) {
        this.r = in.readDouble();
        this.g = in.readDouble();
        this.b = in.readDouble();
        this.a = in.readDouble();
    }

    @Override
    public ColorF copy() {
        return new ColorF(this);
    }

    /**
     * A key that is absent reads as NaN from optDouble, while the keys that are present still
     * overwrite their fields. A null object leaves the color unchanged.
     */
    @Override
    public void deSerializer(JSONObject param) {
        if (param == null) return;
        try {
            r = param.optDouble("r");
            g = param.optDouble("g");
            b = param.optDouble("b");
            a = param.optDouble("a");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final Creator<ColorF> CREATOR = new Creator<ColorF>() {
        @Override
        public ColorF createFromParcel(Parcel source) {
            return new ColorF(source);
        }

        @Override
        public ColorF[] newArray(int size) {
            return new ColorF[size];
        }
    };

    /**
     * Double.compare treats two NaN components as equal and 0.0 and -0.0 as different, which
     * matches how Objects.hash in hashCode hashes the boxed values, so equal colors share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ColorF colorF = (ColorF) o;
        return Double.compare(colorF.r, r) == 0 && Double.compare(colorF.g, g) == 0 && Double.compare(colorF.b, b) == 0 && Double.compare(colorF.a, a) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(r, g, b, a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toSerializer() {

        JSONObject param = new JSONObject();

        try {
            param.put("r", r);
            param.put("g", g);
            param.put("b", b);
            param.put("a", a);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    @Override
    public String toString() {
        return "ArrayF:" + toSerializer();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.r);
        dest.writeDouble(this.g);
        dest.writeDouble(this.b);
        dest.writeDouble(this.a);
    }
}
