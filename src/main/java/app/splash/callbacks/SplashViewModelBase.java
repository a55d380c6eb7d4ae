/*
 * Holds the dependencies and observable outputs of a splash screen model: the auth state provider
 * and repayment repository it is given, plus three ChatStateLiveData holders, for a consent
 * action, a Unit proceed signal and an error string, each created empty per instance.
 */
package app.splash.callbacks;

import app.auth2.AuthStateProvider;
import app.consent.ConsentAction;

import usecase.RepaymentRepository;

import dispatchers.DispatcherProvider;

import livedata.ChatStateLiveData;

import kotlin.Unit;

import viewmodel.coroutines.CommonViewModel;

public final class SplashViewModelBase extends CommonViewModel {
    public final AuthStateProvider repository;
    public final RepaymentRepository navigator;
    public final ChatStateLiveData<ConsentAction> appStatus;
    public final ChatStateLiveData<Unit> proceedEvent;
    public final ChatStateLiveData<String> errorMessage;

    public SplashViewModelBase(AuthStateProvider accountRepository, RepaymentRepository paymentNavigator, DispatcherProvider eventTracker) {
        // The dispatcher provider is handed only to CommonViewModel.
        super(eventTracker);
        this.repository = accountRepository;
        this.navigator = paymentNavigator;
        this.appStatus = new ChatStateLiveData<>();
        this.proceedEvent = new ChatStateLiveData<>();
        this.errorMessage = new ChatStateLiveData<>();
    }
}
