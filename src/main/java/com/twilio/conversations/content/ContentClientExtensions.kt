/*
 * Adapts the suspending getContentTemplates to a callback API. The fetch is launched in the
 * caller's scope, and the template list or an error goes to the listener through a
 * CallbackListenerForwarder. The returned token cancels the launched job.
 */
package com.twilio.conversations.content

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.CancellationToken
import com.twilio.conversations.internal.CallbackListenerForwarder
import com.twilio.util.ErrorReason
import com.twilio.util.toTwilioException
import com.twilio.util.getLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetch the [ContentTemplate] list and deliver the result to [listener].
 *
 * The returned [CancellationToken] cancels the running request.
 */
fun ContentClient.getContentTemplates(
    coroutineScope: CoroutineScope,
    listener: CallbackListener<List<ContentTemplate>>,
): CancellationToken {
    val callbackListenerForwarder = CallbackListenerForwarder(listener)

    val job = coroutineScope.launch {
        // Any throwable from the fetch, including a failure on a later page, becomes a
        // TwilioException tagged ContentTemplatesFetchError. It is logged and then passed to the
        // listener as its errorInfo.
        runCatching {
            getContentTemplates()
        }.onSuccess { templates ->
            callbackListenerForwarder.onSuccess(templates)
        }.onFailure { error ->
            val twilioException = error.toTwilioException(
                ErrorReason.ContentTemplatesFetchError,
            )
            getLogger().e(
                "Error fetching content templates",
                twilioException,
            )
            callbackListenerForwarder.onError(twilioException.errorInfo)
        }
    }

    // Cancelling after the job has finished has no effect, since the listener has already been
    // called by then.
    return CancellationToken {
        job.cancel()
    }
}
