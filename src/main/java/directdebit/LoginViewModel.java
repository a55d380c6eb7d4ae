/*
 * View model that holds a PermissionChecker and a StatusRepository alongside two observable
 * holders: an events stream of Unit signals, and mutable bank details exposed through getState.
 * Both holders are created in the constructor. Their fields are final, so observers can subscribe
 * once and keep the same instance.
 */
package directdebit;

import app.account.model.DirectDebit;
import dispatchers.DispatcherProvider;
import androidx.lifecycle.MutableLiveData;
import livedata.ChatStateLiveData;

import kotlin.Unit;

import app.directdebit2.PermissionChecker;
import app.directdebit2.StatusRepository;
import viewmodel.coroutines.CommonViewModel;

public final class LoginViewModel extends CommonViewModel {

    public final ChatStateLiveData<Unit> events;
    public final PermissionChecker loginUseCase;
    public final MutableLiveData<DirectDebit.BankDetails> mutableState;
    public final StatusRepository session;

    public LoginViewModel(PermissionChecker permissionChecker, StatusRepository statusRepository, DispatcherProvider analyticsTracker) {
        super(analyticsTracker);
        this.loginUseCase = permissionChecker;
        this.session = statusRepository;
        this.events = new ChatStateLiveData<>();
        // Holds no value until bank details are posted to it.
        this.mutableState = new MutableLiveData<>();
    }

    /** The bank details shown, under the name the screen reads. */
    public MutableLiveData<DirectDebit.BankDetails> getState() {
        return mutableState;
    }
}
