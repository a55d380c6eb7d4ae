package passwordscreen

import app.validation.PasswordValidator
import app.validation.ServiceP.ValueState

object ValueBSelector : (PasswordValidator.Snapshot) -> ValueState? {
    /**
     * Hands the snapshot's secondary rule state to observers; null passes through.
     */
    override fun invoke(state: PasswordValidator.Snapshot): ValueState? {
        return state.secondary
    }
}
