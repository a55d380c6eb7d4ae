package app.di.core

import k0.s1_2
import mb0.Module

internal object CacheModule {
    /**
     * Initialised once, together with CacheModule itself, from CacheModuleInit.
     */
    val module: Module = s1_2.l(CacheModuleInit)
}
