/*
 * Holds one audio keyframe, made of a timeline position, a volume and an original frame number,
 * and converts it to and from JSON under matching key names. equals and compareTo compare the same
 * three fields with Double.compare and Integer.compare, so two keyframes are equal exactly when
 * compareTo returns 0, and sorting agrees with equals.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class AudioKeyFrameInfo implements ICopying<AudioKeyFrameInfo>, IDataSerializer, Comparable<AudioKeyFrameInfo> {
    private double timeLinePos;
    private double volume;
    private int originalFrame;

    public AudioKeyFrameInfo() {
    }

    public double getTimeLinePos() {
        return timeLinePos;
    }

    public void setTimeLinePos(double timeLinePos) {
        this.timeLinePos = timeLinePos;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getOriginalFrame() {
        return originalFrame;
    }

    public void setOriginalFrame(int originalFrame) {
        this.originalFrame = originalFrame;
    }

    public AudioKeyFrameInfo(double timeLinePos, double volume, int originalFrame) {
        this.timeLinePos = timeLinePos;
        this.volume = volume;
        this.originalFrame = originalFrame;
    }



    /**
     * Absent keys are not skipped. optDouble gives NaN for timeLinePos or volume, and optInt gives
     * 0 for originalFrame, overwriting any earlier values. A null argument leaves the object
     * unchanged.
     */
    public void deSerializer(JSONObject jsonObject) {

        if (jsonObject == null) {
            return;
        }

        try {
            timeLinePos = jsonObject.optDouble("timeLinePos");
            volume = jsonObject.optDouble("volume");
            originalFrame = jsonObject.optInt("originalFrame");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AudioKeyFrameInfo that = (AudioKeyFrameInfo) o;
        return Double.compare(that.timeLinePos, timeLinePos) == 0 && Double.compare(that.volume, volume) == 0 && that.originalFrame == originalFrame;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeLinePos, volume, originalFrame);
    }


    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();

        try {
            // JSONObject.put rejects NaN and infinite doubles. The exception is caught and the
            // object is still returned, but the keys after the failing one are missing. For
            // example, a NaN volume yields only timeLinePos.
            jsonObject.put("timeLinePos", timeLinePos);
            jsonObject.put("volume", volume);
            jsonObject.put("originalFrame", originalFrame);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    @Override
    public int compareTo(AudioKeyFrameInfo keyFream) {
        // Order follows timeLinePos, then volume, then originalFrame. Equal keyframes compare as 0.
        int c = Double.compare(timeLinePos, keyFream.timeLinePos);
        if (c != 0) return c;
        c = Double.compare(volume, keyFream.volume);
        if (c != 0) return c;
        return Integer.compare(originalFrame, keyFream.originalFrame);
    }

    /**
     * All fields are primitives, so passing them to the constructor gives a fully independent
     * copy.
     */
    @Override
    public AudioKeyFrameInfo copy() {
        return new AudioKeyFrameInfo(timeLinePos, volume, originalFrame);
    }
}
