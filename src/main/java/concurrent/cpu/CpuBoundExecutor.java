/*
 * Thread pool for CPU-bound work. Its default size comes from the CPU count found when the class
 * loads, it queues up to 100 tasks, and each worker takes and releases a shared lock before
 * running a task.
 */
package concurrent.cpu;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class CpuBoundExecutor extends ThreadPoolExecutor {

    public static final int DEFAULT_POOL_SIZE;
    public final ReentrantLock lock;

    static {
        int i = 0;
        Pattern pattern = Pattern.compile("cpu[0-9]+");
        try {
            // Counts directory entries named like cpu0 or cpu1. listFiles returns null when the
            // path cannot be listed, and then the count stays at zero.
            File[] files = new File("/sys/devices/system/cpu/").listFiles(new CpuDirectoryFilter(pattern));
            if (files != null) {
                i = files.length;
            }
        } catch (SecurityException unused) {
            // falls back to the runtime's processor count below
        }
        if (i <= 0) {
            i = Runtime.getRuntime().availableProcessors();
        }
        // The size is two threads per CPU plus one, so 4 CPUs give 9. If the count is still not
        // positive after the fallback, the size is 1.
        DEFAULT_POOL_SIZE = i > 0 ? (2 * i) + 1 : 1;
    }

    public CpuBoundExecutor(int i, int i2) {
        // A keep-alive of zero ends threads above the core size as soon as they are idle. Once 100
        // tasks are waiting and every thread is busy, the default policy rejects further
        // submissions.
        super(i, i2, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
        this.lock = new ReentrantLock();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.newCondition();
    }

    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        ReentrantLock reentrantLock = this.lock;
        // The worker blocks here while other code holds the public lock, so holding that lock
        // delays the start of new tasks.
        reentrantLock.lock();
        reentrantLock.unlock();
    }
}
