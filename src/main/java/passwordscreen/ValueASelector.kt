package passwordscreen

import app.validation.PasswordValidator
import app.validation.ServiceP.ValueState

object ValueASelector : (PasswordValidator.Snapshot) -> ValueState? {
    /**
     * Hands the snapshot's primary rule state to observers; null passes through.
     */
    override fun invoke(state: PasswordValidator.Snapshot): ValueState? {
        return state.primary
    }
}
