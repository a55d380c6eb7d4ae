/*
 * Recomputes the match flag when the password changes. The flag is true only when the password
 * equals the confirmation and the current snapshot is valid; a null confirmation leaves the flag
 * untouched.
 */
package passwordscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class ConfirmMatchUpdater(
    private val confirmPasswordLive: LiveData<String>,
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: PasswordViewModel
) : (String?) -> Unit {
    override fun invoke(password: String?) {
        val confirm = confirmPasswordLive.value
        if (confirm != null) {
            val state = viewModel.getStateLive().value
            target.value = password == confirm && state != null && state.isValid()
        }
    }
}
