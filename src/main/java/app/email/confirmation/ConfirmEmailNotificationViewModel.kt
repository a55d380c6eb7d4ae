/*
 * Asks the customer editor for its edit actions and passes the canChangeEmail flag to observers
 * through a shared flow, with one new coroutine in the view model scope per call.
 */
package app.email.confirmation

import dispatchers.DispatcherProvider
import androidx.lifecycle.viewModelScope
import app.customer.CustomerEditor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class ConfirmEmailNotificationViewModel(
        private val useCase: CustomerEditor,
        analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    /**
     * Has no replay, so a value emitted before anyone collects is not delivered.
     */
    val emailAllowedFlow = MutableSharedFlow<Boolean>()

    // Publishes whether the customer is allowed to change the e-mail address.
    fun changeEmailAllowed() {
        viewModelScope.launch {
            val result = useCase.getEditActions()
            val canChangeEmail = result.canChangeEmail
            emailAllowedFlow.emit(canChangeEmail)
        }
    }
}
