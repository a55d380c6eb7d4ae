package passwordscreen

import app.validation.PasswordValidator

object ValueDSelector : (PasswordValidator.Snapshot) -> String? {
    /**
     * Hands the snapshot's quaternary text to observers; null passes through.
     */
    override fun invoke(state: PasswordValidator.Snapshot): String? {
        return state.quaternary
    }
}
