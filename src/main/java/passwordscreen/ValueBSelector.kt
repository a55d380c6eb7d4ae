package passwordscreen

import app.validation.PasswordValidator

object ValueBSelector : (PasswordValidator.Snapshot) -> String? {
    /**
     * Hands the snapshot's secondary text to observers; null passes through.
     */
    override fun invoke(state: PasswordValidator.Snapshot): String? {
        return state.secondary
    }
}
