/*
 * Two Koin factories bind sync interfaces to definition objects that build a fresh instance on
 * each request.
 */
package app.di.viewmodel3

import app.sync2.SyncHandler
import app.sync2.SyncStatusProvider
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    val module: Module = module {
        factory<SyncHandler>(definition = OneDepViewModelDefinition)
        factory<SyncStatusProvider>(definition = TwoDepViewModelDefinition)
    }
}
