/*
 * Sends single telemetry events through a TelemetryClient set up with the "mlkit:vision" logging
 * options. It limits sending by comparing the clock with lastLogTime, where -1 means nothing has
 * been logged.
 */
package app.model;

import android.content.Context;
import android.os.SystemClock;

import api.ApiClient;
import logging.TelemetryClient;
import telemetry.LoggingOptions;
import telemetry.MethodEvent;
import telemetry.TelemetryBatch;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class VisionMetricsLogger {
    public final TelemetryClient logger;
    public final AtomicLong lastLogTime = new AtomicLong(-1);

    public VisionMetricsLogger(Context context) {
        LoggingOptions options = new LoggingOptions("mlkit:vision");
        this.logger = new TelemetryClient(context, TelemetryClient.API, options, ApiClient.Settings.DEFAULT);
    }

    // Logs only if nothing was logged yet or the last log time is more than 30 minutes old.
    public final synchronized void logEvent(int eventCode, int statusCode, long startTime, long endTime) {
        // elapsedRealtime counts from boot and ignores wall-clock changes. For example, a last log
        // at 1,000,000 ms and now 2,800,001 ms gives 1,800,001 > 1,800,000, so the event is
        // logged.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.lastLogTime.get() == -1 || elapsedRealtime - this.lastLogTime.get() > TimeUnit.MINUTES.toMillis(30)) {
            // This method only reads lastLogTime. The LogCallback success listener receives this
            // logger and the same timestamp.
            this.logger.log(new TelemetryBatch(0, Arrays.asList(new MethodEvent(eventCode, statusCode, 0, startTime, endTime, null, null, 0, -1)))).addSuccessListener(new LogCallback(this, elapsedRealtime));
        }
    }
}
