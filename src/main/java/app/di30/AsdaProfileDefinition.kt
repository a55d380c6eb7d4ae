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
        primaryKeyName = "profileId",
        realmObjectType = AsdaProfileDTO::class.java,
        mapper = get<AsdaProfileMapper>(),
        dbDispatcher = get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
