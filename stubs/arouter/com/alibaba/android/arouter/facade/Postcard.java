// Stand-in for Alibaba ARouter (com.alibaba:arouter-api). The real library reads a route table
// that its annotation processor generates at build time and finds it in the APK's dex files;
// neither exists under Robolectric, so this small replacement finds @Route classes at run time.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.RouteTable;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.Serializable;

/** One navigation request: a path plus the extras, flags and transition collected for it. */
public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /** Applied with overridePendingTransition when navigation starts from an Activity. */
    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Postcard addFlags(int flag) {
        this.flags |= flag;
        return this;
    }

    /** The class the path is routed to; null for an unknown path. */
    public Class<?> getDestination() {
        return RouteTable.find(path);
    }

    public Object navigation() {
        return navigation(null);
    }

    /**
     * Activity route: starts it and returns null. Fragment route: a new instance with the extras
     * as arguments. IProvider route: the shared instance. Unknown path: logs and returns null.
     */
    public Object navigation(Context context) {
        Class<?> target = RouteTable.find(path);
        if (target == null) {
            Log.w(RouteTable.TAG, "There is no route matching path [" + path + "]");
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            startActivity(context, target);
            return null;
        }
        if (IProvider.class.isAssignableFrom(target)) {
            return RouteTable.provider(target);
        }
        if (isFragment(target)) {
            try {
                Object fragment = RouteTable.newInstance(target);
                target.getMethod("setArguments", Bundle.class).invoke(fragment, new Bundle(extras));
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter: cannot create fragment " + target.getName(), e);
            }
        }
        Log.w(RouteTable.TAG, "Route [" + path + "] is " + target.getName()
                + ", which is not an Activity, Fragment or IProvider");
        return null;
    }

    private void startActivity(Context context, Class<?> target) {
        Activity activity = findActivity(context);
        Context from = activity != null ? activity : RouteTable.application();
        Intent intent = new Intent(from, target);
        intent.putExtras(extras);
        intent.addFlags(flags);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int enter = enterAnim;
        int exit = exitAnim;
        Runnable start = () -> {
            from.startActivity(intent);
            if (activity != null && enter != -1 && exit != -1) {
                activity.overridePendingTransition(enter, exit);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    /** The Activity behind the context (unwrapping ContextWrappers), or null. */
    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }

    private static boolean isFragment(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.equals("androidx.fragment.app.Fragment") || name.equals("android.app.Fragment")) {
                return true;
            }
        }
        return false;
    }
}
