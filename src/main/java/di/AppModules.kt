package di

import app.inject.dsl.ModuleUtils
import app.inject.module.Module

object AppModules {
    /**
     * All bindings of this module are registered by AppModuleDefinition.
     */
    val appModule: Module = ModuleUtils.module(AppModuleDefinition)
}
