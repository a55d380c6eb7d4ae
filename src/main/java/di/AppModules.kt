/*
 * Exposes the Koin module that AppModuleDefinition fills, built once on first access.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val appModule: Module = module(moduleDeclaration = AppModuleDefinition)
}
