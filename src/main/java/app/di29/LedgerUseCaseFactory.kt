package app.di29

import app.api.impl.PasswordImpl
import app.network.service.OnboardingAuthApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object LedgerUseCaseFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds a PasswordImpl; OnboardingAuthApi comes first and AsyncRunner second.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = PasswordImpl(
        scope.a(null, OnboardingAuthApi::class, null),
        scope.a(null, AsyncRunner::class, null))
}
