package com.cydalin.mid.utils;

import com.cydalin.mid.media.MediaClip;

import java.util.Map;
import java.util.TreeMap;

/**
 * Conversions of a media clip's curve-speed points. The UI keeps a point's position as a fraction
 * (0..1) of the clip's source length; the engine (NLE) keeps it as a source frame.
 */
public class ClipDataUtil {

    public static TreeMap<Double, Double> uiSpeedListToNleSpeedList(MediaClip clip, TreeMap<Double, Double> uiSpeedList, boolean isReverse) {
        if (uiSpeedList == null) {
            return null;
        }
        double length = Math.max(clip.getLength() - 1, 0);
        TreeMap<Double, Double> nleSpeedList = new TreeMap<>();
        for (Map.Entry<Double, Double> point : uiSpeedList.entrySet()) {
            double fraction = isReverse ? 1 - point.getKey() : point.getKey();
            nleSpeedList.put(fraction * length, point.getValue());
        }
        return nleSpeedList;
    }
}
