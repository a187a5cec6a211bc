/*
 * Checks that the orders route resolves to MyOrderActivity, that its list view is visible once set
 * up, and that the back button finishes the screen. No backend is started and no order data is
 * checked, so the test covers only routing, layout and back handling.
 */
package com.belrofen.video.module.personal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrofen.video.module.personal.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void theOrdersRouteOpensMyOrdersAndBackClosesIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/module_personal/order_activity").navigation(from);
        // The intent is read straight after navigation, with no looper idle in between.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), started.getComponent().getClassName());

        // Building from the routed intent gives the screen the same extras the route set.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, started).setup().get();
        assertTrue(orders.findViewById(R.id.rView).isShown());
        orders.findViewById(R.id.backBtn).performClick();
        // isFinishing becomes true as soon as finish() is called in the click handler; Robolectric
        // does not destroy the activity here.
        assertTrue(orders.isFinishing());
    }
}
