package app.di30

import app.mapper.RecentSearchMapper
import app.repository.RecentSearchRepository
import jaja.co.uk.data.repositories.dto.RecentSearchDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [RecentSearchDTO]
 */
val RecentSearchDefinition: Scope.(ParametersHolder) -> Any = {
    RecentSearchRepository(
        "id",
        RecentSearchDTO::class.java,
        get<RecentSearchMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
