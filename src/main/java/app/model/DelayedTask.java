/*
 * Runnable that records a value and timestamp under a detector key, then may start detection. It
 * adds the pair to the client's per-key multimap, creating one on first use. It launches a
 * DetectionTask on the shared executor only when the client's shouldRun check accepts the current
 * elapsed-realtime clock.
 */
package app.model;

import android.os.SystemClock;

import java.util.HashMap;

import mlkit.util.ExecutorHolder;
import mlkit.util.TaskExecutor;

public final class DelayedTask implements Runnable {
    public final FaceClient client;
    public final DetectorKey key;
    public final Object value;
    public final long timestamp;
    public final com.google.android.gms.internal.measurement.k5_2 listener;

    public DelayedTask(FaceClient client, DetectorKey key, ValueHolder value, long timestamp, com.google.android.gms.internal.measurement.k5_2 listener) {
        this.client = client;
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.listener = listener;
    }

    @Override
    public final void run() {
        FaceClient client = this.client;
        HashMap multimapsByKey = client.multimapsByKey;
        DetectorKey key = this.key;
        // The first task seen for a key creates its multimap, so the get below never returns null.
        if (!multimapsByKey.containsKey(key)) {
            multimapsByKey.put(key, new RegisterDeviceRemoteContinuation());
        }
        MultiMap multimap = (AbstractMultiMap) multimapsByKey.get(key);
        Long timestamp = this.timestamp;
        multimap.containsEntry(this.value, timestamp);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The time is stored in lastTimestamps before the DetectionTask is queued, so later
        // shouldRun calls see it.
        if (client.shouldRun(key, elapsedRealtime)) {
            client.lastTimestamps.put(key, elapsedRealtime);
            Object executor = TaskExecutor.lock;
            ExecutorHolder.INSTANCE.execute(new DetectionTask(client, key, listener));
        }
    }
}
