package app.di.core

import app.provisioning.ProvisioningRepositoryImpl
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import provisioning.ProvisioningRepository
import qb0.Scope
import repository.AgreementRepository2

/**
 * Ignores p2, so parameters passed at lookup never reach the repository it builds.
 */
internal object CacheServiceFactory : Function2<Scope, ParametersHolder, ProvisioningRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProvisioningRepository {
        return ProvisioningRepositoryImpl(p1.a(null, AgreementRepository2::class, null) as AgreementRepository2)
    }
}
