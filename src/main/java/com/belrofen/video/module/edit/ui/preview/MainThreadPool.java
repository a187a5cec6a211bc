/*
 * Gives the app one shared background thread pool: getInstance returns the single instance, and
 * getExecutor builds a bounded ThreadPoolExecutor on first use and again whenever the previous one
 * has been shut down.
 */
package com.belrofen.video.module.edit.ui.preview;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MainThreadPool {
    public static final int coreCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core threads are the processor count minus one, clamped to 2..4. With 8 processors min(7, 4)
     * = 4; with 2 processors min(1, 4) = 1 is raised to 2.
     */
    public static final int corePoolSize = Math.max(2, Math.min(coreCount - 1, 4));
    public static final int maxPoolSize = Math.max(2 * coreCount + 1,corePoolSize*2);

    public static final ThreadFactory threadFactory = new ThreadFactory() {

        // Lives in the one shared factory, so thread numbering keeps counting across executors
        // rebuilt after a shutdown.
        public final AtomicInteger threadNumber = new AtomicInteger(1);


        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "MainThreadPool - " + this.threadNumber.getAndIncrement());
        }
    };

    public ThreadPoolExecutor executor;

    /**
     * The nested class is initialized only on the first getInstance call, which creates the
     * instance lazily under the JVM's class-initialization locking.
     */
    public abstract static class InstanceHolder {

        public static final MainThreadPool instance = new MainThreadPool();

        public static MainThreadPool getInstance() {
            return instance;
        }
    }

    public static MainThreadPool getInstance() {
        return InstanceHolder.getInstance();
    }

    public MainThreadPool() {}

    /**
     * 确保线程池已被初始化
     */
    public final synchronized void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            // Threads beyond the core size start only after the 10-slot queue fills. Once the
            // maximum is also reached, DiscardOldestPolicy drops the longest-queued task to admit
            // the new one.
            executor = new ThreadPoolExecutor(
                    corePoolSize,
                    maxPoolSize,
                    30L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(10),
                    threadFactory,
                    new ThreadPoolExecutor.DiscardOldestPolicy()
            );
        }
    }

    /**
     * 获取可用的线程池对象
     * @return ThreadPoolExecutor 线程池对象
     */
    public ThreadPoolExecutor getExecutor() {
        ensureExecutor();
        return executor;
    }
}
