/*
 * View model that holds the repository used to submit a balance transfer and the event stream the
 * submit coroutine writes to.
 */
package app.balancetransfer.confirmation

import dispatchers.DispatcherProvider
import app.sync2.SyncHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import result.Result
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

class SubmitBalanceTransferViewModel(
    val transferRepository: SyncHandler,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(
    analyticsTracker,
    errorReporter = ViewModelDefaults.DefaultErrorHandler
) {
    /**
     * A shared flow with default settings has no replay, so events emitted while nothing collects
     * are lost.
     */
    val _events = MutableSharedFlow<Result<Unit>>()
    /**
     * Collectors read through this read-only view. Only code that can reach _events can emit.
     */
    val events: SharedFlow<Result<Unit>> = _events.asSharedFlow()
}
