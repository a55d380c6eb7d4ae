/*
 * Serves as the error step of a flow that retrieves app status: invoking it with a collector, a
 * throwable and a continuation writes one fixed error line to the log and completes with Unit.
 */
package app.splash.callbacks;

import support.ResultUtils;

import jaja.co.uk.util.logging.Logger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import intrinsics.CoroutineSingletons;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

/**
 * Logs a failure while the app status is being retrieved.
 */
@DebugMetadata(c = "jaja.co.uk.presentation.screens.splash.AppStatusViewModel$_appStatus$2", f = "AppStatusViewModel.kt", l = {}, m = "invokeSuspend")
public final class AppStatusErrorHandler extends SuspendLambda implements Function3<FlowCollector<Object>, Throwable, Continuation<? super Unit>, Object> {
    @Override
    public final Object invoke(FlowCollector<Object> flowCollector, Throwable th, Continuation<? super Unit> continuation) {
        // Each call builds a fresh instance of arity 3 and runs its body directly; the collector
        // and throwable are not stored, so the log line never includes the error details.
        return new AppStatusErrorHandler(3, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Logger.error("Failed to retrieve app status");
        return Unit.INSTANCE;
    }

    public AppStatusErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }
}
