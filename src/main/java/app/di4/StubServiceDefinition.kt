package app.di4

import googlepay.PendingQueue

object StubServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * Takes nothing from the scope or parameters; each call returns a new PendingQueue.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val actual = PendingQueue()
        return actual
    }
}
