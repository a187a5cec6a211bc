/*
 * Tracks live activities and whether the app is in the foreground, using the lifecycle callbacks
 * that init registers. The activity list grows on create and shrinks on destroy, and the started
 * count moves on start and stop. A flag carries a configuration change from one activity's stop to
 * the next start, so a rotation fires neither event. The static helpers read or finish activities
 * from that list.
 */
package com.ws.libs.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belrofen.video.module.common.base.BaseActivityLifecycleCallbacks;
import com.ws.libs.app.listener.AppActiveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities (oldest first) and the app's foreground state, fed by the
 * lifecycle callbacks that init registers.
 */
public final class AppManager {

    /**
     * Oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static final List<AppActiveListener> appActiveListeners = new ArrayList<>();
    private static int startedCount = 0;
    /**
     * Set on each stop and cleared on the next start, so a recreated activity is not reported as a
     * return to the foreground.
     */
    private static boolean changingConfiguration = false;

    private AppManager() {
    }

    /**
     * Call once; a second call would register another callback, which would add every activity
     * twice and count every start twice.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new BaseActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Rotation example: the old activity stops with the count going 1 to 0 and the
                // flag true, so no background event; its replacement starts with the count going 0
                // to 1 and recreated true, so no foreground event.
                boolean recreated = changingConfiguration;
                changingConfiguration = false;
                if (startedCount == 1 && !recreated) {
                    // Iterates a copy so a listener can remove itself during the callback.
                    for (AppActiveListener listener : new ArrayList<>(appActiveListeners)) {
                        listener.onAppBackgroundToForeground(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                changingConfiguration = activity.isChangingConfigurations();
                if (startedCount == 0 && !changingConfiguration) {
                    for (AppActiveListener listener : new ArrayList<>(appActiveListeners)) {
                        listener.onAppForegroundToBackground(activity);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static void addAppActiveListener(AppActiveListener listener) {
        appActiveListeners.add(listener);
    }

    public static void removeAppActiveListener(AppActiveListener listener) {
        appActiveListeners.remove(listener);
    }

    /** The newest activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        // Newest first, skipping activities already finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * Exact class match; a subclass does not count.
     */
    public static boolean isActivityRunning(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every activity of that class. */
    public static void finishActivity(Class<?> activityClass) {
        // Iterates a copy so the list can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity except those of that class. */
    public static void finishUtilActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != activityClass) {
                activity.finish();
            }
        }
    }

    public static void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
