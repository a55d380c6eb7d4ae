/*
 * Passes two getters to m0_2.b. Each getter throws IllegalStateException when hb0.a_2.b is null.
 */
package app.koin.bridge

import p0.m0_2

object KoinGlobals {

    // the application local is created but not kept
    init {
        // The init block runs before the koinApp initializer because Kotlin runs them in source
        // order.
        m0_2.b(KoinAppGetter)
    }

    val koinApp = m0_2.b(KoinInstanceGetter)

    object KoinAppGetter : () -> fb0.a_2 {

        override fun invoke(): fb0.a_2 = hb0.a_2.b ?: error("KoinApplication has not been started")
    }

    object KoinInstanceGetter : () -> Any {

        override fun invoke(): Any = (hb0.a_2.b ?: error("KoinApplication has not been started")).a.b
    }
}
