/*
 * Replaces each token from the upstream flow with the same fixed ChatResult and ignores the
 * token's contents.
 */
package app.login

import app.auth.keycloak.TokenForScope
import app.chat.steps.ChatProcessor.ChatResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ConstantOtpFlow(
    private val upstream: Flow<TokenForScope>,
    private val value: ChatResult
) : Flow<ChatResult> {

    override suspend fun collect(collector: FlowCollector<ChatResult>) {
        upstream.collect {
            // The same instance is emitted every time, so an empty upstream emits nothing.
            collector.emit(value)
        }
    }
}
