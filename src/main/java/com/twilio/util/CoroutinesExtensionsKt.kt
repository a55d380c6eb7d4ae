/*
 * Creates a scope whose Job is a child of this scope's Job, so cancelling the parent cancels it.
 */
package com.twilio.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.newCoroutineContext

fun CoroutineScope.newChildCoroutineScope(
    context: CoroutineContext = EmptyCoroutineContext,
    jobFactory: (parent: Job) -> Job = { SupervisorJob(it) }
): CoroutineScope {
    val parent = coroutineContext.job
    // coroutineContext.job throws if the scope has no Job; the default SupervisorJob keeps one
    // failing child from cancelling its siblings.
    return CoroutineScope(newCoroutineContext(context + jobFactory(parent)))
}
