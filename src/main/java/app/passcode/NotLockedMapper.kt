/*
 * Sets result to true only when source's value is true and the incoming value is false; nothing is
 * written before source has a value.
 */
package app.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class NotLockedMapper(
    /**
     * BiometricEnabledFlow
     */
    private val source: LiveData<Boolean>,
    private val result: MediatorLiveData<Boolean>
) :(Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        val locked = source.value ?: return
        result.value = locked && !v
    }
}
