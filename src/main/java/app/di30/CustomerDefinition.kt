package app.di30

import app.mapper.CustomerMapper
import app.repository.CustomerRepository
import jaja.co.uk.data.repositories.dto.CustomerDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [CustomerDTO]
 */
val CustomerDefinition: Scope.(ParametersHolder) -> Any = {
    CustomerRepository(
        "id",
        CustomerDTO::class.java,
        get<CustomerMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
