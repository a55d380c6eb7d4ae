/*
 * View model that keeps a ContactStore for its lifetime and passes the DispatcherProvider, named
 * analyticsTracker, only to CommonViewModel.
 */
package app.login;

import dispatchers.DispatcherProvider;
import app.contact.ContactStore;
import viewmodel.coroutines.CommonViewModel;

public final class LoginViewModelBase extends CommonViewModel {
    public final ContactStore repository;

    public LoginViewModelBase(ContactStore contactStore, DispatcherProvider analyticsTracker) {
        super(analyticsTracker);
        this.repository = contactStore;
    }
}
