/*
 * Three-argument flow lambda for a failed load of all transactions: invoke takes a collector and a
 * throwable, builds a fresh instance holding that throwable and runs its body, which logs the
 * error together with its cause and completes with Unit, so the failure is logged but not
 * rethrown.
 */
package app.home2;

import jaja.co.uk.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.homev2.viewmodel.TimelineTransactionsViewModel$getAllTransactions$2", f = "TimelineTransactionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAllTransactionsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;


    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; a normal start passes Unit.
        ResultKt.throwOnFailure(p1);
        Throwable it = this.error;
        Logger.INSTANCE.getClass();
        Logger.errorWithCause("Error loading all transactions", it);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object cause, Object completion) {
        FlowCollector collector = (FlowCollector) receiver;
        Throwable th = (Throwable) cause;
        // A new instance per invocation keeps each error separate; arity 3 matches the collector,
        // cause and continuation arguments.
        LoadAllTransactionsErrorHandler handler = new LoadAllTransactionsErrorHandler(3, (Continuation) completion);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    public LoadAllTransactionsErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
