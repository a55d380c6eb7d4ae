package app.di30

import app.mapper.CustomerSettingsMapper
import app.repository.CustomerSettingsRepository
import jaja.co.uk.data.repositories.dto.CustomerSettingsDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [CustomerSettingsDTO]
 */
val CustomerSettingsDefinition: Scope.(ParametersHolder) -> Any = {
    CustomerSettingsRepository(
        "customerId",
        CustomerSettingsDTO::class.java,
        get<CustomerSettingsMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
