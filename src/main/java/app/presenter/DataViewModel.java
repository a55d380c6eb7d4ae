/*
 * Exposes the repository's item stream as LiveData and hands profile-picture upload and delete to
 * static helpers in DataViewModelActionsKt. The conversion runs on the main scope's context, which
 * is available once the super constructor has returned.
 */
package app.presenter;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import dispatchers.DispatcherProvider;
import app.customer.ItemRepository;
import customer.CustomerAvatar;

import viewmodel.coroutines.CommonViewModel;

public final class DataViewModel extends CommonViewModel {
    public final ItemRepository repository;
    public final LiveData<CustomerAvatar> liveData;

    public DataViewModel(ItemRepository repository, DispatcherProvider tracker) {
        super(tracker);
        this.repository = repository;
        // Built once per view model; each observer of liveData shares this one conversion.
        this.liveData = FlowLiveDataConversions.asLiveData(repository.observeItems(), getMainScope().getCoroutineContext());
    }

    public final void uploadProfilePicture(java.io.File file) {
        DataViewModelActionsKt.uploadProfilePicture(this, file);
    }

    public final void deleteCurrent() {
        DataViewModelActionsKt.deleteCurrent(this);
    }
}
