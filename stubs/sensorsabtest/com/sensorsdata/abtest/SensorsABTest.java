/*
 * Stand-in for the Sensors A/B testing SDK (com.sensorsdata.abtest, not served): starting it
 * fetches no experiment, so the app sees no test group.
 */
package com.sensorsdata.abtest;

import android.content.Context;

public final class SensorsABTest {
    private SensorsABTest() {
    }

    public static void startWithConfigOptions(Context context, SensorsABTestConfigOptions configOptions) {
    }
}
