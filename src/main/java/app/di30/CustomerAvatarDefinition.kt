package app.di30

import app.mapper.CustomerAvatarMapper
import app.repository.CustomerAvatarRepository
import jaja.co.uk.data.repositories.dto.CustomerAvatarDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [CustomerAvatarDTO]
 */
val CustomerAvatarDefinition: Scope.(ParametersHolder) -> Any = {
    CustomerAvatarRepository(
        "customerId",
        CustomerAvatarDTO::class.java,
        get<CustomerAvatarMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
