/*
 * Coordinates one GLES preview thread that does all the rendering. Surface lifecycle calls, render
 * requests and submitted tasks are sent to it as handler messages or callables. A caller first
 * runs prepare to start the thread. surfaceCreated then attaches the shared MediaRenderer to the
 * thread's handler and queues the created message, and nativeInit builds an offscreen surface and
 * starts native rendering on that thread. The offscreen accessors resolve to the same preview
 * thread, so offscreen and preview work share one queue. requestRender marks a frame in flight,
 * and waitRender blocks until notifyRender clears it or a short timeout passes.
 */
package com.cydalin.core.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Message;
import android.view.Surface;

import com.cydalin.core.ISurfaceMonitor;
import com.cydalin.core.opengl.EglCore14;
import com.cydalin.jni.NativeCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class RenderManager {
    /**
     * Message used when the offscreen methods find no thread, which is the case before prepare has
     * started one.
     */
    private static final String EXCEPTION_NON_GLES_THREAD = "Non gles thread";
    /**
     * 渲染事件：surface创建时
     */
    public static final int SURFACE_EVENT_CREATED = 0;
    /**
     * 渲染事件：surface大小变化时
     */
    public static final int SURFACE_EVENT_CHANGED = 1;
    /**
     * 渲染事件：surface销毁时
     */
    public static final int SURFACE_EVENT_DESTROY = 2;
    /**
     * 渲染事件：更新帧数据到显示设备时
     */
    public static final int SURFACE_EVENT_UPDATE = 3;

    /**
     * surface事件监听列表
     */
    private final List<ISurfaceMonitor> mSurfaceMonitors = new ArrayList<>();
    /**
     * 是否是导出模式
     */
    private volatile boolean mExportMode = false;
    /**
     * 当前是否正在渲染
     */
    private volatile boolean mRendering = false;
    /**
     * 渲染环境是否已经就绪
     */
    private volatile boolean mPrepared = false;
    /**
     * 渲染同步锁
     */
    private final Object mSyncRender = new Object();
    /**
     * 渲染对象
     */
    private final MediaRenderer mMediaRenderer;
    /**
     * 离屏渲染线程
     */
    private GLESThread mGLESThread;
    /**
     * 预览渲染线程
     */
    private GLESThread mGLESPreviewThread;

    /**
     * The constructor is private, so the only instance is the one built by RenderManagerHolder;
     * the renderer is created once here and reused across prepare and exitThis cycles.
     */
    private RenderManager() {
        mMediaRenderer = new MediaRenderer();
    }

    /**
     * 获取实例
     */
    public static RenderManager getInstance() {
        // The JVM initializes the holder class on first access, so the instance is created lazily
        // and exactly once without explicit locking.
        return RenderManagerHolder.INSTANCE;
    }

    /**
     * 初始化创建预览渲染线程
     */
    private void prepareThread() {
        // The assignment finishes before start is called, so the field holds the thread before it
        // begins; any exception is printed and not rethrown, and prepare still marks the manager
        // as prepared.
        try {
            (mGLESPreviewThread = new GLESThread(null, EglCore14.FLAG_TRY_GLES3)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置渲染器
     */
    private void setRenderer() {
        // Attaches the shared renderer to the preview handler; does nothing when the thread or its
        // handler is not available.
        GLESHandler previewHandler = getGLESPreviewHandler();
        if (previewHandler != null) {
            previewHandler.setGLESRender(mMediaRenderer);
        }
    }

    public OffscreenSurface createOffscreenSurface(int width, int height) {
        // getGLESThread resolves to the preview thread, so the offscreen surface is created on the
        // preview thread; before prepare this throws IllegalStateException.
        GLESThread glesThread = getGLESThread();
        if (glesThread == null) {
            throw new IllegalStateException(EXCEPTION_NON_GLES_THREAD);
        }
        return glesThread.GetOffScreenSurface(width, height);
    }

    public WindowSurface createWindowSurface(Surface surface) {
        // Same precondition as createOffscreenSurface: a thread must exist, otherwise
        // IllegalStateException is thrown.
        GLESThread glesThread = getGLESThread();
        if (glesThread == null) {
            throw new IllegalStateException(EXCEPTION_NON_GLES_THREAD);
        }
        return glesThread.GetEncodeSurface(surface);
    }

    public void exitThis() {
        // Guarded by mPrepared, so calling it twice or before prepare does nothing, and each
        // thread is only asked to exit while it is alive.
        if (mPrepared) {
            if (mGLESPreviewThread != null && mGLESPreviewThread.isAlive()) {
                mGLESPreviewThread.exit();
            }
            if (mGLESThread != null && mGLESThread.isAlive()) {
                mGLESThread.exit();
            }
            mMediaRenderer.exitSvcThread();
            // Clearing the flag lets a later prepare start a fresh preview thread, since prepare
            // returns early while the flag is set.
            mPrepared = false;
        }
    }

    public EGLContext getGLESContext() {
        // Returns null instead of throwing when prepare has not run.
        if (getGLESThread() != null) {
            return getGLESThread().getContext();
        }
        return null;
    }

    public GLESHandler getGLESHandler() {
        if (getGLESThread() != null) {
            return getGLESThread().getHandler();
        }

        return null;
    }

    public EGLContext getGLESPreviewContext() {
        // Unlike getGLESPreviewHandler, this reads the thread without a null check and so assumes
        // prepare has been called.
        return mGLESPreviewThread.getContext();
    }

    public GLESHandler getGLESPreviewHandler() {
        // Read once into a local so the null check and the call use the same reference.
        GLESThread previewThread = mGLESPreviewThread;
        return previewThread == null ? null : previewThread.getHandler();
    }

    public GLESThread getGLESPreviewThread() {
        return mGLESPreviewThread;
    }

    public MediaRenderer getGLESRender() {
        return mMediaRenderer;
    }

    public GLESThread getGLESThread() {
        // Delegates to the preview thread, so every offscreen entry point in this class runs on
        // the preview thread.
        return getGLESPreviewThread();
    }

    public boolean isExportMode() {
        return mExportMode;
    }

    public boolean isReady() {
        GLESHandler handler = getGLESHandler();
        // Reports false until a handler exists; after that it mirrors the handler's own isReady
        // flag.
        return handler == null ? false : handler.isReady;
    }

    public void makeCurrent() {
        if (getGLESThread() != null) {
            // Makes the preview thread's EGL surface current for the thread that calls this
            // method.
            getGLESThread().getSurface().makeCurrent();
        }
    }

    public void nativeInit() {
        try {
            // Runs synchronously on the preview thread and blocks the caller until the callable
            // finishes; throws IllegalStateException if prepare has not run.
            submitPreviewRender(new Callable<Void>() {
                public Void call() throws Exception {
                    GLESThread previewThread = getGLESPreviewThread();
                    // Setup happens only while no surface exists, so repeated nativeInit calls
                    // after the first do nothing.
                    if (previewThread.getSurface() == null) {
                        previewThread.prepareOffscreenSurface();
                        // The surface is made current before native initialization and the
                        // renderer callback, because GL calls act on the context current on this
                        // thread.
                        previewThread.getSurface().makeCurrent();
                        NativeCore.initRender();
                        mMediaRenderer.onSurfaceCreated(
                                previewThread.getSurface().getWidth(), previewThread.getSurface().getHeight());
                    }
                    return null;
                }
            });
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // further up can still see it.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 唤醒等待渲染完成的线程
     */
    public void notifyRender() {
        synchronized (mSyncRender) {
            // The flag is cleared under the same lock waitRender holds before notifying, so a
            // woken waiter sees it false and leaves its loop.
            mRendering = false;
            mSyncRender.notifyAll();
        }
    }

    public void notifySurfaceEvent(int event, int width, int height) {
        // Iterates over a copy, so a monitor may register or unregister from inside a callback
        // without a ConcurrentModificationException; null entries are skipped and unknown event
        // codes are ignored, e.g. event 2 calls onSurfaceDestroy and ignores width and height.
        List<ISurfaceMonitor> list = new ArrayList<>(mSurfaceMonitors);
        for (ISurfaceMonitor monitor : list) {
            if (monitor != null) {
                switch (event) {
                    case SURFACE_EVENT_CREATED:
                        monitor.onSurfaceCreated(width, height);
                        break;
                    case SURFACE_EVENT_CHANGED:
                        monitor.onSurfaceChanged(width, height);
                        break;
                    case SURFACE_EVENT_DESTROY:
                        monitor.onSurfaceDestroy();
                        break;
                    case SURFACE_EVENT_UPDATE:
                        monitor.onSurfaceUpdate();
                        break;
                }
            }
        }
    }

    public void pauseRender() {
        GLESHandler glesPreviewHandler = getGLESPreviewHandler();
        if (glesPreviewHandler != null) {
            // Only sets the handler's pause flag; without a handler it returns silently.
            glesPreviewHandler.mPauseRender = true;
        }
    }

    public void prepare() {
        // Synchronized on mSyncRender, so concurrent calls start at most one thread, and a call
        // after a successful prepare returns at once.
        synchronized (mSyncRender) {
            if (mPrepared) {
                return;
            }
            prepareThread();
            mPrepared = true;
        }
    }

    public void registerSurfaceMonitor(ISurfaceMonitor monitor) {
        // contains uses equals, so a monitor registered twice is stored and notified once.
        if (!mSurfaceMonitors.contains(monitor)) {
            mSurfaceMonitors.add(monitor);
        }
    }

    public void removeAllMonitors() {
        if (mSurfaceMonitors == null || mSurfaceMonitors.isEmpty()) {
            return;
        }

        mSurfaceMonitors.clear();
    }

    public void requestRender(RenderNode node) {
        // The flag is set even when no handler exists; then no frame is queued and waitRender
        // returns after one 200 ms wait.
        mRendering = true;
        GLESHandler previewHandler = getGLESPreviewHandler();
        if (previewHandler != null) {
            // Message code 4 carries the node as its obj; codes 1 to 3 are used for surface
            // created, changed and destroyed.
            Message.obtain(previewHandler, 4, node).sendToTarget();
        }
    }

    public void requestUpdate() {
        GLESThread thread = getGLESPreviewThread();
        if (thread != null && thread.getSurface() != null) {
            // Presents the preview thread's surface, and is skipped while no surface exists yet.
            thread.getSurface().swapBuffers();
        }
    }

    public void resumeRender() {
        GLESHandler previewHandler = getGLESPreviewHandler();
        if (previewHandler != null) {
            previewHandler.mPauseRender = false;
        }
    }

    public <V> V runAndWait(FutureTask<V> task) {
        GLESHandler handler = getGLESPreviewHandler();
        if (handler != null) {
            // Posts the task and blocks in get until it has run; returns null when there is no
            // handler and also when the task throws or the wait is interrupted, so a null result
            // can mean failure.
            handler.post(task);
        } else {
            return null;
        }
        try {
            return task.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean runOnDraw(Runnable runnable, boolean restorePaused) {
        if (runnable != null) {
            GLESThread thread = getGLESPreviewThread();
            // Needs both a live preview thread and a live renderer service thread; returns false
            // when the runnable was not queued, and passes restorePaused through unchanged.
            if (thread != null && thread.isAlive() && getGLESRender().isSvcRenderAlive()) {
                thread.runOnDraw(runnable, restorePaused);
                return true;
            }
        }
        return false;
    }

    public void runOnDraw(Runnable runnable) {
        // Passes restorePaused as false and drops the queued-or-not result.
        runOnDraw(runnable, false);
    }

    public boolean runOnOffscreenThread(Runnable runnable, boolean restorePaused) {
        if (runnable != null) {
            GLESThread thread = getGLESThread();
            // Same as runOnDraw but without the renderer service check, so work can be queued
            // while that service thread is down.
            if (thread != null && thread.isAlive()) {
                thread.runOnDraw(runnable, restorePaused);
                return true;
            }
        }
        return false;
    }

    public void setExportMode(boolean exportMode) {
        // Volatile, so a mode set on one thread is seen by other threads that call isExportMode.
        mExportMode = exportMode;
    }

    public <T> T submitOffscreenRender(Callable<T> callable) throws ExecutionException, InterruptedException {
        GLESThread glesThread = getGLESThread();
        if (glesThread == null) {
            throw new IllegalStateException(EXCEPTION_NON_GLES_THREAD);
        }
        // Runs on the same thread as submitPreviewRender, since getGLESThread returns the preview
        // thread.
        return glesThread.submitRender(callable);
    }

    public <T> void submitOffscreenRenderAsync(Callable<T> callable) throws ExecutionException, InterruptedException {
        GLESThread glesThread = getGLESThread();
        if (glesThread == null) {
            throw new IllegalStateException(EXCEPTION_NON_GLES_THREAD);
        }
        glesThread.submitRenderAsync(callable);
    }

    public <T> T submitPreviewRender(Callable<T> callable) throws ExecutionException, InterruptedException {
        GLESThread previewThread = getGLESPreviewThread();
        if (previewThread == null) {
            throw new IllegalStateException("Non gles preview thread");
        }
        return previewThread.submitRender(callable);
    }

    public <T> void submitPreviewRenderAsync(Callable<T> callable) throws ExecutionException, InterruptedException {
        GLESThread previewThread = getGLESPreviewThread();
        if (previewThread == null) {
            throw new IllegalStateException("Non gles preview thread");
        }
        previewThread.submitRenderAsync(callable);
    }

    public void surfaceChanged(Object surface, int width, int height) {
        // Accepts only Surface or SurfaceTexture; null fails both instanceof checks and is
        // rejected with a RuntimeException.
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)) {
            throw new RuntimeException("invalid surface: " + surface);
        }
        GLESHandler glesPreviewHandler = getGLESPreviewHandler();
        if (glesPreviewHandler != null) {
            // Code 2 carries width and height in arg1 and arg2 and the surface as obj.
            glesPreviewHandler.sendMessage(
                    glesPreviewHandler.obtainMessage(2, width, height, surface));
        }
    }

    public void surfaceCreated(Object surface, int width, int height) {
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)) {
            throw new RuntimeException("invalid surface: " + surface);
        }
        GLESHandler glesPreviewHandler = getGLESPreviewHandler();
        if (glesPreviewHandler != null) {
            // The renderer is attached before the created message is queued, so it is already in
            // place when the handler processes code 1.
            setRenderer();
            glesPreviewHandler.sendMessage(
                    glesPreviewHandler.obtainMessage(1, width, height, surface));
        }
    }

    public void surfaceDestroyed(Object surface) {
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)) {
            throw new RuntimeException("invalid surface: " + surface);
        }
        GLESHandler previewHandler = getGLESPreviewHandler();
        if (previewHandler != null) {
            // Code 3 carries only the surface as obj, with no size.
            previewHandler.sendMessage(previewHandler.obtainMessage(3, surface));
        }
    }

    public void unregisterSurfaceMonitor(ISurfaceMonitor monitor) {
        // Removing a monitor that was never registered has no effect.
        mSurfaceMonitors.remove(monitor);
    }

    public void waitRender() {
        synchronized (mSyncRender) {
            // Waits at most once, for about 200 ms: after the wait, whether woken by notifyRender
            // or by the timeout, the flag is forced false and the loop exits, e.g. with no notify
            // the caller returns after about 200 ms.
            while (mRendering) {
                try {
                    mSyncRender.wait(200L);
                    mRendering = false;
                } catch (InterruptedException e) {
                    // An interrupt restores the thread's flag and also clears mRendering, so the
                    // caller returns at once.
                    Thread.currentThread().interrupt();
                    mRendering = false;
                }
                if (!mRendering) {
                    break;
                }
            }
        }
    }

    public void registerSurfaceMonitor(ISurfaceMonitor monitor, int index) {
        if (!mSurfaceMonitors.contains(monitor)) {
            // index must be from 0 to the list size, or ArrayList throws
            // IndexOutOfBoundsException; a lower index is notified earlier because
            // notifySurfaceEvent goes in list order.
            mSurfaceMonitors.add(index, monitor);
        }
    }

    public static class RenderManagerHolder {
        private static final RenderManager INSTANCE = new RenderManager();

        private RenderManagerHolder() {
        }
    }
}
