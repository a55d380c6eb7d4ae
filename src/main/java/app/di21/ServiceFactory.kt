/*
 * Builds a new ChangePinChatAnswerProcessor on each call from a Context, BlockConstructionStage,
 * ManagedLockPolicy and AESKeyLength resolved from the Koin scope. The Context is looked up by
 * type with get, not through androidContext().
 */
package app.di21

import android.content.Context
import app.storage.Storage as BlockConstructionStage
import changepin.chat.ChangePinChatAnswerProcessor
import app.chat.AccountRepository as AESKeyLength
import chat.otp.ChatCallbacks as ManagedLockPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory : Function2<Scope, ParametersHolder, ChangePinChatAnswerProcessor> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePinChatAnswerProcessor {
        return ChangePinChatAnswerProcessor(
            scope.get<Context>(),
            scope.get<BlockConstructionStage>(),
            scope.get<ManagedLockPolicy>(),
            scope.get<AESKeyLength>()
            )
    }
}
