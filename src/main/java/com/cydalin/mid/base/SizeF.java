/*
 * Holds a width and a height as doubles, with the same JSON keys, set() method and copy mechanism
 * as the integer Size. Equality goes through Double.compare on both dimensions, and hashing uses
 * the same two values.
 */
package com.cydalin.mid.base;

import androidx.annotation.Keep;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class SizeF implements ICopying<SizeF>, IDataSerializer {
    private static final String TAG = "diff & SizeF";

    public double mWidth;
    public double mHeight;

    public SizeF() {
    }

    /**
     * The arguments are width then height; assigning height first has no effect on the result.
     */
    public SizeF(double w, double h) {
        mHeight = h;
        mWidth = w;
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // optDouble gives NaN for a missing key, so a size read from incomplete JSON can hold
            // NaN in either dimension.
            this.mWidth = jsonObject.optDouble("mWidth");
            this.mHeight = jsonObject.optDouble("mHeight");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SizeF sizeF = (SizeF) o;
        // With Double.compare, two sizes that both hold NaN are equal, and 0.0 and -0.0 differ;
        // this matches hashCode, which hashes the same boxed values.
        return Double.compare(sizeF.mWidth, mWidth) == 0 &&
                Double.compare(sizeF.mHeight, mHeight) == 0 &&
                Double.compare(sizeF.mWidth, mWidth) == 0 &&
                Double.compare(sizeF.mHeight, mHeight) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mWidth, mHeight);
    }

    @Keep
    public void set(double width, double height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mWidth", mWidth);
            jsonObject.put("mHeight", mHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return "SizeF{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                '}';
    }

    @Override
    public SizeF copy() {
        return new SizeF(this);
    }

    /**
     * Copies both doubles into the new instance; copy() relies on this.
     */
    private SizeF(SizeF sizeF) {
        this.mWidth = sizeF.mWidth;
        this.mHeight = sizeF.mHeight;
    }
}
