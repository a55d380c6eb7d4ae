/*
 * Passes on only statuses equal to OK from the source flow, dropping nulls and every other status
 * without ending collection.
 */
package app.splash.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.versioning.AppStatus

internal class AppStatusOkFlow(private val source: Flow<AppStatus?>) : Flow<AppStatus> {
    override suspend fun collect(collector: FlowCollector<AppStatus>) {
        source.collect {
            if (it == AppStatus.OK) {
                collector.emit(it)
            }
        }
    }
}
