/*
 * Koin definition that builds SummaryViewModel from four scope lookups. ConsentManager comes from
 * the AppModule factory, so every view model built here gets a new one.
 */
package di7

import agreement.cardactivity.RepaymentSettings
import app.di23.ConsentManager
import enablenotifications.SummaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session2.SessionController
import analytics.AnalyticsTracker

object SummaryViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, SummaryViewModel>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): SummaryViewModel {
        // Dependencies are resolved in this order, then passed in constructor order.
        val repaymentSettings = scope.get<RepaymentSettings>()
        val sessionController = scope.get<SessionController>()
        val consentManager = scope.get<ConsentManager>()
        val analyticsTracker = scope.get<AnalyticsTracker>()
        // ConsentManager goes first in the constructor even though it is looked up third; keep
        // this argument order if the lookups are reordered.
        return SummaryViewModel(consentManager, repaymentSettings, sessionController, analyticsTracker)
    }
                            }
