// Stand-in for Alibaba ARouter (com.alibaba:arouter-api). The real library reads a route table
// that its annotation processor generates at build time and finds it in the APK's dex files;
// neither exists under Robolectric, so this small replacement finds @Route classes at run time.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service reachable by route; one shared instance per class, initialised once on first use. */
public interface IProvider {
    void init(Context context);
}
