/*
 * Builds the Koin module whose definitions ModuleInitializer registers.
 */
package app.di13

import org.koin.core.module.Module
import org.koin.dsl.module

val appModule = module(moduleDeclaration = ModuleInitializer)
