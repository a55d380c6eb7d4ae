package app.di30

import app.mapper.GooglePayConfigurationMapper
import app.repository.GooglePayConfigurationRepository
import jaja.co.uk.data.repositories.dto.GooglePayConfigurationDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [GooglePayConfigurationDTO]
 */
val GooglePayConfigurationDefinition: Scope.(ParametersHolder) -> Any = {
    GooglePayConfigurationRepository(
        "id",
        GooglePayConfigurationDTO::class.java,
        get<GooglePayConfigurationMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
