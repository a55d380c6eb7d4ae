package passwordscreen

import app.validation.PasswordValidator

object ValueCSelector : (PasswordValidator.Snapshot) -> String? {
    /**
     * Hands the snapshot's tertiary text to observers; null passes through.
     */
    override fun invoke(state: PasswordValidator.Snapshot): String? {
        return state.tertiary
    }
}
