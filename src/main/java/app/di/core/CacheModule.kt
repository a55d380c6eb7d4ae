/*
 * Holds the Koin module that CacheModuleInit fills in when this object is first used.
 */
package app.di.core

import org.koin.core.module.Module
import org.koin.dsl.module

internal object CacheModule {
    val module: Module = module(moduleDeclaration = CacheModuleInit)
}
