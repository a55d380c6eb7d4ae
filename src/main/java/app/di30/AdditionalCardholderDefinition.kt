package app.di30

import app.mapper.AdditionalCardholderMapper
import app.repository.AdditionalCardholderRepository
import jaja.co.uk.data.repositories.dto.AdditionalCardholderDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [AdditionalCardholderDTO]
 */
val AdditionalCardholderDefinition: Scope.(ParametersHolder) -> Any = {
    AdditionalCardholderRepository(
        "id",
        AdditionalCardholderDTO::class.java,
        get<AdditionalCardholderMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
