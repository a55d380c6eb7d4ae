package app.di29

import app.network.service.CatalogItemsApi
import bc0.c0_2
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import qualifiers.QualifierFactory

object SolbevioServiceApiSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // Reuses the "retrofit_solbevio" qualifier, so CatalogItemsApi comes from the same c0_2 as
        // SolbevioApi.
        val qualifier = QualifierFactory.createQualifier(scope, "\$this\$single", parametersHolder, "it", "retrofit_solbevio")
        return scope.a<c0_2>(null, c0_2::class, qualifier).b(CatalogItemsApi::class.java)
    }
}
