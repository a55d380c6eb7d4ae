/*
 * Recomputes the submit flag when the match value changes, combining it with the current snapshot.
 * A null snapshot or a null match yields false.
 */
package passwordscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.validation.PasswordValidator

class SubmitEnabledUpdaterReversed(
    private val stateLive: LiveData<PasswordValidator.Snapshot>,
    private val target: MediatorLiveData<Boolean>
) : (Boolean?) -> Unit {
    override fun invoke(match: Boolean?) {
        val state = stateLive.value
        target.value = state != null && state.isValid() && match == true
    }
}
