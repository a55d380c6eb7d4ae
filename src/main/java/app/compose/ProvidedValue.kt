/*
 * A LocalMap holding exactly one key, whose value lives in observable state compared by structural
 * equality.
 */
package app.compose

import android.support.v4.media.LocalMap
import app.model.HashUtils
import state.MutableState
import state.StructuralEqualityPolicy

class ProvidedValue(val key: CompositionLocal<*>) : LocalMap() {
    val valueState: MutableState<Any?> = HashUtils.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE)

    override fun contains(key: CompositionLocal<*>): Boolean {
        return key === this.key
    }

    override fun get(key: LocalKey): Any? {
        // Asking for any other key fails with an IllegalStateException.
        check(key === this.key)
        return valueState.value
    }
}
