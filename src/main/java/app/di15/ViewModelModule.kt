/*
 * Registers the Android view models with Koin, each through a factory function in this package
 * except ProductOffersViewModel, and also binds a NavigationHandler factory.
 */
package app.di15

import app.authorization.pending.AuthorizationViewModel2
import app.card3.CardFeaturesAvailabilityViewModel
import app.card3.PrimaryCardViewModel
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel
import jaja.co.uk.presentation.screens.home.HomeViewModel
import app.navigation.DialogNavigator as NavigationHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.home.TimelineViewModel
import app.offers2.ProductOffersViewModel

val ViewModelModule: Module = module {
    viewModel<CardReplacementViewModel>(definition = ::CardViewModelFactory)
    viewModel<PrimaryCardViewModel>(definition = ::ComposedViewModelFactory)
    viewModel<CardFeaturesAvailabilityViewModel>(definition = ::ListViewModelFactory)
    viewModel<TimelineViewModel>(definition = ::ItemViewModelFactory)
    viewModel<HomeViewModel>(definition = ::HomeViewModelFactory)
    viewModel<AuthorizationViewModel2>(definition = ::ResultViewModelFactory)
    // Each get() takes its type from the matching ProductOffersViewModel constructor parameter and
    // resolves it from Koin.
    viewModel { ProductOffersViewModel(get(), get(), get()) }
    // RepositoryModule also binds NavigationHandler, to RewardsAdjustmentHandler. Which binding a
    // lookup returns depends on which of the two modules Koin loads later and on whether
    // overriding is allowed.
    factory<NavigationHandler>(definition = ::SimpleServiceFactory)
}
