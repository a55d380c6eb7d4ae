/*
 * Wraps DependencyModule's definitions in a Koin Module, ready to be loaded.
 */
package app.di9

import org.koin.core.module.Module
import org.koin.dsl.module

val DependencyModules: Module = module(moduleDeclaration = DependencyModule)
