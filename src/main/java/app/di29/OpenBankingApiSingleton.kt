package app.di29

import app.network.service.OpenBankingConsentApi
import bc0.c0_2
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import qualifiers.QualifierFactory

object OpenBankingApiSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // The "openbankingservice" name must match the name the c0_2 binding was registered under.
        val qualifier = QualifierFactory.createQualifier(scope, "\$this\$single", parametersHolder, "it", "openbankingservice")
        return scope.a<c0_2>(null, c0_2::class, qualifier).b(OpenBankingConsentApi::class.java)
    }
}
