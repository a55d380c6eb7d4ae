/*
 * Continuation object for MainActivity.observeVerificationScreenNavigation that keeps the
 * activity, the resume result and the state label between suspensions. When the awaited work
 * finishes, invokeSuspend saves the result, sets the top bit of label and calls the static
 * function again with the activity and this same object. Because the object is passed back rather
 * than a new one, the function resumes from the state recorded in label.
 */
package app.main;

import jaja.co.uk.presentation.screens.main.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.main.MainActivity", f = "MainActivity.kt", l = {269}, m = "observeVerificationScreenNavigation")
public final class ObserveVerificationContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public int label;
    public Object result;

    public ObserveVerificationContinuation(MainActivity mainActivity, Continuation<? super ObserveVerificationContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainActivity.observeVerificationScreenNavigation(this.activity, this);
    }
}
