/*
 * Fetches a single RepaymentInfo through the session holder's provider and emits it once to the
 * supplied collector.
 */
package app.directdebit2

import app.account.model.RepaymentInfo
import kotlinx.coroutines.flow.FlowCollector

public class GetPaymentsInformationExecutor(
    private val useCase: SessionHolder
) {
    public suspend operator fun invoke(collector: FlowCollector<RepaymentInfo>) {
        val session = useCase.provider.fetch()
        collector.emit(session)
    }
}
