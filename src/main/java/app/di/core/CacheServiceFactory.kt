/*
 * Answers each StatementSource lookup with a new AgreementInteractorImpl that wraps the
 * AgreementRepository2 resolved from the calling scope. The ParametersHolder is ignored, and Koin
 * throws if AgreementRepository2 cannot be resolved.
 */
package app.di.core

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.customer2.AgreementInteractorImpl as ProvisioningRepositoryImpl
import app.customer.StatementSource as ProvisioningRepository
import repository.AgreementRepository2

internal object CacheServiceFactory : Function2<Scope, ParametersHolder, ProvisioningRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProvisioningRepository {
        return ProvisioningRepositoryImpl(p1.get<AgreementRepository2>(AgreementRepository2::class, null, null) as AgreementRepository2)
    }
}
