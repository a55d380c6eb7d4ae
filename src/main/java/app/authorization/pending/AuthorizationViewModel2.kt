package app.authorization.pending

import dispatchers.DispatcherProvider
import domain.sync.Syncer
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

/**
 * Opens a newly pending transaction: the pending list is refreshed first, then the transaction's
 * id is handed on so its screen can be shown.
 */
class AuthorizationViewModel2(
    private val syncer: Syncer,
    dispatchers: DispatcherProvider
) : CommonViewModel(dispatchers) {

    val openTransactionEvent = ChatStateLiveData<String>()

    fun requestAuthorization(id: String) {
        mainScope.launch {
            syncer.sync()
            openTransactionEvent.postValue(id)
        }
    }
}
