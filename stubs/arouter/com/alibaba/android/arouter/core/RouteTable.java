// Stand-in for Alibaba ARouter (com.alibaba:arouter-api). The real library reads a route table
// that its annotation processor generates at build time and finds it in the APK's dex files;
// neither exists under Robolectric, so this small replacement finds @Route classes at run time.
package com.alibaba.android.arouter.core;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Internal to the stand-in (not ARouter API): the path -> class table found by scanning the
 * class path, and the shared IProvider instances.
 */
public final class RouteTable {
    public static final String TAG = "ARouter";
    private static final String[] PACKAGES = {"com/belrofen/", "com/ws/"};
    private static final byte[] DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);

    private static final Map<String, Class<?>> ROUTES = new LinkedHashMap<>();
    private static final Map<Class<?>, IProvider> PROVIDERS = new HashMap<>();
    private static volatile Application application;

    private RouteTable() {
    }

    /**
     * Scans once; a later call (a new Application in the same process, as between tests) replaces
     * the application that routes start from and drops the shared providers, as a new process would.
     */
    public static synchronized void init(Application app) {
        if (application != null) {
            application = app;
            PROVIDERS.clear();
            return;
        }
        ClassLoader loader = app.getClassLoader();
        if (loader == null) loader = RouteTable.class.getClassLoader();
        // class name -> class bytes mention @Route; sorted so the table order is stable
        TreeMap<String, Boolean> candidates = new TreeMap<>();
        for (String pkg : PACKAGES) {
            try {
                Enumeration<URL> urls = loader.getResources(pkg);
                while (urls.hasMoreElements()) collect(urls.nextElement(), pkg, candidates);
            } catch (Exception e) {
                Log.w(TAG, "Cannot list classes under " + pkg, e);
            }
        }
        for (String name : candidates.keySet()) {
            Class<?> cls;
            try {
                cls = Class.forName(name, false, loader);
            } catch (Throwable t) {
                Log.w(TAG, "Cannot load route class " + name + ": " + t);
                continue;
            }
            Route route = cls.getAnnotation(Route.class);
            if (route == null) continue;
            Class<?> previous = ROUTES.putIfAbsent(route.path(), cls);
            if (previous != null && previous != cls) {
                Log.w(TAG, "Path " + route.path() + " is declared by both " + previous.getName()
                        + " and " + name + "; keeping the first");
            }
        }
        application = app;
        Log.i(TAG, "Found " + ROUTES.size() + " routes");
    }

    private static void collect(URL url, String pkg, Map<String, Boolean> out) throws Exception {
        if ("file".equals(url.getProtocol())) {
            Path dir = Paths.get(url.toURI());
            List<Path> files = new ArrayList<>();
            try (Stream<Path> walk = Files.walk(dir)) {
                walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
            }
            for (Path file : files) {
                if (mentionsRoute(Files.readAllBytes(file))) {
                    String rel = dir.relativize(file).toString().replace('\\', '/');
                    out.put(toClassName(pkg + rel), Boolean.TRUE);
                }
            }
        } else if ("jar".equals(url.getProtocol())) {
            JarURLConnection connection = (JarURLConnection) url.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (!name.startsWith(pkg) || !name.endsWith(".class")) continue;
                    try (InputStream in = jar.getInputStream(entry)) {
                        if (mentionsRoute(in.readAllBytes())) out.put(toClassName(name), Boolean.TRUE);
                    }
                }
            }
        }
    }

    private static String toClassName(String resource) {
        return resource.substring(0, resource.length() - ".class".length()).replace('/', '.');
    }

    private static boolean mentionsRoute(byte[] bytes) {
        outer:
        for (int i = 0, last = bytes.length - DESCRIPTOR.length; i <= last; i++) {
            for (int j = 0; j < DESCRIPTOR.length; j++) {
                if (bytes[i + j] != DESCRIPTOR[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static Application application() {
        return application;
    }

    public static synchronized Class<?> find(String path) {
        return ROUTES.get(path);
    }

    /** The shared provider whose class implements/extends {@code service}; null if none. */
    @SuppressWarnings("unchecked")
    public static <T> T providerFor(Class<? extends T> service) {
        Class<?> match = null;
        synchronized (RouteTable.class) {
            for (Class<?> cls : ROUTES.values()) {
                if (IProvider.class.isAssignableFrom(cls) && service.isAssignableFrom(cls)) {
                    match = cls;
                    break;
                }
            }
        }
        if (match == null) {
            Log.w(TAG, "No provider route found for " + service.getName());
            return null;
        }
        return (T) provider(match);
    }

    /** One instance per class, created and init(application) once on first use. */
    public static synchronized IProvider provider(Class<?> cls) {
        IProvider instance = PROVIDERS.get(cls);
        if (instance != null) return instance;
        try {
            instance = (IProvider) newInstance(cls);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create provider " + cls.getName(), e);
        }
        instance.init(application);
        PROVIDERS.put(cls, instance);
        return instance;
    }

    /** A Kotlin `object` route is its INSTANCE; anything else needs a no-argument constructor. */
    public static Object newInstance(Class<?> cls) throws ReflectiveOperationException {
        try {
            Field field = cls.getDeclaredField("INSTANCE");
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
                field.setAccessible(true);
                return field.get(null);
            }
        } catch (NoSuchFieldException ignored) {
            // not a Kotlin object
        }
        Constructor<?> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
