/*
 * Exposes the Koin module whose definitions ModuleDefinition registers.
 */
package app.di14

import org.koin.dsl.module

object DiModules {

    val module = module(moduleDeclaration = ModuleDefinition)
}
