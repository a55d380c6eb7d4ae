package app.di30

import app.mapper.AsdaProfileMapper
import app.repository.AsdaProfileRepository
import jaja.co.uk.data.repositories.dto.AsdaProfileDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [AsdaProfileDTO]
 */
val AsdaProfileDefinition: Scope.(ParametersHolder) -> Any = {
    AsdaProfileRepository(
        "profileId",
        AsdaProfileDTO::class.java,
        get<AsdaProfileMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
