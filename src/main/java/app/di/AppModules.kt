package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

/** Dependency module registering the confirm email chat factories. */
public object AppModules {

    /**
     * Built once, when this object is first accessed, from the registrations in ModuleDefinition.
     */
    val appModule: Module = module(moduleDeclaration = ModuleDefinition)
}
