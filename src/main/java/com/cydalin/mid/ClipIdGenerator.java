package com.cydalin.mid;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 递增 id 序列: startId 是已用的最大 id, 每次取号返回比上一个大 1 的 id
 */
public class ClipIdGenerator {
    private final AtomicInteger mLastId;

    public ClipIdGenerator(int startId) {
        mLastId = new AtomicInteger(startId);
    }

    public int getUniqueId() {
        return mLastId.incrementAndGet();
    }

    public void resetMid(int startId) {
        mLastId.set(startId);
    }
}
