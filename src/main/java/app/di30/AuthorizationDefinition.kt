package app.di30

import app.mapper.AuthorizationMapper
import app.repository.AuthorizationRepository
import jaja.co.uk.data.repositories.dto.AuthorizationDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [AuthorizationDTO]
 */
val AuthorizationDefinition: Scope.(ParametersHolder) -> Any = {
    AuthorizationRepository(
        "id",
        AuthorizationDTO::class.java,
        get<AuthorizationMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
