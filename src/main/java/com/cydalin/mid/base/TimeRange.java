package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 时间范围(包含起始时间和结束时间,单位MS)
 * <p>
 * 例如Start: 1_600 End:3_500
 * 其(播放)时长 = ((End - Start) + 1) = 1_901MS
 */
public class TimeRange implements ICopying<TimeRange>, IDataSerializer {
    // 类的内部变量：
    public long mStart;
    /**
     * The range is inclusive at both ends; the no-argument constructor leaves [0, 0], whose length
     * is 1.
     */
    public long mEnd;

    // 类的构造函数：无需设置入点(Start)和出点(End)的初始值
    public TimeRange() {
    }

    /**
     *
     * @param start 起始时间
     * @param end 结束时间
     */
    public TimeRange(long start, long end) {
        mStart = start;
        mEnd = end;
    }

    public TimeRange setStart(long startTime) {
        mStart = startTime;
        return this;
    }

    public TimeRange setEnd(long endTime) {
        mEnd = endTime;
        return this;
    }

    public long getStart() {
        return mStart;
    }

    public long getEnd() {
        return mEnd;
    }

    /**
     * 时长(播放时长) = ((End - Start) + 1) = N MS
     * 当 end < start 时(即时间无效), 时长为 0；
     *
     * @return 时长
     */
    public long length () {
        // isInvalid() is true for a reversed range, so this returns 0 only when end < start. Start
        // 5, end 5 gives 1; start 6, end 5 gives 0.
        if (isInvalid()) {
            return 0;
        }

        return (mEnd - mStart) + 1;
    }

    /**
     * 判断 end 是否小于 start
     *
     * @return true: 无效(end < start)；false: 有效
     */
    public boolean isInvalid() {
        return mEnd < mStart;
    }

    /**
     * 时间轴偏移
     */
    public void offset(long offset) {
        // Both ends move together, so the length stays the same; a negative offset moves the range
        // earlier.
        mStart += offset;
        mEnd += offset;
    }

    /**
     * 判断时间点是否在有效时间范围内
     *
     * @param time 时间点
     * @return true: 有效；false: 无效
     */
    public boolean isInRange(long time) {
        // Both bounds count: with start 1600 and end 3500, times 1600 and 3500 are in range and
        // 3501 is not.
        return (mStart <= time) && (time <= mEnd);
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // optLong yields 0 for a missing key, so an absent field resets that end to 0.
            setStart(jsonObject.optLong("mStart"));
            setEnd(jsonObject.optLong("mEnd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeRange timeRange = (TimeRange) o;
        return mStart == timeRange.mStart &&
                mEnd == timeRange.mEnd;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mStart, mEnd);
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mStart", getStart());
            jsonObject.put("mEnd", getEnd());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return "TimeRange{" +
                "mStart=" + mStart +
                ", mEnd=" + mEnd +
                '}';
    }

    @Override
    public TimeRange copy() {
        return new TimeRange(this);
    }

    private TimeRange(TimeRange timeRange) {
        mStart = timeRange.mStart;
        mEnd = timeRange.mEnd;
    }
}
