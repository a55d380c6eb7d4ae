package passwordscreen

import app.validation.PasswordValidator

object ValueASelector : (PasswordValidator.Snapshot) -> String? {
    /**
     * Hands the snapshot's primary text to observers; null passes through.
     */
    override fun invoke(state: PasswordValidator.Snapshot): String? {
        return state.primary
    }
}
