/*
 * Registers a Koin view model definition for SsoLoginViewModel, built by
 * DirectDebitViewModelFactory.
 */
package app.directdebit.di

import app.login.sso.SsoLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val directDebitModule = module {
    viewModel<SsoLoginViewModel>(definition = DirectDebitViewModelFactory)
}
