package app.di30

import app.mapper.StatementMapper
import app.repository.StatementRepository
import jaja.co.uk.data.repositories.dto.StatementDTO
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Creates synchronous repository of [StatementDTO]
 */
val StatementDefinition: Scope.(ParametersHolder) -> Any = {
    StatementRepository(
        "statementId",
        StatementDTO::class.java,
        get<StatementMapper>(),
        get<CoroutineDispatcher>(named("RealmCoroutineDispatcher"))
    )
}
