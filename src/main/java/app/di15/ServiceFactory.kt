/*
 * Wraps the scope's IntentLauncher in a RewardsAdjustmentHandler. RepositoryModule uses this
 * function as a factory, so each lookup gets a new handler.
 */
package app.di15

import launcher.IntentLauncher
import app.navigation.RewardsAdjustmentHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun ServiceFactory(scope: Scope, parameters: ParametersHolder): RewardsAdjustmentHandler {
    val intentLauncher = scope.get<IntentLauncher>()
    return RewardsAdjustmentHandler(intentLauncher)
}
