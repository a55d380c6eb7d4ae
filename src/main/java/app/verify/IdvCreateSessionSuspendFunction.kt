package app.verify

import kotlinx.coroutines.flow.FlowCollector

class IdvCreateSessionSuspendFunction(
    private val useCase: VerificationHolder
) {

    suspend fun execute(scope: FlowCollector<IdvSession>) {
        // Creates a new session on every call and emits it once.
        val session = useCase.verification.createSession()
        scope.emit(session)
    }

}
