package app.di

import builders.ModuleFactory
import modules.ModuleBuilder

/** Dependency module registering the confirm email chat factories. */
public object AppModules {

    /**
     * Built once, when this object is first accessed, from the registrations in ModuleDefinition.
     */
    val appModule: ModuleBuilder = ModuleFactory.module(ModuleDefinition)
}
