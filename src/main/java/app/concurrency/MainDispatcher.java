/*
 * Provides a lazily created process-wide singleton that tells callers whether they run on
 * Android's main thread and posts Runnables to the main Looper. Posting goes through the delegate,
 * whose main-thread Handler is built on the first post with double-checked locking, so getInstance
 * and postToMain may be called from any thread.
 */
package app.concurrency;

import android.os.Looper;

public final class MainDispatcher extends android.support.v4.media.a_2 {
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed instance.
     */
    public static volatile MainDispatcher instance;
    public static final AnalyticsBinderService DEFAULT_FACTORY = new AnalyticsBinderService(0);
    public final LoadCategoriesContinuation delegate = new LoadCategoriesContinuation();

    public MainDispatcher() {
        super(0);
    }

    public static MainDispatcher getInstance() {
        MainDispatcher mainDispatcher = instance;
        if (mainDispatcher != null) {
            return mainDispatcher;
        }
        // Rechecks under the class lock so two racing threads still create only one instance.
        synchronized (MainDispatcher.class) {
            if (instance == null) {
                instance = new MainDispatcher();
            }
        }
        return instance;
    }

    public final boolean isOnMainThread() {
        this.delegate.getClass();
        // Compares thread identity, so this is true only on the thread owning the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMain(Runnable runnable) {
        LoadCategoriesContinuation delegate = this.delegate;
        // The main-thread handler is created lazily under the delegate's lock.
        if (delegate.mainHandler == null) {
            Object lock = delegate.lock;
            synchronized (lock) {
                if (delegate.mainHandler == null) {
                    delegate.mainHandler = LoadCategoriesContinuation.createHandler(Looper.getMainLooper());
                }
            }
        }
        // By this point mainHandler is set, either earlier or just above, so the post cannot hit a
        // null handler.
        delegate.mainHandler.post(runnable);
    }
}
