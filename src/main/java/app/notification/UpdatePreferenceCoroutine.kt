package app.notification

import agreement.AgreementParam

suspend fun updatePreference(
    viewModel: NotificationPreferencesViewModel,
    preference: AgreementParam,
    enabled: Boolean
) {
    // The updater takes the state as the string ON or OFF, not a Boolean.
    val state = if (enabled) "ON" else "OFF"
    viewModel.updater.updateParam(preference, state)
    // Re-publish the current params in a new holder so the list is rebuilt
    viewModel.uiState.value = ValueHolder(viewModel.uiState.value.value)
}
