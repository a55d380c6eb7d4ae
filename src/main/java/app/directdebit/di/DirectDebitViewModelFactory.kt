/*
 * Koin definition function that builds SsoLoginViewModel by resolving its four dependencies from
 * the given scope. The parameters holder is ignored, so runtime parameters never affect the
 * instance. Each lookup uses no qualifier, so Koin throws if the scope has no matching definition.
 */
package app.directdebit.di

import analytics.AnalyticsTracker
import app.contact.ContactService
import app.crypto2.TripleCallback
import app.login.sso.SsoLoginViewModel
import repository.IntentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DirectDebitViewModelFactory : Function2<Scope, ParametersHolder, SsoLoginViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SsoLoginViewModel = SsoLoginViewModel(
        accountService = scope.get<ContactService>(qualifier = null, parameters = null),
            threatMetrixRepository = scope.get<TripleCallback>(qualifier = null, parameters = null),
            analyticsTracker = scope.get<AnalyticsTracker>(qualifier = null, parameters = null),
            intentRepository = scope.get<IntentRepository>(qualifier = null, parameters = null),
            )
}
