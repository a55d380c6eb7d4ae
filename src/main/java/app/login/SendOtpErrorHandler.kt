/*
 * Maps an OTP send failure to one ChatResult through the registration-failure mapper and the
 * processor's mapSessionError.
 */
package app.login

import app.chat.steps.ChatProcessor.ChatResult
import kotlinx.coroutines.flow.FlowCollector

internal class SendOtpErrorHandler(private val processor: LoginAnswerProcessor) {

    suspend operator fun invoke(collector: FlowCollector<ChatResult>, e: Throwable) {
        collector.emit(processor.mapSessionError(processor.errorMapper.toRegistrationFailure(e)))
    }
}
