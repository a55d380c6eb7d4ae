/*
 * Two-argument suspending lambda that completes the owning LoginAnswerProcessor's session recorder
 * when it runs. invoke builds a fresh copy through create and runs its body at once with Unit. The
 * ChatProcessor.ChatResult argument is not kept, so the body never reads it. The body never
 * suspends and always returns Unit.
 */
package app.login;

import app.chat.steps.ChatProcessor;
import continuations.DebugMetadata;
import continuations.SuspendLambda;
import intrinsics.CoroutineSingletons;
import recording.SessionRecording;
import util.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.login.extended.LoginAnswerProcessor$confirmInitialLoginOtp$4", f = "LoginAnswerProcessor.kt", l = {}, m = "invokeSuspend")
public final class ConfirmOtpAction extends SuspendLambda implements Function2 {
    public final LoginAnswerProcessor this$0;

    public ConfirmOtpAction(LoginAnswerProcessor loginAnswerProcessor, Continuation<? super ConfirmOtpAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loginAnswerProcessor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a new instance bound to the same processor, so separate invocations share
        // no lambda state.
        return (Continuation<Unit>) (Continuation) new ConfirmOtpAction(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casting obj to ChatProcessor.ChatResult means any other non-null argument type fails
        // with ClassCastException before the body runs.
        return ((ConfirmOtpAction) (Object) create((ChatProcessor.ChatResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the recorder is touched.
        ResultKt.throwOnFailure(obj);
        SessionRecording.Recorder recorder = this.this$0.recorder;
        // With no recorder set, nothing happens and the lambda still returns Unit.
        if (recorder != null) {
            recorder.complete();
        }
        return Unit.INSTANCE;
    }
}
