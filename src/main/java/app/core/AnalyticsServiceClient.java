package app.core;

import android.os.Parcel;
import android.os.RemoteException;

import common.Assertions;
import connection.AnalyticsClient;
import threading.ThreadCheck;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An internal client for communicating with the Analytics Service.
 */
public final class AnalyticsServiceClient extends BaseServiceHelper {

    /**
     * Null means not connected: sendHits returns false, and isConnected reports false.
     */
    public DeviceInfoProvider service;

    /**
     * The connection passed when unbinding from the service.
     */
    public final ServiceCallback serviceCallback;

    /**
     * Started each time an upload is scheduled.
     */
    public final BalanceRequestContinuation throttle;

    /**
     * Schedules the next upload after the configured delay.
     */
    public final SyncTransactionContinuation uploadScheduler;

    public AnalyticsServiceClient(ServiceContext componentContext) {
        super(componentContext);
        throttle = new BalanceRequestContinuation(componentContext.clock);
        serviceCallback = new ServiceCallback(this);
        uploadScheduler = new SyncTransactionContinuation(this, componentContext);
    }

    @Override
    public final void onInitialize() {
    }

    /**
     * Must run on the checked thread after initialization.
     */
    public final void disconnect() {
        ThreadCheck.check();
        checkInitialized();
        try {
            AnalyticsClient.getInstance().unbind(getContext(), serviceCallback);
        } catch (IllegalStateException | IllegalArgumentException ex) {
        }
        // The warning is logged only when a connection existed, so repeated calls stay silent.
        if (service != null) {
            service = null;
            Dispatcher dispatcher = getDispatcher();
            dispatcher.checkInitialized();
            ThreadCheck.check();
            ThreadCheck.check();
            ServiceLogger serviceLogger = dispatcher.serviceLogger;
            serviceLogger.checkInitialized();
            serviceLogger.logWarn("Service disconnected");
        }
    }

    public final boolean isConnected() {
        ThreadCheck.check();
        checkInitialized();
        return service != null;
    }

    /**
     * Attempts to send a {@link Hit hit} to the Analytics Service.
     *
     * @param hit The hit to send.
     * @return {@code true} if the hit was handed to the service.
     */
    public final boolean sendHits(Hit hit) {
        String sessionToken;
        Assertions.checkNotNull(hit);
        ThreadCheck.check();
        checkInitialized();
        // The field is read once so the null check and the calls below use the same instance.
        DeviceInfoProvider localService = service;
        if (localService == null) {
            return false;
        }
        // Secure hits are sent with the secure endpoint flag; others with the plain endpoint.
        if (hit.useSecure) {
            getConfig();
            sessionToken = (String) ConfigFlags.secureEndpoint.get();
        } else {
            getConfig();
            sessionToken = (String) ConfigFlags.endpoint.get();
        }
        List<?> clientInfoList = Collections.emptyList();
        Map<String, String> params = hit.params;
        long sessionStartTime = hit.time;
        try {
            // Parcel fields are read back in write order: map, time, token, list. Reordering or
            // dropping a write breaks the receiving side.
            Parcel p = localService.obtainParcel();
            p.writeMap(params);
            p.writeLong(sessionStartTime);
            p.writeString(sessionToken);
            p.writeTypedList(clientInfoList);
            localService.transact(p, 1);
            // An upload is scheduled only after the transaction succeeds.
            scheduleUpload();
            return true;
        } catch (RemoteException ex) {
            logWarn("Failed to send hits to AnalyticsService");
            return false;
        }
    }

    /**
     * Schedules an upload of measurement data.
     */
    public final void scheduleUpload() {
        // The throttle restarts before the delay is read, once for each scheduled upload.
        throttle.start();
        getConfig();
        long delay = (Long) ConfigFlags.uploadDelay.get();
        uploadScheduler.schedule(delay);
    }

}
