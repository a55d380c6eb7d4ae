/*
 * Computes the same AND as AndCombiner with the operands swapped; both are plain Booleans, so the
 * results match.
 */
package app.passcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class AndCombinerReversed(
    private val source: LiveData<Boolean>,
    private val result: MediatorLiveData<Boolean>
) :(Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        // Nothing is written while source is empty.
        val source = source.value ?: return
        result.value = v && source
    }
}
