/*
 * Sets result to true only when the incoming value is true and the other LiveData's value is
 * false.
 */
package app.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class EnabledAndNotLockedMapper(
    private val source: LiveData<Boolean>,
    private val result: MediatorLiveData<Boolean>
) :(Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // Skipped until source holds a value.
        val locked = source.value ?: return
        result.value = v && !locked
    }
}
