package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import common.Assertions;
import measurement.RemoteMeasurementService;
import session.SessionProvider;

/**
 * Logs an event, with optional parameters, through the measurement proxy.
 */
public final class MeasurementLogFunction extends NativeFunction {
    /**
     * The object that is used as a proxy for the measurement service.
     */
    public final RemoteMeasurementService measurementService;

    /**
     * Provides the session whose timestamp and source are sent with the event.
     */
    public final SessionProvider sessionProvider;

    public MeasurementLogFunction(RemoteMeasurementService measurementService,
            SessionProvider sessionProvider) {
        this.measurementService = measurementService;
        this.sessionProvider = sessionProvider;
    }
    @Override
    public final JsValue<?> evaluate(EvalContext evalContext, JsValue<?>... args) {
        int l = args.length;
        // The first argument is the event name; the optional second is a map of parameters.
        Assertions.checkArgument(l == 1 || l == 2);
        Assertions.checkArgument(args[0] instanceof JsString);
        JsValue<?> paramsValue = (l > 1) ? args[1] : JsCompletion.UNDEFINED;
        // Undefined parameters are sent as a null Bundle, not an empty one.
        Assertions.checkArgument(paramsValue == JsCompletion.UNDEFINED || paramsValue instanceof MapValue);
        // The session is read on every call, so each event carries the current timestamp and
        // source.
        SessionInfo sessionInfo = sessionProvider.getSession();
        String message = ((JsString) args[0]).value;
        Bundle parameters = (paramsValue != JsCompletion.UNDEFINED) ?
                Completions.toBundle(((MapValue) paramsValue).map) : null;
        try {
            measurementService.logEvent(sessionInfo.timestamp.getTime(), parameters,
                    sessionInfo.source, message);
        } catch (RemoteException re) {
            Log2.error("Error calling measurement proxy:" + re.getMessage());
        }
        return JsCompletion.UNDEFINED;
    }
}
