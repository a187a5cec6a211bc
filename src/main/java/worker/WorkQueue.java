/*
 * Runs one worker thread that takes objects from a caller-supplied blocking queue and passes each
 * one to the subclass's work method, until stopWork or a false result ends it. offer and
 * putAndWait drop items unless the queue is running. Runnables from queueEvent run on the worker
 * between items. A suspendable queue can be paused and resumed between items through a lock and a
 * condition.
 */
package worker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class WorkQueue {
    private static final String TAG = "WorkQueue";
    private final String mWorkName;
    /**
     * Pending events in arrival order; copy-on-write lets any thread add while the worker removes.
     */
    private final CopyOnWriteArrayList<Runnable> mEvents;
    private final Thread mThread;
    private final BlockingQueue<Object> mQueue;
    private final ReentrantLock mLock = new ReentrantLock();
    private final Condition mApproval = mLock.newCondition();
    private final boolean mSuspendable;
    private boolean mPaused = false;
    /**
     * Lock-free mirror of mPaused, which is only touched under mLock, so a worker that is not
     * paused skips the lock.
     */
    private final AtomicBoolean mCachedPaused = new AtomicBoolean(false);
    /**
     * True from startWork until stopWork or a false result from work.
     */
    private final AtomicBoolean mShouldRunning = new AtomicBoolean(false);

    private static final int CAPACITY = 30;

    public WorkQueue(String mWorkName, BlockingQueue queue) {
        this(mWorkName, queue, false);
    }

    public WorkQueue(String mWorkName, BlockingQueue queue, boolean suspendable) {
        this.mWorkName = mWorkName;
        // Field initializers run before this body, so mWork is already set even though it is
        // declared below.
        this.mThread = new Thread(mWork, mWorkName);
        this.mSuspendable = suspendable;
        this.mQueue = queue;
        this.mEvents = new CopyOnWriteArrayList<>();
    }

    /**
     * 子线程结束时的收尾工作
     */
    public void doAfterWork() {
        // Runs on the worker thread once the loop ends; it is skipped when doBeforeWork returns
        // false.
        mQueue.clear();
    }

    /**
     * 子线程开始前的准备工作
     *
     * @return <p>返回：<br/>
     * true-有执行逻辑，false-不执行work方法</p>
     */
    public boolean doBeforeWork() {
        return true;
    }

    public int getQueueSize() {
        return mQueue.size();
    }

    public void join() throws InterruptedException {
        mThread.join();
    }

    /**
     * 放入带延时的work,可根据延时对某些数据进行过滤抛弃
     */
    public final void offer(Object o, long timeout, TimeUnit unit) {
        // If the queue stays full past the timeout, the item is dropped without notice.
        if (!mShouldRunning.get()) {
            return;
        }
        try {
            mQueue.offer(o, timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 阻塞的加入
     */
    public final void putAndWait(Object o) {
        if (!mShouldRunning.get()) {
            return;
        }
        try {
            mQueue.put(o);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void queueEvent(Runnable r) {
        if (!mShouldRunning.get()) {
            throw new IllegalStateException("Not started");
        }
        mEvents.add(r);
        // The interrupt wakes the worker from take or from a paused wait, so the event runs
        // without waiting for an item.
        mThread.interrupt();
    }

    /**
     * Ignored unless the queue was built suspendable; signalAll releases the worker's await so it
     * rechecks mPaused.
     */
    public void resumeWork() {
        if (!mSuspendable) {
            return;
        }
        try {
            mLock.lock();
            mPaused = false;
            mCachedPaused.set(false);
            mApproval.signalAll();
        } finally {
            mLock.unlock();
        }
    }

    public abstract boolean work(Object o);

    public final boolean shouldRunning() {
        return mShouldRunning.get();
    }

    public void startWork() {
        try {
            mLock.lock();
            if (!mShouldRunning.get()) {
                mShouldRunning.set(true);
                mThread.start();
            }
        } finally {
            mLock.unlock();
        }
    }

    public void stopWork() {
        try {
            mLock.lock();
            if (mShouldRunning.get()) {
                // 清除队列
                mQueue.clear();
                mShouldRunning.set(false);
                // The interrupt wakes the worker from take or a paused await, so it sees the
                // cleared flag and exits.
                mThread.interrupt();
            }
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Takes effect between items: with A and B queued and work(A) running, the worker finishes A,
     * then waits with B still queued.
     */
    public void suspendWork() {
        if (!mSuspendable) {
            return;
        }
        try {
            mLock.lock();
            mPaused = true;
            mCachedPaused.set(true);
        } finally {
            mLock.unlock();
        }
    }

    private final Runnable mWork = new Runnable() {
        @Override
        public void run() {
            // 初始化
            if (!doBeforeWork()) {
                return;
            }
            while (true) {
                // 判断是否应该结束当前线程
                if (!mShouldRunning.get()) {
                    break;
                }
                // 执行事件
                while (mEvents.size() > 0) {
                    // Events run in order; one that throws is printed and the rest still run.
                    Runnable event = mEvents.remove(0);
                    try {
                        event.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 检查是否被暂停，暂停则阻塞
                if (mSuspendable && mCachedPaused.get()) {
                    try {
                        mLock.lock();
                        while (mPaused && mShouldRunning.get()) {
                            mApproval.await();
                        }
                    } catch (InterruptedException e) {
                        // When still running, the restored flag makes the next take throw at once,
                        // so the loop repeats and runs the queued events before pausing again.
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    } finally {
                        mLock.unlock();
                    }
                    if (!mShouldRunning.get()) {
                        break;
                    }
                }
                Object o;
                try {
                    o = mQueue.take();
                } catch (InterruptedException e) {
                    // woken by queueEvent or stopWork; the loop handles both, so the flag is not restored
                    continue;
                }
                try {
                    // An exception from work is printed and the loop goes on; only a false return
                    // ends it.
                    if (!work(o)) {
                        // The thread ends after doAfterWork, so shouldRunning is cleared and
                        // later offers are dropped.
                        mShouldRunning.set(false);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Catches a stopWork that arrived during work, before another item is taken.
                if (!mShouldRunning.get()) {
                    break;
                }
            }
            doAfterWork();
        }
    };
}
