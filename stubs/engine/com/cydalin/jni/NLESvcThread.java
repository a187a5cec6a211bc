package com.cydalin.jni;

/**
 * Stand-in for the native engine's service thread (its .so can't run on the JVM): it runs, doing
 * nothing, until disabled with enable(false).
 */
public class NLESvcThread extends Thread {
    private volatile boolean mEnabled = true;

    public NLESvcThread() {
        super("NLESvcThread");
    }

    public synchronized void enable(boolean enabled) {
        mEnabled = enabled;
        notifyAll();
    }

    @Override
    public synchronized void run() {
        while (mEnabled) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
