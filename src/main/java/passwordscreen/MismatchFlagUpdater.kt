/*
 * Sets the mismatch flag when the password changes. The flag is true only when both values are
 * non-null and differ, so an unset confirmation shows no mismatch.
 */
package passwordscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class MismatchFlagUpdater(
    private val confirmPasswordLive: LiveData<String>,
    private val target: MediatorLiveData<Boolean>
) : (String?) -> Unit {
    override fun invoke(password: String?) {
        val confirm = confirmPasswordLive.value
        target.value = password != null && confirm != null && password != confirm
    }
}
