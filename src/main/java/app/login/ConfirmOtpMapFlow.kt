/*
 * Wraps a flow of completed initial-login responses. For each response it stores a new
 * Authorization on the shared processor and emits the processor's OTP-confirmed result. That
 * result is built from the scope token kept from an earlier phone verification.
 */
package app.login

import app.auth.model.InitialLoginCompleteResponse
import app.chat.steps.ChatProcessor.ChatResult
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ConfirmOtpMapFlow(
    private val upstream: Flow<InitialLoginCompleteResponse>,
    private val processor: LoginAnswerProcessor
) : Flow<ChatResult> {

    override suspend fun collect(collector: FlowCollector<ChatResult>) {
        // One ChatResult is emitted for each upstream response.
        upstream.collect { response ->
            val resource = Authorization.Token(response.token.access, response.token.refresh, response.token.expires, response.token.refreshExpires)
            val token4Scope = processor.keycloakToken
            // Written to the processor before the result is emitted, so the state is in place by
            // the time collectors receive it.
            processor.authorization = Authorization(resource, token4Scope.tokenId, true, 4)
            val tokenForOTP = processor.tokenForInitialLoginScope
            collector.emit(processor.onOTPConfirmedResult(tokenForOTP.token4Scope))
        }
    }
}
