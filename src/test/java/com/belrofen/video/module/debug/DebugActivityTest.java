package com.belrofen.video.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.common.helper.debug.DebugHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void switchingToTheTestEnvironmentStoresItAndClosesTheAppsScreens() {
        ARouter.getInstance().build("/module_debug/debug_activity").navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), open.getComponent().getClassName());
        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, open).setup().get();
        assertFalse(DebugHelper.INSTANCE.isDebugEnv());

        ((EditText) screen.findViewById(R.id.etPushPath)).setText("  virbo://module_pay/member_pay_activity ");
        screen.findViewById(R.id.tvSetPushPath).performClick();
        assertEquals("virbo://module_pay/member_pay_activity", DebugHelper.INSTANCE.getPushPath());

        screen.findViewById(R.id.rbDebug).performClick();
        assertFalse(DebugHelper.INSTANCE.isDebugEnv());
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(DebugHelper.INSTANCE.isDebugEnv());
        // The new environment applies from the next start: the app's screens close.
        assertTrue(screen.isFinishing());
    }
}
