package app.di30

import app.mapper.StoredActionMessageMapper
import app.repository.StoredActionMessageRepository
import jaja.co.uk.data.repositories.dto.StoredActionMessageDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [StoredActionMessageDTO]
 */
val StoredActionMessageDefinition: Scope.(ParametersHolder) -> Any = {
    StoredActionMessageRepository(
        "actionType",
        StoredActionMessageDTO::class.java,
        get<StoredActionMessageMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
