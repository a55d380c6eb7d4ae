/*
 * Fetches content templates page by page through the commands scheduler and keeps the combined
 * list in an expirable cache. getContentTemplates returns the cached list when there is one.
 * Otherwise it posts a first command with no token. It then keeps posting commands that carry the
 * previous response's nextToken until a response has none, appending each page's templates in
 * order. Only a complete list is stored, so a failing post leaves the cache as it was.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.commands.CommandsScheduler
import com.twilio.util.expirableValue
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.Delegates
import kotlin.time.Duration

/**
 * The client for fetching content templates.
 */
class ContentClient internal constructor(
    private val coroutineScope: CoroutineScope,
    private val commandsScheduler: CommandsScheduler,
    private val contentTemplatesUrl: String,
    private val pageSize: Int,
    private val cacheTtl: Duration,
) {
    /**
     * A null read makes getContentTemplates fetch again. The value is managed by expirableValue
     * with this client's scope and cacheTtl.
     */
    private var cachedTemplates: List<ContentTemplate>?
            by Delegates.expirableValue(coroutineScope, cacheTtl)

    private val commandsConfig: CommandsConfig = commandsScheduler.config

    /**
     * Fetch the [ContentTemplate] list, following all result pages.
     *
     * The results from this are cached based on the `cacheTtlInSeconds` value
     * passed in to [createContentClient].
     */
    suspend fun getContentTemplates(): List<ContentTemplate> {
        // Two calls that both miss the cache each fetch every page, and the one that finishes last
        // stores its list.
        cachedTemplates?.let {
            return it
        }
        val command = GetContentTemplatesCommand(
            coroutineScope,
            commandsConfig,
            contentTemplatesUrl,
            pageSize,
        )
        var response: ContentTemplatesResponse = commandsScheduler.post(command)
        val templates = response.templates.toMutableList()

        // For example, pages of 100, 100 and 40 templates take one initial post and two
        // follow-ups, producing a 240-item list.
        while (response.meta.nextToken != null) {
            val nextCommand = GetContentTemplatesCommand(
                coroutineScope,
                commandsConfig,
                contentTemplatesUrl,
                pageSize,
                response.meta.nextToken,
            )
            response = commandsScheduler.post(nextCommand)
            templates.addAll(response.templates)
        }
        cachedTemplates = templates

        return templates
    }
}
