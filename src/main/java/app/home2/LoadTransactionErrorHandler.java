/*
 * Three-argument flow lambda for a failed single-transaction load: invoke takes the collector and
 * throwable, copies the captured transaction id into a fresh instance, stores the throwable and
 * runs the body, which logs a message naming that id together with the cause and returns Unit
 * without rethrowing.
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

@DebugMetadata(c = "jaja.co.uk.presentation.screens.homev2.viewmodel.TimelineTransactionsViewModel$getTransactionsById$2", f = "TimelineTransactionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadTransactionErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    // Set at construction and appended to the log text; for id "42" the message reads "Error
    // loading transaction, id 42".
    public final String transactionId;

    public LoadTransactionErrorHandler(String str, Continuation<? super LoadTransactionErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.transactionId = str;
    }


    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p1);
        Throwable it = this.error;
        Logger logger = Logger.INSTANCE;
        String message = "Error loading transaction, id " + transactionId;
        logger.getClass();
        Logger.errorWithCause(message, it);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object cause, Object completion) {
        FlowCollector collector = (FlowCollector) receiver;
        Throwable th = (Throwable) cause;
        // Passing transactionId to the new instance keeps the id across invocations, since each
        // call works on its own copy.
        LoadTransactionErrorHandler handler = new LoadTransactionErrorHandler(transactionId, (Continuation) completion);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }
}
