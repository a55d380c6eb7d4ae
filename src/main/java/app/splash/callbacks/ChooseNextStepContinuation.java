/*
 * Carries the suspended state of a login-state check on a splash view model; when resumed it
 * stores the value, flags the label and calls SplashViewModel.checkLoginState again with itself.
 */
package app.splash.callbacks;

import jaja.co.uk.presentation.screens.splash.SplashViewModel;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

/**
 * A continuation used to continue the execution of a coroutine.
 */
@DebugMetadata(c = "jaja.co.uk.presentation.screens.splash.SplashViewModel", f = "SplashViewModel.kt", l = 69, m = "chooseNextStep")
public final class ChooseNextStepContinuation extends ContinuationImpl {
    public SplashViewModel cachedViewModel;
    public Object result;
    public int label;
    public final SplashViewModel viewModel;

    public ChooseNextStepContinuation(SplashViewModel splashViewModel, Continuation<? super ChooseNextStepContinuation> continuation) {
        super(continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the lower bits are kept, e.g. a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SplashViewModel.checkLoginState(this.viewModel, this);
    }
}
