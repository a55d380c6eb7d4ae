/*
 * Builds a SummaryViewModel for Koin, resolving its four named dependencies from the requesting
 * scope by type and ignoring the parameters holder.
 */
package app.viewmodels2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import enablenotifications.SummaryViewModel

object SummaryViewModelFactory : (Scope, ParametersHolder) -> SummaryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SummaryViewModel(
        deviceInfo = scope.get(),
        agreementRepository = scope.get(),
        notificationPreferences = scope.get(),
        analytics = scope.get()
    )
}
