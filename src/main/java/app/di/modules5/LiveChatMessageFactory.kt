/*
 * Koin factory that wraps the scope's LiveChatWebBridge in a new LiveChatMessageSource on each
 * call, and ignores the caller's parameters.
 */
package app.di.modules5

import app.help.livechat.LiveChatMessageSource
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatMessageFactory : Function2<Scope, ParametersHolder, LiveChatMessageSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatMessageSource {
        return LiveChatMessageSource(
                scope.get<LiveChatWebBridge>()
        )
    }
}
