/*
 * Koin definition that builds CvvViewModel from two dependencies, each resolved by type from the
 * scope, and ignores any passed parameters.
 */
package app.di.payments

import app.security.cvv.CvvViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsViewModelFactory : (Scope, ParametersHolder) -> CvvViewModel {
  override operator fun invoke(scope: Scope, definitionParameters: ParametersHolder) = CvvViewModel(
      scope.get(),
      scope.get()
  )
}
