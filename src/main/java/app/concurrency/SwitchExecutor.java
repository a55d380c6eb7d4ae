package app.concurrency;

import com.garsavex.sdk.internal.d7_2;

import java.util.concurrent.Executor;

/**
 * Executor whose behaviour is fixed at construction by mode.
 */
public final class SwitchExecutor implements Executor {
    public final int mode;

    public SwitchExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 1 runs the task on the calling thread; every other mode hands it off.
        switch (this.mode) {
            case 1:
                runnable.run();
                return;
            default:
                // Every mode except 1 lands here, including 0 and negative values.
                d7_2.g(runnable);
                return;
        }
    }
}
