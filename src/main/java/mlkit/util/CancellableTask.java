/*
 * Runnable that runs a Callable once, after a one-time setup on the task object, and reports the
 * outcome to completionSource. cancellationToken.c() is checked before setup, after setup, after
 * the call and on failure. When a check sees it true, canceller.b() runs and neither
 * completionSource method is called.
 */
package mlkit.util;

import com.google.android.gms.internal.measurement.k5_2;

import java.util.concurrent.Callable;

public final class CancellableTask implements Runnable {
    public final je.i_2 task;
    public final k5_2 cancellationToken;
    public final s0.d_2 canceller;
    public final Callable callable;
    public final wa.j_2 completionSource;

    public CancellableTask(je.i_2 task, k5_2 cancellationToken, s0.d_2 canceller, Callable callable, wa.j_2 completionSource) {
        this.task = task;
        this.cancellationToken = cancellationToken;
        this.canceller = canceller;
        this.callable = callable;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        Object result;
        je.i_2 task = this.task;
        k5_2 cancellationToken = this.cancellationToken;
        s0.d_2 canceller = this.canceller;
        Callable callable = this.callable;
        wa.j_2 completionSource = this.completionSource;
        if (cancellationToken.c()) {
            canceller.b();
            return;
        }
        try {
            try {
                // Setup runs only while task.c.get() is false and then sets the flag, so later
                // runs skip it. The cast requires task to be an oe.f_2.
                if (!task.c.get()) {
                    oe.f_2 resource = (oe.f_2) task;
                    synchronized (resource) {
                        resource.h = resource.g.a();
                    }
                    task.c.set(true);
                }
                if (cancellationToken.c()) {
                    canceller.b();
                    return;
                }
                result = callable.call();
            } catch (RuntimeException e) {
                // Runtime failures from the setup, the cast or the call are wrapped with code 13
                // and this message. Checked exceptions from call() are not wrapped and reach the
                // outer handler as thrown.
                throw new fe.a_2(13, "Internal error has occurred when executing ML Kit tasks", e);
            }
            if (!cancellationToken.c()) {
                completionSource.b(result);
                return;
            }
            canceller.b();
        } catch (Exception e2) {
            if (cancellationToken.c()) {
                canceller.b();
            } else {
                completionSource.a(e2);
            }
        }
    }
}
