package app.di30

import app.data.mapper.AgreementConverter
import app.repository.AgreementRealmRepository
import jaja.co.uk.data.repositories.dto.agreement.AgreementDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [AgreementDTO]
 */
val AgreementDefinition: Scope.(ParametersHolder) -> Any = {
    AgreementRealmRepository(
        "id",
        AgreementDTO::class.java,
        mapper = get<AgreementConverter>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
