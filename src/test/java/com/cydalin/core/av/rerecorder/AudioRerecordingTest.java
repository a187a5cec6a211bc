package com.cydalin.core.av.rerecorder;

import static org.junit.Assert.assertEquals;

import com.cydalin.core.av.extractor.AudioInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An audio clip's progress runs over its range; with none given, over the whole source. */
@RunWith(RobolectricTestRunner.class)
public class AudioRerecordingTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void withoutARangeProgressRunsOverTheWholeSource() {
        AudioRerecording clip = new AudioRerecording("voice.m4a", null);
        clip.mSourceMediaInfo = new AudioInfo();
        clip.mSourceMediaInfo.duration = 10_000_000;
        clip.mCurrentFrame = new AudioFrameInfo(2_500_000);
        assertEquals(25, clip.computeProgress());
    }
}
