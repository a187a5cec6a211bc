/*
 * Stand-in for the Sensors A/B testing SDK (com.sensorsdata.abtest, not served): the options the
 * app starts it with (the address of the experiment results).
 */
package com.sensorsdata.abtest;

public class SensorsABTestConfigOptions {
    public SensorsABTestConfigOptions(String url) {
    }
}
