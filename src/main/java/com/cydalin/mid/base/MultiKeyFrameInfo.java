/*
 * Holds one keyframe's values at a timeline position, and the types list says which value groups
 * the frame actually carries: opacity, filter, the six legacy adjust doubles, volume, or a list of
 * AdjustInfo entries. Each constructor except the position-only one seeds one type, and
 * addMultiValue merges another frame's groups in, so one instance can carry several. equals,
 * hashCode and copy look only at the groups named in types, while JSON serialization writes and
 * reads every field. Access to adjustList and the hash calculation take one lock on the class
 * object, shared by all instances.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.media.AdjustInfo;
import com.cydalin.mid.project.IDataSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/** keyframe information class
 */
public class MultiKeyFrameInfo implements ICopying<MultiKeyFrameInfo>,
        IDataSerializer,
        Comparable<MultiKeyFrameInfo> {
    /**
     * Type codes stored in types; each one selects which fields equals, hashCode, copy and
     * addMultiValue consider.
     */
    public static final int TYPE_ALPHA = 0;
    public static final int TYPE_FILTER_VALUE = 1;
    public static final int TYPE_ADJUST = 2;
    public static final int TYPE_VOLUME = 3;
    public static final int TYPE_ADJUST_NEW = 4; // new adjust items

    // timeline pos
    private double timeLinePos;
    // The nth frame of the keyframe
    private int originalFrame;
    /**
     * Snapshot of adjustList.hashCode() taken when the list is assigned through setAdjustList, the
     * list constructor, addMultiValue or copy. equals and hashCode use it in place of the list, so
     * editing entries afterwards changes neither until the list is reassigned.
     */
    private int adjustChangeFlag = 0;
    private boolean isSkipAdjust = false;
    /**
     * Compared together with filterValue for TYPE_FILTER_VALUE, so two frames with the same filter
     * value but different versions are unequal.
     */
    private int updateFilterVersion = 0;
    // keyframe types: 0 is opacity, 1 is filter, 2 is adjust, 3 is volume, 4 is new adjust
    private List<Integer> types = new ArrayList<>();
    private double alpha;  // alpha value
    private double volume;  // volume level
    private double brightness;  // brightness
    private double contrast;  // contrast
    private double whiteTemperature;
    private double vignetteAmount;
    private double vibrance;
    private double saturation;  // saturation
    private int filterValue;
    // adjust list
    private List<AdjustInfo> adjustList;

    public MultiKeyFrameInfo() {
    }

    /**
     * Compares types, position and frame first, then only the fields of the groups listed in
     * types. For example, two TYPE_VOLUME frames with equal volume are equal even when their alpha
     * values differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MultiKeyFrameInfo that = (MultiKeyFrameInfo) o;
        if (!types.equals(that.types)
                || Double.compare(that.timeLinePos, timeLinePos) != 0
                || that.originalFrame != originalFrame) {
            return false;
        }

        for (int type : types) {
            switch (type) {
                case TYPE_ALPHA:
                    if (Double.compare(that.alpha, alpha) != 0) {
                        return false;
                    }
                    break;
                case TYPE_FILTER_VALUE:
                    if (that.filterValue != filterValue
                            || that.updateFilterVersion != updateFilterVersion) {
                        return false;
                    }
                    break;
                case TYPE_ADJUST:
                    if (Double.compare(that.brightness, brightness) != 0
                            || Double.compare(that.contrast, contrast) != 0
                            || Double.compare(that.whiteTemperature, whiteTemperature) != 0
                            || Double.compare(that.vignetteAmount, vignetteAmount) != 0
                            || Double.compare(that.saturation, saturation) != 0
                            || Double.compare(that.vibrance, vibrance) != 0
                            || that.isSkipAdjust != isSkipAdjust) {
                        return false;
                    }
                    break;
                case TYPE_VOLUME:
                    if (Double.compare(that.volume, volume) != 0) {
                        return false;
                    }
                    break;
                // Compares the stored flag rather than the list contents.
                case TYPE_ADJUST_NEW:
                    if (that.adjustChangeFlag != adjustChangeFlag) {
                        return false;
                    }
                    break;
            }
        }

        return true;
    }

    private boolean adjustEquals(List<AdjustInfo> l1, List<AdjustInfo> l2) {
        int s1 = l1 == null ? 0 : l1.size();
        int s2 = l2 == null ? 0 : l2.size();
        if (s1 == s2) {
            return true;
        }
        if (l1 == null || l2 == null) {
            return false;
        }

        for (AdjustInfo i1 : l1) {
            for (AdjustInfo i2 : l2) {
                if (i1.propName.equals(i2.propName)
                        && i1.value != i2.value) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Copies each group of anotherFrameInfo into this frame, adding its type code when absent.
     * Groups this frame has that the other lacks keep their current values.
     */
    public void addMultiValue(MultiKeyFrameInfo anotherFrameInfo) {
        for (int type : anotherFrameInfo.types) {
            if (!types.contains(type)) {
                addType(type);
            }

            switch (type) {
                case TYPE_ALPHA:
                    setAlpha(anotherFrameInfo.alpha);
                    break;
                case TYPE_FILTER_VALUE:
                    updateFilterVersion(anotherFrameInfo.getFilterVersion());
                    setFilterValue(anotherFrameInfo.filterValue);
                    break;
                case TYPE_ADJUST:
                    setSkipAdjust(anotherFrameInfo.isSkipAdjust());
                    setAdjust(anotherFrameInfo.brightness,
                            anotherFrameInfo.contrast,
                            anotherFrameInfo.whiteTemperature,
                            anotherFrameInfo.vignetteAmount,
                            anotherFrameInfo.saturation,
                            anotherFrameInfo.vibrance);
                    break;
                case TYPE_VOLUME:
                    setVolume(anotherFrameInfo.volume);
                    break;
                // Entries are deep-copied with copy() under the class lock, replacing any existing
                // list, and the flag is recomputed. The source's adjustList must be non-null here,
                // or the loop throws NullPointerException.
                case TYPE_ADJUST_NEW:
                    setSkipAdjust(anotherFrameInfo.isSkipAdjust());
                    synchronized (MultiKeyFrameInfo.class) {
                        if (adjustList == null) {
                            adjustList = new ArrayList<>();
                        }
                        adjustList.clear();
                        for (AdjustInfo adjust : anotherFrameInfo.adjustList) {
                            adjustList.add(adjust.copy());
                        }
                        adjustChangeFlag = adjustList.hashCode();
                    }
                    break;
            }
        }
    }


    /**
     * Creates a frame carrying just the given type code, with position, frame and all values at
     * zero.
     */
    public MultiKeyFrameInfo(int type) {
        if (!types.contains(type)) {
            types.add(type);
        }
    }

    /**
     * Creates a frame with no types; copy starts from this and adds types one by one.
     */
    public MultiKeyFrameInfo(double timeLinePos, int originKeyFrame) {
        this.timeLinePos = timeLinePos;
        originalFrame = originKeyFrame;
    }

    public MultiKeyFrameInfo(double timeLinePos, int originalFrame, int filterValue) {
        if (!types.contains(TYPE_FILTER_VALUE)) {
            types.add(TYPE_FILTER_VALUE);
        }
        this.timeLinePos = timeLinePos;
        this.originalFrame = originalFrame;
        this.filterValue = filterValue;
    }

    /**
     * Only TYPE_VOLUME stores value in volume; every other type code stores it in alpha.
     */
    public MultiKeyFrameInfo(int type, double timeLinePos, int originalFrame, double value) {
        if (!types.contains(type)) {
            types.add(type);
        }
        this.timeLinePos = timeLinePos;
        this.originalFrame = originalFrame;

        if (type == TYPE_VOLUME) {
            volume = value;
        } else {
            alpha = value;
        }
    }

    /**
     * The parameter order puts saturation before vibrance, the same order as setAdjust.
     */
    public MultiKeyFrameInfo(double timeLinePos,
                             int originalFrame,
                             double brightness,
                             double contrast,
                             double whiteTemperature,
                             double vignetteAmount,
                             double saturation,
                             double vibrance) {
        if (!types.contains(TYPE_ADJUST)) {
            types.add(TYPE_ADJUST);
        }
        this.timeLinePos = timeLinePos;
        this.brightness = brightness;
        this.contrast = contrast;
        this.whiteTemperature = whiteTemperature;
        this.vignetteAmount = vignetteAmount;
        this.vibrance = vibrance;
        this.saturation = saturation;
        this.originalFrame = originalFrame;
    }

    /**
     * Shallow-copies the list, so the AdjustInfo entries are shared with the caller, unlike copy
     * and addMultiValue, which copy each entry. A null list throws NullPointerException.
     */
    public MultiKeyFrameInfo(double timeLinePos, int originalFrame, List<AdjustInfo> adjustList) {
        if (!types.contains(TYPE_ADJUST_NEW)) {
            types.add(TYPE_ADJUST_NEW);
        }
        this.timeLinePos = timeLinePos;
        this.originalFrame = originalFrame;
        this.adjustList = new ArrayList<>(adjustList);
        adjustChangeFlag = this.adjustList.hashCode();
    }


    public List<Integer> getTypes() {
        return types;
    }

    /**
     * Appends without a duplicate check; callers such as addMultiValue test contains first.
     */
    public void addType(int type) {
        types.add(type);
    }

    /**
     * Reads six values by index in the order brightness, contrast, whiteTemperature,
     * vignetteAmount, saturation, vibrance. A shorter list throws IndexOutOfBoundsException, and a
     * null element fails on unboxing. TYPE_ADJUST is not added to types.
     */
    public void setAdjust(List<Double> adjustInfo) {
        this.brightness = adjustInfo.get(0);
        this.contrast = adjustInfo.get(1);
        this.whiteTemperature = adjustInfo.get(2);
        this.vignetteAmount = adjustInfo.get(3);
        this.saturation = adjustInfo.get(4);
        this.vibrance = adjustInfo.get(5);
    }

    public void setAdjust(double brightness,
                          double contrast,
                          double whiteTemperature,
                          double vignetteAmount,
                          double saturation,
                          double vibrance) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.whiteTemperature = whiteTemperature;
        this.vignetteAmount = vignetteAmount;
        this.vibrance = vibrance;
        this.saturation = saturation;
    }

    /**
     * Stores the caller's list itself, not a copy, and refreshes adjustChangeFlag under the class
     * lock. A null list throws NullPointerException at hashCode.
     */
    public void setAdjustList(List<AdjustInfo> adjustList) {
        synchronized (MultiKeyFrameInfo.class) {
            this.adjustList = adjustList;
            adjustChangeFlag = this.adjustList.hashCode();
        }
    }

    public List<AdjustInfo> getAdjustList() {
        return adjustList;
    }

    public double getTimeLinePos() {
        return timeLinePos;
    }

    public void setTimeLinePos(double timeLinePos) {
        this.timeLinePos = timeLinePos;
    }

    public int getOriginalFrame() {
        return originalFrame;
    }

    public void setOriginalFrame(int originalFrame) {
        this.originalFrame = originalFrame;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public double getBrightness() {
        return brightness;
    }

    public double getContrast() {
        return contrast;
    }

    public double getWhiteTemperature() {
        return whiteTemperature;
    }

    public double getVignetteAmount() {
        return vignetteAmount;
    }

    public double getVibrance() {
        return vibrance;
    }

    public double getSaturation() {
        return saturation;
    }

    public boolean isSkipAdjust() {
        return isSkipAdjust;
    }

    public void setSkipAdjust(boolean skipAdjust) {
        isSkipAdjust = skipAdjust;
    }

    /**
     * Moves every AdjustInfo entry to the given position in place. adjustChangeFlag is not
     * recomputed, and a null list makes this a no-op.
     */
    public void changeAdjustTimelinePos(double pos) {
        synchronized (MultiKeyFrameInfo.class) {
            if (adjustList != null) {
                for (AdjustInfo info : adjustList) {
                    info.timelinePos = pos;
                }
            }
        }
    }

    public void updateFilterVersion(int version) {
        updateFilterVersion = version;
    }

    public int getFilterVersion() {
        return updateFilterVersion;
    }

    /**
     * Orders frames by their hashCode values, so the result follows the content hash rather than
     * timeline position. Two frames with equal hashes compare as 0.
     */
    @Override
    public int compareTo(MultiKeyFrameInfo multiKeyFrameInfo) {
        synchronized (MultiKeyFrameInfo.class) {
            return Integer.compare(hashCode(), multiKeyFrameInfo.hashCode());
        }
    }

    /**
     * Starts from Objects.hash(timeLinePos, originalFrame, types) and folds in, with the
     * multiplier 31, a hash of each listed group's fields. For example, types [0] gives 31 * base
     * + Objects.hash(alpha). A type code listed twice is folded in twice, which stays consistent
     * with equals because types are compared as lists.
     */
    @Override
    public int hashCode() {
        synchronized (MultiKeyFrameInfo.class) {
            int result = Objects.hash(timeLinePos, originalFrame, types);
            for (int type : types) {
                switch (type) {
                    case TYPE_ALPHA:
                        result = 31 * result + Objects.hash(alpha);
                        break;
                    case TYPE_FILTER_VALUE:
                        result = 31 * result + Objects.hash(filterValue, updateFilterVersion);
                        break;
                    case TYPE_ADJUST:
                        result = 31 * result + Objects.hash(brightness, contrast, whiteTemperature,
                                vignetteAmount, saturation, vibrance, isSkipAdjust);
                        break;
                    case TYPE_VOLUME:
                        result = 31 * result + Objects.hash(volume);
                        break;
                    case TYPE_ADJUST_NEW:
                        // The stored snapshot is used instead of hashing the list again.
                        result = 31 * result + adjustChangeFlag;
                        break;
                }
            }
            return result;
        }
    }

    /**
     * Appends parsed type codes to the existing types list, and parsed entries to any existing
     * adjustList, rather than replacing them. Calling it on a populated instance therefore
     * accumulates duplicates.
     */
    @Override
    public void deSerializer(JSONObject object) {
        if (null == object) {
            return;
        }

        try {
            JSONArray jsonArray = object.optJSONArray("types");
            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.types.add(jsonArray.getInt(i));
                }
            }
            // When a key is missing, optDouble gives NaN, optInt gives 0 and optBoolean gives
            // false.
            this.timeLinePos = object.optDouble("timeLinePos");
            this.originalFrame = object.optInt("originalFrame");
            // The flag is read back as stored, not recomputed from the parsed list.
            this.adjustChangeFlag = object.optInt("adjustChangeFlag");
            JSONArray adjustListJson = object.optJSONArray("adjustList");
            if (adjustListJson != null && adjustListJson.length() > 0) {
                if (this.adjustList == null) {
                    this.adjustList = new ArrayList<>();
                }
                for (int i = 0; i < adjustListJson.length(); i++) {
                    // A non-object entry throws ClassCastException, which is caught below; every
                    // field assigned after this point keeps its old value.
                    JSONObject adjustObj = (JSONObject) adjustListJson.get(i);
                    String propName = adjustObj.optString("propName");
                    double value = adjustObj.optDouble("value");
                    double timelinePos = adjustObj.optDouble("timelinePos");
                    adjustList.add(new AdjustInfo(propName, value, timelinePos));
                }

            }
            this.brightness = object.optDouble("brightness");
            this.contrast = object.optDouble("contrast");
            this.whiteTemperature = object.optDouble("whiteTemperature");
            this.vignetteAmount = object.optDouble("vignetteAmount");
            this.saturation = object.optDouble("saturation");
            this.vibrance = object.optDouble("vibrance");
            this.isSkipAdjust = object.optBoolean("isSkipAdjust");
            this.updateFilterVersion = object.optInt("updateFilterVersion");
            this.alpha = object.optDouble("alpha");
            this.filterValue = object.optInt("filterValue");
            this.volume = object.optDouble("volume");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every field whatever types holds, so values of absent groups round-trip too.
     * adjustList is omitted when null and is read under the class lock.
     */
    @Override
    public JSONObject toSerializer() {
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < types.size(); i++) {
                jsonArray.put(types.get(i));
            }
            object.put("types", jsonArray);
            object.put("timeLinePos", this.timeLinePos);
            object.put("originalFrame", this.originalFrame);
            object.put("adjustChangeFlag", this.adjustChangeFlag);
            synchronized (MultiKeyFrameInfo.class) {
                if (adjustList != null) {
                    JSONArray adjustListJson = new JSONArray();
                    for (int i = 0; i < adjustList.size(); i++) {
                        adjustListJson.put(adjustList.get(i).toSerializer());
                    }
                    object.put("adjustList", adjustListJson);
                }
            }
            object.put("brightness", this.brightness);
            object.put("contrast", this.contrast);
            object.put("whiteTemperature", this.whiteTemperature);
            object.put("vignetteAmount", this.vignetteAmount);
            object.put("saturation", this.saturation);
            object.put("vibrance", this.vibrance);
            object.put("isSkipAdjust", this.isSkipAdjust);
            object.put("updateFilterVersion", this.updateFilterVersion);
            object.put("alpha", this.alpha);
            object.put("filterValue", this.filterValue);
            object.put("volume", this.volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Rebuilds the frame from the position constructor and re-adds each listed type with its
     * fields. Fields of groups not in types stay at their defaults in the copy.
     */
    @Override
    public MultiKeyFrameInfo copy() {
        MultiKeyFrameInfo frameInfo = new MultiKeyFrameInfo(timeLinePos, originalFrame);
        for (int type : types) {
            switch (type) {
                case TYPE_ALPHA:
                    frameInfo.addType(TYPE_ALPHA);
                    frameInfo.setAlpha(alpha);
                    break;
                case TYPE_FILTER_VALUE:
                    frameInfo.addType(TYPE_FILTER_VALUE);
                    frameInfo.updateFilterVersion(updateFilterVersion);
                    frameInfo.setFilterValue(filterValue);
                    break;
                case TYPE_ADJUST:
                    frameInfo.addType(TYPE_ADJUST);
                    frameInfo.setSkipAdjust(isSkipAdjust);
                    frameInfo.setAdjust(this.brightness,
                            this.contrast,
                            this.whiteTemperature,
                            this.vignetteAmount,
                            this.saturation,
                            this.vibrance);
                    break;
                case TYPE_VOLUME:
                    frameInfo.addType(TYPE_VOLUME);
                    frameInfo.setVolume(volume);
                    break;
                // Each entry is deep-copied, and a null list becomes an empty one. The flag is
                // recomputed from the new list rather than copied from this frame.
                case TYPE_ADJUST_NEW:
                    synchronized (MultiKeyFrameInfo.class) {
                        frameInfo.addType(TYPE_ADJUST_NEW);
                        frameInfo.setSkipAdjust(isSkipAdjust);
                        if (adjustList != null) {
                            frameInfo.adjustList = new ArrayList<>();
                            for (AdjustInfo adjust : adjustList) {
                                frameInfo.adjustList.add(adjust.copy());
                            }
                        } else {
                            frameInfo.adjustList = new ArrayList<>();
                        }
                        frameInfo.adjustChangeFlag = frameInfo.adjustList.hashCode();
                    }
                    break;

            }
        }
        return frameInfo;
    }


}
