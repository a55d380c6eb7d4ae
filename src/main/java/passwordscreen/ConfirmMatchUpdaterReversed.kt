/*
 * Mirrors ConfirmMatchUpdater for confirmation changes. It compares against the current password,
 * requires a valid snapshot, and skips the update entirely while the password is null.
 */
package passwordscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ConfirmMatchUpdaterReversed(
    private val passwordLive: LiveData<String>,
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: PasswordViewModel
) : (String?) -> Unit {
    override fun invoke(confirm: String?) {
        val password = passwordLive.value
        if (password != null) {
            val state = viewModel.getStateLive().value
            target.value = password == confirm && state != null && state.isValid()
        }
    }
}
