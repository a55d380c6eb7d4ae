/*
 * Koin module that binds NavigationHandler, an alias for DialogNavigator, to a new
 * RewardsAdjustmentHandler from ServiceFactory on every lookup.
 */
package app.di15

import app.navigation.DialogNavigator as NavigationHandler
import org.koin.core.module.Module
import org.koin.dsl.module

val RepositoryModule: Module = module {
    factory<NavigationHandler>(definition = ::ServiceFactory)
}
