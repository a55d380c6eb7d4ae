/*
 * Passes the dispatcher provider to CommonViewModel and exposes a CustomerEditor, plus a new
 * ChatStateLiveData carrying CustomerEditActions.ReplacementStatus values, as public final fields.
 */
package customeredit;

import dispatchers.DispatcherProvider;
import app.customer.CustomerEditor;
import jaja.co.uk.domain.entity.CustomerEditActions;
import livedata.ChatStateLiveData;
import viewmodel.coroutines.CommonViewModel;

public final class SessionViewModel extends CommonViewModel {
    
    public final CustomerEditor repository;
    
    public final ChatStateLiveData<CustomerEditActions.ReplacementStatus> editEvents;
    
    public SessionViewModel(CustomerEditor customerEditor, DispatcherProvider analyticsTracker) {
        super(analyticsTracker);
        repository = customerEditor;
        editEvents = new ChatStateLiveData<>();
    }
    
}
