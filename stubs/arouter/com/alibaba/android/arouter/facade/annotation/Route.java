// Stand-in for Alibaba ARouter (com.alibaba:arouter-api). The real library reads a route table
// that its annotation processor generates at build time and finds it in the APK's dex files;
// neither exists under Robolectric, so this small replacement finds @Route classes at run time.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an Activity, Fragment or IProvider as reachable under {@link #path()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    /** Route path, e.g. "/module_main/main_activity". */
    String path();
}
