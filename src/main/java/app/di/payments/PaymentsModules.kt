/*
 * Declares a Koin module whose CvvViewModel is built by PaymentsViewModelFactory.
 */
package app.di.payments

import app.security.cvv.CvvViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object PaymentsModules {

  val paymentsModule = module {
    viewModel<CvvViewModel>(definition = PaymentsViewModelFactory)
  }
}
