/*
 * Koin factory definition that builds an EditEmailChatAnswerProcessor from the Android context and
 * four bindings resolved by class, ignoring call-site parameters.
 */
package app.di.viewmodel

import app.chat.AccountRepository
import app.chat.email.EditEmailChatAnswerProcessor
import chat.otp.ChatCallbacks
import app.validation.EmailValidator
import app.email.EditEmailInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactoryDefinition :
    Function2<Scope, ParametersHolder, EditEmailChatAnswerProcessor> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): EditEmailChatAnswerProcessor {
        // androidContext() needs the Android context to have been registered when Koin was
        // started, otherwise this resolution throws.
        return EditEmailChatAnswerProcessor(
            scope.androidContext(),
            scope.get(EditEmailInteractor::class),
            scope.get(EmailValidator::class),
            scope.get(ChatCallbacks::class),
            scope.get(AccountRepository::class)
        )
    }
}
