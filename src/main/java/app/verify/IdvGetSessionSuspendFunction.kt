package app.verify

import app.license.IdvSessionVerificationResult
import kotlinx.coroutines.flow.FlowCollector

class IdvGetSessionSuspendFunction(
    private val useCase: SessionHolder
) {

    /**
     * Emits exactly one value per call; the collector's type allows null.
     */
    suspend fun execute(scope: FlowCollector<IdvSessionVerificationResult?>) = scope.emit(useCase.session.getSession())

}
