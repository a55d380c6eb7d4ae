/*
 * Fetches one page of content templates over Twilsock and turns the reply into a
 * ContentTemplatesResponse or a TwilioException. makeRequest builds a request carrying the page
 * size and, when given, the page token. It sends the request with the configured HTTP timeout and
 * then branches on the status code.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.client.Twilsock
import com.twilio.twilsock.commands.BaseCommand
import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.util.HttpRequest
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import com.twilio.util.getJson
import com.twilio.util.getOrThrowTwilioException
import http.core.p0_2
import http.core.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

internal class GetContentTemplatesCommand(
    private val coroutineScope: CoroutineScope,
    private val config: CommandsConfig,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val pageToken: String? = null
) : BaseCommand<ContentTemplatesResponse>(coroutineScope, config) {

    override suspend fun makeRequest(twilsock: Twilsock): ContentTemplatesResponse {
        val request = p0_2.a(contentTemplatesUrl).apply {
            this.j.d("PageSize", pageSize.toString())
            // The token is added only when it is non-null, so a request without a token carries
            // only PageSize.
            pageToken?.let { this.j.d("PageToken", it) }
        }

        val response = twilsock.sendRequest(
            HttpRequest(httpRequest = request.c(), timeoutInMilliseconds = config.httpTimeout)
        )
        // Status codes fall into three groups: one group is parsed as the body, a second is raised
        // as a recoverable error, and every other code is raised as permanent.
        return when (z_2.a_2.a(response.statusCode)) {
            z_2.c, z_2.d, z_2.e -> runCatching {
                getJson().decodeFromString<ContentTemplatesResponse>(response.payload)
            }.getOrThrowTwilioException(ErrorReason.CannotParse)
            z_2.l,
            z_2.m,
            z_2.n,
            z_2.o -> {
                throw TwilioException(BaseCommand.parseError(response, ErrorReason.CommandRecoverableError))
            }
            else -> {
                throw TwilioException(BaseCommand.parseError(response, ErrorReason.CommandPermanentError))
            }
        }
    }
}
