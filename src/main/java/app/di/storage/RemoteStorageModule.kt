/*
 * Holds the Koin module that RemoteStorageModuleInit fills in when this object is first used.
 */
package app.di.storage

import org.koin.core.module.Module
import org.koin.dsl.module

internal object RemoteStorageModule {
    val module: Module = module(moduleDeclaration = RemoteStorageModuleInit)
}
