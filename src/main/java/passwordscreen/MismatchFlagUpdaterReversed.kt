/*
 * Applies the same mismatch rule when the confirmation changes, reading the current password.
 * Unlike the match updaters, it always writes the flag.
 */
package passwordscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class MismatchFlagUpdaterReversed(
    private val passwordLive: LiveData<String>,
    private val target: MediatorLiveData<Boolean>
) : (String?) -> Unit {
    override fun invoke(confirm: String?) {
        val password = passwordLive.value
        target.value = password != null && confirm != null && password != confirm
    }
}
