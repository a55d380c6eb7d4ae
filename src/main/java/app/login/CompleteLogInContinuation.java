/*
 * Holds the suspended state of LoginAnswerProcessor.completeLogIn between resumptions: a saved
 * processor in L$0, the last resume value in result, and the step counter in label.
 */
package app.login;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.login.extended.LoginAnswerProcessor", f = "LoginAnswerProcessor.kt", l = {368, 371}, m = "completeLogIn")
public final class CompleteLogInContinuation extends ContinuationImpl {
    public LoginAnswerProcessor L$0;
    public Object result;
    public int label;
    public final LoginAnswerProcessor this$0;

    public CompleteLogInContinuation(LoginAnswerProcessor loginAnswerProcessor, Continuation<? super CompleteLogInContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = loginAnswerProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the top bit of label, then re-enters completeLogIn with this continuation so it
        // resumes from the step stored in label instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.completeLogIn(this);
    }
}
