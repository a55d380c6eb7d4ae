/*
 * Registers a Koin factory, so each request for ModuleComponent builds a new instance.
 */
package app.di16

import component.ModuleComponent
import org.koin.dsl.module

val appModule = module {
    factory<ModuleComponent> {
        ModuleComponent()
    }
}
