package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsScheduler
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Create an instance of a [ContentClient].
 *
 * @param coroutineScope caller scope this object should respect
 * @param commandsScheduler the [CommandsScheduler] to be used for communication
 * @param contentTemplatesUrl the URL to be used to pull the templates
 * @param pageSize the number of items to get for each page of templates
 * @param cacheTtlInSeconds the time that the cache of templates is persisted
 */
@JvmOverloads
fun createContentClient(
    coroutineScope: CoroutineScope,
    commandsScheduler: CommandsScheduler,
    contentTemplatesUrl: String,
    pageSize: Int = 100,
    cacheTtlInSeconds: Long = 5,
): ContentClient {
    // Converts whole seconds to a Duration, so the default 5 gives a 5-second cache. Together with
    // the page size of 100, this is the default when callers omit them.
    val cacheTTL = cacheTtlInSeconds.toDuration(DurationUnit.SECONDS)

    return ContentClient(
        coroutineScope,
        commandsScheduler,
        contentTemplatesUrl,
        pageSize,
        cacheTTL,
    )
}
