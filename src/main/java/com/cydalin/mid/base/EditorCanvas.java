/*
 * Holds the editor's background settings and converts them to and from one JSON object: a color
 * int, a blur amount, an optional image path, a mode number and the canvas Size. Color changes
 * reach observers through a LiveData that is only created on first request, so setBackgroundColor
 * notifies no one until getColorMutableLiveData has been called. copy() duplicates the settings
 * and the Size but not the LiveData objects, so a copy starts with no observers.
 */
package com.cydalin.mid.base;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.cydalin.mid.project.IDataSerializer;

import org.json.JSONObject;

/**
 * 背景画布
 */
public class EditorCanvas implements IEditorCanvas, ICopying<EditorCanvas>, IDataSerializer {

    static String TAG = "EditorCanvas";

    private int mColor = 0; // 颜色
    private float mBlur = 0; // 模糊
    private String backgroundImg = null;
    /**
     * Stays -1 until setBackgroundMode or deSerializer assigns it.
     */
    private int mode = -1; // 背景模式
    private Size mSize; // 画布尺寸
    private MutableLiveData<Integer> mColorMutableLiveData; // 颜色数据
    private MutableLiveData<Size> mSizeMutableLiveData; // 画布尺寸

    /**
     * The source must have a non-null size, since copy() is called on it; the image path string is
     * shared rather than copied.
     */
    private EditorCanvas(EditorCanvas that) {
        this.mSize = that.getSize().copy();
        this.mColor = that.mColor;
        this.mBlur = that.mBlur;
        this.mode = that.mode;
        this.backgroundImg = that.backgroundImg;
    }

    public EditorCanvas(Size mSize) {
        this.mSize = mSize;
    }

    @Override
    public String toString() {
        return "EditorCanvas{" +
                "mColor=" + mColor +
                ", mBlur=" + mBlur +
                ", mSize=" + mSize +
                ", mode=" + mode +
                ", backgroundImg=" + backgroundImg +
                '}';
    }

    /**
     * Created on first request; setSize does not push a value into it.
     */
    public MutableLiveData<Size> getSizeMutableLiveData() {
        if (mSizeMutableLiveData == null) {
            mSizeMutableLiveData = new MutableLiveData<>();
        }
        return mSizeMutableLiveData;
    }

    @Override
    public EditorCanvas copy() {
        return new EditorCanvas(this);
    }

    @Override
    public Size getSize() {
        return mSize;
    }

    @Override
    public void setSize(Size mSize) {
        this.mSize = mSize;
    }

    public MutableLiveData<Integer> getColorMutableLiveData() {
        if (mColorMutableLiveData == null) {
            mColorMutableLiveData = new MutableLiveData<>();
        }
        return mColorMutableLiveData;
    }

    @Override
    public int getBackgroundColor() {
        return mColor;
    }

    /**
     * Once the color LiveData exists, the new color goes to it through setValue, which LiveData
     * requires to run on the main thread.
     */
    @Override
    public void setBackgroundColor(int mColor) {
        this.mColor = mColor;
        if(this.mColorMutableLiveData != null)
            this.mColorMutableLiveData.setValue(mColor);
    }

    @Override
    public float getBlur() {
        return mBlur;
    }

    @Override
    public void setBlur(float mBlur) {
        this.mBlur = mBlur;
    }

    @Override
    public int getBackgroundMode() {
        return mode;
    }

    /**
     * Returns the value just stored, so a caller can assign and read it in one step.
     */
    @Override
    public int setBackgroundMode(int mode)
    {
        return this.mode = mode;
    }

    @Override
    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    @Override
    public String getBackgroundImg() {
        return backgroundImg;
    }

    @Override
    public void deSerializer(JSONObject param) {

        // Missing keys fall back to optInt's 0, a blur of 0 and optString's empty string. A
        // missing mode therefore reads as 0, not the initial -1.
        if (param == null) return;

        mColor = param.optInt("mColor");

        mBlur = (float) param.optDouble("mBlur", 0);

        // mSize must be non-null here. When the nested "mSize" object is absent, optJSONObject
        // hands null to the Size.
        mSize.deSerializer(param.optJSONObject("mSize"));
        mode = param.optInt("mode");
        backgroundImg = param.optString("backgroundImg");

    }

    /**
     * JSONObject.put with a null value stores no key, so a null backgroundImg is left out. Reading
     * that JSON back through deSerializer gives an empty string, not null.
     */
    @Override
    public JSONObject toSerializer() {
        JSONObject json = new JSONObject();
        try {
            json.put("mColor",mColor);
            json.put("mBlur",mBlur);
            json.put("mSize", mSize.toSerializer());
            json.put("mode",mode);
            json.put("backgroundImg",backgroundImg);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return json;
    }
}
