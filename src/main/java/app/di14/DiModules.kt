package app.di14

import dsl.ModuleFactory

object DiModules {

    /**
     * Built once, when DiModules is first accessed, from the registrations in ModuleDefinition.
     */
    val module = ModuleFactory.module(ModuleDefinition)
}
