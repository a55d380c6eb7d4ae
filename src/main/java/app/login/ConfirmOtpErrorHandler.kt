/*
 * Turns an OTP confirmation error into one ChatResult for the login chat. Most errors go straight
 * through the processor's error mapper and mapError. Reaching the OTP attempt limit first makes a
 * phone-verify call, and the outcome of that call decides the result.
 */
package app.login

import app.auth.model.InitialLoginVerifyPhoneRequest
import app.auth2.OtpResult
import app.chat.steps.ChatProcessor.ChatResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform

internal class ConfirmOtpErrorHandler(private val processor: LoginAnswerProcessor) {

    suspend operator fun invoke(collector: FlowCollector<ChatResult>, e: Throwable) {
        collector.emit(processor.mapError(processor.errorMapper.toOtpFailure(e).let { result ->
            // Too many OTP attempts: fetch a new scope token; if that fails too, the user is blacklisted
            return@let if (result.kind == OtpResult.Kind.OTP_MAX_ATTEMPTS_REACHED) {
                // Built from the processor's email or phone value and its current scope token, so
                // both must already be set on the processor.
                InitialLoginVerifyPhoneRequest(
                    processor.emailPhone,
                    processor.keycloakToken.product,
                    processor.keycloakToken.tokenId
                ).let { data ->
                    processor.passcodeRepository.api.verifyPhone(data).transform { token ->
                        processor.tokenForInitialLoginScope = token
                        // The new token is stored on the processor before emitting, so later steps
                        // use the refreshed scope token. Only the first value is taken.
                        emit(OtpResult(OtpResult.Kind.OTP_MAX_ATTEMPTS_REACHED, token))
                    }.catch { _ ->
                        emit(OtpResult(OtpResult.Kind.BLACKLISTED, null))
                    }.first()
                }
            } else {
                // Any other failure kind goes to mapError unchanged.
                result
            }
        }))
    }
}
