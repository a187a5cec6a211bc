package com.cydalin.mid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cydalin.jni.NativeEffectClip;
import com.cydalin.mid.base.EffectProp;
import com.cydalin.mid.effect.EffectClip;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An effect clip bridged to the engine: only its own model binds; properties reach the engine in label order. */
@RunWith(RobolectricTestRunner.class)
public class EffectClipBridgeTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    private static EffectProp prop(String label) {
        EffectProp prop = new EffectProp();
        prop.mEffectLabel = label;
        return prop;
    }

    @Test
    public void bindsItsOwnClipAndSendsPropertiesInLabelOrder() {
        EffectClipBridge bridge = new EffectClipBridge(new NativeEffectClip(77), 5);
        assertThrows(IllegalArgumentException.class, () -> bridge.bridge(new EffectClip(6, "/filters/warm")));
        // EffectClip's first argument is the clip id.
        EffectClip clip = new EffectClip(5, "/filters/warm");
        bridge.bridge(clip);
        assertEquals(77, clip.getNativeRef());
        assertEquals("/filters/warm", bridge.getPath());

        List<EffectProp> props = new ArrayList<>(List.of(prop("saturation"), prop("brightness"), prop("contrast")));
        bridge.setProperties(props);
        List<String> labels = new ArrayList<>();
        for (EffectProp p : bridge.getProperties()) {
            labels.add(p.mEffectLabel);
        }
        assertEquals(List.of("brightness", "contrast", "saturation"), labels);
    }
}
