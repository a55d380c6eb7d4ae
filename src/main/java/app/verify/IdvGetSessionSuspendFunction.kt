/*
 * Exposes a single session lookup as a flow block and passes the fetched verification result to
 * the collector without filtering it.
 */
package app.verify

import app.license.IdvSessionVerificationResult
import kotlinx.coroutines.flow.FlowCollector

class IdvGetSessionSuspendFunction(
    private val useCase: SessionHolder
) : suspend (FlowCollector<IdvSessionVerificationResult>) -> Unit {

    /**
     * Emits exactly one value per call.
     */
    override suspend fun invoke(scope: FlowCollector<IdvSessionVerificationResult>) = scope.emit(useCase.session.getSession())

}
