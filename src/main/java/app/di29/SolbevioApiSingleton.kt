package app.di29

import app.network.service.SolbevioApi
import bc0.c0_2
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import qualifiers.QualifierFactory

object SolbevioApiSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // Shares the "retrofit_solbevio" qualifier with SolbevioServiceApiSingleton, so both
        // interfaces come from the same c0_2 binding.
        val qualifier = QualifierFactory.createQualifier(scope, "\$this\$single", parametersHolder, "it", "retrofit_solbevio")
        return scope.a<c0_2>(null, c0_2::class, qualifier).b(SolbevioApi::class.java)
    }
}
