/*
 * Keeps the constructor argument alongside a concurrent map of any keys and an integer-keyed map.
 */
package pb0

import kb0.c_2
import java.util.concurrent.ConcurrentHashMap

internal class a_2(_koin: fb0.a_2) {

    @JvmField
    val a: fb0.a_2 = _koin

    @JvmField
    val b: ConcurrentHashMap<Any, Any> = ConcurrentHashMap()

    @JvmField
    val c: HashMap<Int, c_2<*>> = HashMap()
}
