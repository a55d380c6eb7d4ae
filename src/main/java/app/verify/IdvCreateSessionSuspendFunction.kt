/*
 * Wraps session creation as a flow block: each call creates one verification session and emits it
 * to the collector.
 */
package app.verify

import app.license.IdvSession
import kotlinx.coroutines.flow.FlowCollector

class IdvCreateSessionSuspendFunction(
    private val useCase: VerificationHolder
) : suspend (FlowCollector<IdvSession>) -> Unit {

    override suspend fun invoke(scope: FlowCollector<IdvSession>) {
        val session = useCase.verification.createSession()
        scope.emit(session)
    }

}
