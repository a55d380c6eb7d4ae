package app.di30

import app.mapper.LicenseMapper
import app.repository.LicenseRealmRepository
import jaja.co.uk.data.repositories.dto.LicenseDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [LicenseDTO]
 */
val LicenseDefinition: Scope.(ParametersHolder) -> Any = {
    LicenseRealmRepository(
        "id",
        LicenseDTO::class.java,
        get<LicenseMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
