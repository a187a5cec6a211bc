/*
 * Checks three things about the custom_human route: it opens CustomAvatarActivity, the QR tip text
 * carries a left-hand drawable, and the back button finishes the page.
 */
package com.belrofen.video.module.home.ui.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.home.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomAvatarActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }


    @Test
    public void theRouteShowsTheContactQrCodeWithItsScanHintAndBackCloses() {
        // A bare host activity gives ARouter a context to start from, so the new intent lands in
        // that activity's shadow queue.
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/module_home/custom_human").navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CustomAvatarActivity.class.getName(), intent.getComponent().getClassName());

        CustomAvatarActivity page = Robolectric.buildActivity(CustomAvatarActivity.class, intent).setup().get();
        // getCompoundDrawables returns left, top, right and bottom in that order. Index 0 must be
        // non-null, so an icon sits left of the scan hint.
        assertNotNull(((TextView) page.findViewById(R.id.tvQrTips)).getCompoundDrawables()[0]);
        page.findViewById(R.id.btnBack).performClick();
        // isFinishing turns true as soon as finish() is called, before the activity is destroyed.
        assertTrue(page.isFinishing());
    }
}
