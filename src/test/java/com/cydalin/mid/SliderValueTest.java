package com.cydalin.mid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The ranges and defaults of the editor's sliders, by the slider types the class names. */
public class SliderValueTest {
    @Test
    public void eachNamedTypeHasItsOwnRangeAndDefault() {
        SliderValue volume = new SliderValue(SliderValue.volume);
        assertEquals(-60f, volume.getMinValue(), 0f);
        assertEquals(12f, volume.getMaxValue(), 0f);
        SliderValue edge = new SliderValue(SliderValue.edgeThickness);
        assertEquals(-2f, edge.getDefaultValue(), 0f);
        assertEquals(5f, new SliderValue(SliderValue.fadeIn).getMaxValue(), 0f);
    }
}
