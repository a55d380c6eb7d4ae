package app.viewmodels2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.config.ApiClient
import bx.SummaryViewModel

object SummaryViewModelFactory : (Scope, ParametersHolder) -> SummaryViewModel {
    /**
     * pieClient is taken by calling client() on the resolved ApiClient, once for each view model
     * built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SummaryViewModel(
        provisioningRepository = scope.get(),
        agreementParamsInteractor = scope.get(),
        agreementStore = scope.get(),
        pieClient = scope.get<ApiClient>().client(),
        isTakeoverEnabledCheck = scope.get(),
        gctTracker = scope.get()
    )
}
