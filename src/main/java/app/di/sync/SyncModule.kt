/*
 * Holds the Koin module that SyncModuleInit fills in when this object is first used.
 */
package app.di.sync

import org.koin.core.module.Module
import org.koin.dsl.module

internal object SyncModule {
    val module: Module = module(moduleDeclaration = SyncModuleInit)
}
