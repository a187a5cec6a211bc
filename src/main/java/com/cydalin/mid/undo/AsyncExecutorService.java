package com.cydalin.mid.undo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The engine's background worker: tasks run one at a time, in order, on one thread, between
 * start() and stop().
 */
public class AsyncExecutorService implements Executor {
    private ExecutorService mService;

    public synchronized void start() {
        if (mService == null || mService.isShutdown()) {
            mService = Executors.newSingleThreadExecutor(r -> new Thread(r, "nle-sync"));
        }
    }

    public synchronized void stop() {
        if (mService != null) {
            mService.shutdown();
        }
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (mService != null && !mService.isShutdown()) {
            mService.execute(command);
        }
    }
}
