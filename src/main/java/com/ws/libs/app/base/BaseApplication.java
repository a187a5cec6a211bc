package com.ws.libs.app.base;

import android.app.Application;
import android.content.Context;

/**
 * The application every module reaches statically; set as soon as the process creates it.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    public static Context appContext;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        instance = this;
        appContext = getApplicationContext();
        super.onCreate();
    }
}
