/*
 * Koin definition that builds SplashViewModel, which is distinct from SplashViewModelBase, from
 * nine scope lookups covering auth state, session closing, agreement state, text, stored strings,
 * a suspendable task, card actions and dispatchers.
 */
package di7

import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import app.auth2.AuthSessionClearer
import app.auth2.AuthStateProvider
import app.card.action.CardActionHandler
import app.customer.SessionCloser
import jaja.co.uk.presentation.screens.splash.SplashViewModel
import licenses.SuspendableTask
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session2.StringSaver
import app.text2.TextSupplier

object SplashViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, SplashViewModel>
    {
    /**
     * Lookups run left to right in constructor order, and the first type that is not registered
     * throws before the view model is created.
     */
    override operator fun invoke(scope: Scope, it: ParametersHolder): SplashViewModel = SplashViewModel(scope.get<AuthStateProvider>(), scope.get<SessionCloser>(), scope.get<AgreementStateInteractor>(), scope.get<AuthSessionClearer>(), scope.get<TextSupplier>(), scope.get<StringSaver>(), scope.get<SuspendableTask>(), scope.get<CardActionHandler>(), scope.get<DispatcherProvider>())
}
