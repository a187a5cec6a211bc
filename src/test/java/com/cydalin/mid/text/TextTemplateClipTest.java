package com.cydalin.mid.text;

import static org.junit.Assert.assertEquals;

import com.cydalin.mid.base.Clip;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A text template's entries: a setter given an entry's index changes that entry. */
@RunWith(RobolectricTestRunner.class)
public class TextTemplateClipTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void settersReachTheFirstEntryAfterAnother() {
        TextTemplateClip template = new TextTemplateClip(1);
        template.setCombineTextClipList(new ArrayList<Clip>(Arrays.asList(new TextClip(2), new TextClip(3), new TextClip(4))));
        template.setText("third", 2);
        template.setText("first", 0);
        template.setFontName("Serif", 0);

        assertEquals("first", template.getText(0));
        assertEquals("third", template.getText(2));
        assertEquals("first", template.getNormalText());
        assertEquals("Serif", template.getFontName(0));
    }
}
