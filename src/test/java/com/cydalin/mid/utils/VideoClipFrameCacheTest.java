/*
 * Puts one 8×6 frame for a video path at scale 0.5 into the shared frame cache, clears the memory
 * side, then reads the same path and scale back to show the frame was also kept on disk. Native
 * graphics mode gives the bitmap real pixels to write and read.
 */
package com.cydalin.mid.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The timeline's frame cache keeps a video's frames at one scale on disk too. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoClipFrameCacheTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void framesAtAScaleComeBackFromDiskAfterTheMemoryIsCleared() {
        VideoClipFrameCache cache = VideoClipFrameCache.getInstance();
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        cache.putVideoCacheByScale(0.5, "/videos/a.mp4", Collections.singletonMap(30, frame));
        // Only memory is cleared here, so whatever the next read finds has come from disk.
        cache.clear();

        Map<Integer, Bitmap> frames = cache.getBitmapCacheByScale(0.5, "/videos/a.mp4");
        assertEquals(Collections.singleton(30), frames.keySet());
        // The frame comes back under its key 30 at its original 8×6 size.
        assertEquals(8, frames.get(30).getWidth());
        assertEquals(6, frames.get(30).getHeight());
    }
}
