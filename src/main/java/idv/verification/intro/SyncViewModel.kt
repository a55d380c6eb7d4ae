package idv.verification.intro

import androidx.lifecycle.ViewModel
import app.repositories.SettingsRepository
import store.Toggle

/**
 * The "verify your identity" prompt: tracks the customer's choice; skipping records the discarded
 * verification in [sync].
 */
class SyncViewModel(
    val sync: Toggle,
    val tracking: SettingsRepository
) : ViewModel() {
    val analytics get() = tracking.tracker
}
