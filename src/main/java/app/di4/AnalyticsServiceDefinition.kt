package app.di4

import googlepay.AnalyticsSource

object AnalyticsServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * No dependencies; each call returns a new AnalyticsSource.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val actual = AnalyticsSource()
        return actual
    }
}
