package app.di29

import app.network.service.ServiceVersionApi
import bc0.c0_2
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import qualifiers.QualifierFactory

object ServiceVersionsApiSingleton : Function2<d_2, a_2, Any?> {
    override fun invoke(scope: d_2, parametersHolder: a_2): Any {
        // Resolved under its own "retrofit_service_versions" qualifier, not the "retrofit_solbevio"
        // one shared by the Solbevio APIs.
        val qualifier = QualifierFactory.createQualifier(scope, "\$this\$single", parametersHolder, "it", "retrofit_service_versions")
        return scope.a<c0_2>(null, c0_2::class, qualifier).b(ServiceVersionApi::class.java)
    }
}
