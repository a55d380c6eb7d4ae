/*
 * Builds a PresenterImpl for the factory definition in appModule, resolving its five dependencies
 * from the Koin scope on every call, so each resolution yields a new presenter. The parameters
 * holder is not read. ChangePinChatAnswerProcessor and ChangePinChatItemsProvider are factory
 * definitions in appModule too, so each presenter gets fresh instances of them.
 */
package app.di21

import changepin.chat.ChangePinChatAnswerProcessor
import changepin.chat.ChangePinChatItemsProvider
import changepin.chat.PresenterImpl
import app.chat.AccountRepository as AESKeyLength
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import app.chat.steps.NavigationRouter as RequestServerFactory
import org.koin.core.scope.Scope

object ListViewModelFactory : Function2<Scope, ParametersHolder, PresenterImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PresenterImpl {
        // Arguments reach the constructor in resolution order: RequestServerFactory,
        // ChangePinChatAnswerProcessor, ChangePinChatItemsProvider, AESKeyLength,
        // DispatcherProvider.
        val singleInstanceAnswersProcessor = scope.get<RequestServerFactory>()
        val singleInstanceAnswersProvider = scope.get<ChangePinChatAnswerProcessor>()
        val singleInstanceDemoInteractor = scope.get<ChangePinChatItemsProvider>()
        val singleInstanceAnswersErrorProcessor = scope.get<AESKeyLength>()
        val singleInstanceChatRouter = scope.get<DispatcherProvider>()
        return PresenterImpl(
            singleInstanceAnswersProcessor,
            singleInstanceAnswersProvider,
            singleInstanceDemoInteractor,
            singleInstanceAnswersErrorProcessor,
            singleInstanceChatRouter
            )
    }
}
