/*
 * StateList passes its base class a mutable copy of the a list from f's result, or an empty
 * ArrayList when f or that result is null, together with 2. Both overrides return a1_2.a(handle)
 * for z0_2 and defer to the base for any other class.
 */
package savedstate

import androidx.lifecycle.a1_2
import androidx.lifecycle.z0_2
import kotlin.reflect.KClass

class StateList(
    f: (() -> nb0.a_2?)?,
    extras: g4.c_2
) : nb0.a_2(f?.invoke()?.a?.let { it.toMutableList() } ?: ArrayList(), 2) {
    val handle: g4.a_2 = extras

    override fun <T> a(i: Int, clazz: KClass<*>): T {
        return if (clazz == z0_2::class) a1_2.a(handle) as T else super.a(i, clazz) as T
    }

    override fun <T> c(clazz: KClass<*>): T {
        return if (clazz == z0_2::class) a1_2.a(handle) as T else super.c(clazz) as T
    }
}
