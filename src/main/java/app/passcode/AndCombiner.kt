/*
 * ANDs each incoming Boolean with another LiveData's current value and stores the result in a
 * mediator.
 */
package app.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class AndCombiner(
    private val source: LiveData<Boolean>,
    private val result: MediatorLiveData<Boolean>
): (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // Writes nothing until source holds a value.
        val source = source.value ?: return
        result.value = source && v
    }
}
