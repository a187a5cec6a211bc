/*
 * Wraps the engine's root composite, the one object all clip and track bridges attach to.
 */
package com.cydalin.mid.bridge;

import com.cydalin.jni.NativeClipComposite;

/**
 * 数据源与引擎之间的桥: 持有引擎的根合成(工程尺寸、帧率、全部轨道)
 */
public class DataSourceBridge {
    private final NativeClipComposite mRoot;

    public DataSourceBridge(NativeClipComposite root) {
        mRoot = root;
    }

    public NativeClipComposite getRoot() {
        return mRoot;
    }
}
