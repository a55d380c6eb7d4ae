package app.viewmodel.modules

import app.banner.idv.IdvBannerViewModel
import agreement.cardactivity.AgreementParamsInteractor as CardUseCase
import analytics.AnalyticsTracker
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are resolved in constructor order. Any missing binding makes scope.get throw,
        // and no IdvBannerViewModel is built.
        return IdvBannerViewModel(
            scope.get(clazz = AnalyticsTracker::class, qualifier = null, parameters = null),
            scope.get(clazz = CardUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = DispatcherProvider::class, qualifier = null, parameters = null)
        )
    }
}
