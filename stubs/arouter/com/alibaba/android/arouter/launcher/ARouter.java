// Stand-in for Alibaba ARouter (com.alibaba:arouter-api). The real library reads a route table
// that its annotation processor generates at build time and finds it in the APK's dex files;
// neither exists under Robolectric, so this small replacement finds @Route classes at run time.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.core.RouteTable;
import com.alibaba.android.arouter.facade.Postcard;

/** Entry point: init once with the Application, then build(path).navigation(...). */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    /** Scans the application's class path for @Route classes (see RouteTable). */
    public static void init(Application application) {
        RouteTable.init(application);
    }

    /** Like the real library, refuses to work before init(Application) was called. */
    public static ARouter getInstance() {
        if (!RouteTable.isInitialized()) {
            throw new IllegalStateException("ARouter::Init::Invoke init(application) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("ARouter: route path must not be empty");
        }
        return new Postcard(path);
    }

    /** The shared provider whose class implements or extends {@code service}, or null. */
    public <T> T navigation(Class<? extends T> service) {
        return RouteTable.providerFor(service);
    }

    /**
     * The real library fills @Autowired fields from the Intent/arguments. No field in this app
     * carries @Autowired (and this stand-in has no such annotation), so there is nothing to fill.
     */
    public void inject(Object thiz) {
    }
}
