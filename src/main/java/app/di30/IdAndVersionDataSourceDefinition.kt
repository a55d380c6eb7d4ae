package app.di30

import app.prompt.ActivityTracker
import app.repository.VerificationPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates singleton instance of [VerificationPreferences]
 */
val IdAndVersionDataSourceDefinition: Scope.(ParametersHolder) -> Any = {
    VerificationPreferences(
        storage = get<ActivityTracker>()
    )
}
