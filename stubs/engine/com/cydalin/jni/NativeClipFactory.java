package com.cydalin.jni;

import com.cydalin.mid.base.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native video engine's clip factory (the real one lives in the engine's .so,
 * which can't run on the JVM). It keeps what the calls made tell it: the project size and frame rate
 * set on each composite handle (the size is read back by getProjectSize); releasing a handle drops
 * what was kept for it. It renders nothing.
 */
public class NativeClipFactory {
    private static final Map<Long, Size> sProjectSizes = new HashMap<>();
    private static final Map<Long, Integer> sProjectFrameRates = new HashMap<>();

    private static long sLastHandle;

    private NativeClipFactory() {
    }

    /** A new handle for a clip of the given type (the engine's clip type codes). */
    public static synchronized long createClip(int type) {
        return ++sLastHandle;
    }

    /** A new handle for a root composite (a timeline). */
    public static synchronized long createTimeline() {
        return ++sLastHandle;
    }

    public static synchronized void releaseClip(long nativeRef) {
        sProjectSizes.remove(nativeRef);
        sProjectFrameRates.remove(nativeRef);
    }

    public static synchronized void releaseAllClip(List<Long> nativeRefs) {
        for (Long nativeRef : nativeRefs) {
            releaseClip(nativeRef);
        }
    }

    public static synchronized void setProjectSize(NativeClipComposite composite, int width, int height) {
        sProjectSizes.put(composite.getNativeRef(), new Size(width, height));
    }

    public static synchronized void setProjectFrameRate(NativeClipComposite composite, int frameRate) {
        sProjectFrameRates.put(composite.getNativeRef(), frameRate);
    }

    /**
     * The size last set on that composite; 0 x 0 when none was set.
     */
    public static synchronized Size getProjectSize(long compositeRef) {
        Size size = sProjectSizes.get(compositeRef);
        return size == null ? new Size(0, 0) : size.copy();
    }
}
