/*
 * Koin factory definition that builds an EmailSupportViewModel from the scope's ContactStore and
 * AnalyticsTracker bindings; the parameters holder is ignored, so call-site parameters have no
 * effect.
 */
package app.di.viewmodel

import app.contact.ContactStore
import analytics.AnalyticsTracker
import emailsupport.EmailSupportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OpenBankingServiceDefinition : Function2<Scope, ParametersHolder, EmailSupportViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EmailSupportViewModel {
        return EmailSupportViewModel(
            scope.get<ContactStore>(),
            scope.get<AnalyticsTracker>()
        )
    }
}
