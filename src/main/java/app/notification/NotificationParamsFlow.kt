/*
 * Offers the source state flow as a flow of content block lists. Each collection maps every held
 * param list through a new NotificationParamsCollector.
 */
package app.notification

import agreement.AgreementParam
import app.notification2.ContentBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationParamsFlow(
    private val source: MutableStateFlow<ValueHolder<List<AgreementParam>>>,
    private val viewModel: NotificationPreferencesViewModel
) : Flow<List<ContentBlock>> {
    override suspend fun collect(collector: FlowCollector<List<ContentBlock>>) {
        // Collecting a StateFlow never completes on its own, so this call suspends until the
        // collecting coroutine is cancelled.
        source.collect(NotificationParamsCollector(collector, viewModel))
    }
}
