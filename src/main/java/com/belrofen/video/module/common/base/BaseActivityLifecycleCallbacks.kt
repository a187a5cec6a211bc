/*
 * Implements each required ActivityLifecycleCallbacks method as a no-op, so a subclass overrides
 * only the callbacks it needs.
 */
package com.belrofen.video.module.common.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Every body here is empty, so calling super adds no work.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
