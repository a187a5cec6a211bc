/*
 * Holds an integer width and height that start at 0, can be set together through set(), and are
 * written to and read from JSON under "mWidth" and "mHeight". Equality and hashing use both
 * values, and copy() returns a new instance made by the private copy constructor.
 */
package com.cydalin.mid.base;

import androidx.annotation.Keep;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class Size implements ICopying<Size>, IDataSerializer {
    // 类的内部变量：
    public int mWidth;
    public int mHeight;

    // 类的构造函数：无需设置mWidth，mHeight的初始值
    public Size() {
    }

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // optInt returns 0 for a missing or unparsable key, so a partial object resets that
            // dimension to 0 rather than leaving the old value.
            mWidth = jsonObject.optInt("mWidth");
            mHeight = jsonObject.optInt("mHeight");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Size size = (Size) o;
        return mWidth == size.mWidth &&
                mHeight == size.mHeight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mWidth, mHeight);
    }

    @Keep
    public void set(int width, int height) {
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
        return "Size{" +
                "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                '}';
    }

    @Override
    public Size copy() {
        return new Size(this);
    }

    /**
     * Copies both ints, so the copy and the source can change independently.
     */
    private Size(Size size) {
        mWidth = size.mWidth;
        mHeight = size.mHeight;
    }
}
