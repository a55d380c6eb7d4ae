/*
 * Carries the suspended state of an onboarding load on a splash view model; on resume it records
 * the value in result, flags the label and re-enters SplashViewModel.loadOnboarding with itself as
 * continuation.
 */
package app.splash.callbacks;

import jaja.co.uk.presentation.screens.splash.SplashViewModel;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

/**
 * Continuation used when resuming the suspended feature refresh of the splash view model.
 */
@DebugMetadata(c = "jaja.co.uk.presentation.screens.splash.SplashViewModel", f = "SplashViewModel.kt", l = {49, 50}, m = "refreshFeatures")
public final class RefreshFeaturesContinuation extends ContinuationImpl {
    public SplashViewModel cachedViewModel;
    public Object result;
    public int label;
    public final SplashViewModel viewModel;

    public RefreshFeaturesContinuation(SplashViewModel splashViewModel, Continuation<? super RefreshFeaturesContinuation> continuation) {
        super(continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002
        // and the step number survives.
        this.label |= Integer.MIN_VALUE;
        return SplashViewModel.loadOnboarding(this.viewModel, this);
    }
}
