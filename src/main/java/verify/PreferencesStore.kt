package verify

import store.Toggle

/**
 * The ID&V flag cache IdvStateUseCase receives: a Toggle held in memory for the store's life.
 */
class PreferencesStore : Toggle {
    @Volatile
    private var enabled = false

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(value: Boolean) {
        enabled = value
    }
}
