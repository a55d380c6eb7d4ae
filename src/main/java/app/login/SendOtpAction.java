/*
 * Two-argument suspending lambda that stores the TokenForScope it receives on the owning
 * LoginAnswerProcessor as tokenForInitialLoginScope. create makes a copy and keeps the argument in
 * L$0. invoke then runs the copy's body with Unit, which reads L$0 back, writes the field and
 * returns Unit without suspending.
 */
package app.login;

import app.auth.keycloak.TokenForScope;
import continuations.DebugMetadata;
import continuations.SuspendLambda;
import intrinsics.CoroutineSingletons;
import util.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.login.extended.LoginAnswerProcessor$sendInitialLoginOtp$2", f = "LoginAnswerProcessor.kt", l = {}, m = "invokeSuspend")
public final class SendOtpAction extends SuspendLambda implements Function2 {
    public Object L$0;
    public final LoginAnswerProcessor this$0;

    public SendOtpAction(LoginAnswerProcessor loginAnswerProcessor, Continuation<? super SendOtpAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loginAnswerProcessor;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SendOtpAction sendOtpAction = new SendOtpAction(this.this$0, (Continuation) continuation);
        // The argument has to be saved here because invokeSuspend only receives Unit, not the
        // token.
        sendOtpAction.L$0 = obj;
        return (Continuation<Unit>) (Continuation) sendOtpAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SendOtpAction) (Object) create((TokenForScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TokenForScope tokenForScope = (TokenForScope) this.L$0;
        // Overwrites any earlier token, so the latest call wins; a null argument clears the field.
        this.this$0.tokenForInitialLoginScope = tokenForScope;
        return Unit.INSTANCE;
    }
}
