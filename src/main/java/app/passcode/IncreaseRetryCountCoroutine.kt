/*
 * Emits one Unit on the view model's eventFlow from within a coroutine.
 */
package app.passcode

import jaja.co.uk.presentation.screens.passcode.AuthorizationViewModel

internal suspend fun AuthorizationViewModel.IncreaseRetryCountCoroutine() = eventFlow.emit(Unit)
