/*
 * Holds the Koin module that StorageModuleInit fills in when this object is first used.
 */
package app.di.storage

import org.koin.core.module.Module
import org.koin.dsl.module

internal object StorageModule {
    val module: Module = module(moduleDeclaration = StorageModuleInit)
}
